/*
 * Shows a plain screen with a header. findViews looks up the title and the back button.
 * addListener makes the back button visible and routes its clicks to onClick, which finishes the
 * activity. processLogic sets the title text and the back button's background.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;

@Deprecated
public class MyListActivity extends BaseActivity {
    private TextView titleTv;
    private Button backBtn;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_header_left) {
            finish();
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mylist);
    }

    @Override
    protected void findViews() {
        titleTv = (TextView) findViewById(R.id.header_title_tv);
        backBtn = (Button) findViewById(R.id.btn_header_left);
    }

    @Override
    protected void addListener() {
        backBtn.setOnClickListener(this);
        backBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void processLogic() {
        titleTv.setText("我的清单");
        backBtn.setBackgroundResource(R.drawable.top_bar_back_selector);
    }
}
