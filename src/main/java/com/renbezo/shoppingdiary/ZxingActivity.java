/*
 * Shows the activity_zxing layout and does nothing else.
 */
package com.renbezo.shoppingdiary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ZxingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxing);
    }

}
