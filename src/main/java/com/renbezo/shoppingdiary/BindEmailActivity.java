/*
 * Handles phone and email entry. The verify button sends an SMS code through DataUtils.sendMessage
 * and then shows a countdown that mhandlerValidate steps once per second. DataUtils reports back
 * on mHandlerForMessage: a what of 0 is success, while 1 and 2 end the countdown early by setting
 * the shared MESSAGE_DU to 0. The commit button checks that both fields are filled, showing a
 * toast for the first one that is empty.
 */
package com.renbezo.shoppingdiary;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;

@Deprecated
public class BindEmailActivity extends BaseActivity {

    private TextView titleTv;
    private Button backBtn;
    private Button verifyBtn;
    private EditText phoneEt;
    private EditText emailAccountEdt;
    private Button regBtn;
    /**
     * Seconds left in the countdown. Being static, it is shared by every instance of this
     * activity. It is set to 120 on each send and set to 0 when the sender reports failure.
     */
    private static int MESSAGE_DU = 120;
    private static final int MESSAGE_INVALIDATE_TIME_WHAT = 9001;
    private String phoneNum;

    /**
     * Posts itself again each second while MESSAGE_DU is at least 0. Example: a tick at 1 shows "0
     * 秒" and reposts, and at 0 or below the button is re-enabled with the resend label. The next
     * tick takes the count to -1, and the tick after that no longer reposts.
     */
    Handler mhandlerValidate = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_INVALIDATE_TIME_WHAT && MESSAGE_DU >= 0) {
                --MESSAGE_DU;
                verifyBtn.setText(MESSAGE_DU + " 秒");
                mhandlerValidate.sendEmptyMessageDelayed(MESSAGE_INVALIDATE_TIME_WHAT, 1000);
            }
            if (MESSAGE_DU <= 0) {
                verifyBtn.setEnabled(true);
                verifyBtn.setText("重新发送");
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_header_left:
                finish();
                break;
            case R.id.email_btn_reg_verify:
                // The trimmed phone text must be exactly 11 characters; any other length gets the
                // same toast as an empty field.
                if (!TextUtils.isEmpty(phoneEt.getText().toString()) && phoneEt.getText().toString().trim().length() == 11){
                    // restart the countdown from its full length
                    mhandlerValidate.removeMessages(MESSAGE_INVALIDATE_TIME_WHAT);
                    MESSAGE_DU = 120;
                    verifyBtn.setText(MESSAGE_DU + "秒");
                    mhandlerValidate.sendEmptyMessageDelayed(MESSAGE_INVALIDATE_TIME_WHAT, 1000);
                    // The button stays disabled until the countdown reaches 0 or
                    // mHandlerForMessage reports failure.
                    verifyBtn.setEnabled(false);
                    // The untrimmed field text is sent, with mHandlerForMessage as the handler
                    // that receives the outcome.
                    DataUtils.sendMessage(BindEmailActivity.this, phoneEt.getText().toString(), "1", mHandlerForMessage);
                } else {
                    DisplayUtil.showShortToast(this, R.string.reset_phone_empty);
                }
                break;
            case R.id.email_btn_commit:
                // The checks run in order, and only the first empty field gets a toast.
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    DisplayUtil.showShortToast(this, R.string.reset_phone_empty);
                    return;
                }
                if (TextUtils.isEmpty(emailAccountEdt.getText())) {
                    DisplayUtil.showShortToast(this, R.string.email_connot_null);
                    return;
                }
                break;
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bind_email);
    }

    @Override
    protected void findViews() {
        titleTv = (TextView) findViewById(R.id.header_title_tv);
        backBtn = (Button) findViewById(R.id.btn_header_left);
        verifyBtn = (Button) findViewById(R.id.email_btn_reg_verify);
        phoneEt = (EditText) findViewById(R.id.email_et_reg_phone);
        emailAccountEdt = (EditText) findViewById(R.id.email_et_reg_email);
        regBtn = (Button) findViewById(R.id.email_btn_commit);
        backBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addListener() {
        backBtn.setOnClickListener(this);
        verifyBtn.setOnClickListener(this);
        regBtn.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // Prefills the phone field from the saved "mobile" preference when one is stored.
        phoneNum = SharedPreferencesUtils.getSharedPreferences("mobile", this);
        titleTv.setText("我的邮箱");
        backBtn.setBackgroundResource(R.drawable.top_bar_back_selector);
        if (!TextUtils.isEmpty(phoneNum)) {
            phoneEt.setText(phoneNum);
        }
    }

    /**
     * Created on the main thread, so its callbacks can touch the views directly. Setting
     * MESSAGE_DU to 0 also makes any pending countdown tick finish the countdown.
     */
    private Handler mHandlerForMessage = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                DisplayUtil.showShortToast(BindEmailActivity.this, R.string.reset_msg_success);
            } else if (1 == msg.what) {
                String msgStr = (String) msg.obj;
                if (TextUtils.isEmpty(msgStr)) {
                    msgStr = getResources().getString(R.string.reset_msg_failure);
                }
                DisplayUtil.showShortToast(BindEmailActivity.this, msgStr);
                MESSAGE_DU = 0;
                verifyBtn.setEnabled(true);
                verifyBtn.setText("重新发送");
            } else if ( 2 == msg.what){
                MESSAGE_DU = 0;
                verifyBtn.setEnabled(true);
                verifyBtn.setText("重新发送");
            }
        };
    };
}
