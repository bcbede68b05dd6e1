/*
 * Shows a reply list screen with a title and a back button: the layout is set, the back button is
 * made visible and styled, and its click is routed to onClick, which closes the activity.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;

/**
 * product:帮购模块，回复列表页
 */
@Deprecated
public class HuiFuActivity extends BaseActivity implements View.OnClickListener {
    private Button backBtn;
    private TextView titleTv;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_header_left:
                finish();
                break;
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_huifu);
    }

    @Override
    protected void findViews() {
        titleTv = (TextView) findViewById(R.id.header_title_tv);
        backBtn = (Button) findViewById(R.id.btn_header_left);
        backBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void processLogic() {
        titleTv.setText("我的回复");
        backBtn.setBackgroundResource(R.drawable.top_bar_back_selector);
        // The listener is attached here rather than in addListener, which is empty.
        backBtn.setOnClickListener(this);
    }
}
