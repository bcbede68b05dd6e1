/*
 * Runs the whole sign-in in one screen with two panels: the phone panel (phone, SMS code, log-in
 * button) and the invite panel that showInvite swaps in. The steps share state through the "login"
 * SharedPreferences. login stores user_id_renbezo, shouquan and phone_u, and bindCode later reads
 * user_id_renbezo. isLogin is written true only once no invite code is still owed.
 * ConstantValue2.phone is set on each success path as well, and every path that completes ends in
 * loginDone.
 */
package com.renbezo.shoppingdiary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.VerificationDataBean;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.utils.ConstantValue2;
import com.renbezo.utils.CountDownTimerUtils;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;

/**
 * Log-in with phone and SMS code, and the invite code a new user enters. The "isType" extra comes
 * from WeixinActivity: -1 the WeChat user must enter an invite code, -2 the WeChat user must bind
 * a phone, -3 the user is logged in already. Without it (JingXuanGoodsDetailActivity) the phone
 * log-in shows.
 */
public class LoginActivity1 extends BaseMvpActivity<NullView, NullPresenter> {

    /**
     * View fields of both panels: r_denglu and rl are the panels showInvite swaps, and et_phone,
     * et_code and et_invite feed getVerification, login and bindCode.
     */
    EditText et_phone;
    EditText et_code;
    EditText et_invite;
    EditText etCode2;
    Button btn_get_verification;
    Button btnGetVerification2;
    Button btn_invite;
    Button btn_login;
    ImageView iv_view;
    RelativeLayout phoneRelative;
    RelativeLayout r_denglu;
    RelativeLayout rl;
    RelativeLayout ycodeRelative;
    TextView yqm;

    /**
     * Opened in processLogic; every handler reads or writes it, so no handler may run before
     * processLogic.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Shown before each log-in or bind request and dismissed first thing in both onNext and error.
     */
    private LogoProgressDialog logo;
    /**
     * Recreated on every code request; only the latest is kept, so stopTimer can stop only that
     * one.
     */
    private CountDownTimerUtils timer;
    /** True when the goods detail opened this screen: a log-in then returns there. */
    private boolean fenxianglogin;

    @NonNull
    @Override
    public NullPresenter createPresenter() {
        // No presenter logic; requests go straight through DataUtils.
        return new NullPresenter();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login1);
        setStatusBar(R.color.white);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void processLogic() {
        // Must come first: the -3 branch and every later handler use this file.
        mSharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        logo = new LogoProgressDialog(this);
        // Read before the switch because the -3 branch's loginDone already depends on it.
        fenxianglogin = getIntent().getBooleanExtra("fenxianglogin", false);
        // The default 0 matches no case, so a caller without isType leaves the phone panel as laid
        // out.
        switch (getIntent().getIntExtra("isType", 0)) {
            case -1:
                showInvite();
                break;
            case -2:
                // Only the button label changes; pressing it still runs login with the same
                // request.
                btn_login.setText("绑定手机号");
                break;
            case -3:
                // WeixinActivity has stored isLogin and phone_u already.
                ConstantValue2.phone = mSharedPreferences.getString("phone_u", "");
                // loginDone finishes at once, so this screen does not stay open for a user already
                // logged in.
                loginDone();
                break;
        }
    }

    /** Hides the phone panel and shows the invite-code panel. */
    private void showInvite() {
        r_denglu.setVisibility(View.GONE);
        rl.setVisibility(View.VISIBLE);
    }

    /** Back arrow: closes the screen. */
    public void close(View view) {
        finish();
    }

