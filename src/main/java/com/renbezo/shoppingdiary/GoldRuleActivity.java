/*
 * Shows a fixed layout with a titled header and a back button that finishes the activity.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;

/**
 * 金币规则
 */
@Deprecated
public class GoldRuleActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTitleTv;      //头
    private Button mBack;           //返回


    @Override
    protected void findViews() {
        // These lookups need the content set in loadViewLayout, and processLogic uses both fields
        // afterwards.
        mTitleTv = (TextView) findViewById(R.id.header_title_tv);
        mBack = (Button) findViewById(R.id.btn_header_left);
        mBack.setVisibility(View.VISIBLE);

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_gold_rule);
    }

    @Override
    protected void processLogic() {
        mTitleTv.setText("金币规则");
        // The click listener is attached here rather than in addListener, which is left empty.
        mBack.setOnClickListener(this);
    }

    @Override
    protected void addListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_header_left:
                finish();
                break;
        }

    }
}
