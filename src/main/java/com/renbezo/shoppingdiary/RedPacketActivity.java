/*
 * Claims a red packet by password. loadViewLayout configures the red header, and processLogic
 * colours parts of the prompt text. recive handles the claim button and both header buttons. A
 * claim disables the button, prepares an Intent for RedWarsActivity and asks RedPacketPresenter
 * for the packet. Each presenter callback (getSucceed, getFault, onNetworkFail) re-enables the
 * button, and success and type "3" failures reuse the prepared Intent.
 */
package com.renbezo.shoppingdiary;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.RedPacketResultData;
import com.renbezo.callback.RedPacketView;
import com.renbezo.presenter.RedPacketPresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.view.ui.SweetAlertDialog;

@Deprecated
public class RedPacketActivity extends BaseMvpActivity<RedPacketView, RedPacketPresenter> implements RedPacketView {
    @Bind(R.id.tv_tishi)
    TextView tv_tishi;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.btn_recive)
    Button btn_recive;

    /**
     * Holds the full prompt string so processLogic can compute span offsets from its length.
     */
    private String prompt;
    /**
     * Created in recive just before the request. getSucceed and the type "3" branch of getFault
     * add extras to it and start it, so they depend on recive having run first.
     */
    private Intent intent;

    @Override
    protected void loadViewLayout() {
        setStatusBar(R.color.red_packet);
        setContentView(R.layout.activity_red_packet);
        setRightEnable(true);
        setRightText("我的红包");
        setHeaderColors(R.color.red_packet);
        setBackIconVisibility(true);
        setShownTitle("红包");
        // Touching outside this activity's window does not finish it.
        setFinishOnTouchOutside(false);
        setRightIconVisiblity(true);

    }

    @Override
    protected void processLogic() {
        prompt = getString(R.string.redpacket_tishi);
        SpannableString spannableString = new SpannableString(prompt);
        // Span offsets are fixed: 0–24 normal, 24–27 red, 27 to length−8 normal, the next seven
        // characters red, and the last character normal. The prompt must therefore be at least 35
        // characters long, or setSpan throws IndexOutOfBoundsException. For example, a
        // 40-character prompt gives 27–32 normal, 32–39 red and 39–40 normal.
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.tishi_text), 0, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.red_text), 24, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.tishi_text), 27, prompt.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.red_text), prompt.length() - 8, prompt.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.tishi_text), prompt.length() - 1, prompt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tishi.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void addListener() {

    }

    @OnClick({R.id.btn_recive, R.id.btn_header_left, R.id.btn_header_right})
    public void recive(View v) {
        switch (v.getId()) {
            case R.id.btn_recive:
                // The claim button stays disabled from here until a presenter callback re-enables
                // it, so a second request can't start while one is pending. An empty password only
                // shows a toast.
                if (!TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    btn_recive.setEnabled(false);
                    intent = new Intent(RedPacketActivity.this, RedWarsActivity.class);
                    getPresenter().getRedPacket(this, et_password.getText().toString().trim());
                } else {
                    DisplayUtil.showShortToast(RedPacketActivity.this, "请输入红包口令");
                }
                break;
            case R.id.btn_header_left:
                finish();
                break;
            case R.id.btn_header_right:
                // Opens the user's packet list on top of this screen without finishing it.
                startActivity(new Intent(RedPacketActivity.this, MyRedPacketActivity.class));
                break;
        }
    }


    @NonNull
    @Override
    public RedPacketPresenter createPresenter() {
        return new RedPacketPresenter();
    }

    @Override
    public void getSucceed(String num) {
        // On success RedWarsActivity gets type 0 and the claimed amount as num.
        intent.putExtra("type", 0);
        intent.putExtra("num", num);
        startActivity(intent);
        btn_recive.setEnabled(true);

    }

    @Override
    public void getFault(RedPacketResultData result) {
        if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getType())) {
            // Type "1" offers binding a payment account, "2" and "4" show a plain notice, and "3"
            // opens RedWarsActivity with type 3 and no num. A missing or unknown type shows
            // nothing, but the button is still re-enabled below.
            switch (result.getData().getType()) {
                case "1":
                    showdialog(result.getData().getMsg());
                    break;
                case "2":
                    DisplayUtil.showiOSDialog(this, "温馨提示", result.getData().getMsg());
                    break;
                case "3":
                    intent.putExtra("type", 3);
                    startActivity(intent);
                    break;
                case "4":
                    DisplayUtil.showiOSDialog(this, "温馨提示", result.getData().getMsg());
                    break;
            }
        }
        btn_recive.setEnabled(true);
    }

    @Override
    public void onNetworkFail() {
        DisplayUtil.showShortToast(this, "领取失败,检查你的网络是否正常");
        btn_recive.setEnabled(true);
    }


    /**
     * The dialog can't be cancelled by back or an outside touch. The negative listener does
     * nothing itself, and the positive button opens BindPayActivity while leaving this screen in
     * place.
     */
    public void showdialog(String msg) {
        new SweetAlertDialog.Builder(RedPacketActivity.this)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("返回", new SweetAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                    }
                })
                .setPositiveButton("去绑定", new SweetAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        startActivity(new Intent(RedPacketActivity.this, BindPayActivity.class));
                    }
                })
                .show();
    }
}
