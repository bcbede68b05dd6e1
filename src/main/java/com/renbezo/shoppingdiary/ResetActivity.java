/*
 * Password-reset screen, marked deprecated, that finds its views by hand in initView instead of
 * through a binder. One onClick handles three buttons by view id: back, request an SMS code (which
 * starts a 120-second countdown in a Handler), and submit the reset after checking the inputs one
 * at a time. The observer ob handles the code-request result and resetOb handles the reset result.
 * A reset accepted by the server closes the screen.
 */
package com.renbezo.shoppingdiary;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renbezo.base.BaseActivity;
import com.renbezo.base.JsonBase;
import com.renbezo.base.ObserverProgress;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import rx.Subscription;

/**
 * 忘记密码页面
 */
@Deprecated
public class ResetActivity extends BaseActivity {
	/**
	 * Assigned in initView; the handler and both observers read it, so it must exist before any
	 * click or tick.
	 */
	private Button verifyBtn;
	private EditText phoneEt, passwordEt, verifyEt, repasswordEt;
	protected Subscription subscription;

	private static final int MESSAGE_INVALIDATE_TIME_WHAT = 9001;
	/**
	 * Static, so the countdown is shared across instances of this screen.
	 */
	private static int TimeCount = 120;

	private ObserverProgress<JsonBase> resetOb = new ObserverProgress<JsonBase>() {
		@Override
		protected void completed() {
		}

		@Override
		protected void error(Throwable e) {

		}

		@Override
		public void onNext(JsonBase data) {
			// On success the screen closes; otherwise the server's info text is shown, falling
			// back to net_error when it is empty.
			if (data.isOk()) {
				Toast.makeText(ResetActivity.this, getResources().getString(R.string.reset_success), Toast.LENGTH_SHORT).show();
				ResetActivity.this.finish();
			} else {
				String msg = data.getInfo();
				if (TextUtils.isEmpty(msg)) {
					msg = getResources().getString(R.string.net_error);
				}
				DisplayUtil.showShortToast(ResetActivity.this, msg);
			}
		}
	};

	private ObserverProgress<JsonBase> ob = new ObserverProgress<JsonBase>() {
		@Override
		protected void completed() {
		}

		@Override
		protected void error(Throwable e) {
			// Unlike the registration screen, pending ticks are not removed here. They keep
			// running until the count goes negative, and each one re-applies the enabled "重新获取"
			// label.
			TimeCount = 0;
			verifyBtn.setEnabled(true);
			verifyBtn.setText("重新获取");
			// Because msg is null, the fallback to net_error is always taken.
			String msg = null;
			if (TextUtils.isEmpty(msg)) {

				msg = getResources().getString(R.string.net_error);
			}
			DisplayUtil.showShortToast(ResetActivity.this, msg);
		}

		@Override
		public void onNext(JsonBase data) {
			if (data.isOk()) {
				Toast.makeText(ResetActivity.this, getResources().getString(R.string.reset_msg_success), Toast.LENGTH_SHORT).show();
			} else {
				String msg = data.getInfo();
				if (TextUtils.isEmpty(msg)) {
					msg = getResources().getString(R.string.reset_msg_failure);
				}
				TimeCount = 0;
				verifyBtn.setEnabled(true);
				verifyBtn.setText("重新获取");
				DisplayUtil.showShortToast(ResetActivity.this, msg);
			}
		}
	};


	/**
	 * The reset check sits outside the >=0 block, so the final tick at -1 also restores the label,
	 * and then no further tick is scheduled. For example, the ticks go 1→0 (reset, reschedule),
	 * 0→-1 (reset, reschedule), then -1 (reset only).
	 */
	Handler mhandlerValidate = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == MESSAGE_INVALIDATE_TIME_WHAT) {
				if (TimeCount >= 0) {
					TimeCount--;
					verifyBtn.setText(TimeCount + " 秒");
					mhandlerValidate.sendEmptyMessageDelayed(MESSAGE_INVALIDATE_TIME_WHAT, 1000);
				}
			}
			if (TimeCount <= 0) {
				verifyBtn.setEnabled(true);
				verifyBtn.setText("重新获取");
			}

		}
	};

	private void initView() {
		TextView tv =  (TextView) findViewById(R.id.header_title_tv);
		tv.setText("重置密码");
		Button backBtn = (Button) this.findViewById(R.id.btn_header_left);
		backBtn.setVisibility(View.VISIBLE);
		// The activity itself is registered as the listener, so every button on this screen is
		// dispatched through onClick below.
		backBtn.setOnClickListener(this);
		verifyBtn = (Button) this.findViewById(R.id.btn_reset_verify);
		verifyBtn.setText("获取验证码");
		verifyBtn.setOnClickListener(this);
		Button btn_reg = (Button) this.findViewById(R.id.btn_reg2);
		btn_reg.setOnClickListener(this);
		phoneEt = (EditText)findViewById(R.id.et_reset_phone);
		verifyEt = (EditText)findViewById(R.id.et_reset_verify);
		passwordEt = (EditText)findViewById(R.id.et_reset_password);
		repasswordEt = (EditText)findViewById(R.id.et_reset_ensure);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_header_left:
				finish();
				break;
			case R.id.btn_reset_verify:
				String phone = phoneEt.getText().toString();
				// Only the raw length is checked, so 11 characters of any kind pass; the literal
				// "2" is passed as getCode's third argument.
				if (TextUtils.isEmpty(phone) || phone.length() !=11) {
					Toast.makeText(ResetActivity.this, getResources().getString(R.string.reset_phone_empty),
							Toast.LENGTH_SHORT).show();
				} else {
					subscription = DataUtils.getCode(this, phoneEt.getText().toString(), "2", ob);
					// The request is sent before the countdown starts. A failure reported before
					// the first tick sets the count to 0, which the tick then takes below zero and
					// stops on.
					TimeCount = 120;
					verifyBtn.setText(TimeCount + "秒");
					mhandlerValidate.sendEmptyMessageDelayed(MESSAGE_INVALIDATE_TIME_WHAT, 1000);
					verifyBtn.setEnabled(false);
				}
				break;
			case R.id.btn_reg2:
				if (TextUtils.isEmpty(phoneEt.getText().toString())) {
					Toast.makeText(ResetActivity.this, getResources().getString(R.string.reset_phone_empty), Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(verifyEt.getText().toString())) {
					Toast.makeText(ResetActivity.this, getResources().getString(R.string.reset_msg_empty), Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(passwordEt.getText().toString())) {
					DisplayUtil.showShortToast(this, getResources().getString(R.string.reset_password_empty));
				}else if(passwordEt.getText().toString().trim().length()<6){
					DisplayUtil.showShortToast(this, "密码长度不能少于6位数");
				} else if (TextUtils.isEmpty(repasswordEt.getText().toString())) {
					DisplayUtil.showShortToast(this, getResources().getString(R.string.reset_repassword_empty));
				} else if (!passwordEt.getText().toString().equals(repasswordEt.getText().toString())) {
					DisplayUtil.showShortToast(this, getResources().getString(R.string.reset_twopassword_error));
				} else {
					// All the checks passed, so the untrimmed phone, code and password are sent,
					// and the result goes to resetOb.
					DataUtils.resetPWD(ResetActivity.this, phoneEt.getText().toString(),
							verifyEt.getText().toString(), passwordEt.getText().toString(),resetOb);
				}
				break;
		}
	}

	@Override
	protected void findViews() {

	}

	@Override
	protected void addListener() {

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.reset_activity);
		// Must follow setContentView, since initView looks up views in that layout.
		initView();
	}

	@Override
	protected void processLogic() {

	}


}
