/*
 * Gate screen that checks a typed password against the one stored in the "DataAnimUser"
 * preferences. The "Ajust" extra chooses the mode: "CAMBIOPASS" leads on to RecuperePassword to
 * set a new password, and any other value opens menuia on success. Both checks share the Intentos
 * counter, which reveals and enables the recovery button after repeated wrong entries. That button
 * opens RecuperePassword in recovery mode.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Password extends AppCompatActivity {
    /**
     * Count of wrong non-empty entries. It stops rising at 2, and every wrong entry from then on
     * reveals the recovery button.
     */
    int Intentos;
    private EditText EntradaDatosP;
    TextView UserName, TextPassword;
    /**
     * Set in onCreate so onKeyDown knows the mode without re-reading the extra.
     */
    String PasswordTypeRESS;
    //BOTONATRASS
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only in change mode does back open ajustes; in the normal mode just the default back
        // handling runs.
        if (PasswordTypeRESS.equals("CAMBIOPASS") && keyCode == KeyEvent.KEYCODE_BACK) {
            Intent a = new Intent(this, ajustes.class);
            startActivity(a);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        //Pantalla vertical
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //COLOR
        getWindow().setStatusBarColor(Color.parseColor("#FF018786"));

        Bundle enviarAjust = getIntent().getExtras();
        String refAA = enviarAjust.getString("Ajust");
        //Variables
        EntradaDatosP = findViewById(R.id.Password);
        UserName = findViewById(R.id.SalidaDataUserName);
        TextPassword = findViewById(R.id.TextPasswordAjust);
        //BotonRecuperar
        Button BotonRecuperar = findViewById(R.id.recupere);
        // Stays disabled until Correct or CambioPass shows it after failed tries.
        BotonRecuperar.setEnabled(false);
        //BotonComprobarPass
        Button BotonComprobar = findViewById(R.id.ComprobarPASS);

        //UserName
        SharedPreferences prefs = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
        // "001A" is shown when no user name has been stored.
        String user = prefs.getString("UserName", "001A");
        UserName.setText(user);
        //pass o cambio de pass
        switch (refAA) {
            case "CAMBIOPASS":
                TextPassword.setText(R.string.password);
                PasswordTypeRESS="CAMBIOPASS";

                break;
            default:
                TextPassword.setText(R.string.bienvenido);
                PasswordTypeRESS="PasswordNormal";

                break;
        }

        //Metodos
        BotonComprobar.setOnClickListener(v -> {
            //Activadores
            switch (refAA) {
                case "CAMBIOPASS":
                    CambioPass();
                    break;
                default:
                    Correct();
                    break;
            }

        });

        BotonRecuperar.setOnClickListener(v -> RecuperePassword());
    }

    private void Correct() {

        //Comprobar
        SharedPreferences prefsKey = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
        // With no stored password, the fallback "No" is compared instead.
        String PasswordAdmin = prefsKey.getString("PASSWORDAdmin", "No");
        //Compro
        String ComprobandoDato = EntradaDatosP.getText().toString();
        if (ComprobandoDato.equals(PasswordAdmin)) {
            Intent a = new Intent(this, menuia.class);
            startActivity(a);
            finish();
        } else {
            // An empty entry only warns; it is not counted as a failed try.
            if (ComprobandoDato.equals("")) {
                Toast.makeText(this, "La Contraseña no puede ser nula.",
                        Toast.LENGTH_LONG).show();
            } else {
                EntradaDatosP.setText("");
                Toast.makeText(this, "Password Incorecct", Toast.LENGTH_SHORT).show();
                //Recuperar fallido
                if (Intentos >= 2) {
                    Button BotonRecuperarfinal = findViewById(R.id.recupere);
                    BotonRecuperarfinal.setVisibility(View.VISIBLE);
                    BotonRecuperarfinal.animate().alpha(1f).setDuration(3000);
                    BotonRecuperarfinal.setEnabled(true);
                } else {
                    Intentos++;
                }
            }


        }
    }

    /**
     * Opens recovery mode and closes this screen, so back won't return here.
     */
    private void RecuperePassword() {
        Intent a = new Intent(this, RecuperePassword.class);
        a.putExtra("Ajust", "PASSWORDRECUPERE");
        startActivity(a);
        finish();
    }
//Cambio_Pass
    private void CambioPass() {

        //Comprobar
        SharedPreferences prefsKey = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
        String PasswordAdmin = prefsKey.getString("PASSWORDAdmin", "No");
        //Compro
        String ComprobandoDato = EntradaDatosP.getText().toString();
        // Same check and failure handling as Correct; only the target on success differs,
        // RecuperePassword in "CAMBIOPASS" mode.
        if (ComprobandoDato.equals(PasswordAdmin)) {
            Intent a = new Intent(this, RecuperePassword.class);
            a.putExtra("Ajust", "CAMBIOPASS");
            startActivity(a);
            finish();
        } else {
            if (ComprobandoDato.equals("")) {
                Toast.makeText(this, "La Contraseña no puede ser nula.",
                        Toast.LENGTH_LONG).show();
            } else {
                EntradaDatosP.setText("");
                Toast.makeText(this, "Password Incorecct", Toast.LENGTH_SHORT).show();
                //Recuperar fallido
                if (Intentos >= 2) {
                    Button BotonRecuperarfinal = findViewById(R.id.recupere);
                    BotonRecuperarfinal.setVisibility(View.VISIBLE);
                    BotonRecuperarfinal.animate().alpha(1f).setDuration(3000);
                    BotonRecuperarfinal.setEnabled(true);
                } else {
                    Intentos++;
                }
            }


        }

    }

}
