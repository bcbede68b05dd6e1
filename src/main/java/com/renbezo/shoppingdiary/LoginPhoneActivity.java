/*
 * Drives one screen that binds a phone to a Taobao session, registers by mobile, or resets a
 * password, depending on the "type" string that newInstance places in the intent. processLogic
 * reads that type, hides or shows input rows and picks the regtype and id sent to the server. The
 * verify button requests an SMS code and starts a countdown driven by a Handler. The commit button
 * validates the inputs and calls DataUtils.registerTao with the current Alibaba login session, and
 * the result is handled by appUserOb. When the server reports the number as already registered, a
 * confirm dialog repeats the request with "1" in place of "0".
 */
package com.renbezo.shoppingdiary;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.umeng.analytics.MobclickAgent;
import com.renbezo.base.BaseActivity;
import com.renbezo.base.JsonBase;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.AppUser;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.RegexUtil;
import com.renbezo.view.ui.SweetAlertDialog;

import rx.Subscription;

public class LoginPhoneActivity extends BaseActivity {

    /**
     * Progress dialog shown before each registerTao call and dismissed by every callback of
     * appUserOb.
     */
    private LogoProgressDialog logo;

    /**
     * The what code of the countdown messages; it lets error remove only the pending countdown
     * ticks.
     */
    private static final int MESSAGE_INVALIDATE_TIME_WHAT = 0x2329;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_verify)
    EditText et_verify;
    @Bind(R.id.tv_reg)
    TextView tv_reg;
    @Bind(R.id.phone_btn_commit)
    Button phone_btn_commit;
    @Bind(R.id.rl_code)
    RelativeLayout rl_code;
    @Bind(R.id.tv_copy)
    TextView tv_copy;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.tv_type_title)
    TextView tv_type_title;
    @Bind(R.id.rl_phone)
    RelativeLayout rl_phone;
    @Bind(R.id.rl_verify)
    RelativeLayout rl_verify;
    @Bind(R.id.ll_cb)
    LinearLayout ll_cb;
    @Bind(R.id.cb)
    CheckBox cb;


    /**
     * Sent as the id argument of DataUtils.getCode; it is "1" for type 5 and "4" for the other
     * types handled in processLogic.
     */
    private String id;
    private String regtype;

    /**
     * Session captured when commit is pressed and reused by the confirm dialog and by the
     * analytics sign-in, so both use the same Taobao account as the first request.
     */
    private Session s;
    /**
     * Commit inputs kept in fields so the confirm dialog can resend exactly the values of the
     * first attempt.
     */
    private String phone;
    private String code;
    private String password;
    private String type;
    private String yzm;


    @OnClick(R.id.iv_back)
    public void end(View view) {

        finish();
    }


    @OnClick(R.id.tv_rule)
    public void rule(View view) {

        Intent it = new Intent(this, RulesActivity.class);
        startActivity(it);

    }

    /**
     * Wraps the type in a Bundle stored under the key "b"; processLogic reads it back from that
     * key, so both sides must use the same keys.
     */
    public static void newInstance(Context context, String type) {
        Bundle bl = new Bundle();
        Intent it = new Intent(context, LoginPhoneActivity.class);
        bl.putString("type", type);
        it.putExtra("b", bl);
        context.startActivity(it);
    }

    @Override
    protected void findViews() {


    }

    protected Subscription subscription;

    @Override
    protected void addListener() {

        // The activity itself is the click listener, so these ids are dispatched by onClick below.
        tv_reg.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        phone_btn_commit.setOnClickListener(this);

        tv_copy.setOnClickListener(this);

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login_bind);

        setStatusBar(R.color.white);


    }

    @Override
    protected void processLogic() {

        logo = new LogoProgressDialog(this);
        // Without the "b" bundle no branch runs, so regtype and id stay null and all rows keep
        // their layout visibility.
        Bundle bl = getIntent().getBundleExtra("b");
        if (bl != null) {
            type = bl.getString("type");
            // Type decides the visible rows, for example "3" hides the phone and verify rows and
            // "5" shows the agreement checkbox; onClick must skip the checks for any row hidden
            // here.
            switch (type) {
                case "1":
                case "4":


                    regtype = "taobao";
                    id = "4";

                    break;

                case "2":

                    rl_code.setVisibility(View.GONE);
                    regtype = "taobao";
                    id = "4";
                    break;

                case "3":
                    rl_phone.setVisibility(View.GONE);
                    rl_verify.setVisibility(View.GONE);
                    regtype = "taobao";
                    id = "4";
                    break;
                case "5":
                    regtype = "mobile";
                    ll_cb.setVisibility(View.VISIBLE);
                    tv_type_title.setText("注册");
                    phone_btn_commit.setText("注册");

                    id = "1";

                    break;
                case "6":
                    regtype = "forget";
                    tv_type_title.setText("忘记密码");
                    phone_btn_commit.setText("修改密码");
                    id = "4";
                    rl_code.setVisibility(View.GONE);


                    break;
                case "7":
                    regtype = "forget";
                    tv_type_title.setText("修改密码");
                    phone_btn_commit.setText("修改密码");
                    rl_code.setVisibility(View.GONE);
                    id = "4";

                    break;
            }

        }


    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_reg:

                // The trimmed number must have exactly 11 characters before the pattern check
                // runs; for example "1380013800" has 10 and is rejected without a request.
                if (TextUtils.isEmpty(et_phone.getText().toString()) || et_phone.getText().toString().trim().length() != 11) {

                    DisplayUtil.showShortToast(this, R.string.phone_empty);
                    return;
                }

                if (!RegexUtil.isMobile(et_phone.getText().toString())) {
                    DisplayUtil.showShortToast(this, R.string.reset_phone);

                    return;
                }
                // The countdown starts before the request is sent and is reset by ob if the
                // request fails.
                MESSAGE_DU = 120;
                tv_reg.setText(MESSAGE_DU + "秒");
                mhandlerValidate.sendEmptyMessageDelayed(MESSAGE_INVALIDATE_TIME_WHAT, 1000L);
                tv_reg.setEnabled(false);

                sign = 0;
                subscription = DataUtils.getCode(this, et_phone.getText().toString(), id, ob);


                break;
            case R.id.tv_copy:
                // Pastes the trimmed text of the first clipboard item into the invite code field,
                // and does nothing when there is no clip or no text.
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (!clip.hasPrimaryClip()) {
                    return;
                }

                // 获取系统剪贴板内容
                ClipData clipData = clip.getPrimaryClip();
                clip.getPrimaryClipDescription();

                // 获取剪贴板的文本
                if (clipData.getItemAt(0).getText() == null) {
                    return;
                }
                String result = clipData.getItemAt(0).getText().toString().trim();
                if (result == null || result.length() <= 0) {
                    return;
                } else {
                    et_code.setText(result);
                }

                break;

            case R.id.phone_btn_commit:

                phone = et_phone.getText().toString().trim();
                code = et_code.getText().toString().trim();
                yzm = et_verify.getText().toString().trim();

                password = et_password.getText().toString().trim();

                // Only registration (type 5) requires the agreement checkbox to be checked.
                if ("5".equals(type)) {
                    if (!cb.isChecked()) {
                        DisplayUtil.showShortToast(this, "请同意娜姐帮APP协议");
                        return;
                    }
                }


                // Checks run in order and only the first failure is shown: phone and SMS code are
                // skipped for type 3 because processLogic hides those rows, password needs at
                // least 6 characters, and the invite code is skipped for types 2, 6 and 7, whose
                // invite row is hidden.
                if (!"3".equals(type) && TextUtils.isEmpty(phone)) {

                    DisplayUtil.showShortToast(this, R.string.reset_phone_empty);

                } else if (!"3".equals(type) && TextUtils.isEmpty(yzm)) {
                    DisplayUtil.showShortToast(this, R.string.reset_msg_empty);
                } else if (TextUtils.isEmpty(password)) {
                    DisplayUtil.showShortToast(this, "密码不能为空");
                } else if (password != null && password.length() < 6) {
                    DisplayUtil.showShortToast(this, "密码应大于6位");
                } else if (!"2".equals(type) && !"6".equals(type) && !"7".equals(type) && TextUtils.isEmpty(code)) {
                    DisplayUtil.showShortToast(this, "邀请码不能为空，请咨询邀请您的好友");

                } else {
                    logo.show();
                    // The Alibaba session supplies the nick, avatar, openId and openSid sent with
                    // the request; the final "0" is what the confirm dialog later sends as "1".
                    s = AlibcLogin.getInstance().getSession();
                    subscription = DataUtils.registerTao(this, s.nick, s.avatarUrl, s.openId, s.openSid, "", "", phone, code, password, yzm, regtype, "0", appUserOb);
                }


                break;
        }


    }

    private int sign = 0;


    /**
     * Handles the verification-code request by showing a toast on success and putting the verify
     * button back to its retry state on error or on a failed response.
     */
    private ObserverProgress<JsonBase> ob = new ObserverProgress<JsonBase>() {


        @Override
        protected void error(Throwable e) {
            // Setting the counter to 0 and removing the pending ticks stops the countdown at once
            // so the user can request again.
            MESSAGE_DU = 0;
            tv_reg.setEnabled(true);
            tv_reg.setText("重新获取");
            mhandlerValidate.removeMessages(MESSAGE_INVALIDATE_TIME_WHAT);
            String msg = TextUtils.isEmpty(null) ? getResources().getString(R.string.net_error) : null;
            DisplayUtil.showShortToast(LoginPhoneActivity.this, msg);
        }

        @Override
        protected void completed() {

        }

        @Override
        public void onNext(JsonBase bs) {
            if (bs.isOk()) {
                DisplayUtil.showShortToast(LoginPhoneActivity.this, getResources().getString(R.string.reset_msg_success));
            } else {
                String s = bs.getInfo();
                if (TextUtils.isEmpty(s)) {
                    s = getResources().getString(R.string.reset_msg_failure);
                }
                // Only the counter is reset here and the queued tick is not removed, so that tick
                // still runs once more: it takes the counter to -1, sets the idle text and stops.
                MESSAGE_DU = 0;
                tv_reg.setEnabled(true);
                tv_reg.setText("重新获取");
                DisplayUtil.showShortToast(LoginPhoneActivity.this, s);
            }
        }

    };

    Handler mhandlerValidate = new Handler() {
        //Handler 更新UI
        @Override
        public void handleMessage(Message msg) {
            // Each tick lowers the counter by one and queues the next tick after a second while
            // the counter is still at least 0. Example: from 1 the tick shows "0 秒", re-enables
            // the button and queues one more tick, which takes it to -1 and is the last.
            if (msg.what == MESSAGE_INVALIDATE_TIME_WHAT && MESSAGE_DU >= 0) {
                try {
                    MESSAGE_DU--;
                    tv_reg.setText(MESSAGE_DU + " 秒");
                    mhandlerValidate.sendEmptyMessageDelayed(MESSAGE_INVALIDATE_TIME_WHAT, 1000);
                    if (MESSAGE_DU <= 0) {
                        tv_reg.setEnabled(true);
                        tv_reg.setText("获取验证码");
                    }
                } catch (NullPointerException e) {
                    // 出现空指针
                }
            }
        }
    };
    /**
     * Starts at 120, and onClick sets it back to 120 each time a code is requested.
     */
    private static int MESSAGE_DU = 120;

    /**
     * Handles registerTao results: on success it saves the user and closes the screen, on an
     * already-registered reply it offers a retry through a dialog, and otherwise it shows the
     * server message.
     */
    private ObserverProgress<JsonDataResponse<AppUser>> appUserOb = new ObserverProgress<JsonDataResponse<AppUser>>() {
        @Override
        public void onNext(JsonDataResponse<AppUser> bs) {
            logo.dismiss();
            if (bs.isOk()) {
                // Sign-in analytics uses the nick of the session stored at commit time.
                MobclickAgent.onProfileSignIn(s.nick);
                DataUtils.saveUser(LoginPhoneActivity.this, bs.getData());

                // After a successful password change (type 7) only a toast is shown; every other
                // type sends the broadcast before the screen finishes.
                if ("7".equals(type)) {
                    DisplayUtil.showShortToast(LoginPhoneActivity.this, "修改成功");
                } else {
                    Intent it = new Intent("com.qiesouquan.newpeople");
                    sendBroadcast(it);
                }


                finish();
            } else if (bs.getInfo() != null && bs.getInfo().startsWith("此号已被注册")) {

                DisplayUtil.showiOSCallBackDialog(LoginPhoneActivity.this, "提示", bs.getInfo(), "确认", new SweetAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        logo.show();
                        // Resends the same stored values and session with "1" in place of "0", and
                        // the result comes back through this same observer.
                        subscription = DataUtils.registerTao(LoginPhoneActivity.this, s.nick, s.avatarUrl, s.openId, s.openSid, "", "", phone, code, password, yzm, regtype, "1", appUserOb);

                    }
                });

            } else {
                DisplayUtil.showShortToast(LoginPhoneActivity.this, bs.getInfo());
            }

        }

        @Override
        protected void completed() {
            logo.dismiss();
        }

        @Override
        protected void error(Throwable e) {
            logo.dismiss();

        }
    };


}
