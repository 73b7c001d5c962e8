/*
 * Lets the user view and replace three reply texts stored in the "DataAnimUser" preferences under
 * "RespuestIA1" to "RespuestIA3". onCreate shows the current values through MetodoInfo, then wires
 * each save button to MetodoGuardar with its own index, field and label. Back returns to ajustes.
 */
package com.meldanor.alphaia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class RespuestaIAS extends AppCompatActivity {
    EditText EntradaDatosIA1RESS,EntradaDatosIA2RESS,EntradaDatosIA3RESS;
    Button GuardarIA1, GuardarIA2, GuardarIA3;
    TextView TextIA1,TextIA2,TextIA3;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // ajustes stays below this screen, so it is brought back instead of opened again.
            Intent a = new Intent(this, ajustes.class);
            a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(a);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_respuesta_ias);
        //Pantalla vertical
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //COLOR
        getWindow().setStatusBarColor(Color.parseColor("#FF018786"));

        GuardarIA1 = findViewById(R.id.GuardarIA1);
        GuardarIA2 = findViewById(R.id.GuardarIA2);
        GuardarIA3 = findViewById(R.id.GuardarIA3);

        TextIA1 = findViewById(R.id.TextIA1);
        TextIA2 = findViewById(R.id.TextIA2);
        TextIA3 = findViewById(R.id.TextIA3);

        // Must run after the three labels are looked up, since it writes into them.
        MetodoInfo();

        EntradaDatosIA1RESS = findViewById(R.id.EntradaDatosIA1RESS);
        EntradaDatosIA2RESS = findViewById(R.id.EntradaDatosIA2RESS);
        EntradaDatosIA3RESS = findViewById(R.id.EntradaDatosIA3RESS);

        // The field's text is read when the button is tapped, not when the listener is set.
        GuardarIA1.setOnClickListener(v -> MetodoGuardar("1",EntradaDatosIA1RESS.getText().toString(),TextIA1,EntradaDatosIA1RESS));
        GuardarIA2.setOnClickListener(v -> MetodoGuardar("2",EntradaDatosIA2RESS.getText().toString(),TextIA2,EntradaDatosIA2RESS));
        GuardarIA3.setOnClickListener(v -> MetodoGuardar("3",EntradaDatosIA3RESS.getText().toString(),TextIA3,EntradaDatosIA3RESS));
    }
    /**
     * Identifier is appended to "RespuestIA" to form the key; for example, "2" writes
     * "RespuestIA2".
     */
    private void MetodoGuardar(String Identifier, String Data ,TextView TextIA, EditText EntraD){
        // The check uses the field itself, which at this point holds the same text as Data; an
        // empty field saves nothing.
        if (EntraD.getText().toString().equals("")){
            Toast.makeText(this, "El dato no puede ser nulo",Toast.LENGTH_LONG).show();
        }else {
            SharedPreferences.Editor editor = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE).edit();
            editor.putString("RespuestIA"+Identifier,Data);
            editor.apply();
            // The label is updated directly, so the screen matches what was saved without
            // reloading.
            TextIA.setText(EntraD.getText().toString());
            EntraD.setText("");
        }
    }
    private void MetodoInfo(){
        SharedPreferences prefs = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
        // Each reply has its own default text, shown until MetodoGuardar first stores that index.
        String inf1 = prefs.getString("RespuestIA1", "¿Eh?");
        String inf2 = prefs.getString("RespuestIA2", "No lo entiendo :(");
        String inf3 = prefs.getString("RespuestIA3", "¿Qué dices?");

        TextIA1.setText(inf1);
        TextIA2.setText(inf2);
        TextIA3.setText(inf3);
    }
}
