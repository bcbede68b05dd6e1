/*
 * Shows the activity_zuji layout with a fixed title and a back button that closes the activity. It
 * finds its views by hand instead of binding them, and it acts as its own click listener.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;

/**
 * 我的足迹
 */
@Deprecated
public class ZuJiActivity extends BaseActivity {


    private Button backBtn;
    private TextView titleTv;

    /*
    * 监听
    * */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_header_left:
                finish();
                break;
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_zuji);
    }

    @Override
    protected void findViews() {
        titleTv = (TextView) findViewById(R.id.header_title_tv);
        backBtn = (Button) findViewById(R.id.btn_header_left);
        // addListener needs findViews to have run first, since backBtn is only assigned here.
        backBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addListener() {
        backBtn.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        titleTv.setText("我的足迹");
    }
}
