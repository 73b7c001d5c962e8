/*
 * Shows the lines of one of four stored text files in a list. Depending on how the screen was
 * opened, tapping a line either binds it to an animation or offers to edit or view it. onCreate
 * reads the "TypeIAS" and "AnimUser" extras, then picks the file, suffix, colours and background,
 * and sets ElegirDato. ListView loads the file and calls ListViewClic to attach the tap handler.
 * The tap handler and the back key both rely on TypeIAA, Sufijo and ElegirDato, which onCreate
 * sets before the user can tap.
 */
package com.meldanor.alphaia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MostarDatosR extends AppCompatActivity {
    /**
     * Root container whose background ListView changes for the three IA types; the "General" type
     * leaves it untouched.
     */
    private ConstraintLayout BackgroundDG;
    //Archivos
    public final String NomArch="DataApp.txt";
    /**
     * There is one file per IA type, read from app-private storage with openFileInput; onCreate
     * picks one by the "TypeIAS" extra.
     */
    public final String NomArchIA1="DataAppIAONE.txt";
    public final String NomArchIA2="DataAppIATWO.txt";
    public final String NomArchIA3="DataAppIATRES.txt";

    /**
     * True only when the screen was opened with an "AnimUser" value of Anim1 to Anim4. It switches
     * taps from the edit/view sheet to saving an animation binding, and it makes back return to
     * the animation screen.
     */
    private boolean ElegirDato;

    //KeyIA
    String TypeIAA, Sufijo;

    /**
     * Filled by ListView and given its tap handler by ListViewClic.
     */
    ListView listView;

    //PresionarBoton
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In choose mode, back starts the animation screen of the current IA type before the
        // default back handling also runs. "General" has no such screen, so only the default
        // handling applies.
        if (ElegirDato && keyCode == KeyEvent.KEYCODE_BACK){
            switch (TypeIAA){
                case "General":{
                    break;
                }
                case "IAUNO":{
                    Intent a = new Intent(this, animacionesiauno.class);
                    startActivity(a);
                    finish();
                    break;
                }
                case "IADOS":{
                    Intent a = new Intent(this, animacionesiados.class);
                    startActivity(a);
                    finish();
                    break;
                }
                case "IATRES":{
                    Intent a = new Intent(this, animacionesiatres.class);
                    startActivity(a);
                    finish();
                    break;
                }
                // Reached only when TypeIAA holds a value other than the four types onCreate sets.
                default:
                    Toast.makeText(this, "ERROR ALGO ESTA MAL",
                            Toast.LENGTH_LONG).show();
                    break;
            }

        }
        // Always passed on, so the default back behaviour still happens after a redirect.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mostar_datos_r);
        //Pantalla vertical
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Variables
        listView=findViewById(R.id.ListView);
        BackgroundDG=findViewById(R.id.ContainerDG);


        // Both extras are read here: the animation name decides the mode, and the IA type decides
        // the file, suffix and colours.
        Bundle enviarAnim = getIntent().getExtras();
        String Animacion = enviarAnim.getString("AnimUser");
        String TipoIA = enviarAnim.getString("TypeIAS");
        // Each case fills the list first and then records TypeIAA and Sufijo, which the tap
        // handler reads later, when the user taps.
        switch (TipoIA) {
            case "General":
                ListView(NomArch, "General");
                TypeIAA="General";
                Sufijo="";
                getWindow().setStatusBarColor(Color.parseColor("#FF018786"));
                break;

            case "IAUNO":
                ListView(NomArchIA1, "IAUNO");
                TypeIAA="IAUNO";
                // The suffix is appended to the lowercased item when an animation binding is
                // saved, so the same item text gets a separate key per IA type; for example,
                // "Hola" becomes "hola.v" here.
                Sufijo=".v";
                getWindow().setStatusBarColor(Color.parseColor("#BF3737"));

                break;

            case "IADOS":
                ListView(NomArchIA2, "IADOS");
                TypeIAA="IADOS";
                Sufijo=".g";
                getWindow().setStatusBarColor(Color.parseColor("#8CC4FF"));
                break;

            case "IATRES":
                ListView(NomArchIA3, "IATRES");
                TypeIAA="IATRES";
                Sufijo=".r";
                getWindow().setStatusBarColor(Color.parseColor("#3994F3"));
                break;

            default:
                Toast.makeText(this, "ERROR ALGO ESTA MAL",
                        Toast.LENGTH_LONG).show();
                break;
        }

        // Only these four animation names start choose mode; any other value gives the edit/view
        // mode.
        if (Animacion.equals("Anim1")||Animacion.equals("Anim2")||Animacion.equals("Anim3")||Animacion.equals("Anim4")){
            TextView datoModificar=findViewById(R.id.SalidaDatos1MD);
            datoModificar.setText(R.string.elija_dato);
            ElegirDato =true;
        } else{
            ElegirDato =false;
        }

    }
    //Mostrar archivos
    private void ListView(String NomArchivo, String Type) {
        // Each line of the file becomes one list item, in file order; an empty file gives an empty
        // list.
        List<String> textItems = new ArrayList<>();

        ArrayAdapter ad;

        try {
            InputStreamReader archivo = new InputStreamReader(openFileInput(NomArchivo));

            BufferedReader br = new BufferedReader(archivo);
            String linea = br.readLine();
            while (linea != null) {
                // readLine strips line terminators, so words[0] is always the whole line.
                String[] words = linea.split("\n");
                textItems.add(words[0]);
                linea = br.readLine();
            }
            archivo.close();

            String[] totalItems = textItems.toArray(new String[textItems.size()]);

            // The tap handler indexes into this same array, so item positions and array indices
            // match.
            ListViewClic(totalItems);

            // Type chooses the row layout and background; "General" uses the platform's
            // simple_list_item_1 row and sets only the list's background.
            switch (Type) {
                case "General": {
                    listView.setBackgroundResource(R.drawable.ecenaiatres);
                    ad = new ArrayAdapter(this, android.R.layout.simple_list_item_1, totalItems);
                    listView.setAdapter(ad);
                    break;
                }
                case "IAUNO": {
                    BackgroundDG.setBackgroundResource(R.drawable.ecenaiauno);
                    listView.setBackgroundResource(R.drawable.ecenaiauno);
                    ad = new ArrayAdapter(this, R.layout.list_view, totalItems);
                    listView.setAdapter(ad);
                    break;
                }
                case "IADOS": {
                    BackgroundDG.setBackgroundResource(R.drawable.ecenaiados);
                    listView.setBackgroundResource(R.drawable.ecenaiados);
                    ad = new ArrayAdapter(this, R.layout.layout_list_view, totalItems);
                    listView.setAdapter(ad);
                    break;
                }
                case "IATRES": {
                    BackgroundDG.setBackgroundResource(R.drawable.ecenaiatres);
                    listView.setBackgroundResource(R.drawable.ecenaiatres);
                    ad = new ArrayAdapter(this, R.layout.layout_list_viewiatres, totalItems);
                    listView.setAdapter(ad);
                    break;
                }
                default:
                    Toast.makeText(this, "ERROR ALGO ESTA MAL",
                            Toast.LENGTH_LONG).show();
                    break;
            }
        }
        catch (IOException e) {
            // Shown when the file can't be opened or read, for example before anything has been
            // saved for that IA type; the list is then left without an adapter.
            Toast.makeText(this, "No existe ese documento. :(",
                    Toast.LENGTH_LONG).show();
        }
    }
    //Accionar
    public void ListViewClic(String[] totalItems){
        //Clic en la ListView
        listView.setOnItemClickListener((adapterView, view, position, id) -> {

            // Re-read on each tap from the launching intent, giving the animation name to store.
            String Animacion = getIntent().getExtras().getString("AnimUser");
            if (ElegirDato) {
                // Stored in "DataAnimUser", and apply() writes in the background. For example,
                // tapping "Hola" with Anim2 under IADOS stores the key "hola.g" with the value
                // "Anim2".
                SharedPreferences.Editor editor = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE).edit();
                editor.putString(totalItems[position].toLowerCase()+Sufijo, Animacion);
                editor.apply();
                // After saving, the chosen IA type's main screen opens; "General" falls to the
                // default case and opens the tutorial screen.
                switch (TypeIAA){
                    case "IAUNO":{
                        Intent a = new Intent(this, iauno.class);
                        startActivity(a);
                        finish();
                        break;
                    }
                    case "IADOS":{
                        Intent a = new Intent(this, iados.class);
                        startActivity(a);
                        finish();
                        break;
                    }
                    case "IATRES": {
                        Intent a = new Intent(this, iatress.class);
                        startActivity(a);
                        finish();
                        break;
                    }
                    default: {
                        Intent a = new Intent(this, tutorial.class);
                        startActivity(a);
                        finish();
                    }
                    break;
                }


            }else {


                // Outside choose mode, a bottom sheet offers to edit or view the tapped item.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(MostarDatosR.this, R.style.BottomSheetDialogTheme);
                View bottomSheetView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_dates, findViewById(R.id.bottomSheetContainer));
                // Editing passes the item name, the IA type and the "OpenderEditorR" marker to
                // CreateDates; this screen stays open underneath.
                bottomSheetView.findViewById(R.id.EditarDato).setOnClickListener(v -> {
                    Intent abrir = new Intent(this, CreateDates.class);
                    String Mandar = totalItems[position];
                    abrir.putExtra("DataNameArchis", Mandar);
                    abrir.putExtra("TypeIAS", TypeIAA);

                    abrir.putExtra("key1", "OpenderEditorR");
                    startActivity(abrir);
                });

                // Viewing passes the item under "DataName2" together with the IA type, again
                // leaving this screen open.
                bottomSheetView.findViewById(R.id.VerDato).setOnClickListener(v -> {
                    Intent abrir = new Intent(this, DatoView.class);
                    String Mandar = totalItems[position];
                    abrir.putExtra("DataName2", Mandar);
                    abrir.putExtra("TypeIAS",TypeIAA);
                    startActivity(abrir);
                });
                bottomSheetDialog.setContentView(bottomSheetView);
                bottomSheetDialog.show();
            }
        });
    }
}
