/*
 * Shows the activity_iatres layout and nothing more: no orientation lock, status bar color or
 * listeners.
 */
package com.meldanor.alphaia;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class iatres extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iatres);
    }
}
