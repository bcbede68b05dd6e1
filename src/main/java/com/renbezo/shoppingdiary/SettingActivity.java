/*
 * Settings screen that sends one click handler to the address, agreement, invitation, cache, push
 * and update rows. The push switch and its button image are both driven by the "istuisong"
 * preference, which processLogic reads when the screen opens. The address row needs a stored "uid"
 * and opens the login screen when it is missing. The update row reads the stored update URL and
 * version, and on API level M and above it waits for permission request 8, whose grant callback
 * opens the update dialog.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.renbezo.base.BaseActivity;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.OtherUtils;
import com.renbezo.utils.PermissionUtils;
import com.renbezo.utils.SharedPreferencesUtils;

/**
 * 设置页面
 */
@Deprecated
public class SettingActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
	private RelativeLayout mAddressR;
	private RelativeLayout mUserR;
	private RelativeLayout mClearR;
	private RelativeLayout mRemendR;
	private RelativeLayout mVersionR;
	private TextView mVersion;
	private Button mSetBtn;
	private Button backBtn;
	private TextView titleTv;

	/**
	 * Value of "istuisong" read in processLogic to choose the first button image; onClick reads
	 * the preference again instead of using this field.
	 */
	private String notifySwitch;
	/** 本版更新接口地址 */
	private String updateUrl;
	private String newVersion;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_header_left:
				finish();
				break;
			case R.id.set_address_R:
				String uid = SharedPreferencesUtils.getSharedPreferences("uid", SettingActivity.this);
				if (!TextUtils.isEmpty(uid)) {
					startActivity(new Intent(this, MyAddressActivity.class));
				} else {
					DisplayUtil.showShortToast(this, "请先登录");
					startActivity(new Intent(this, LoginActivity.class));
				}
				break;
			case R.id.set_deal_R:
				startActivity(new Intent(this, UserDealActivity.class));
				break;
			case R.id.set_btn:// 推送设置
				// "0" switches push on by writing "1"; null, "1" or an empty value switch it off
				// by writing "0"; any other value leaves the preference and the button unchanged.
				String istuisong = SharedPreferencesUtils.getSharedPreferences("istuisong", this);
				if (istuisong != null) {
					if (!istuisong.equals("1") && !istuisong.equals("")) {
						if (istuisong.equals("0")) {
							mSetBtn.setBackgroundResource(R.mipmap.p_btn_set);
							SharedPreferencesUtils.setSharedPreferences("istuisong", "1", this);
						}
					} else {
						SharedPreferencesUtils.setSharedPreferences("istuisong", "0", this);
						mSetBtn.setBackgroundResource(R.mipmap.p_btn_default);
					}
				} else {
					SharedPreferencesUtils.setSharedPreferences("istuisong", "0", this);
					mSetBtn.setBackgroundResource(R.mipmap.p_btn_default);
				}
				break;
			case R.id.set_remend_R:
				startActivity(new Intent(this, YaoQingActivity.class));
				break;
			case R.id.set_clear_R:
				// Glide's disk cache must be cleared off the main thread. The toast below shows at
				// once and does not wait for the clearing to finish.
				new Thread(new Runnable() {
					@Override
					public void run() {
						Glide.get(SettingActivity.this).clearDiskCache();
					}
				}).start();
				Toast.makeText(SettingActivity.this, "成功清除缓存", Toast.LENGTH_LONG).show();
				break;
			case R.id.update_version_R:
				// These fields are read here at click time, so the grant callback opens the dialog
				// with the same URL and version.
				updateUrl = SharedPreferencesUtils.getSharedPreferences("update_url", this);
				newVersion = SharedPreferencesUtils.getSharedPreferences("newVersion", this);
				if (!TextUtils.isEmpty(updateUrl) && !TextUtils.isEmpty(newVersion)) {
					// Below API level M the dialog opens directly. At M and above, permission
					// request 8 comes first, and the dialog opens from mPermissionGrant once it is
					// granted.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
						DisplayUtil.showdialog(this, newVersion, updateUrl);
					} else {
						PermissionUtils.requestPermission(this, 8, mPermissionGrant);
					}
				} else {
					DisplayUtil.showShortToast(this, "当前已是最新版本");
				}
				break;
		}
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_setting);
	}

	@Override
	protected void findViews() {
		titleTv = (TextView) findViewById(R.id.header_title_tv);

		backBtn = (Button) findViewById(R.id.btn_header_left);
		mAddressR = (RelativeLayout) findViewById(R.id.set_address_R);
		mUserR = (RelativeLayout) findViewById(R.id.set_deal_R);
		mClearR = (RelativeLayout) findViewById(R.id.set_clear_R);
		mSetBtn = (Button) findViewById(R.id.set_btn);
		mRemendR = (RelativeLayout) findViewById(R.id.set_remend_R);
		backBtn.setVisibility(View.VISIBLE);
		mVersionR = (RelativeLayout) findViewById(R.id.update_version_R);
		mVersion = (TextView) findViewById(R.id.set_version);
	}

	@Override
	protected void addListener() {
		mAddressR.setOnClickListener(this);
		backBtn.setOnClickListener(this);
		mUserR.setOnClickListener(this);
		mClearR.setOnClickListener(this);
		mSetBtn.setOnClickListener(this);
		mRemendR.setOnClickListener(this);
		mVersionR.setOnClickListener(this);
	}

	@Override
	protected void processLogic() {
		titleTv.setText("设置");
		mVersion.setText(OtherUtils.getVersionName(this));
		notifySwitch = SharedPreferencesUtils.getSharedPreferences("istuisong", this);
		// Only null or "1" selects the on image, so an empty or unknown value leaves the button
		// image from the layout.
		if ("0".equals(notifySwitch)) {
			mSetBtn.setBackgroundResource(R.mipmap.p_btn_default);
		} else if (notifySwitch == null || notifySwitch.equals("1")) {
			mSetBtn.setBackgroundResource(R.mipmap.p_btn_set);
		}
	}

	/**
	 * Receives granted permission requests from PermissionUtils; only code 8, sent by the update
	 * row, leads to an action, which is opening the update dialog.
	 */
	private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
		@Override
		public void onPermissionGranted(int requestCode) {
			switch (requestCode) {
				case 8:
					DisplayUtil.showdialog(SettingActivity.this, newVersion, updateUrl);
					break;
			}
		}
	};

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Hands the system's permission answer to PermissionUtils together with mPermissionGrant,
		// which is how a granted request 8 reaches the update dialog.
		PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
	}
}
