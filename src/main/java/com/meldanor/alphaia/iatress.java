/*
 * A chat screen for the IATRES assistant, built like iados but with the ".r" entry suffix, the
 * "IATRES" tag and its own GIF views. On each send, DataArchis checks for an entry named by the
 * lowercased text plus ".r". It then passes AnimationsUser the views. When no entry exists, a
 * fixed switch supplies a fallback reply. The floating menu adds options, recolors the chat views,
 * or opens animacionesiatres. AnimUser is shared between the send listener and a CountDownTimer,
 * so it stays false for about four seconds after a send that started the timer.
 */
package com.meldanor.alphaia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import pl.droidsonroids.gif.GifImageView;

public class iatress extends AppCompatActivity {

    /**
     * NoExiste sets this on every send, and only that same send's fallback switch reads it.
     */
    boolean noexistearchis;
    private TextView SalidaDatosUserIA1;
    private EditText EntradaDatosUser;
    private Button EnviarButtonUser;
    private FloatingActionButton button1,button2,button3;
    /**
     * True between timer runs. The timer started by a send sets it false on each tick and back to
     * true in onFinish.
     */
    boolean AnimUser= true;


    /**
     * Any key shows the exit confirmation sheet. Only Aceptar goes to menuia: Back is consumed
     * here, and other keys are still handed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        BottomSheetDialog DIALOGO = new BottomSheetDialog(iatress.this,R.style.BottomSheetDialogTheme);
        View Salida =LayoutInflater.from(this).inflate(R.layout.exit_confi,DIALOGO.findViewById(R.id.bottomSheetContainer));

        Salida.findViewById(R.id.Cancelar).setOnClickListener(view -> DIALOGO.dismiss());
        Salida.findViewById(R.id.Aceptar).setOnClickListener(view -> {
            startActivity(new Intent(this, menuia.class));
            finish();
        });
        DIALOGO.setContentView(Salida);
        DIALOGO.show();
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode,event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iatress);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setStatusBarColor(Color.parseColor("#3994F3"));
        FloatingActionMenu actionMenu=findViewById(R.id.actionbutton);
        // A tap outside the open floating menu closes it.
        actionMenu.setClosedOnTouchOutside(true);

        SalidaDatosUserIA1 =findViewById(R.id.SalidaDatosIA3);
        EntradaDatosUser = findViewById(R.id.EntradaDatosUser);
        EnviarButtonUser = findViewById(R.id.EnviarButton);
        button1 =findViewById(R.id.button1);
        button2 =findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        GifImageView Vista = findViewById(R.id.REIVISTA);
        GifImageView Saltar = findViewById(R.id.REISALTAR);
        GifImageView Normal = findViewById(R.id.REINORMAL);
        GifImageView Box = findViewById(R.id.REIBOX);
        GifImageView Nice = findViewById(R.id.REINICE);
        // Runs after the output view is bound, because it writes the greeting into that view.
        SaludoIA();

        button1.setOnClickListener(view -> {   //Crear opciones extras
            // Passes the "IATRES" tag, the same tag the send path gives AnimationsUser.
            new DataArchis().CreateDatesOptions(iatress.this,"IATRES");
        });
        button2.setOnClickListener(view -> {  // Colorear el texto de respuesta IA
            new DataArchis().ColorsUserOption(iatress.this,SalidaDatosUserIA1,EntradaDatosUser,EnviarButtonUser,button1,button2,button3);
        });
        button3.setOnClickListener(view -> {  // Activar o utilizar animaciones
            // Finishing leaves animacionesiatres as the current screen, and its Back handler opens
            // a new iatress.
            startActivity(new Intent(iatress.this,animacionesiatres.class));
            finish();
        });

        EnviarButtonUser.setOnClickListener(view -> {


            // Ticks reach the timer through the main-thread handler after this click returns, so
            // this send still passes true. Sends in the next 4000 ms see false and start no new
            // timer.
            if (AnimUser){
                new CountDownTimer(4000,1) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        AnimUser =false;
                    }

                    @Override
                    public void onFinish() {
                        AnimUser =true;
                    }
                }.start();
            }

            DataArchis dataArchis = new DataArchis();
            // For example, "Hola" becomes "hola.r". The ".r" suffix keeps this assistant's entries
            // apart from the ".g" ones used by iados.
            noexistearchis=dataArchis.NoExiste(iatress.this,(EntradaDatosUser.getText().toString().toLowerCase()+".r"));  //Checamos si existe o no
            // The GIFs go in the same positional slots as in iados: Normal, then Vista, Box,
            // Nice and Saltar.
            dataArchis.AnimationsUser(AnimUser,EntradaDatosUser,SalidaDatosUserIA1,iatress.this,Normal,Vista,Box,Nice,Saltar,"IATRES",".r");

            // Respuestas especiales; "c.general" abre el tutorial
            if (noexistearchis){

                // Runs only when no entry file exists. The reply comes from "RespuestIA3",
                // with the built-in question text when that key is missing.
                SharedPreferences SP = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
                // Reads "RespuestIA3", a different key from the "RespuestIA2" used by iados, so
                // each assistant keeps its own fallback.
                String respuesta = SP.getString("RespuestIA3","\u00bfQu\u00e9 dices?");
                // Matching uses the lowercased text, so "C.General" works too. The tutorial case
                // leaves this screen open and writes no new reply. An empty field gets "Sin
                // palabras".
                switch(EntradaDatosUser.getText().toString().toLowerCase()){
                    case "":
                        SalidaDatosUserIA1.setText("Sin palabras");
                        break;
                    case "c.general":
                        startActivity(new Intent(iatress.this, tutorial.class));
                        break;
                    case "3":
                        SalidaDatosUserIA1.setText("3");
                        break;
                    default:
                        SalidaDatosUserIA1.setText(respuesta);
                }

            }
            // Cleared last because NoExiste, AnimationsUser and the switch all read the field in
            // this listener.
            EntradaDatosUser.setText("");
        });
    }

    /**
     * A missing "UserName" shows "Invitado". The greeting comes from a different string resource
     * than the one iados uses.
     */
    private void SaludoIA() {
        SharedPreferences SP = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
        String UserName =SP.getString("UserName","Invitado");
        SalidaDatosUserIA1.setText((getString(R.string.un_saludo))+" "+UserName);
    }
}
