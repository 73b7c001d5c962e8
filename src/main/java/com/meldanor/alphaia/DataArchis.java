/*
 * Keeps a small keyword-to-reply store in the app's private files and ties it to the UI. Each
 * keyword's reply is its own file, named by the lowercased keyword plus a type suffix (".v" for
 * IAUNO, ".g" for IADOS, ".r" for IATRES). Each type also has an index file that lists keywords.
 * CGuardarData writes a reply and, through NoExiste, Agregar and GrabarV2, adds new keywords to
 * the index; Leer loads an index into Datos. AnimationsUser reads a reply with RespuestIA, then
 * picks a GIF from the "DataAnimUser" preferences, which the three seed methods fill. The other
 * methods open activities and bottom sheets or recolor widgets.
 */
package com.meldanor.alphaia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds per-call state in Datos, ContentIA, exist and AnimationUserText. The dialog listeners and
 * seed methods create fresh instances rather than sharing this one.
 */
public class DataArchis {

    /**
     * Reply text last read by RespuestIA, with a newline after each line; it stays null on an
     * instance where no read has succeeded.
     */
    String ContentIA;
    /**
     * Set by RespuestIA: true when the reply file was read, false when opening or reading it
     * threw.
     */
    boolean exist;
    /**
     * Gate for playing an animation: AnimationsUser sets it from its argument, and the tick
     * callback in AnimationIAS sets it to false.
     */
    boolean AnimationUserText;
    /**
     * Index file names, one per assistant type; the seed methods pass these same names as
     * literals, so the two must stay equal.
     */
    public final String NomArchIA1 = "DataAppIAONE.txt";
    public final String NomArchIA2 = "DataAppIATWO.txt";
    public final String NomArchIA3 = "DataAppIATRES.txt";
    /**
     * Lines of an index file: Leer appends to it, and Agregar replaces it with the caller's list
     * before adding to it.
     */
    public ArrayList<String> Datos = new ArrayList<>();



