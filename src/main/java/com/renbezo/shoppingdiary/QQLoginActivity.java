/*
 * Hosts a QQ sign-in flow inside a WebView and turns its result into a stored session. When a
 * finished page's URL contains "third_detection.php?", that URL is fetched through
 * DataUtils.getData, and the JSON comes back on the data Handler. ResolveJson parses it with Gson
 * and branches on the register type. Type 1 loads the user profile through DataUtils.getUser,
 * whose observer copies every User field into SharedPreferences and then finishes. Type 2 opens
 * BindPhoneActivity. The header back button returns to LoginActivity.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renbezo.base.BaseActivity;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.QQLoginData;
import com.renbezo.bean.User;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;

import org.json.JSONObject;

/**
 * @Description: QQlogin
 */
@Deprecated
public class QQLoginActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The login WebView, assigned in initView and used only there and by its client.
	 */
	private WebView webView;
	private String deviceToken;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taobao);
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

	/**
	 * Sets up the header and the WebView. Cookies are accepted so the session the login pages set
	 * carries across their redirects inside the WebView.
	 */
	private void initView() {
		TextView title = (TextView) findViewById(R.id.header_title_tv);
		title.setText("QQ登录");
		Button back = (Button) findViewById(R.id.btn_header_left);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		CookieManager.getInstance().setAcceptCookie(true);
		webView = (WebView) findViewById(R.id.webview);
		// 启动javascript脚本
		webView.getSettings().setJavaScriptEnabled(true);
		// 启动本地缓存
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.loadUrl("http://app.example/api/v1/qq_union.php");
		// Only onPageFinished adds behaviour. Each finished page whose URL contains the marker
		// triggers one getData call with that full URL, query string included, so a reload of that
		// page sends another request.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning the default result leaves every navigation to the WebView itself; no
				// URL is intercepted.
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// 第三方登录检测页加载完成后获取登录结果
				if (url.contains("third_detection.php?")) {
					getData(url);
				}

				super.onPageFinished(view, url);
			}
		});

	}

	/**
	 * Gets its result asynchronously: DataUtils.getData is handed the URL and the data Handler,
	 * and the response arrives later as a Message.
	 */
	private void getData(String url) {
		DataUtils.getData(QQLoginActivity.this, url, data);
	}

	/**
	 * Only messages with what == 0 are handled, and msg.obj is expected to be a JSONObject. A null
	 * or empty object is dropped without any feedback, and the WebView stays on screen.
	 */
	private Handler data = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				JSONObject jsonObject = (JSONObject) msg.obj;
				if (jsonObject != null && jsonObject.length() > 0) {
					ResolveJson(jsonObject.toString());
				}
			}
		}
	};

	/**
	 * 解析JSON
	 * 
	 * @param jsonStr
	 */
	private void ResolveJson(String jsonStr) {
		Gson gson = new Gson();
		// The JSON is expected to contain data.register.type; the chain is read with no null
		// checks.
		QQLoginData qQLoginData = gson.fromJson(jsonStr, QQLoginData.class);
		int i = qQLoginData.getData().register.type;
		Log.e("devtag", "type" + i);
		// Type 1 means the account is ready and its profile is loaded. Type 2 sends the user to
		// bind a phone and closes this screen. Any other value does nothing and leaves the page
		// open.
		if (i == 1) {
			getUserInfo();
		} else if (i == 2) {
			Intent intent = new Intent(QQLoginActivity.this, BindPhoneActivity.class);
			startActivity(intent);
			finish();
		}
	}

	public void getUserInfo() {
		// The returned subscription is kept in the inherited subscription field.
		subscription = DataUtils.getUser(this, userObserver);
	}
	
	/**
	 * On a network error only a toast is shown and the screen stays open. A null User in onNext is
	 * ignored. A non-null User is saved and then closes the activity.
	 */
	private ObserverProgress<User> userObserver = new ObserverProgress<User>() {

		@Override
		protected void error(Throwable e) {
			DisplayUtil.showShortToast(QQLoginActivity.this, R.string.net_error);
		}

		@Override
		protected void completed() {

		}

		@Override
		public void onNext(User object) {
			if (null != object) {
				// Each field goes under its own key, and some keys differ from their getters:
				// getUsermobile is stored as "mobile" and getIslingqu as "lingqu".
				SharedPreferencesUtils.setSharedPreferences("uid", object.getUid(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("mobile", object.getUsermobile(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("nick", object.getNick(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("userlevel", object.getUserlevel(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("levelstr", object.getLevelstr(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("credit", object.getCredit(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("taouser", object.getTaouser(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("email", object.getEmail(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("invitecode", object.getInvitecode(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("gender", object.getGender(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("logo_big", object.getLogo_big(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("logo_normal", object.getLogo_normal(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("logo_small", object.getLogo_small(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("zhifubao", object.getZhifubao(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("weixin", object.getWeixin(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("kongjian", object.getKongjian(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("lingqu", object.getIslingqu(), QQLoginActivity.this);
				SharedPreferencesUtils.setSharedPreferences("jbnum", object.getJbnum(), QQLoginActivity.this);
				// Finishing comes after every key has been written, so the whole profile is stored
				// before this screen closes.
				QQLoginActivity.this.finish();
			}
		}
	};

	@Override
	public void onClick(View v) {
		// The back button does not simply finish. It starts LoginActivity with a slide animation
		// and then closes this screen. The overridePendingTransition call sits right after
		// startActivity so that it applies to that transition.
		switch (v.getId()) {
		case R.id.btn_header_left:
			startActivity(new Intent(QQLoginActivity.this, LoginActivity.class));
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
			finish();
			break;
		}
	}
}
