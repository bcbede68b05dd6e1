/*
 * Splash screen that cleans up the stored login state and then routes to the next screen.
 * processLogic calls startMainActivity. It wipes preferences and cookies when the stored phone or
 * code marker is missing. It then logs out of the Alibc session when no cookies are stored, or
 * when the first stored cookie has expired. Finally it picks PushActivity, WebPushActivity or
 * MainActivity from the launch intent's extras, and starts that screen after a 2-second delay. As
 * a CodeView, getCodeSuccess saves user settings into preferences and opens MainActivity, and
 * getCodeFaile shows the code prompt with an error toast.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.InfoBase;
import com.renbezo.callback.CodeView;
import com.renbezo.presenter.CodePresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.ParamUtils;
import com.renbezo.utils.SharedPreferencesUtils;

import java.util.List;

import okhttp3.Cookie;

public class LoadingActivity extends BaseMvpActivity<CodeView, CodePresenter> implements CodeView {

    /**
     * Written as the "introduce_flag" value once a code check succeeds.
     */
    private static final String INTRODUCE_NO = "no";
    /**
     * Created with the activity on the main thread, so the delayed launch below runs on the main
     * thread.
     */
    Handler handler = new Handler();
    @Bind(R.id.iv_view)
    ImageView iv_view;
    /**
     * Holds the chosen destination; the delayed runnable reads it and skips the launch if it is
     * still null.
     */
    private Intent intentActivity = null;

    private void startMainActivity() {
        setAllowFullScreen(true);
        String phone = SharedPreferencesUtils.getSharedPreferences("phone", this);
        String code = SharedPreferencesUtils.getSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_code_flag", this);
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // The stored state counts as logged in only if both the phone and the code marker are
        // present; if either is missing, all preferences and persisted cookies are cleared.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            // 本地没有存储后台的登录标示，直接清空缓存即可
            SharedPreferencesUtils.clear(this);
            PersistentCookieJar cookieJar =
                    new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this));
            cookieJar.clear();
        }

        // cookie过期处理
        SharedPrefsCookiePersistor sharedPrefsCookiePersistor = new SharedPrefsCookiePersistor(this);
        // A new persistor reads the stored cookies again, which reflects the clear above if it
        // ran.
        List<Cookie> cookies = sharedPrefsCookiePersistor.loadAll();
        if (cookies == null || cookies.size() == 0) {
            // With no cookies but an active Alibc session, the session is logged out, and local
            // state is cleared only if the logout succeeds.
            if (alibcLogin.isLogin()) {
                // cookie为空且已登录，直接登出即可
                alibcLogin.logout(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int loginResult) {
                        SharedPreferencesUtils.clear(LoadingActivity.this);
                        PersistentCookieJar cookieJar =
                                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(LoadingActivity.this));
                        cookieJar.clear();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
            }
        } else {
            // Only the first stored cookie is checked for expiry.
            Cookie cookie = cookies.get(0);
            if (isCookieExpired(cookie)) {
                // cookie过期，直接清空缓存即可
                SharedPreferencesUtils.clear(this);
                PersistentCookieJar cookieJar =
                        new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this));
                cookieJar.clear();
                // 淘客cookie过期，需要退出淘客登录
                alibcLogin.logout(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int loginResult) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
            }
        }

        Intent intentPush = getIntent();
        if (intentPush != null) {
            if (intentPush != null) {
                String mGidValue = intentPush.getStringExtra("gidValue");
                String mUrlValue = intentPush.getStringExtra("url");
                String mTypeValue = intentPush.getStringExtra("typeValue");
                String mTimeValue = intentPush.getStringExtra("timeValue");

                // typeValue "1" opens PushActivity with the gid and time extras; otherwise a
                // non-empty url opens WebPushActivity, and with neither the screen goes to
                // MainActivity.
                if ("1".equals(mTypeValue)) {
                    intentActivity = new Intent(LoadingActivity.this, PushActivity.class);
                    intentActivity.putExtra("gid", mGidValue);
                    intentActivity.putExtra("time", mTimeValue);
                    intentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    finish();
                } else {
                    if (!TextUtils.isEmpty(mUrlValue)) {
                        intentActivity = new Intent(LoadingActivity.this, WebPushActivity.class);
                        intentActivity.putExtra("url", mUrlValue);
                        intentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        finish();
                    } else {
                        intentActivity = new Intent(LoadingActivity.this, MainActivity.class);
                        intentActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
                // The chosen screen is started 2000 ms later, which keeps the splash visible in
                // the meantime.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (intentActivity != null) {
                            startActivity(intentActivity);
                            finish();
                        }
                    }
                }, 2000L);
            }

        } else {
            // Without a launch intent, MainActivity is started at once, with no delay.
            startActivity(new Intent(LoadingActivity.this, MainActivity.class));
            finish();
        }

    }

    private boolean isCookieExpired(Cookie cookie) {
        // expiresAt is epoch milliseconds, so a cookie expiring at 1000 checked at 2000 counts as
        // expired; a value exactly equal to now does not.
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_loading);
        setAllWindows();
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected void processLogic() {
        startMainActivity();
    }

    @Override
    public void onNetworkFail() {
    }

    @NonNull
    @Override
    public CodePresenter createPresenter() {
        return new CodePresenter();
    }

    @Override
    public void getCodeSuccess(InfoBase base) {
        Intent intent = new Intent(LoadingActivity.this, MainActivity.class);
        SharedPreferencesUtils.setSharedPreferences("sign_in", "introduce_flag",
                INTRODUCE_NO, LoadingActivity.this);
        SharedPreferencesUtils.setSharedPreferences("sign_in", "qiesouquan_channel_flag",
                ParamUtils.getChannelName(LoadingActivity.this),LoadingActivity.this);
        /**
         * 设置用户的qq群号、公众号、个人秀教程、邀请好友、签到说明
         */
        if (base.getUser() != null) {
            if (base.getUser().getQqNum() != null) {
                SharedPreferencesUtils.setSharedPreferences("sign_in", "qqnum_flag",
                        base.getUser().getQqNum(), LoadingActivity.this);

            }
            if (base.getUser().getWeChatNum() != null) {
                SharedPreferencesUtils.setSharedPreferences("sign_in", "wechat_flag",
                        base.getUser().getWeChatNum(), LoadingActivity.this);
            }
            if (base.getUser().getAppUseDetailsAndroidKey() != null) {
                SharedPreferencesUtils.setSharedPreferences("sign_in", "baidu_flah",
                        base.getUser().getAppUseDetailsAndroidKey(), LoadingActivity.this);
            }
            if (base.getUser().getInviteurl() != null) {
                SharedPreferencesUtils.setSharedPreferences("sign_in", "invite_flag",
                        base.getUser().getInviteurl(), LoadingActivity.this);
            }
            if (base.getUser().getSignrule() != null) {
                SharedPreferencesUtils.setSharedPreferences("sign_in", "qiandao_flag",
                        base.getUser().getSignrule(), LoadingActivity.this);
            }
            // The pid goes into the same preferences file that startMainActivity reads the code
            // marker from.
            if (base.getUser().getMm_pid() != null) {
                SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_pid_flag",
                        base.getUser().getMm_pid(), LoadingActivity.this);
            }
        }

        startActivity(intent);
        finish();
    }


    @Override
    public void getCodeFaile() {
        DisplayUtil.showCode(LoadingActivity.this);
        DisplayUtil.showLongToast(LoadingActivity.this, "激活码输入有误，请联系管理员哦~");
    }
}
