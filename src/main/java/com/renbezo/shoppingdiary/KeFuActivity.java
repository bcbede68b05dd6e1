/*
 * Shows the customer-service screen: findViews makes the shared header's back button visible,
 * addListener sends its clicks to onClick, which closes the activity, and processLogic sets the
 * header title.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;

/**
 * 客服中心
 */
@Deprecated
public class KeFuActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleTv;
    private Button backBtn;

    @Override
    public void onClick(View v) {

        // Only the header back button is handled; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.btn_header_left:
                this.finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_kefu);
    }

    @Override
    protected void findViews() {
        titleTv = (TextView) findViewById(R.id.header_title_tv);
        backBtn = (Button) findViewById(R.id.btn_header_left);
        backBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addListener() {
        backBtn.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        titleTv.setText("客服中心");
    }
}
