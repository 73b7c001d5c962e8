/*
 * Shows the main menu. Four buttons share one click handler, IAS, which picks the target screen by
 * view id, starts it and finishes the menu. A key press opens a confirmation sheet whose Aceptar
 * sends the user to the device home screen.
 */
package com.meldanor.alphaia;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class menuia extends AppCompatActivity{
    Button IAUno, IADos, IATres, Ajustes;

    /**
     * Any key opens the exit sheet, and Back is consumed so the menu stays until Aceptar leaves to
     * the home screen rather than going back through the app.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent evento) {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        View bottomSheet = LayoutInflater.from(this).inflate(R.layout.exit_confi, bottomSheetDialog.findViewById(R.id.bottomSheetContainer));

        bottomSheet.findViewById(R.id.Cancelar).setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheet.findViewById(R.id.Aceptar).setOnClickListener(v -> {
            // A MAIN intent in the home category opens the launcher, and the menu finishes as well
            // so it is removed from the back stack.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(home);
            finish();
        });

        bottomSheetDialog.setContentView(bottomSheet);
        bottomSheetDialog.show();
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, evento);
    }

    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_menuia);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setStatusBarColor(Color.parseColor("#FF018786"));

        IAUno = findViewById(R.id.IA1);
        IADos = findViewById(R.id.IA2);
        IATres = findViewById(R.id.IA3);
        Ajustes = findViewById(R.id.Ajustes);

        // All four buttons route to IAS, so adding a screen means a new button here and a new case
        // there.
        IAUno.setOnClickListener(this::IAS);
        IADos.setOnClickListener(this::IAS);
        IATres.setOnClickListener(this::IAS);
        Ajustes.setOnClickListener(this::IAS);
    }
    /**
     * Each case starts its screen and then finishes the menu, so Back from that screen will not
     * land here. iauno, for one, returns to the menu through its exit sheet's Aceptar instead.
     */
    public void IAS(View view) {
        switch (view.getId()) {
            case R.id.IA1:
                Intent iauno = new Intent(this, iauno.class);
                startActivity(iauno);
                finish();
                break;
            case R.id.IA2:
                Intent iados = new Intent(this, iados.class);
                startActivity(iados);
                finish();
                break;
            case R.id.IA3:
                Intent iatres = new Intent(this, iatress.class);
                startActivity(iatres);
                finish();
                break;
            case R.id.Ajustes:
                Intent ajustes = new Intent(this, ajustes.class);
                startActivity(ajustes);
                finish();
                break;
            // Reached only if IAS is attached to a view other than the four buttons wired in
            // onCreate.
            default:
                Toast.makeText(this, "Hay un problema_Error: grafic_menu", Toast.LENGTH_LONG).show();
        }
    }
}
