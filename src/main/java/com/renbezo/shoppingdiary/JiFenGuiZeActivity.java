/*
 * Shows a static page with a header title and a visible back button whose tap closes the activity.
 * The views are found in findViews, which must run before addListener and processLogic, since both
 * use those views.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;

/**
 * 类型 Class 页面
 * 功能 积分 规则
 */
@Deprecated
public class JiFenGuiZeActivity extends BaseActivity implements View.OnClickListener {
	private TextView mTitleTv;
	private Button mBack;
	@Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_header_left:
                // 点击 返回
                finish();
                break;
            default:break;
        }
	}

	@Override
	protected void loadViewLayout() {setContentView(R.layout.activity_jifenguize);}

	@Override
	protected void findViews() {
		mTitleTv = (TextView) findViewById(R.id.header_title_tv);
		mBack = (Button) findViewById(R.id.btn_header_left);
		mBack.setVisibility(View.VISIBLE);
	}

	@Override
	protected void addListener() {
		mBack.setOnClickListener(this);
	}

	@Override
	protected void processLogic() {
		mTitleTv.setText("积分规则");
	}
}
