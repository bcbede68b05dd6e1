/*
 * Shows the activity_awx layout and has no further logic.
 */
package com.renbezo.shoppingdiary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class AWxActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awx);
    }
}
