/*
 * Drives the registration form. It requests an SMS code, runs a 120-second countdown on the
 * request label, pastes clipboard text into the code field and validates the inputs before
 * registering. getCode starts the request and the countdown together, and the Handler decrements
 * the shared counter once a second. The single observer ob handles every network result and uses
 * sign to tell a code request (0) from registration (1). On a failed code request, ob resets the
 * counter and the label so the user can retry.
 */
package com.renbezo.shoppingdiary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.JsonBase;
import com.renbezo.base.ObserverProgress;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.RegexUtil;

import rx.Subscription;

public class RegisterActivity extends BaseMvpActivity<NullView, NullPresenter> implements NullView {

    @Bind(R.id.tv_reg)
    TextView tv_reg;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_verify)
    EditText et_verify;
    @Bind(R.id.cb)
    CheckBox cb;
    /**
     * Filled from the trimmed inputs each time register runs.
     */
    private String phone, password,yzm,code;

    /**
     * Tags countdown messages so removeMessages can cancel only the countdown ticks.
     */
    private static final int MESSAGE_INVALIDATE_TIME_WHAT = 9001;
    /**
     * Static, so the remaining seconds are shared by every instance of this activity and kept
     * between visits.
     */
    private static int MESSAGE_DU = 120;
    protected Subscription subscription;
    /**
     * Set before each request so ob can tell which call its result belongs to.
     */
    private int sign = 0;
    private Boolean isBind = false;
    /**
     * Created in processLogic; register calls show() on it and relies on that having run.
     */
    private LogoProgressDialog logo;

    @Override
    protected void addListener() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_register);
        setAllowFullScreen(true);
        setStatusBar(R.color.white);
    }

    /**
     * Each tick decrements the counter, shows it and schedules the next tick a second later. Once
     * the count is at or below zero, the label is re-enabled and reset. The loop stops on the
     * first tick that finds the count below zero; for example, the ticks go 1→0 then 0→-1, and the
     * next one does nothing.
     */
    Handler mhandlerValidate = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_INVALIDATE_TIME_WHAT) {
                if (MESSAGE_DU >= 0) {
                    // The NullPointerException catch covers ticks that arrive after the bound
                    // views have been cleared.
                    try {
                        MESSAGE_DU--;
                        tv_reg.setText(MESSAGE_DU + " 秒");
                        mhandlerValidate.sendEmptyMessageDelayed(MESSAGE_INVALIDATE_TIME_WHAT, 1000);
                        if (MESSAGE_DU <= 0) {
                            tv_reg.setEnabled(true);
                            tv_reg.setText("获取验证码");
                        }
                    } catch (NullPointerException ex) {
                    }
                }

            }
        }
    };

    @Override
    protected void processLogic() {
        logo = new LogoProgressDialog(this);
    }

    @OnClick(R.id.tv_reg)
    public void getCode(View view) {

        // The trimmed length must be exactly 11, but RegexUtil.isMobile and the request use the
        // untrimmed text.
        if (!TextUtils.isEmpty(et_phone.getText().toString())
                && et_phone.getText().toString().trim().length() == 11) {
            if (RegexUtil.isMobile(et_phone.getText().toString())) {
                // The countdown restarts at 120 for every accepted request, and the label is
                // disabled so it cannot be tapped again until the count runs out.
                MESSAGE_DU = 120;
                tv_reg.setText(MESSAGE_DU + "秒");
                mhandlerValidate.sendEmptyMessageDelayed(MESSAGE_INVALIDATE_TIME_WHAT, 1000);
                tv_reg.setEnabled(false);
                sign = 0;
                // The literal "4" is passed through as DataUtils.getCode's third argument; the
                // result arrives in ob.
                subscription = DataUtils.getCode(this, et_phone.getText().toString(), "4", ob);
            } else {
                DisplayUtil.showShortToast(this, R.string.reset_phone);
            }
        } else {
            DisplayUtil.showShortToast(this, R.string.phone_empty);

        }

    }

    @OnClick(R.id.tv_copy)
    public void copy(View view) {

        // Only the first clip item is used. The method returns early if there is no clip or if
        // that item has no text, so the field is never overwritten with blank content.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 检查剪切板是否有内容
        if (!clipboard.hasPrimaryClip()) {
            return;
        }

        // 获取剪切板的数据
        ClipData clipData = clipboard.getPrimaryClip();
        // 获取剪切板 内容的描述信息
        clipboard.getPrimaryClipDescription();
        if (clipData.getItemAt(0).getText() == null) {
            return;
        }
        String text = clipData.getItemAt(0).getText().toString().trim();
        if (text != null && text.length() > 0) {

            et_code.setText(text);
        }

    }

    /**
     * The checks run in a fixed order and show one message per call, for the first field that is
     * empty; the checkbox is checked last.
     */
    public void register() {
        phone=et_phone.getText().toString().trim();
        password=et_password.getText().toString().trim();
        yzm=et_verify.getText().toString().trim();
        code=et_code.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            DisplayUtil.showShortToast(this, R.string.reset_phone_empty);
        } else if (TextUtils.isEmpty(yzm)) {
            DisplayUtil.showShortToast(this, R.string.reset_msg_empty);
        } else if (TextUtils.isEmpty(code)) {
            DisplayUtil.showShortToast(this, "请输入邀请码");
        } else if (TextUtils.isEmpty(password)) {
            DisplayUtil.showShortToast(this, "请输入密码");
        } else if (!cb.isChecked()) {
            DisplayUtil.showShortToast(this, "请同意用户协议");
        } else {
            // sign switches to 1 so that ob treats later results as registration results.
            logo.show();
            sign = 1;
        }
    }


    private ObserverProgress<JsonBase> ob = new ObserverProgress<JsonBase>() {
        @Override
        protected void completed() {
        }

        @Override
        protected void error(Throwable e) {
            // Setting the count to 0 and removing pending ticks stops the countdown at once, so
            // the re-enabled label is not overwritten.
            if (sign == 0) { // 发送验证码返回信息
                MESSAGE_DU = 0;
                tv_reg.setEnabled(true);
                tv_reg.setText("重新获取");
                mhandlerValidate.removeMessages(MESSAGE_INVALIDATE_TIME_WHAT);
                // msg starts as null, so the branch below always falls back to the net_error
                // string.
                String msg = null;
                if (TextUtils.isEmpty(msg)) {

                    msg = getResources().getString(R.string.net_error);
                }
                DisplayUtil.showShortToast(RegisterActivity.this, msg);

            } else {
                DisplayUtil.showShortToast(RegisterActivity.this, R.string.net_error);

            }
        }

        @Override
        public void onNext(JsonBase data) {
            // Results with sign 1 are ignored here.
            if (sign == 0) { // 发送验证码返回信息
                if (data.isOk()) {
                    DisplayUtil.showShortToast(RegisterActivity.this, getResources().getString(R.string.reset_msg_success));
                } else {
                    String msg = data.getInfo();
                    if (TextUtils.isEmpty(msg)) {
                        msg = getResources().getString(R.string.reset_msg_failure);
                    }
                    // Pending ticks are not removed here. The next tick takes the count from 0 to
                    // -1 and resets the label to its initial text, and the tick after that stops
                    // the loop.
                    MESSAGE_DU = 0;
                    tv_reg.setEnabled(true);
                    tv_reg.setText("重新获取");
                    DisplayUtil.showShortToast(RegisterActivity.this, msg);
                }
            }
        }
    };


    @NonNull
    @Override
    public NullPresenter createPresenter() {
        // The presenter does no work of its own; the network calls go straight through DataUtils.
        return new NullPresenter();


    }

}
