/*
 * Provides a screen for creating or editing keyword-and-response entries for one of several
 * profiles, chosen by the "TypeIAS" extra. onCreate picks the profile's theme, a file-name suffix
 * and a list-file name. In edit mode it also fills the keyword from the "DataNameArchis" extra and
 * loads the stored response. Each response lives in an app-private file named after the lowercased
 * keyword plus that suffix, which the search button reads back into the response field. The save
 * button reloads the list from the list file through DataArchis, then hands both texts, the list,
 * the suffix and the list-file name to DataArchis to store.
 */
package com.meldanor.alphaia;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CreateDates extends AppCompatActivity {

    private EditText EntradaDatos1C,EntradaDatos2C;
    private TextView SalidaDatos1M,SalidaDatos2M,TexView1;
    private ConstraintLayout backgroundIAS;
    /**
     * List loaded from the list file by cargarinfo and passed to DataArchis on save; it stays an
     * empty list until a read succeeds.
     */
    private ArrayList<String> DataApp = new ArrayList<>();
    final String PalabraKey= "Palabra Clave: ";
    final String Content = "Respuesta: ";
    /**
     * TypeIACR is the suffix appended to the lowercased keyword to name an entry's file (".v",
     * ".g", ".r", or "" for General), and TypeIAARCH is the list file handed to DataArchis; both
     * are set in onCreate and read by every later action.
     */
    String TypeIACR, TypeIAARCH;

    /**
     * List-file names for the three themed profiles; the General profile uses "DataApp.txt"
     * instead.
     */
    public final String NomArchIA1 = "DataAppIAONE.txt";
    public final String NomArchIA2 = "DataAppIATWO.txt";
    public final String NomArchIA3 = "DataAppIATRES.txt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_dates);

        //Limitacion de layout
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Accedviendo a las variables
        EntradaDatos1C = findViewById(R.id.EntradaDatos1C);
        EntradaDatos2C = findViewById(R.id.EntradaDatos2C);

        //Plantillas de Entrada de datos
        SalidaDatos1M = findViewById(R.id.SalidaDatos1M);
        SalidaDatos2M = findViewById(R.id.SalidaDatos2M);

        SalidaDatos1M.setText(PalabraKey);
        SalidaDatos2M.setText(Content);
        // These two lookups must come before the profile switch, since ColorsBackground recolors
        // TexView1 and sets the background on this container.
        backgroundIAS = findViewById(R.id.ContainerCD);
        TexView1 = findViewById(R.id.TextView1);

        Bundle bundle = getIntent().getExtras();
        String Datos = bundle.getString("key1");
        String DatosIA= bundle.getString("TypeIAS");

        // Any other key1 value is treated as edit mode, which also needs the "DataNameArchis"
        // extra.
        if(Datos.equals("OpenderEditor")) {
            switch (DatosIA){
                case "IAUNO":
                    ColorsBackground("IAUNO");
                    TypeIACR = ".v";
                    TypeIAARCH=NomArchIA1;
                    // Editor mode replaces the label prefixes set above with per-profile examples,
                    // while General keeps the prefixes.
                    SalidaDatos1M.setText("Ejemplo: Lincer");
                    SalidaDatos2M.setText("Ejemplo de Respuesta: Hola me llamo Lincer.");
                    getWindow().setStatusBarColor(Color.parseColor("#BF3737"));
                    break;
                case "IADOS":
                    ColorsBackground("IADOS");
                    TypeIACR = ".g";
                    TypeIAARCH=NomArchIA2;
                    SalidaDatos1M.setText("Ejemplo: Hola");
                    SalidaDatos2M.setText("Ejemplo de Respuesta: Holaa !!!");
                    getWindow().setStatusBarColor(Color.parseColor("#8CC4FF"));
                    break;
                case "IATRES":
                    ColorsBackground("IATRES");
                    TypeIACR = ".r";
                    TypeIAARCH=NomArchIA3;
                    SalidaDatos1M.setText("Ejemplo: Rei");
                    SalidaDatos2M.setText("Ejemplo de Respuesta: Soy ReiChikita");
                    getWindow().setStatusBarColor(Color.parseColor("#3994F3"));
                    break;
                case "General":
                    TypeIACR = "";
                    TypeIAARCH="DataApp.txt";
                    getWindow().setStatusBarColor(Color.parseColor("#FF018786"));

                    break;
                // An unknown profile only shows a toast and leaves TypeIACR and TypeIAARCH
                // unassigned.
                default:
                    Toast.makeText(this,"ERROR ALGO ESTA MAL",Toast.LENGTH_LONG).show();
                    break;
            }
        } else {
            String DataNameArchis = bundle.getString("DataNameArchis");
            // The field shows the name as given, but the file is looked up in lower case, so "Rei"
            // under IATRES opens "rei.r".
            String DNA = DataNameArchis.toLowerCase();
            EntradaDatos1C.setText(DataNameArchis);
            switch (DatosIA){
                case "IAUNO":
                    ColorsBackground("IAUNO");
                    BuscarV2(DNA+".v",EntradaDatos2C);
                    TypeIACR = ".v";
                    TypeIAARCH=NomArchIA1;
                    getWindow().setStatusBarColor(Color.parseColor("#BF3737"));
                    break;
                case "IADOS":
                    ColorsBackground("IADOS");
                    BuscarV2(DNA+".g",EntradaDatos2C);
                    TypeIACR = ".g";
                    TypeIAARCH=NomArchIA2;
                    getWindow().setStatusBarColor(Color.parseColor("#8CC4FF"));
                    break;
                case "IATRES":
                    ColorsBackground("IATRES");
                    BuscarV2(DNA+".r",EntradaDatos2C);
                    TypeIACR = ".r";
                    TypeIAARCH=NomArchIA3;
                    getWindow().setStatusBarColor(Color.parseColor("#3994F3"));
                    break;
                case "General":
                    // General has no suffix, so the lowercased name itself is the file name.
                    BuscarV2(DNA,EntradaDatos2C);
                    TypeIACR = "";
                    TypeIAARCH="DataApp.txt";
                    getWindow().setStatusBarColor(Color.parseColor("#FF018786"));
                    break;
                default:
                    Toast.makeText(this,"ERROR ALGO ESTA MAL",Toast.LENGTH_LONG).show();
                    break;
            }
        }

        // Runs after the switch because it reads TypeIAARCH.
        cargarinfo();

        Button Buscar = findViewById(R.id.BuscarDato);
        Button Guardar = findViewById(R.id.GuardarDato);

        Buscar.setOnClickListener(v -> Buscar());
        Guardar.setOnClickListener(v -> Guardar());

    }

    private void Guardar() {
        String Data1C= EntradaDatos1C.getText().toString();
        String Data2C= EntradaDatos2C.getText().toString();

        // Only the empty string is rejected, so a field holding just spaces is saved.
        if (Data1C.equals("") || Data2C.equals("")){
            //No guardo
            Toast.makeText(this,"No es posible Guardar el Dato.",Toast.LENGTH_SHORT).show();
            Toast.makeText(this,"Debe rellenar todos los datos",Toast.LENGTH_LONG).show();
            } else {
            // Reloads the list right before saving, so DataArchis receives the current file
            // contents rather than what was read at start-up.
            cargarinfo();
            new DataArchis().CGuardarData(this, Data1C, Data2C, DataApp,TypeIACR,TypeIAARCH);
            // After saving, the labels echo what was stored and the inputs are cleared for the
            // next entry.
            SalidaDatos1M.setText(PalabraKey+Data1C);
            SalidaDatos2M.setText(Content+Data2C);
            EntradaDatos1C.setText("");
            EntradaDatos2C.setText("");
            }
    }

    private void Buscar(){
        // Uses the same naming as the edit-mode load, so keyword "Hola" under IADOS opens
        // "hola.g".
        String Arch = EntradaDatos1C.getText().toString().toLowerCase()+TypeIACR;
        String DatosA="";
        try {
            BufferedReader fin =
                    new BufferedReader(
                            new InputStreamReader(
                                    openFileInput(Arch)));

            String texto = fin.readLine();
            while (texto!=null){
                // Every line, including the last, gets a trailing newline, so a file with lines
                // "a" and "b" becomes "a\nb\n" and an empty file yields an empty field.
                DatosA += texto +"\n";
                texto = fin.readLine();
            }

            fin.close();
            // The field is overwritten only on success; on failure it keeps its previous text.
            EntradaDatos2C.setText(DatosA);
        }
        catch (IOException | IllegalArgumentException e){
            // Any IOException while opening or reading, or a keyword with a path separator, shows
            // this same "missing document" message.
            Toast.makeText(this,"No existe el documento. :(",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Replaces DataApp only when DataArchis reports that the list file exists and that it was
     * read; otherwise the previous list, initially empty, is kept.
     */
    public void cargarinfo(){
        DataArchis dataArchis = new DataArchis();
        if (dataArchis.VerificarArch(this,TypeIAARCH)){
            if(dataArchis.Leer(this,TypeIAARCH)) {
                DataApp=dataArchis.getDatos();
            }
        }
    }


    /**
     * Does the same read as Buscar but with a caller-built file name and target view; onCreate
     * uses it to prefill the response in edit mode.
     */
    private void BuscarV2(String Dir, TextView data2C) {
        String DatosA="";
        try {
            BufferedReader fin =
                    new BufferedReader(
                            new InputStreamReader(
                                    openFileInput(Dir)));

            String texto = fin.readLine();
            while (texto!=null){
                DatosA += texto +"\n";
                texto = fin.readLine();
            }

            fin.close();
            data2C.setText(DatosA);
        }
        catch (IOException | IllegalArgumentException e){
            Toast.makeText(this,"No existe el documento. :(",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Applies one text color to both labels, TexView1 and both inputs (hints included), then sets
     * the profile's background drawable; General keeps the layout's own colors, and any other
     * value only shows an error toast.
     */
    private void ColorsBackground(String ColorFondo){
        switch (ColorFondo){
            case "IAUNO":
                SalidaDatos1M.setTextColor(Color.parseColor("#FFFFFFFF"));
                SalidaDatos2M.setTextColor(Color.parseColor("#FFFFFFFF"));
                TexView1.setTextColor(Color.parseColor("#FFFFFFFF"));
                EntradaDatos1C.setTextColor(Color.parseColor("#FFFFFFFF"));
                EntradaDatos2C.setTextColor(Color.parseColor("#FFFFFFFF"));
                EntradaDatos1C.setHintTextColor(Color.parseColor("#FFFFFFFF"));
                EntradaDatos2C.setHintTextColor(Color.parseColor("#FFFFFFFF"));
                backgroundIAS.setBackgroundResource(R.drawable.ecenaiauno);
                break;
            case "IADOS":
                SalidaDatos1M.setTextColor(Color.parseColor("#FFFFFFFF"));
                SalidaDatos2M.setTextColor(Color.parseColor("#FFFFFFFF"));
                TexView1.setTextColor(Color.parseColor("#FFFFFFFF"));
                EntradaDatos1C.setTextColor(Color.parseColor("#FFFFFFFF"));
                EntradaDatos2C.setTextColor(Color.parseColor("#FFFFFFFF"));
                EntradaDatos1C.setHintTextColor(Color.parseColor("#FFFFFFFF"));
                EntradaDatos2C.setHintTextColor(Color.parseColor("#FFFFFFFF"));
                backgroundIAS.setBackgroundResource(R.drawable.ecenaiados);
                break;
            case "IATRES":
                SalidaDatos1M.setTextColor(Color.parseColor("#CF0523"));
                SalidaDatos2M.setTextColor(Color.parseColor("#CF0523"));
                TexView1.setTextColor(Color.parseColor("#CF0523"));
                EntradaDatos1C.setTextColor(Color.parseColor("#CF0523"));
                EntradaDatos2C.setTextColor(Color.parseColor("#CF0523"));
                EntradaDatos1C.setHintTextColor(Color.parseColor("#CF0523"));
                EntradaDatos2C.setHintTextColor(Color.parseColor("#CF0523"));
                backgroundIAS.setBackgroundResource(R.drawable.ecenaiatres);
                break;
            case "General":

                break;
            default:
                Toast.makeText(this,"ERROR ALGO ESTA MAL",Toast.LENGTH_LONG).show();
                break;
        }

    }


}
