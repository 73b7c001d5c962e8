/*
 * A settings screen that reads and writes the "DataAnimUser" preferences. It shows the stored user
 * name, lets the user edit that name in place, and switches the password buttons on or off. The
 * "PASSWORDCreate" flag holds the password state. ChecarExistPass reads it once at creation to
 * choose which buttons show. The disable sheet writes it back to "No" and flips the same buttons,
 * so the screen matches without reloading. Creating or changing a password and editing replies
 * happen in other activities reached by intents. The create and change paths also finish this
 * screen.
 */
package com.meldanor.alphaia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ajustes extends AppCompatActivity {

    /**
     * Each button is bound once in onCreate. Visibility toggles drive two small states: one for
     * the password buttons and one for the inline name editor.
     */
    Button CambiarPassword,ActivarPassword,AceptarUser,CancelarUserName,DesactivarPassword,CambiarUserName,CambiarRespuestIAS;
    TextView UserNameTT,Creditos;
    EditText EntradaDatosUser;
    /**
     * Back opens menuia and closes this screen. The event is still passed on to the superclass
     * afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, menuia.class));
            finish();
        }
        return super.onKeyDown(keyCode,event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajustes);
        getWindow().setStatusBarColor(Color.parseColor("#FF018786"));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        CambiarPassword = findViewById(R.id.CambiarPasswordUser1);
        ActivarPassword= findViewById(R.id.ActivarPassword);
        AceptarUser=findViewById(R.id.AceptarUserName);
        DesactivarPassword = findViewById(R.id.DesactivarPassword);
        CambiarUserName = findViewById(R.id.CambiarUser);
        CambiarRespuestIAS = findViewById(R.id.CambiarRespuestIAS);
        UserNameTT= findViewById(R.id.UserName);
        EntradaDatosUser = findViewById(R.id.EntradaDatosUserName);
        CancelarUserName = findViewById(R.id.CancelarUserName);
        Creditos = findViewById(R.id.CreditosAjust);
        //Oculta o muestra los botones de acuerdo si existe contrasenia o no.
        ChecarExistPass();
        //Activa la contrasenia y asigna un intent de activacion
        ActivarPassword.setOnClickListener(view -> {
            // The "Ajust" extra tells RecuperePassword it was opened to create a password.
            // Finishing here means the next visit builds a new instance, and ChecarExistPass reads
            // the flag again.
            Intent intent = new Intent(this,RecuperePassword.class);
            intent.putExtra("Ajust","PasswordCreate");
            startActivity(intent);
            finish();
        });
        //Desactiva la contrasenia y ejecuta el metodo de desactivar pass.
        DesactivarPassword.setOnClickListener(view -> DesactivarPASS());
        //Cambio el pass de admin
        CambiarPassword.setOnClickListener(view -> {
            // Finish runs right after startActivity, so Password replaces this screen instead of
            // sitting below it.
            CambiarPass();
            finish();
        });
        CambiarRespuestIAS.setOnClickListener(view -> CambiarRespuestIA());
        //Visualiza el username
        SharedPreferences SP =getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
        // A missing "UserName" key shows "Invitado". The label is the string resource, one space,
        // then the name.
        String UserName =SP.getString("UserName","Invitado");
        UserNameTT.setText((getString(R.string.usuario))+" "+UserName);
        //Acciones para cambiar el nombre de usuario
        CambiarUserName.setOnClickListener(view -> CambiarUser());
        AceptarUser.setOnClickListener(view -> AceptarUser());
        CancelarUserName.setOnClickListener(view -> CancelarUser());
        Creditos.setOnClickListener(view -> {
            // The page opens in whatever app handles ACTION_VIEW for that address, and this screen
            // stays open under it.
            Uri uri = Uri.parse("https://social.example/studio-page/?ref=pages_you_manage");
            startActivity(new Intent(Intent.ACTION_VIEW,uri));
        });
    }


    /**
     * Only an exact "Si" counts as an existing password. A missing key reads as "No" and leaves
     * the layout's default visibility as it is, so the layout itself defines the no-password
     * state.
     */
    private void ChecarExistPass(){
        SharedPreferences SP =getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
        if((SP.getString("PASSWORDCreate","No").equals("Si"))){
            ActivarPassword.setVisibility(View.GONE);
            DesactivarPassword.setVisibility(View.VISIBLE);
            CambiarPassword.setVisibility(View.VISIBLE);
        }
    }

    private void DesactivarPASS(){
        // Each call builds a new sheet and a new view, so listeners do not pile up across
        // openings.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ajustes.this,R.style.BottomSheetDialogTheme);

        View DesactivarPassAdm = LayoutInflater.from(ajustes.this).inflate(R.layout.descativ_pass,bottomSheetDialog.findViewById(R.id.bottomSheetContainer));

        DesactivarPassAdm.findViewById(R.id.CancelarPASS).setOnClickListener(view -> bottomSheetDialog.dismiss());
        DesactivarPassAdm.findViewById(R.id.AceptarPASS).setOnClickListener(view -> {
            SharedPreferences.Editor Editor = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE).edit();
            Editor.putString("PASSWORDAdmin","");                                  //Guarda los parametros en false y vacios para desactivar el pass
            Editor.putString("PASSWORDCreate","No");
            Editor.putString("KEYAdmin","");
            Editor.putString("KEYCreate","No");
            Editor.apply();

            // This flip is the reverse of the "Si" branch in ChecarExistPass. It makes the screen
            // match the stored "No" without recreating the activity.
            DesactivarPassword.setVisibility(View.GONE);
            CambiarPassword.setVisibility(View.GONE);
            ActivarPassword.setVisibility(View.VISIBLE);
            bottomSheetDialog.dismiss();
        });


        bottomSheetDialog.setContentView(DesactivarPassAdm);
        bottomSheetDialog.show();
    }

    private void CambiarPass(){
        // The "CAMBIOPASS" extra marks this launch as a password change. The click listener
        // finishes this screen right after this call.
        Intent intent = new Intent(ajustes.this,Password.class);
        intent.putExtra("Ajust","CAMBIOPASS");
        startActivity(intent);
    }

    private void CambiarRespuestIA(){
        // Unlike the password paths, this one does not finish the settings screen.
        Intent intent = new Intent(ajustes.this,RespuestaIAS.class);
        startActivity(intent);
    }

    private void CambiarUser(){
        // Swaps the edit button for the text field, Aceptar and Cancelar. AceptarUser and
        // CancelarUser undo exactly this swap.
        CambiarUserName.setVisibility(View.GONE);
        EntradaDatosUser.setVisibility(View.VISIBLE);
        AceptarUser.setVisibility(View.VISIBLE);
        CancelarUserName.setVisibility(View.VISIBLE);
    }
    private void AceptarUser(){
        String entrada = EntradaDatosUser.getText().toString();
        // Only an exactly empty field is refused, and the editor stays open for another try. Text
        // is not trimmed, so a name made of spaces is saved as typed.
        if (entrada.equals("")){
            Toast.makeText(ajustes.this,"El nombre no debe ser vacio.",Toast.LENGTH_LONG).show();
        }else{
            SharedPreferences.Editor Editor = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE).edit();
            Editor.putString("UserName",entrada);                                  //Guarda el nuevo nombre de usuario
            Editor.apply();

            // cambiamos visibilada de los botones
            EntradaDatosUser.setText("");
            EntradaDatosUser.setVisibility(View.GONE);
            AceptarUser.setVisibility(View.GONE);
            CambiarUserName.setVisibility(View.VISIBLE);
            CancelarUserName.setVisibility(View.GONE);

            // The label is rebuilt from the entered text, not re-read from preferences, because
            // apply writes asynchronously.
            UserNameTT.setText((getString(R.string.usuario))+" "+entrada);
        }
    }

    /**
     * Hides the editor without clearing its text, so reopening it shows what was typed before.
     */
    private void CancelarUser(){
        CambiarUserName.setVisibility(View.VISIBLE);
        EntradaDatosUser.setVisibility(View.GONE);
        AceptarUser.setVisibility(View.GONE);
        CancelarUserName.setVisibility(View.GONE);

    }
}
