/*
 * Shows the activity_about layout; closing it is left to the default back handling that
 * AppCompatActivity provides.
 */
package com.app.kartugosoktengkorak;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The about screen: the game's name and what it is. Back closes it. */
public class MainAbout extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
