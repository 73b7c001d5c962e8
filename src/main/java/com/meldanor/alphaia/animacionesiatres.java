/*
 * A picker for the IATRES animations. Four buttons each launch MostarDatosR with their own tag,
 * "Anim1" to "Anim4", and the type "IATRES".
 */
package com.meldanor.alphaia;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class animacionesiatres extends AppCompatActivity {

    /**
     * Back goes back to iatress, the chat screen, not to iatres.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, iatress.class));
            finish();
        }
        return super.onKeyDown(keyCode,event);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animacionesiatres);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setStatusBarColor(Color.parseColor("#3994F3"));
        Button Anim1 =findViewById(R.id.Animacion1IA3);
        Button Anim2 =findViewById(R.id.Animacion2IA3);
        Button Anim3 =findViewById(R.id.Animacion3IA3);
        Button Anim4 =findViewById(R.id.Animacion4IA3);

        // Buttons map to tags by position: Animacion1IA3 sends "Anim1", Animacion4IA3 sends
        // "Anim4".
        Anim1.setOnClickListener(view -> ViewDates("Anim1"));
        Anim2.setOnClickListener(view -> ViewDates("Anim2"));
        Anim3.setOnClickListener(view -> ViewDates("Anim3"));
        Anim4.setOnClickListener(view -> ViewDates("Anim4"));


    }

    /**
     * Both extras go into every launch. Finishing here puts MostarDatosR in place of the picker,
     * so the picker is not left under it on the stack.
     */
    private void ViewDates(String tipo){
        Intent i = new Intent(animacionesiatres.this,MostarDatosR.class);
        i.putExtra("AnimUser",tipo);
        i.putExtra("TypeIAS","IATRES");
        startActivity(i);
        finish();
    }
}
