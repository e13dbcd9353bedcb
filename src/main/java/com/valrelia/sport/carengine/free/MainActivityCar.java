/*
 * Shows the activity_main layout when created and has no state, listeners or ads of its own.
 */
package com.valrelia.sport.carengine.free;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Opened by each car image of FirstActivityCar.
 */
public class MainActivityCar extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
