/*
 * A small dialog-style screen with a close button and a tappable text: the text opens
 * JiFenMingXiActivity while this screen stays underneath, and the button finishes it.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;

@Deprecated
public class NewPrizeDiaActivity extends BaseActivity implements View.OnClickListener {

    private Button mCloseBtn;
    private TextView mJiFenTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and listeners are set up here in onCreate, after super.onCreate, instead of in
        // the empty hook methods below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_new);
        initView();
    }

    private void initView() {
        this.mCloseBtn = (Button) findViewById(R.id.new_dialog_btn);
        this.mJiFenTv = (TextView) findViewById(R.id.new_dialog_tv3);
        this.mCloseBtn.setOnClickListener(this);
        this.mJiFenTv.setOnClickListener(this);
    }

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_dialog_tv3:
                // No finish() here, so returning from JiFenMingXiActivity shows this screen again.
                Intent intent = new Intent(NewPrizeDiaActivity.this, JiFenMingXiActivity.class);
                startActivity(intent);

                break;
            case R.id.new_dialog_btn:
                finish();
                break;

            default:
                break;
        }

    }
}
