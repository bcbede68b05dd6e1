/*
 * Shows a static rules screen from activity_guize. The BaseActivity hooks are left empty, and all
 * setup happens in initView, called from onCreate. The header gets its title and a visible back
 * button that only finishes the activity.
 */
package com.renbezo.shoppingdiary;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;

/**
 * @Description: 签到规则
 */
@Deprecated
public class QianDaoGuiZeActivity extends BaseActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guize);
		initView();
	}

	@Override
	protected void findViews() {

	}

	@Override
	protected void loadViewLayout() {

	}

	@Override
	protected void processLogic() {

	}

	@Override
	protected void addListener() {

	}

	private void initView() {
		TextView title = (TextView) findViewById(R.id.header_title_tv);
		title.setText("签到规则");
		Button back = (Button) findViewById(R.id.btn_header_left);
		back.setVisibility(View.VISIBLE);
		// The back button's background is set to top_bar_back_selector here, instead of the
		// layout's default.
		back.setBackgroundResource(R.drawable.top_bar_back_selector);
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_header_left:
			finish();
			break;
		}
	}
}
