/*
 * A login screen with two paths to the same result handler: phone and password, or authorization
 * through Alibc (Taobao). The login button is enabled only while both fields hold non-blank text.
 * Both paths show the progress dialog and pass the shared appUserOb observer to a DataUtils call.
 * On success, appUserOb either opens LoginPhoneActivity for user types "1" to "4", or saves the
 * user and sends a broadcast that this activity's own receiver answers by finishing. The Taobao
 * path stores the session's nick and avatar in fields that the observer later reads.
 */
package com.renbezo.shoppingdiary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.umeng.analytics.MobclickAgent;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.AppUser;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.SharedPreferencesUtils;

import rx.Subscription;

public class LoginActivity extends BaseMvpActivity<NullView, NullPresenter> implements NullView {

    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.btn_login)
    Button btn_login;
    private LogoProgressDialog logo;
    private String avatarUrl;
    /**
     * Set only by a successful Alibc authorization, so on a plain phone login this is null unless
     * that authorization ran first.
     */
    private String nick;
    /**
     * Each login call overwrites it with the newest request.
     */
    protected Subscription subscription;
    private final IntentFilter newFilter = new IntentFilter("com.qiesouquan.newpeople");
    /**
     * The activity sends this action itself after a successful login, so this receiver closes the
     * login screen; another component sending the same action closes it too.
     */
    private BroadcastReceiver newReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @OnClick(R.id.tv_forget)
    public void forget(View view) {
        // forget and register both open LoginPhoneActivity and differ only in the code string they
        // pass.
        LoginPhoneActivity.newInstance(LoginActivity.this,"6");
    }

    @OnClick(R.id.tv_register)
    public void register(View view) {
        LoginPhoneActivity.newInstance(LoginActivity.this,"5");
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login);
        setStatusBar(R.color.white);
        setAllowFullScreen(true);
    }

    @Override
    protected void addListener() {
        // Both watchers apply the same rule, so editing either field re-checks both. Example:
        // phone "  " and password "a" gives a phone length of 0 after trimming, so the button is
        // disabled.
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are read, rather than just s, because the button depends on both.
                String phone = et_phone.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                if (password != null && phone != null && password.length()>0 && phone.length()>0) {
                    btn_login.setEnabled(true);
                } else {
                    btn_login.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = et_phone.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                if (password != null && phone != null && password.length()>0 && phone.length()>0) {
                    btn_login.setEnabled(true);
                } else {
                    btn_login.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    
    @Override
    protected void processLogic() {
        // login and taoToApp call logo.show, so they rely on this dialog having been created here.
        logo = new LogoProgressDialog(this);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(newReciver,newFilter);
    }

    @Override
    @NonNull
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(newReciver);
    }

    @OnClick(R.id.iv_back)
    public void close(View view) {
        finish();
    }

    @OnClick(R.id.btn_login)
    public void login(View view) {
        logo.show();
        // The trimmed text is sent, and the result arrives in appUserOb, whose completed hides the
        // dialog shown above.
        subscription = DataUtils.login(this, et_phone.getText().toString().trim(), et_password.getText().toString().trim(), appUserOb);
    }

    private ObserverProgress<JsonDataResponse<AppUser>> appUserOb = new ObserverProgress<JsonDataResponse<AppUser>>() {
        @Override
        public void onNext(JsonDataResponse<AppUser> response) {
            if (!response.isOk()) {
                DisplayUtil.showLongToast(LoginActivity.this, response.getInfo());
                return;
            } else {
                AppUser data = response.getData();
                // Types "1" to "4" each open LoginPhoneActivity with that type, without saving the
                // user or closing this screen. Example: type "3" opens it with "3". Any other
                // type, including null, takes the final branch.
                if("1".equals(data.getUser().getType())){
                    LoginPhoneActivity.newInstance(LoginActivity.this,data.getUser().getType());
                }else if("2".equals(data.getUser().getType())){
                    LoginPhoneActivity.newInstance(LoginActivity.this,data.getUser().getType());
                }else  if("3".equals(data.getUser().getType())){
                    LoginPhoneActivity.newInstance(LoginActivity.this,data.getUser().getType());
                }else if("4".equals(data.getUser().getType())){
                    LoginPhoneActivity.newInstance(LoginActivity.this,data.getUser().getType());
                }else {
                    // On the phone path nick may still be null here; see the field.
                    MobclickAgent.onProfileSignIn(nick);
                    DataUtils.saveUser(LoginActivity.this,data);
                    Intent intent = new Intent("com.qiesouquan.newpeople");
                    // newReciver receives this broadcast and finishes this activity.
                    sendBroadcast(intent);
                    DisplayUtil.showLongToast(LoginActivity.this, "登录成功");
                }
            }
        }

        @Override
        protected void completed() {
            // Guards against dismissing a dialog that was never created or is no longer showing.
            if (logo != null && logo.isShowing()) {
                logo.dismiss();
            }
        }

        @Override
        protected void error(Throwable e) {
            DisplayUtil.showLongToast(LoginActivity.this, "登录失败");
            AlibcLogin instance = AlibcLogin.getInstance();
            // After a failed app login, an active Alibc session is logged out, and the Umeng
            // sign-off is recorded only if that logout succeeds.
            if(instance.isLogin()){
                instance.logout(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int i) {
                        MobclickAgent.onProfileSignOff();
                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });
            }
        }

    };

    @OnClick(R.id.btn_taobao)
    public void taoLogin(View view) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback(){
            @Override
            public void onSuccess(int loginResult) {
                // The avatar and nick are kept in fields for taoToApp and the later
                // onProfileSignIn, and also persisted under the keys shown.
                avatarUrl = AlibcLogin.getInstance().getSession().avatarUrl;
                nick = AlibcLogin.getInstance().getSession().nick;
                SharedPreferencesUtils.setSharedPreferences("shouhuo_address",avatarUrl,LoginActivity.this);
                SharedPreferencesUtils.setSharedPreferences("nick",nick,LoginActivity.this);
                taoToApp();
            }
            @Override
            public void onFailure(int code, String msg) {
                DisplayUtil.showLongToast(LoginActivity.this, "授权失败");
            }
        });
    }

    public void taoToApp(){
        logo.show();
        // Called from the authorization success callback, so the Alibc session read here belongs
        // to the login that just finished.
        String openId = AlibcLogin.getInstance().getSession().openId;
        String openSid = AlibcLogin.getInstance().getSession().openSid;
        appUserOb.setContext(this);
        // Uses the same observer as the phone login and passes two empty strings for the remaining
        // arguments.
        subscription= DataUtils.getAppLogin(this,nick, avatarUrl, openId, openSid, "", "", appUserOb);
    }
}
