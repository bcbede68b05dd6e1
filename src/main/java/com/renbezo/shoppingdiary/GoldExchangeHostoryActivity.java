/*
 * Shows a static screen with a titled header and a back button that closes the activity.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;

/**
 * 金币兑换历史
 */
@Deprecated
public class GoldExchangeHostoryActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleTv;
    private Button backBtn;


    @Override
    protected void findViews() {
        // processLogic and addListener both use these fields, so findViews must run first, after
        // loadViewLayout has set the content.
        titleTv = (TextView) findViewById(R.id.header_title_tv);
        backBtn = (Button) findViewById(R.id.btn_header_left);
        backBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_goldexchanghostory);
    }

    @Override
    protected void processLogic() {
        titleTv.setText("金币兑换历史");

        backBtn.setBackgroundResource(R.drawable.top_bar_back_selector);
    }

    @Override
    protected void addListener() {
        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so no other id reaches this
        // switch.
        switch (v.getId()){
            case R.id.btn_header_left:
                finish();
                break;
        }

    }
}
