/*
 * A chat screen for the IADOS assistant. On each send, DataArchis checks for a stored entry named
 * by the lowercased text plus ".g". It then passes AnimationsUser the input, the output view and
 * the five GIF views. When no entry exists, a fixed switch supplies a fallback reply. The floating
 * menu's three buttons add options, recolor the chat views, or leave for the animation picker.
 * AnimUser is shared between the send listener and a CountDownTimer, so the flag given to
 * AnimationsUser stays false for about four seconds after a send that started the timer.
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

public class iados extends AppCompatActivity {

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
     * Any key opens an exit confirmation sheet. Only Aceptar leaves for menuia: Back is consumed
     * here, and other keys are still passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        BottomSheetDialog DialogoSalida = new BottomSheetDialog(iados.this,R.style.BottomSheetDialogTheme);
        View SalidaEntrada =LayoutInflater.from(this).inflate(R.layout.exit_confi,DialogoSalida.findViewById(R.id.bottomSheetContainer));

        SalidaEntrada.findViewById(R.id.Cancelar).setOnClickListener(view -> DialogoSalida.dismiss());
        SalidaEntrada.findViewById(R.id.Aceptar).setOnClickListener(view -> {
            startActivity(new Intent(this, menuia.class));
            finish();
        });
        DialogoSalida.setContentView(SalidaEntrada);
        DialogoSalida.show();
        return  keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode,event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iados);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setStatusBarColor(Color.parseColor("#8CC4FF"));   // Color de la barra superior

        FloatingActionMenu actionbutton =findViewById(R.id.actionbutton);                    // referencias
        // A tap outside the open floating menu closes it.
        actionbutton.setClosedOnTouchOutside(true);
        SalidaDatosUserIA1 =findViewById(R.id.SalidaDatosIA);
        EntradaDatosUser = findViewById(R.id.EntradaDatosUser);
        EnviarButtonUser = findViewById(R.id.EnviarButton);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        GifImageView Hello = findViewById(R.id.IADOSHELLO);
        GifImageView QST = findViewById(R.id.IADOSQST);
        GifImageView Normal = findViewById(R.id.IADOSNORMAL);
        GifImageView Reason = findViewById(R.id.IADOSRAZON);
        GifImageView Scary = findViewById(R.id.IADOSSCARY);
        // Runs after the output view is bound, because it writes the greeting into that view.
        SaludoIA();
         //Activar nuevas opciones
        button1.setOnClickListener(view -> {
            // Passes the "IADOS" tag, the same tag the send path gives AnimationsUser.
            new DataArchis().CreateDatesOptions(this,"IADOS");
        });
        button2.setOnClickListener(view -> {
            new DataArchis().ColorsUserOption(iados.this,SalidaDatosUserIA1,EntradaDatosUser,EnviarButtonUser,button1,button2,button3);
        });

        button3.setOnClickListener(view -> {
            // Finishing leaves animacionesiados as the current screen, and its Back handler opens
            // a new iados.
            startActivity(new Intent(this,animacionesiados.class));
            finish();

        });

        EnviarButtonUser.setOnClickListener(view -> {


            // Ticks reach the timer through the main-thread handler after this click returns, so
            // this send still passes true. Sends in the next 4000 ms see false and start no new
            // timer.
            if(AnimUser){
                new CountDownTimer(4000,1) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        AnimUser = false;
                    }

                    @Override
                    public void onFinish() {
                        AnimUser = true;
                    }
                }.start();
            }

            DataArchis dataArchis = new DataArchis();
            // For example, "Hola" becomes "hola.g". The name is built before the field is cleared.
            noexistearchis=dataArchis.NoExiste(this,(EntradaDatosUser.getText().toString().toLowerCase()+".g"));

            // The five GIF views are positional arguments, and iatress fills the same slots with
            // its own views.
            dataArchis.AnimationsUser(AnimUser,EntradaDatosUser,SalidaDatosUserIA1,this,Normal,Hello,Reason,Scary,QST,"IADOS",".g");

            // Respuestas especiales; "c.general" abre el tutorial
            if (noexistearchis){
                // Runs only when no entry file exists. The reply comes from "RespuestIA2",
                // with "No lo entiendo :(" when that key is missing.
                SharedPreferences SP = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
                String respuesta = SP.getString("RespuestIA2","No lo entiendo :(");
                // Matching uses the lowercased text, so "C.General" works too. The tutorial case
                // leaves this screen open and writes no new reply.
                switch(EntradaDatosUser.getText().toString().toLowerCase()){
                    case "":
                        SalidaDatosUserIA1.setText("Nada :(");
                        break;
                    case "c.general":
                        startActivity(new Intent(iados.this, tutorial.class));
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
     * A missing "UserName" shows "Invitado", as on the settings screen.
     */
    private void SaludoIA() {
        SharedPreferences SP = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
        String UserName =SP.getString("UserName","Invitado");
        SalidaDatosUserIA1.setText((getString(R.string.holaidos))+" "+UserName);
    }


}
