/*
 * Shows one stored entry. The keyword from extra "DataName2" goes in the first text view. The
 * second shows its reply file, named by the lowercased keyword plus the suffix for extra "TypeIAS"
 * (".v", ".g", ".r", or none for "General"). Each known type also sets the status bar color, and
 * all but "General" set a background and text color. The edit button passes the original keyword
 * and the type to CreateDates, then closes this screen.
 */
package com.meldanor.alphaia;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DatoView extends AppCompatActivity {

    TextView SalidaDatos1DV,SalidaDatos2DV;
    /**
     * Type recorded by the switch for the edit button; for an unknown type it stays null and is
     * passed on as null.
     */
    String TypeIASS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dato_view);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SalidaDatos1DV = findViewById(R.id.SalidaDatos1DV);
        SalidaDatos2DV = findViewById(R.id.SalidaDatos2DV);
        ConstraintLayout containerconstrain = findViewById(R.id.ContainerDV);

        // Needs both extras: a missing bundle, name or type throws NullPointerException here, at
        // toLowerCase, or at the switch.
        Bundle bundle = getIntent().getExtras();
        final String DataName = bundle.getString("DataName2");
        // For example "Hola" with IAUNO reads file hola.v, the name CGuardarData writes for that
        // keyword.
        String DatoUserName = DataName.toLowerCase();
        final String TipoIA = bundle.getString("TypeIAS");
        switch (TipoIA){
            case "IAUNO":
                containerconstrain.setBackgroundResource(R.drawable.ecenaiauno);
                SalidaDatos2DV.setTextColor(Color.parseColor("#440101"));
                Buscar(DatoUserName +".v",SalidaDatos2DV);
                TypeIASS = "IAUNO";
                getWindow().setStatusBarColor(Color.parseColor("#BF3737"));
                break;
            case "IADOS":
                containerconstrain.setBackgroundResource(R.drawable.ecenaiados);
                SalidaDatos2DV.setTextColor(Color.parseColor("#FFFFFFFF"));
                Buscar(DatoUserName +".g",SalidaDatos2DV);
                TypeIASS = "IADOS";
                getWindow().setStatusBarColor(Color.parseColor("#8CC4FF"));
                break;
            case "IATRES":
                containerconstrain.setBackgroundResource(R.drawable.ecenaiatres);
                SalidaDatos2DV.setTextColor(Color.parseColor("#403000"));
                Buscar(DatoUserName +".r",SalidaDatos2DV);
                TypeIASS = "IATRES";
                getWindow().setStatusBarColor(Color.parseColor("#3994F3"));
                break;
            case "General":
                Buscar(DatoUserName,SalidaDatos2DV);
                TypeIASS = "General";
                getWindow().setStatusBarColor(Color.parseColor("#FF018786"));
                break;
            // Unknown type: no file is read, so SalidaDatos2DV keeps its text from the layout.
            default:
                Toast.makeText(DatoView.this, "ERROR ALGO ESTA MAL",  Toast.LENGTH_LONG).show();
                break;

        }
        SalidaDatos1DV.setText(DataName);
        Button Editar = findViewById(R.id.EditarDatoDV);
        Editar.setOnClickListener(v -> {
            Intent intent = new Intent(DatoView.this, CreateDates.class);
            // Passes the keyword with its original case; the file name is derived again from it.
            intent.putExtra("DataNameArchis", DataName);
            intent.putExtra("key1", "OpenderEditorR");
            intent.putExtra("TypeIAS",TypeIASS);
            startActivity(intent);
            // Removes this screen, so going back from the editor does not return to the text read
            // before the edit.
            finish();
        });
    }

    /**
     * Joins every line of the private file, each followed by "\n". A missing file or a name with a
     * path separator only shows a toast and leaves the view unchanged.
     */
    private void Buscar(String name,TextView textView){
        try {
            InputStreamReader input = new InputStreamReader(openFileInput(name));
            BufferedReader lector = new BufferedReader(input);
            String Contenido = lector.readLine();
            String contenidoAll = "";
            while (Contenido != null) {
                contenidoAll += Contenido + "\n";
                Contenido = lector.readLine();
            }
            lector.close();
            input.close();
            textView.setText(contenidoAll);
        } catch (IOException | IllegalArgumentException e) {
            Toast.makeText(DatoView.this, "No existe ese documento. :(", Toast.LENGTH_LONG).show();
        }
    }
}