    /**
     * Appends every line of the private file NomArch to Datos without clearing it, so two calls on
     * one instance give each line twice. Any exception, such as a missing file, returns false;
     * lines read before it stay in Datos.
     */
    public boolean Leer(Context context, String NomArch) {
        try {
            // openFileInput takes only a bare name; a name with a path separator throws
            // IllegalArgumentException, which the catch also turns into false.
            InputStreamReader input = new InputStreamReader(context.openFileInput(NomArch));
            BufferedReader lector = new BufferedReader(input);
            String linea;
            while ((linea = lector.readLine()) != null) {
                Datos.add(linea);
            }
            lector.close();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Returns the list itself, so a caller's changes to it are changes to Datos.
     */
    public ArrayList<String> getDatos() {
        return Datos;
    }

    /**
     * Linear, case-sensitive scan of the app's private file names. Because equals is called on the
     * listed name, a null NombreArchS returns false.
     */
    public boolean VerificarArch(Context context,String NombreArchS){
        for (String nombre : context.fileList()) {
            if (nombre.equals(NombreArchS)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Adopts ArchivoUser as Datos and adds DatosUser to it, so the caller's own list grows by one
     * entry.
     */
    public  void  Agregar(String DatosUser,ArrayList<String> ArchivoUser) {
        Datos = ArchivoUser;
        Datos.add(DatosUser);
    }

    /**
     * Inverse of VerificarArch: true when the file does not exist yet. CGuardarData relies on this
     * to register only new entries.
     */
    public boolean NoExiste(Context context,String namearchis) {
        for (String nombreArch : context.fileList()) {
            // equals is called on namearchis, so a null name throws NullPointerException once any
            // private file exists; with no files it returns true.
            if (namearchis.equals(nombreArch)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The match on name is exact and case-sensitive, and a null name throws NullPointerException.
     * Both targets receive name as "key1" and TypeIAS unchanged.
     */
    public  void Windows(Context context, String name,String TypeIAS){

        Intent intent;
        if (name.equals("OpenderEditor")) {
            intent = new Intent(context, CreateDates.class);
            intent.putExtra("key1", name);
        }else {
            intent = new Intent(context, MostarDatosR.class);
            intent.putExtra("key1", name);
            intent.putExtra("AnimUser","01");
        }
        intent.putExtra("TypeIAS",TypeIAS);
        context.startActivity(intent);
    }

    /**
     * Applies COLOR to the title, the input's text and hint, and the three button labels, and
     * keeps the button text white. Color.parseColor throws IllegalArgumentException for an
     * unparseable string. A valid color not among the cases keeps the button's current background.
     */
    public  void ColorUserr(String COLOR,TextView titulo,EditText datouser,Button botones,FloatingActionButton edi,FloatingActionButton but1,FloatingActionButton view){
        titulo.setTextColor(Color.parseColor(COLOR));
        datouser.setHintTextColor(Color.parseColor(COLOR));
        botones.setTextColor(Color.parseColor("#FFFFFFFF"));
        datouser.setTextColor(Color.parseColor(COLOR));
        edi.setLabelTextColor(Color.parseColor(COLOR));
        but1.setLabelTextColor(Color.parseColor(COLOR));
        view.setLabelTextColor(Color.parseColor(COLOR));

        // Exact string match, so each case must equal what ColorsUserOption passes; for example
        // white is "#FFFFFFFF", not "#FFFFFF".
        switch (COLOR) {
            case "#FFFFFFFF":
                botones.setBackgroundResource(R.drawable.white_background);
                break;
            case "#000000":
                botones.setBackgroundResource(R.drawable.black_brackground);
                break;
            case "#378888":
                botones.setBackgroundResource(R.drawable.button_background);
                break;
            case "#673AB7":
                botones.setBackgroundResource(R.drawable.morado_background);
                break;
            case "#72EC69":
                botones.setBackgroundResource(R.drawable.verde_background);
                break;
            case "#E4D973":
                botones.setBackgroundResource(R.drawable.amarillo_background);
                break;
            case "#F44A4A":
                botones.setBackgroundResource(R.drawable.rojo_background);
                break;
            case "#8C5F1C":
                botones.setBackgroundResource(R.drawable.cafe_background);
                break;
            case "#FF9800":
                botones.setBackgroundResource(R.drawable.naranja_background);
                break;
            case "#B035C5":
                botones.setBackgroundResource(R.drawable.rosa_background);
                break;
            case "#3D6CF4":
                botones.setBackgroundResource(R.drawable.azul_background);
                break;

        }
    }

    public  void Animations(Context context,String TypeIAS){
        Intent intent = new Intent(context, animacionesiauno.class);
        intent.putExtra("TypeIAS",TypeIAS);
        context.startActivity(intent);
    }

    /**
     * Both choices go through Windows: EditarDato passes "OpenderEditor", which opens CreateDates,
     * and MostarDatos passes "ReviewDates", which opens MostarDatosR. Either choice dismisses the
     * sheet.
     */
    public  void CreateDatesOptions(Context context,String TypeIAS) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
        View Options = LayoutInflater.from(context)
                .inflate(R.layout.layout_bottom_sheet,
                        bottomSheetDialog.findViewById(R.id.bottomSheetContainer)
                );
        Options.findViewById(R.id.EditarDato).setOnClickListener(v -> {
            new DataArchis().Windows(context, "OpenderEditor",TypeIAS);
            bottomSheetDialog.dismiss();
        });
        Options.findViewById(R.id.MostarDatos).setOnClickListener(v -> {
            new DataArchis().Windows(context, "ReviewDates",TypeIAS);
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.setContentView(Options);
        bottomSheetDialog.show();
    }
    /**
     * Each swatch calls ColorUserr with its hex string on the same seven widgets and then
     * dismisses the sheet, so the chosen color applies at once.
     */
    public  void ColorsUserOption(Context context,TextView titulo,EditText datouser,Button botones,FloatingActionButton edi
            ,FloatingActionButton but1,FloatingActionButton view
    ) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);

        View Options = LayoutInflater.from(context)
                .inflate(R.layout.colors_user,
                        bottomSheetDialog.findViewById(R.id.bottomSheetContainer)
                );
        Options.findViewById(R.id.rojo).setOnClickListener(v -> {
            new DataArchis().ColorUserr("#F44A4A",titulo,datouser,botones,edi, but1, view);
            bottomSheetDialog.dismiss();
        });
        Options.findViewById(R.id.verde).setOnClickListener(v -> {
            new DataArchis().ColorUserr("#72EC69",titulo,datouser,botones,edi, but1, view);
            bottomSheetDialog.dismiss();
        });
        Options.findViewById(R.id.azul).setOnClickListener(v -> {
            new DataArchis().ColorUserr("#3D6CF4",titulo,datouser,botones,edi, but1, view);
            bottomSheetDialog.dismiss();
        });
        Options.findViewById(R.id.amarillo).setOnClickListener(v -> {
            new DataArchis().ColorUserr("#E4D973",titulo,datouser,botones,edi, but1, view);
            bottomSheetDialog.dismiss();
        });
        Options.findViewById(R.id.naranja).setOnClickListener(v -> {
            new DataArchis().ColorUserr("#FF9800",titulo,datouser,botones,edi, but1, view);
            bottomSheetDialog.dismiss();
        });
        Options.findViewById(R.id.morado).setOnClickListener(v -> {
            new DataArchis().ColorUserr("#673AB7",titulo,datouser,botones,edi, but1, view);
            bottomSheetDialog.dismiss();
        });
        Options.findViewById(R.id.rosa).setOnClickListener(v -> {
            new DataArchis().ColorUserr("#B035C5",titulo,datouser,botones,edi, but1, view);
            bottomSheetDialog.dismiss();
        });
        Options.findViewById(R.id.cafe).setOnClickListener(v -> {
            new DataArchis().ColorUserr("#8C5F1C",titulo,datouser,botones,edi, but1, view);
            bottomSheetDialog.dismiss();
        });
        Options.findViewById(R.id.azulclaro).setOnClickListener(v -> {
            new DataArchis().ColorUserr("#378888",titulo,datouser,botones,edi, but1, view);
            bottomSheetDialog.dismiss();
        });
        Options.findViewById(R.id.black).setOnClickListener(v -> {
            new DataArchis().ColorUserr("#000000",titulo,datouser,botones,edi, but1, view);
            bottomSheetDialog.dismiss();
        });
        Options.findViewById(R.id.white).setOnClickListener(v -> {
            new DataArchis().ColorUserr("#FFFFFFFF",titulo,datouser,botones,edi, but1, view);
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.setContentView(Options);
        bottomSheetDialog.show();
    }

    /**
     * RespuestIA must run first: it loads the reply into ContentIA, which AnimationIAS then shows.
     * The animation is chosen by the stored name under "<lowercased text><Sufijo>", e.g.
     * "hola.v" -> "Anim1". A missing key ("No hay datos"), an empty value or an unknown name plays
     * no animation.
     */
    public  void AnimationsUser(boolean Animations, EditText DatosUser, TextView SalidaDatosIA,Context UserContext,GifImageView Normalanimationia,GifImageView anim1,GifImageView anim3,GifImageView anim4,GifImageView anim2,String TypeIA,String Sufijo) {
        // Stored in the field so that AnimationIAS's tick callback can turn it off after the first
        // tick.
        AnimationUserText = Animations;
        // Reads the reply before the animation is chosen. After a failed read, ContentIA keeps its
        // earlier value, which is null on a fresh instance, and the animation's ticks set that
        // value as the text.
        RespuestIA(DatosUser,SalidaDatosIA,UserContext,TypeIA);


        // The animation assigned to the typed word is stored under "<word><suffix>"
        SharedPreferences prefs = UserContext.getSharedPreferences(
                "DataAnimUser",
                Context.MODE_PRIVATE);
        // Sufijo is passed separately from TypeIA, so the two must agree, e.g. "IAUNO" with ".v";
        // otherwise the reply and the animation key refer to different entries.
        String Animacion = prefs.getString(DatosUser.getText().toString().toLowerCase() + Sufijo,"No hay datos" );
        if(!Animacion.equals("") && !Animacion.equals("No hay datos")){
            // Only "Anim1" to "Anim4" map to views, and every case also needs AnimationUserText,
            // so passing false reads and shows the reply but plays nothing.
            switch (Animacion){
                case "Anim2":
                    if(AnimationUserText) AnimationIAS(anim2,Normalanimationia,SalidaDatosIA,ContentIA);
                    break;
                case "Anim1":
                    if(AnimationUserText) AnimationIAS(anim1,Normalanimationia,SalidaDatosIA,ContentIA);
                    break;
                case "Anim3":
                    if(AnimationUserText) AnimationIAS(anim3,Normalanimationia,SalidaDatosIA,ContentIA);
                    break;
                case "Anim4":
                    if(AnimationUserText)  AnimationIAS(anim4,Normalanimationia,SalidaDatosIA,ContentIA);
                    break;
            }
        }
    }

    /**
     * Swaps the chosen GIF in for the idle one and starts two 4-second timers. The first ticks as
     * often as it can, rewrites RespuestaIA into SalidaDatosIA and clears AnimationUserText, then
     * hides the GIF at the end. The second shows the idle GIF again when it finishes.
     * CountDownTimer posts its callbacks through a Handler, so this must run on a thread with a
     * Looper, such as the UI thread.
     */
    private void AnimationIAS(GifImageView AnimationIA,GifImageView AnimationIANormal,TextView SalidaDatosIA,String RespuestaIA) {
        AnimationIA.setVisibility(View.VISIBLE);
        AnimationIANormal.setVisibility(View.GONE);
        CountDownTimer timer = new CountDownTimer(4000, 1){
            public void onTick(long millisUntilFinished) {
                AnimationUserText = false;
                SalidaDatosIA.setText(RespuestaIA);
            }
            public void onFinish() {
                AnimationIA.setVisibility(View.GONE);
            }
        };

        new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                AnimationIANormal.setVisibility(View.VISIBLE);
            }
        }.start();
        timer.start();
    }
    /**
     * Builds the file name from the lowercased input plus the type's suffix, e.g. "Hola" with
     * "IAUNO" gives "hola.v". Any other type uses the bare lowercased text, the same name DatoView
     * reads for "General". A null TypeIAS throws NullPointerException at the switch.
     */
    private void RespuestIA(EditText DatosUser, TextView SalidaDatosIA,Context UserContext,String TypeIAS){
        String TypeTXT;
        switch (TypeIAS){
            case "IAUNO":
                TypeTXT = DatosUser.getText().toString().toLowerCase() + ".v";
                break;
            case "IADOS":
                TypeTXT = DatosUser.getText().toString().toLowerCase() + ".g";
                break;
            case "IATRES":
                TypeTXT = DatosUser.getText().toString().toLowerCase() + ".r";
                break;
            default:
                TypeTXT = DatosUser.getText().toString().toLowerCase();
                break;
        }
        // A missing file is an IOException, and a name with a path separator an
        // IllegalArgumentException: exist becomes false, and SalidaDatosIA and ContentIA keep their
        // previous values.
        try {
            InputStreamReader input = new InputStreamReader(UserContext.openFileInput(TypeTXT));
            BufferedReader lector = new BufferedReader(input);
            // Every line, the last included, gets a trailing "\n"; an empty file gives an empty
            // string.
            String linea = lector.readLine();
            ContentIA = "";
            while (linea != null) {
                ContentIA += linea + "\n";
                linea = lector.readLine();
            }
            lector.close();
            input.close();
            SalidaDatosIA.setText(ContentIA);
            exist = true;
        } catch (IOException | IllegalArgumentException e) {
            exist = false;
        }
    }

    /**
     * Replaces NameTXT with Array's items, each followed by "\n"; an empty list leaves an empty
     * file. Every exception is swallowed, so callers cannot tell whether the write happened.
     */
    public void GrabarV2(Context Contexts,ArrayList<String> Array,String NameTXT) {
        try {
            OutputStreamWriter outputWriter = new OutputStreamWriter(Contexts.openFileOutput(NameTXT, Context.MODE_PRIVATE));
            for (String opt : Array) {
                outputWriter.write(opt + "\n");
            }
            outputWriter.flush();
            outputWriter.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Stores Respuesta as the text of entry "<lowercased DatosUser><Sufijo>", e.g. "Angulo" +
     * ".v" -> "angulo.v". The existence check must come before the file is written, or the entry
     * would never be added to NameArch. The index keeps DatosUser's original case and is
     * overwritten with Array as it stands, without reading the current file first.
     */
    public void CGuardarData(Context UserContext, String DatosUser, String Respuesta, ArrayList<String> Array,String Sufijo,String NameArch) {
        // Only the file name is lowercased; Respuesta is written exactly as given.
        String TypeTXT = DatosUser.toLowerCase();
        try {
            // A fresh instance, so its Datos is empty until Agregar swaps in Array; this
            // instance's own Datos is not touched.
            DataArchis dataArchis = new DataArchis();
            // A new entry is also registered in the index file
            if (dataArchis.NoExiste(UserContext,TypeTXT + Sufijo)) {
                // Adds to the caller's Array itself, so a caller that reuses one list across calls
                // collects every new keyword, as the seed methods do.
                dataArchis.Agregar(DatosUser,Array);
                dataArchis.GrabarV2(UserContext, dataArchis.getDatos(),NameArch);
            }
            // MODE_PRIVATE replaces any existing reply, so saving a keyword that already exists
            // changes its text but leaves the index as it is.
            OutputStreamWriter outputWriter = new OutputStreamWriter(UserContext.openFileOutput(TypeTXT + Sufijo, Context.MODE_PRIVATE));
            outputWriter.write(Respuesta);
            outputWriter.flush();
            outputWriter.close();
        } catch (IOException | IllegalArgumentException e) {
            // A keyword with a path separator throws IllegalArgumentException here only after the
            // index has already been rewritten to include it.
            Toast.makeText(UserContext, "ERROR AL GUARDAR EL METADATO", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Seeds four IAUNO keywords and their animations. The calls share this instance's Datos, so on
     * a first run with no files the index ends as Hola, Angulo, Vista, Rotacion. A keyword whose
     * reply file exists is not added to the index, but its reply is rewritten. Each preference key
     * must equal the lowercased keyword plus ".v", the key AnimationsUser looks up. DataCreate
     * "Si" is the flag MainActivity checks to skip seeding.
     */
    public void DataVIAUno(Context UserContext){
        DataArchis dataArchis = new DataArchis();
        dataArchis.CGuardarData(UserContext,"Hola","Hola!!",Datos,".v","DataAppIAONE.txt");
        dataArchis.CGuardarData(UserContext,"Angulo","Esto es el angulo de un eje.",Datos,".v","DataAppIAONE.txt");
        dataArchis.CGuardarData(UserContext,"Vista","No veo nada interesante.",Datos,".v","DataAppIAONE.txt");
        dataArchis.CGuardarData(UserContext,"Rotacion","360 Grados, nada mal.",Datos,".v","DataAppIAONE.txt");
        SharedPreferences preferences =
                UserContext.getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= preferences.edit();
        editor.putString("DataCreate","Si");
        editor.putString( "hola.v","Anim1");
        editor.putString( "angulo.v","Anim2");
        editor.putString( "vista.v","Anim3");
        editor.putString( "rotacion.v","Anim4");
        editor.apply();
    }

    /**
     * Same seeding as DataVIAUno for IADOS, with ".g" and DataAppIATWO.txt. Because hola.g and
     * hola.v are separate files and keys, one word can have a different reply and animation for
     * each type.
     */
    public void DataGIADos(Context UserContext){
        DataArchis dataArchis = new DataArchis();
        dataArchis.CGuardarData(UserContext,"Hola","Holaaa me llamo Archier!!",Datos,".g","DataAppIATWO.txt");
        dataArchis.CGuardarData(UserContext,"Pregunta","Siempre la respuesta es lo mas dificil.",Datos,".g","DataAppIATWO.txt");
        dataArchis.CGuardarData(UserContext,"Razon","Siempre tienes la Razon.",Datos,".g","DataAppIATWO.txt");
        dataArchis.CGuardarData(UserContext,"Susto","Sustos que dan gusto :D",Datos,".g","DataAppIATWO.txt");
        SharedPreferences preferences =
                UserContext.getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= preferences.edit();
        editor.putString("DataCreate","Si");
        editor.putString( "hola.g","Anim1");
        editor.putString( "pregunta.g","Anim2");
        editor.putString( "razon.g","Anim3");
        editor.putString( "susto.g","Anim4");
        editor.apply();
    }

    /**
     * Same pattern for IATRES with ".r". For example "BOX" is saved as file box.r, with animation
     * key "box.r", while the index keeps "BOX".
     */
    public void DataReiIATres(Context UserContext){
        DataArchis dataArchis = new DataArchis();
        dataArchis.CGuardarData(UserContext,"Hola","Hola Soy Rei Chikita",Datos,".r","DataAppIATRES.txt");
        dataArchis.CGuardarData(UserContext,"Rei","*** ReiChikita ***",Datos,".r","DataAppIATRES.txt");
        dataArchis.CGuardarData(UserContext,"BOX","Sobre una caja XD",Datos,".r","DataAppIATRES.txt");
        dataArchis.CGuardarData(UserContext,"Nice","Niceeeee",Datos,".r","DataAppIATRES.txt");
        SharedPreferences preferences =
                UserContext.getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= preferences.edit();
        editor.putString("DataCreate","Si");
        editor.putString( "hola.r","Anim1");
        editor.putString( "rei.r","Anim2");
        editor.putString( "box.r","Anim3");
        editor.putString( "nice.r","Anim4");
        editor.apply();
    }
}
