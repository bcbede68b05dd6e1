/*
 * A static screen that loads the user-agreement layout, sets the shared header's title text and
 * closes when the header's left button is tapped.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;

@Deprecated
public class UserDealActivity extends BaseActivity {

	private TextView titleTv;
	private Button backBtn;
	
	@Override
	protected void addListener() {
		backBtn.setOnClickListener(this);
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_userdeal);
	}

	@Override
	protected void processLogic() {
		titleTv.setText("用户协议");
	}

	/**
	 * addListener and processLogic both use the fields set here, so they rely on this lookup
	 * having already run. The back button is also made visible here.
	 */
	@Override
	protected void findViews() {
		titleTv = (TextView)findViewById(R.id.header_title_tv);
		backBtn = (Button)findViewById(R.id.btn_header_left);
		backBtn.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_header_left:
			finish();
			break;

		default:
			break;
		}
	}

}
