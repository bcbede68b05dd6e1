/*
 * Shows a fixed screen with a header title and a back button. findViews looks up the header views,
 * hides the loading overlay and shows the back button. processLogic sets the title and the back
 * drawable, so it relies on findViews having run first. In onClick, only the header's left button
 * has an effect: it closes the screen.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;

/**
 * 类型 Class 页面
 * 功能 积分兑换
 */
@Deprecated
public class JiFenDuiHuanActivity extends BaseActivity implements View.OnClickListener{

	private TextView titleTv;
	private Button backBtn;
	private RelativeLayout loading;
	private Button retryBtn;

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
	protected void loadViewLayout() {
		setContentView(R.layout.activity_jifenduihuan);
	}

	@Override
	protected void findViews() {
		titleTv =(TextView)findViewById(R.id.header_title_tv);
		backBtn = (Button)findViewById(R.id.btn_header_left);
		loading=(RelativeLayout)findViewById(R.id.ll_loading);
		retryBtn=(Button)findViewById(R.id.btn_retry_net);
		// The loading overlay is hidden as soon as it is found, because this screen fetches
		// nothing.
		loading.setVisibility(View.GONE);
		backBtn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void addListener() {
		backBtn.setOnClickListener(this);
		retryBtn.setOnClickListener(this);
	}

	@Override
	protected void processLogic() {
		titleTv.setText("积分兑换");
		backBtn.setBackgroundResource(R.drawable.top_bar_back_selector);
	}
}