    /** Sends the SMS code to the phone entered and starts the countdown on the button. */
    public void getVerification() {
        // The trimmed length must be exactly 11: " 13800000000 " passes, while "1380000000" (10
        // digits) gets the toast and no timer starts.
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            DisplayUtil.showShortToast(this, R.string.phone_empty);
            return;
        }
        // The countdown starts before the reply arrives, so the button locks at once; 60000 ms in
        // steps of 1000 ms shows labels from 60秒 downwards.
        timer = new CountDownTimerUtils(btn_get_verification, 60000, 1000, this);
        timer.start();
        DataUtils.getVerification(this, phone, new ObserverProgress<JsonDataErrorResponse<String>>() {
            @Override
            public void onNext(JsonDataErrorResponse<String> response) {
                // "200" sent, "500" the per-number limit, anything else a failure.
                String error_code = response.getError_code();
                // Only "200" keeps the countdown running; every other outcome calls stopTimer so
                // the button can be used again at once.
                if ("200".equals(error_code)) {
                    DisplayUtil.showLongToast(LoginActivity1.this, "验证码发送成功");
                } else if ("500".equals(error_code)) {
                    stopTimer();
                    DisplayUtil.showLongToast(LoginActivity1.this, "号码接收验证码次数受限，请稍后再试");
                } else {
                    stopTimer();
                    DisplayUtil.showLongToast(LoginActivity1.this, "验证码发送失败");
                }
            }

            @Override
            protected void error(Throwable e) {
                // A transport error also releases the button.
                stopTimer();
                DisplayUtil.showLongToast(LoginActivity1.this, "获取验证码失败");
            }

            @Override
            protected void completed() {

            }
        });
    }

    /** Ends the countdown early, so the button can ask for a code again. */
    private void stopTimer() {
        // timer is null until the first code request, hence the check.
        if (timer != null) {
            timer.cancel();
            // cancel alone does not call onFinish, so it is called here by hand to restore the
            // label and enable the button.
            timer.onFinish();
        }
    }

    /**
     * Logs in (or binds the phone of the WeChat user) with phone and SMS code. The reply carries
     * the same user data as the WeChat log-in; a user without inviter (invitation 1) goes on to the
     * invite-code panel.
     */
    public void login(View view) {
        // final because the callback falls back to it when the reply carries no phone.
        final String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        // Unlike getVerification, there is no length check: any non-empty phone and code are sent.
        if (TextUtils.isEmpty(phone)) {
            DisplayUtil.showShortToast(this, R.string.reset_phone_empty);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            DisplayUtil.showShortToast(this, R.string.reset_msg_empty);
            return;
        }
        logo.show();
        DataUtils.loginBySendVerification(this, phone, code, new ObserverProgress<JsonDataResponse<VerificationDataBean>>() {
            @Override
            public void onNext(JsonDataResponse<VerificationDataBean> response) {
                // Dismissed before anything else, so every branch below, the early return
                // included, closes the dialog.
                logo.dismiss();
                VerificationDataBean data = response.getData();
                // A "200" without data counts as a failure too, since every later step reads data;
                // the server's msg is shown when present, otherwise a fixed text.
                if (!"200".equals(response.getError_code()) || data == null) {
                    String msg = response.getMsg();
                    DisplayUtil.showShortToast(LoginActivity1.this, TextUtils.isEmpty(msg) ? "登录失败" : msg);
                    return;
                }
                // A non-empty reply phone always wins; if the reply phone is empty and
                // "13800000000" was typed, the typed value is stored.
                String userPhone = TextUtils.isEmpty(data.getPhone()) ? phone : data.getPhone();
                ConstantValue2.phone = userPhone;
                // Written before the invitation check, so bindCode can later read user_id_renbezo;
                // shouquan is true exactly when getNewX() is 0, and commit writes synchronously.
                mSharedPreferences.edit()
                        .putInt("user_id_renbezo", data.getUser_id())
                        .putBoolean("shouquan", data.getNewX() == 0)
                        .putString("phone_u", userPhone)
                        .commit();
                // isLogin is not written on this path; only a successful bindCode writes it.
                if (data.getInvitation() == 1) {
                    showInvite();
                } else {
                    mSharedPreferences.edit().putBoolean("isLogin", true).commit();
                    loginDone();
                }
            }

            @Override
            protected void error(Throwable e) {
                // A transport error lands here; a reply with an error code is handled in onNext
                // instead.
                logo.dismiss();
                DisplayUtil.showShortToast(LoginActivity1.this, R.string.net_error);
            }

            @Override
            protected void completed() {

            }
        });
    }

    /** Binds the inviting friend's code to the user stored by the log-in, which then is complete. */
    public void bindCode() {
        String code = et_invite.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            DisplayUtil.showShortToast(this, R.string.invite_empty);
            return;
        }
        // Reads the id that login stored; if none was stored, the default 0 is sent as "0".
        int userId = mSharedPreferences.getInt("user_id_renbezo", 0);
        logo.show();
        // The id goes to the request as a string, built by concatenation.
        DataUtils.getInviteCodeBind(this, "" + userId, code, new ObserverProgress<JsonDataListResponse<String>>() {
            @Override
            public void onNext(JsonDataListResponse<String> response) {
                logo.dismiss();
                // Only "200" completes the log-in; any other code keeps the invite panel open for
                // another try.
                if ("200".equals(response.getError_code())) {
                    mSharedPreferences.edit().putBoolean("isLogin", true).commit();
                    loginDone();
                } else {
                    String msg = response.getMsg();
                    DisplayUtil.showShortToast(LoginActivity1.this, TextUtils.isEmpty(msg) ? "邀请码绑定失败" : msg);
                }
            }

            @Override
            protected void error(Throwable e) {
                logo.dismiss();
                DisplayUtil.showShortToast(LoginActivity1.this, R.string.net_error);
            }

            @Override
            protected void completed() {

            }
        });
    }

    /**
     * The log-in is complete: back to the goods detail that asked for it, otherwise MainActivity
     * opens as the only screen of the task, so it reads the new log-in state.
     */
    private void loginDone() {
        // With fenxianglogin true, the screen just finishes and uncovers the goods detail below
        // it.
        if (!fenxianglogin) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TASK takes effect only together with NEW_TASK; the two drop every screen of
            // the task before MainActivity starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Needed on the fenxianglogin path; after CLEAR_TASK it runs on a task that is being
        // cleared anyway.
        finish();
    }
}
