/*
 * Splash screen that routes after a delay, based on flags in the "DataAnimUser" preferences. It
 * opens tutouser when no user name is stored, Password when the password flag is "Si", and menuia
 * when it is "No". On a launch with no DataCreate flag it first seeds all three assistants' data
 * and waits 9500 ms instead of 1500 ms.
 */
package com.meldanor.alphaia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    /**
     * Runs the routing task on the Timer's own background thread, not the UI thread; onDestroy
     * cancels it.
     */
    private Timer time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setStatusBarColor(Color.parseColor("#FF018786"));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final SharedPreferences prefs = this.getSharedPreferences(
                "DataAnimUser",
                Context.MODE_PRIVATE);
        // The flags are read once, here; the task uses these values, not values written after this
        // point.
        final String MetaDato = prefs.getString("DataCreate","No");
        final String PasswordCreate = prefs.getString("PASSWORDCreate","No");
        final String NewUser = prefs.getString("UserNameCreate","No");

        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // No user yet -> tutorial. PasswordCreate "Si" -> password screen. "No" -> menu.
                // Any other PasswordCreate value starts nothing and leaves the splash open.
                if(NewUser.equals("No")){
                    Intent intent = new Intent(MainActivity.this, tutouser.class);
                    startActivity(intent);
                    finish();
                }else {
                    if(PasswordCreate.equals("Si")){
                        Intent intent = new Intent(MainActivity.this, Password.class);
                        intent.putExtra("Ajust","PASSWORD");
                        startActivity(intent);
                        finish();
                    }else {
                        if(PasswordCreate.equals("No")){
                            Intent intent = new Intent(MainActivity.this, menuia.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        };

        time = new Timer();
        // The task is scheduled before seeding, so its delay starts before the seed writes run on
        // the UI thread. Those writes set DataCreate to "Si", so later launches take the 1500 ms
        // branch.
        if(MetaDato.equals("No")){
            time.schedule(task, 9500);
            new DataArchis().DataVIAUno(MainActivity.this);
            new DataArchis().DataGIADos(MainActivity.this);
            new DataArchis().DataReiIATres(MainActivity.this);
            Toast.makeText(MainActivity.this, "Creando Datos.",Toast.LENGTH_LONG).show();
        }else {
            time.schedule(task, 1500);
        }
    }

    /**
     * Leaving the splash drops the pending route and ends the timer's thread.
     */
    @Override
    protected void onDestroy() {
        time.cancel();
        super.onDestroy();
    }
}
