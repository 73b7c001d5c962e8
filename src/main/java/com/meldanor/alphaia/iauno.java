/*
 * Runs the IAUNO chat screen. On creation it greets the name stored in the "DataAnimUser"
 * preferences. Each send starts a four-second animation lock and asks DataArchis.NoExiste about
 * the lowercased input plus ".v". It then lets DataArchis.AnimationsUser react, and when NoExiste
 * returns true it answers from a fixed switch or the stored "RespuestIA1" reply. The three
 * floating buttons hand off to DataArchis options or to animacionesiauno, and a key press raises
 * an exit sheet that leads to menuia.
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

/**
 * Chat screen for "IAUNO". It greets the saved user name, then answers a sent text from its ".v"
 * entry, or, when there is none, from shared preferences.
 */
public class iauno extends AppCompatActivity {
    private TextView SalidaDatosUserIA1;
    private EditText EntradaDatosUser;
    private Button EnviarButtonUser;
    private FloatingActionButton button1, button2, button3;

    /**
     * Any key, not only back, opens the exit sheet. Back is consumed so that only Aceptar leaves;
     * other keys still return the super result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent evento) {

        // A fresh sheet and its listeners are built on every key press; Aceptar starts menuia and
        // finishes this screen so it is removed from the back stack.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View bottomSheet = LayoutInflater.from(this).inflate(R.layout.exit_confi, bottomSheetDialog.findViewById(R.id.bottomSheetContainer));

        bottomSheet.findViewById(R.id.Cancelar).setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheet.findViewById(R.id.Aceptar).setOnClickListener(v -> {
            Intent intent = new Intent(iauno.this, menuia.class);
            startActivity(intent);
            finish();
        });

        bottomSheetDialog.setContentView(bottomSheet);
        bottomSheetDialog.show();
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, evento);
    }

    /**
     * True while no lock timer is running: it gates starting a new timer and is passed to
     * AnimationsUser on each send. It is read and written by the click handler and by the timer
     * callbacks.
     */
    boolean AnimUser = true;

    /**
     * Set from DataArchis.NoExiste on each send and read right after to decide whether the
     * built-in replies below run.
     */
    boolean noexistearchis;

    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_iauno);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setStatusBarColor(Color.parseColor("#BF3737"));

        FloatingActionMenu FabButton = findViewById(R.id.actionbutton);
        FabButton.setClosedOnTouchOutside(true);

        SalidaDatosUserIA1 = findViewById(R.id.pruebatext);
        EntradaDatosUser = findViewById(R.id.EntradaDatosUser);
        EnviarButtonUser = findViewById(R.id.EnviarButton);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        GifImageView Villanos = findViewById(R.id.Vill);
        GifImageView Caida = findViewById(R.id.Vcaida);
        GifImageView Normal = findViewById(R.id.Vnormla);
        GifImageView Rotacion = findViewById(R.id.Vrotation);
        GifImageView Vision = findViewById(R.id.Vvision);

        // Must follow the lookup of SalidaDatosUserIA1 above, since SaludoIA writes into that
        // view.
        SaludoIA();

        button1.setOnClickListener(v -> {
            new DataArchis().CreateDatesOptions(iauno.this, "IAUNO");
        });
        button2.setOnClickListener(v -> {
            new DataArchis().ColorsUserOption(iauno.this, SalidaDatosUserIA1, EntradaDatosUser, EnviarButtonUser, button1, button2, button3);
        });
        button3.setOnClickListener(v -> {
            Intent intent = new Intent(iauno.this, animacionesiauno.class);
            startActivity(intent);
            finish();
        });

        EnviarButtonUser.setOnClickListener(v -> {
            // Blocks new user animations for four seconds
            if (AnimUser) {
                // With a 1 ms interval, onTick runs repeatedly and keeps AnimUser false until
                // onFinish sets it true after 4000 ms; while it is false, further sends start no
                // new timer.
                new CountDownTimer(4000, 1) {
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
            // Example: typing "Hola" checks the name "hola.v". The same lowercase form is used by
            // the switch below, so the case of the input never changes which answer is chosen.
            noexistearchis = dataArchis.NoExiste(iauno.this, EntradaDatosUser.getText().toString().toLowerCase() + ".v");

            dataArchis.AnimationsUser(AnimUser, EntradaDatosUser, SalidaDatosUserIA1, iauno.this, Normal, Villanos, Rotacion, Vision, Caida, "IAUNO", ".v");

            // When the result is false, nothing below touches the output text; only the input is
            // cleared.
            if (noexistearchis){
                SharedPreferences SP = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
                // Falls back to "¿Eh?" when no reply has been saved under "RespuestIA1".
                String respuesta = SP.getString("RespuestIA1", "¿Eh?");
                switch (EntradaDatosUser.getText().toString().toLowerCase()){
                    // Reached only when no bare ".v" file exists.
                    case "":
                        SalidaDatosUserIA1.setText("Vacio??");
                        break;
                    case "3":
                        SalidaDatosUserIA1.setText("3");
                        break;
                    case "c.general":
                        // This screen is not finished here, unlike the other hand-offs, so it
                        // stays on the back stack behind tutorial.
                        Intent intent = new Intent(iauno.this, tutorial.class);
                        startActivity(intent);
                        break;
                    default:
                        SalidaDatosUserIA1.setText(respuesta);
                }
            }
            // Runs after every send, whichever branch was taken, so the input is empty afterwards.
            EntradaDatosUser.setText("");
        });
    }

    /**
     * Reads the same "DataAnimUser" file that tutouser writes. With no saved name the greeting is
     * the welcome string followed by "001A".
     */
    private void SaludoIA() {
        SharedPreferences SP = getSharedPreferences("DataAnimUser", Context.MODE_PRIVATE);
        String UserName = SP.getString("UserName", "001A");
        SalidaDatosUserIA1.setText(getString(R.string.welcome_iauno) + " " + UserName);
    }
}
