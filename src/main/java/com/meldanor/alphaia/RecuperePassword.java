/*
 * Creates, recovers or changes the password and recovery key kept in the "DataAnimUser"
 * preferences, using one layout whose widgets are shown, hidden and relabelled per mode. The
 * "Ajust" extra picks the mode. "PasswordCreate" runs CreateKey, which saves the key and then
 * moves to password entry. "PASSWORDRECUPERE" asks for the key in ComprobarKey before allowing a
 * new password, and "CAMBIOPASS" goes straight to password entry. Saving a password goes through
 * CreatePassword, which stores the matching pair of entries and opens menuia shortly after.
 */
package com.meldanor.alphaia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class RecuperePassword extends AppCompatActivity {
    /**
     * EntradaDatos1 holds the key first and then the first password entry; EntradaDatos2 holds the
     * repeated password.
     */
    private EditText EntradaDatos1, EntradaDatos2;
    private TextView SalidaDatos1, TextPassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recupere_password);
        //Pantalla vertical
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //COLOR
        getWindow().setStatusBarColor(Color.parseColor("#FF018786"));
          //Id
        EntradaDatos1 = findViewById(R.id.EntradaDatos1);
        EntradaDatos2 = findViewById(R.id.EntradaDatos2);
        SalidaDatos1 = findViewById(R.id.SalidaDatos1MD);
        TextPassword = findViewById(R.id.TextPassword);

        //BOTONES
        Button Guardar = findViewById(R.id.GuardarKey);
        Button GuardarPassword = findViewById(R.id.CrearContra);

        Bundle enviarAjust = getIntent().getExtras();
        String refAA = enviarAjust.getString("Ajust");

        //IdCambio_Contra
        EntradaDatos2.setEnabled(false);
        Button ComprobarKey = findViewById(R.id.Comprobar);
        Button GuardarPasswordRESS = findViewById(R.id.CambiarPassword);
        GuardarPasswordRESS.setEnabled(false);


        //Enviar
        switch (refAA) {
            case "PASSWORDRECUPERE":
                ComprobarKey.setVisibility(View.VISIBLE);
                //Comprobar
                ComprobarKey.setOnClickListener(v -> ComprobarKey(ComprobarKey, GuardarPasswordRESS));
                break;
            case "PasswordCreate":
                CreateKey(TextPassword, Guardar, ComprobarKey, GuardarPasswordRESS, GuardarPassword);
                break;
            // Change mode comes from Password after the old password matched, so it skips the key
            // and shows the same password entry as a successful key check.
            case "CAMBIOPASS":
                ComprobarKey.setVisibility(View.GONE);
                GuardarPasswordRESS.setAlpha(1f);
                GuardarPasswordRESS.setEnabled(true);
                GuardarPasswordRESS.setVisibility(View.VISIBLE);
                TextPassword.setText("Cambiar Contraseña");
                EntradaDatos1.setText("");
                EntradaDatos1.setHint("Nueva Contraseña");
                EntradaDatos2.setHint("Repita la Contraseña");
                SalidaDatos1.setText("Ingrese la nueva contraseña");
                EntradaDatos2.setVisibility(View.VISIBLE);
                EntradaDatos2.setEnabled(true);
                break;
            // Any other value leaves the layout as inflated, with only the listeners below
            // attached.
            default:
                break;
        }
        // Both buttons save through the same method; which one is visible depends on the mode.
        GuardarPasswordRESS.setOnClickListener(v -> CreatePassword());
        GuardarPassword.setOnClickListener(v -> CreatePassword());
    }

    //CrearKey
    private void CreateKey(TextView TextPassword, Button Guardar, Button ComprobarKey, Button GuardarPasswordRESS, Button GuardarPassword1) {
        TextPassword.setText("Crea una Key de recuperacion");
        Guardar.setVisibility(View.VISIBLE);
        EntradaDatos1.setHint("Ejemplo: silver");

        Guardar.setOnClickListener(v -> {
            String Key = EntradaDatos1.getText().toString();
            // An empty key is rejected, and the screen stays on key entry.
            if (Key.equals("")) {
                SalidaDatos1.setText("La Key no puede ser nula: ");
            } else {
                //CrearPassword
                TextPassword.setText("Crea tu contraseña");
                EntradaDatos2.setVisibility(View.VISIBLE);
                SalidaDatos1.setText("Ingresa la contraseña: ");
                EntradaDatos1.setHint("Contraseña");
                EntradaDatos2.animate().alpha(1f).setDuration(1000);
                EntradaDatos2.setHint("Vuelva ingresar la contraseña");

                EntradaDatos2.setEnabled(true);
                ComprobarKey.setEnabled(false);
                GuardarPasswordRESS.setEnabled(true);

                ComprobarKey.animate().alpha(0f).setDuration(500);
                GuardarPasswordRESS.animate().alpha(1f).setDuration(600);

                Guardar.setVisibility(View.GONE);
                GuardarPassword1.setVisibility(View.VISIBLE);
                // The key is saved as soon as it is non-empty, before any password is entered, and
                // KEYCreate marks that one exists. The field is then cleared for the password.
                SharedPreferences.Editor editor = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE).edit();
                editor.putString("KEYAdmin", EntradaDatos1.getText().toString());
                editor.putString("KEYCreate","Si");
                editor.apply();
                EntradaDatos1.setText("");


            }
        });

    }

    //BOTONATRASS
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The extra is read again here because onCreate keeps it only in a local variable.
        Bundle MandarAjust = getIntent().getExtras();
        String AjustRess = MandarAjust.getString("Ajust");
        // Only during first creation does back open ajustes; other modes use the default back
        // handling.
        if (AjustRess.equals("PasswordCreate") && keyCode == KeyEvent.KEYCODE_BACK) {
            Intent a = new Intent(this, ajustes.class);
            startActivity(a);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    //CrearPassword
    private void CreatePassword() {
        //Nullss
        String Password1 = EntradaDatos1.getText().toString();
        String Password2 = EntradaDatos2.getText().toString();
        // Both fields must be non-empty and equal; for example, "abc" and "abd" show the mismatch
        // message and save nothing.
        if (Password1.equals("") || Password2.equals("")) {
            SalidaDatos1.setText("Los datos no pueden ser nulos: ");
        } else {
            if (!Password1.equals(Password2)) {
                SalidaDatos1.setText("La contraseña no es igual");
            } else {
                //Correcto
                SalidaDatos1.setText("Se guardo corecctamente");
                SharedPreferences.Editor editor = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE).edit();
                // The repeated entry is stored, which equals the first one at this point.
                editor.putString("PASSWORDAdmin",EntradaDatos2.getText().toString());
                editor.putString("PASSWORDCreate", "Si");
                editor.apply();
                EntradaDatos1.setText("");
                EntradaDatos2.setText("");
                // After 900 ms the task opens menuia, closes this screen and cancels the timer so
                // its background thread ends.
                Timer tiempo = new Timer();
                TimerTask tarea = new TimerTask() {
                    @Override
                    public void run() {
                        Intent a = new Intent(RecuperePassword.this, menuia.class);
                        startActivity(a);
                        finish();
                        tiempo.cancel();
                    }
                };
                tiempo.schedule(tarea, 900);

            }
        }
    }

    //ComprobarKEY
    private void ComprobarKey(Button ComprobarKey, Button GuardarPasswordRESS) {
        //Comprobar
        SharedPreferences prefsKey = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
        // Without a stored key, the fallback "No" is compared.
        String Keys = prefsKey.getString("KEYAdmin", "No");
        //Compro
        String MandaraKey = EntradaDatos1.getText().toString();
        // A match unlocks password entry with the same widget changes as "CAMBIOPASS" in onCreate.
        if (MandaraKey.equals(Keys)) {
            ComprobarKey.setVisibility(View.GONE);
            GuardarPasswordRESS.setAlpha(1f);
            GuardarPasswordRESS.setEnabled(true);
            GuardarPasswordRESS.setVisibility(View.VISIBLE);
            TextPassword.setText("Cambiar Contraseña");
            EntradaDatos1.setText("");
            EntradaDatos1.setHint("Nueva Contraseña");
            EntradaDatos2.setHint("Repita la Contraseña");
            SalidaDatos1.setText("Ingrese la nueva contraseña");
            EntradaDatos2.setVisibility(View.VISIBLE);
            EntradaDatos2.setEnabled(true);

        } else {
            // Both failure cases clear the field; only the message differs.
            if (MandaraKey.equals("")) {
                SalidaDatos1.setText("La Key no deber ser nula");
                EntradaDatos1.setText("");
            } else {
                SalidaDatos1.setText("Key Incoreccta");
                EntradaDatos1.setText("");
            }
        }
    }
}
