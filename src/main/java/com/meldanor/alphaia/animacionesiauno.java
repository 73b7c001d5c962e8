/*
 * A picker for the IAUNO animations. Four buttons each launch MostarDatosR with their own tag,
 * "Anim1" to "Anim4", and the type "IAUNO".
 */
package com.meldanor.alphaia;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class animacionesiauno extends AppCompatActivity {
    /**
     * Back goes back to iauno rather than to the previous stack entry.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, iauno.class));
            finish();
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animacionesiauno);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setStatusBarColor(Color.parseColor("#BF3737"));

        Button Anim1 = findViewById(R.id.ButtonV);
        Button Anim2 = findViewById(R.id.ButtonVC);
        Button Anim3 = findViewById(R.id.buttonVRT);
        Button Anim4 = findViewById(R.id.buttonvv);

        // Buttons map to tags in declaration order: ButtonV sends "Anim1" and buttonvv sends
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
        Intent i = new Intent(animacionesiauno.this,MostarDatosR.class);
        i.putExtra("AnimUser",tipo);
        i.putExtra("TypeIAS","IAUNO");
        startActivity(i);
        finish();
    }
}
