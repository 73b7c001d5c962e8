/*
 * Lets the user save a display name and then continue to the main menu. The name goes into the
 * "DataAnimUser" preferences, which iauno's greeting later reads.
 */
package com.meldanor.alphaia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class tutouser extends AppCompatActivity{

    EditText EntradaDatosUserTT;
    Button GuardarName, Omitir;
    TextView SalidaDatosTT;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_tutouser);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setStatusBarColor(Color.parseColor("#FF018786"));

        EntradaDatosUserTT = findViewById(R.id.EntradaDatosUserNameTT1);
        SalidaDatosTT = findViewById(R.id.SalidaDatosTT1);
        GuardarName = findViewById(R.id.GuardarName1);
        Omitir = findViewById(R.id.omitir1);

        GuardarName.setOnClickListener(v -> {
            SaveUserName();
        });
        Omitir.setOnClickListener(v -> {
            OmitirTuto();
        });
    }
    private void SaveUserName(){
        String NameUser = EntradaDatosUserTT.getText().toString();
        // Only an exactly empty string is refused; a name made only of spaces passes and is stored
        // as typed.
        if (NameUser.equals("")) {
            Toast.makeText(tutouser.this, "El nombre no debe ser vacio.", Toast.LENGTH_LONG).show();
        } else {
            SharedPreferences pref = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("UserName", NameUser);
            // The "Si" flag and the name are saved in one apply(), which updates memory at once
            // and writes to disk in the background.
            editor.putString("UserNameCreate", "Si");
            editor.apply();
            // After a save the form hides and Omitir becomes the way forward, so a second name
            // cannot be entered on this screen.
            EntradaDatosUserTT.setVisibility(View.GONE);
            GuardarName.setVisibility(View.GONE);
            Omitir.setVisibility(View.VISIBLE);
            SalidaDatosTT.setText("Hola " + NameUser);
        }
    }

    private void OmitirTuto(){
        // Finishing here removes this screen from the back stack once the menu is shown.
        Intent intent =new Intent(tutouser.this, menuia.class);
        startActivity(intent);
        finish();
    }
}
