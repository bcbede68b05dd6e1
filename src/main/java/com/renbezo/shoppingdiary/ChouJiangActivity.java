/*
 * Sets up a lottery screen header. The title reads 抽奖, and the right header button is made
 * visible, labelled 我的清单 and opens MyListActivity. The left button closes the screen. The activity
 * is the click listener for both buttons and routes by view id.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;

/**
 * 抽奖
 */
@Deprecated
public class ChouJiangActivity extends BaseActivity {
    private TextView mTitle;
    private Button mBtnL, mBtnR;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_choujiang);
    }

    @Override
    protected void findViews() {
        mTitle = (TextView) findViewById(R.id.header_title_tv);
        mBtnL = (Button) findViewById(R.id.btn_header_left);
        mBtnR = (Button) findViewById(R.id.btn_header_right);
        mBtnR.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addListener() {
        mBtnL.setOnClickListener(this);
        mBtnR.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        mTitle.setText("抽奖");
        mBtnR.setText("我的清单");

    }

    /**
     * Routes clicks by view id; any id other than the two header buttons falls into the default
     * case and is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_header_left:
                finish();
                break;
            case R.id.btn_header_right:
                startActivity(new Intent(this, MyListActivity.class));
                break;
            default:
                break;
        }

    }

}
