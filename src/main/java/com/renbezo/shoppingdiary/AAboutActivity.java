/*
 * Info screen whose work all happens once in onCreate, which must inflate the layout before the
 * findViewById lookups or they return null. The back row finishes the screen, and each of the
 * other two rows starts a new screen on top of this one, so back from there returns here.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbezo.utils.PackageUtils;

/**
 * Shows the app version and opens AboutActivity or RulesActivity from the two rows.
 */
public class AAboutActivity extends AppCompatActivity {
    private LinearLayout guanyu;
    private LinearLayout yonghu;
    private RelativeLayout btn_back;
    private TextView set_version;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aabout);
        set_version= (TextView) findViewById(R.id.set_version);
        btn_back= (RelativeLayout) findViewById(R.id.btn_back);
        guanyu= (LinearLayout) findViewById(R.id.guanyu);
        yonghu= (LinearLayout) findViewById(R.id.yonghu);
        String version = PackageUtils.getVersionName(this);
        // For a version name of 1.2 the label reads "V1.2 >".
        set_version.setText("V"+version+" >");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing returns to whatever screen started this one.
                finish();
            }
        });
        guanyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(AAboutActivity.this,AboutActivity.class);
                startActivity(mIntent);
            }
        });
        yonghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(AAboutActivity.this,RulesActivity.class);
                startActivity(mIntent);
            }
        });
    }
}
