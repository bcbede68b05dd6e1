/*
 * Settings screen that shows the bound phone and payment account and opens the binding screens. It
 * also authorises the Alibaba trade login, clears Glide's memory cache, and keeps two opposite
 * switches whose choice is stored under the "usecard" preference. It overrides BaseActivity hooks:
 * loadViewLayout sets the layout, findViews and addListener wire the switches and the back button,
 * processLogic restores the switch state and login label, and onResume refreshes the phone and pay
 * labels from preferences. Fields marked with Bind are filled by the matching view binder, and the
 * rows listed in OnClick route to goClick.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.suke.widget.SwitchButton;
import com.renbezo.base.BaseActivity;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Utils;

public class ShareSettingActivity extends BaseActivity {
    private SwitchButton sb3, sb4;
    private ImageView backView;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_tao)
    TextView tv_tao;
    private String phone;
    private String pay;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_share_setting);
        setStatusBar(R.color.white);
    }

    @OnClick({ R.id.rl_pay, R.id.rl_password, R.id.rl_phone,R.id.rl_clear,R.id.rl_tao})
    public void goClick(View view) {
        // One handler serves all five bound rows. It branches on the clicked view's id, and any id
        // without a case falls to default and does nothing.
        switch (view.getId()) {
            case R.id.rl_pay:
                startActivity(new Intent(ShareSettingActivity.this,BindPayActivity.class));

                break;
            case R.id.rl_phone:
                startActivity(new Intent(ShareSettingActivity.this,BindPhoneActivity.class));
                break;
            case R.id.rl_tao:
                AlibcLogin alibcLogin=AlibcLogin.getInstance();
                // The callback sets tv_tao to the authorised label only on success. A failure
                // leaves the label as it was and shows a toast.
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int loginResult) {
                        //登录成功
                        tv_tao.setText("已授权");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        //登录失败
                        DisplayUtil.showLongToast(ShareSettingActivity.this,"授权失败");
                    }
                });
                break;
            case R.id.rl_clear:
                // Only Glide's in-memory cache is cleared here, and the toast appears before the
                // clear runs.
                DisplayUtil.showLongToast(this,"清除成功");
                Glide.get(this).clearMemory();
                break;
            case R.id.rl_rule:
                startActivity(new Intent(ShareSettingActivity.this,RulesActivity.class));
                break;
            case R.id.rl_password:

                LoginPhoneActivity.newInstance(this, "7");
                break;
            default:
                break;
        }
    }

    @Override
    protected void findViews() {
        sb3 = (SwitchButton) findViewById(R.id.switch_button3);
        sb4 = (SwitchButton) findViewById(R.id.switch_button4);
        backView = (ImageView) findViewById(R.id.iv_back);

    }

    @Override
    protected void addListener() {
        // sb3 and sb4 are kept opposite: turning either one on turns the other off, and the
        // reverse. The stored "usecard" value follows sb4, so sb3 on stores "false" and sb4 on
        // stores "true".
        sb3.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    sb4.setChecked(false);
                    setCard("false");
                } else {
                    sb4.setChecked(true);
                    setCard("true");
                }
            }
        });
        sb4.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    sb3.setChecked(false);
                    setCard("true");

                } else {
                    sb3.setChecked(true);
                    setCard("false");
                }
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        // The stored string is parsed to a boolean. sb4 shows that value and sb3 shows its
        // opposite, matching the pairing the listeners keep.
        boolean isuseCard = Utils.parseBoolean(SharedPreferencesUtils.getSharedPreferences("usecard", this));
        sb3.setChecked(!isuseCard);
        sb4.setChecked(isuseCard);
        // The authorised label is set here only when a login session already exists. Otherwise it
        // keeps its layout text until a successful login in goClick.
        if(AlibcLogin.getInstance().isLogin()){
            tv_tao.setText("已授权");
        }


    }
    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a phone or pay value stored while another screen was on top
        // appears when this screen returns. A null or empty value shows the unbound label.
        phone = SharedPreferencesUtils.getSharedPreferences("phone", this);
        if (phone != null && phone.length() > 0) {
            tv_phone.setText(phone);
        } else {
            tv_phone.setText("未绑定");
        }
        pay = SharedPreferencesUtils.getSharedPreferences("pay", this);
        if (pay != null && pay.length() > 0) {
            tv_pay.setText(pay);
        } else {
            tv_pay.setText("未绑定");
        }
    }

    /**
     * Stores "true" or "false" as a string under the same key that processLogic reads back.
     */
    private void setCard(String isuseCard) {
        SharedPreferencesUtils.setSharedPreferences("usecard", isuseCard, this);
    }
}
