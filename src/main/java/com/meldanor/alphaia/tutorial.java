/*
 * Runs the general tutorial chat. It has the same layout wiring and four-second send lock as
 * iauno, but it calls DataArchis with the "General" label and an empty extension and has no
 * built-in fallback replies. iauno opens it for the input "c.general". It defines no onKeyDown, so
 * keys keep the default behaviour.
 */
package com.meldanor.alphaia;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import pl.droidsonroids.gif.GifImageView;

public class tutorial extends AppCompatActivity{
    private TextView pruebatext;
    private EditText EntradaDatosUser;
    private Button EnviarButtonUser;
    private FloatingActionButton button1, button2, button3;
    /**
     * True while no lock timer runs; each send passes it to AnimationsUser.
     */
    boolean AnimUser = true;

    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_tutorialpbr);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setStatusBarColor(Color.parseColor("#FF018786"));

        FloatingActionMenu FabButton = findViewById(R.id.actionbutton);
        FabButton.setClosedOnTouchOutside(true);

        pruebatext = findViewById(R.id.pruebatext);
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

        button1.setOnClickListener(v -> {
           new DataArchis().CreateDatesOptions(tutorial.this, "General");
        });
        button2.setOnClickListener(v -> {
            new DataArchis().ColorsUserOption(tutorial.this, pruebatext, EntradaDatosUser, EnviarButtonUser, button1, button2, button3);
        });
        button3.setOnClickListener(v -> {
            // Unlike iauno, which opens its own animations screen, this hands off to
            // DataArchis.Animations and then closes the tutorial.
            new DataArchis().Animations(tutorial.this, "General");
            finish();
        });

        EnviarButtonUser.setOnClickListener(v -> {
            // Blocks new user animations for four seconds
            if (AnimUser) {
                // onTick keeps AnimUser false on every 1 ms tick until onFinish restores it after
                // 4000 ms, so sends in that window start no second timer.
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
            // The empty last argument takes the place where iauno passes ".v". The input field is
            // not cleared afterwards, unlike in iauno.
            new DataArchis().AnimationsUser(AnimUser, EntradaDatosUser, pruebatext, tutorial.this, Normal, Villanos, Rotacion, Vision, Caida, "General", "");
        });
    }
}
