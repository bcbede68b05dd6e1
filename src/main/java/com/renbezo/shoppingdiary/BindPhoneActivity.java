/*
 * Shows the user's bound phone number, or a form to request an SMS code and bind a new one.
 * processLogic reads the user id from the "login" preferences and requests the profile;
 * queryUserInfoOb stores it and showDialog always switches to the bound view with the stored
 * "phone". onClick, registered in addListener, handles the code request and the commit button,
 * which toggles to the form when in the bound view. A successful bind re-queries the profile,
 * which returns the screen to the bound view with the new number.
 */
package com.renbezo.shoppingdiary;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.base.BaseActivity;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.MemberInfoDataBean;
import com.renbezo.utils.CountDownTimerUtils;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;

import rx.Subscription;

public class BindPhoneActivity extends BaseActivity {

    /**
     * 手机号输入框
     */
    @Bind(R.id.bp_reg_phone)
    EditText phoneEt;

    /**
     * 验证码输入框
     */
    @Bind(R.id.bp_reg_verify)
    EditText verifyEt;
    @Bind(R.id.ll_unbind)
    LinearLayout ll_unbind;
    @Bind(R.id.ll_bind)
    LinearLayout ll_bind;
    @Bind(R.id.btn_get_verification)
    Button btn_get_verification;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.phone_btn_commit)
    Button phone_btn_commit;
    private int userid;
    private SharedPreferences mSharedPreferences;
    private String phone;
    private LogoProgressDialog logo;
    protected Subscription subscription;

    /**
     * Closes the progress dialog; the isShowing guard lets bindObserver call this from both onNext
     * and error without trouble.
     */
    public void bindCompleted() {

        if (logo != null && logo.isShowing()) {
            logo.dismiss();
        }
    }
    @OnClick(R.id.iv_back)
    public void end(View view){
        finish();
    }
    /**
     * Receives taps only from the two buttons registered in addListener; the back icon goes
     * through end instead.
     */
    @Override
    public void onClick(View view) {
        int id=view.getId();
        if(id==R.id.btn_get_verification){
            //获取验证码
            if (TextUtils.isEmpty(phoneEt.getText().toString()) || phoneEt.getText().toString().trim().length() != 11){
                DisplayUtil.showShortToast(this,R.string.phone_empty);
                return;
            }
            // 60000 ms in 1000 ms steps gives the button a 60-tick countdown, started before the
            // request so a quick second tap is already covered.
            new CountDownTimerUtils(btn_get_verification, 60000, 1000, this).start();
            this.phone = phoneEt.getText().toString().trim();
            // The trimmed number is kept in phone before the request, but commit re-reads the box,
            // so editing it afterwards changes what is bound.
            DataUtils.getVerification(this, phone, appUserOb);
        }else if(id==R.id.phone_btn_commit){
            //提交
            if ("重新绑定".equals(phone_btn_commit.getText().toString())) {
                ll_unbind.setVisibility(View.VISIBLE);
                ll_bind.setVisibility(View.GONE);
                phone = null;
                phone_btn_commit.setText("绑定手机号");
            } else {
                // Each empty field gets its own toast, checked phone first, then code.
                phone = phoneEt.getText().toString().trim();
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    DisplayUtil.showShortToast(this, R.string.reset_phone_empty);
                }else if(TextUtils.isEmpty(verifyEt.getText().toString())){
                    DisplayUtil.showShortToast(this, R.string.reset_msg_empty);
                } else {
                    logo.show();
                    String verifyCode = verifyEt.getText().toString();
                    if (phone != null && !phone.equals("") && verifyCode != null && !verifyCode.equals("")) {
                        logo.show();
                        // Reuses the payment bind call with empty account and name, so only the
                        // code, user id and phone carry data.
                        DataUtils.bindpay(this, verifyCode, "", "" + userid, "",phone,bindObserver);
                    } else {
                        DisplayUtil.showLongToast(this, "手机号或验证码为空");
                    }

                }
            }
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bind_phone);
        setStatusBar(R.color.main_color);
    }

    @Override
    protected void findViews() {
    }

    /**
     * Without these two registrations the buttons would be inert, since the binder attaches no
     * listener to them.
     */
    @Override
    protected void addListener() {
        phone_btn_commit.setOnClickListener(this);
        btn_get_verification.setOnClickListener(this);
    }
    /**
     * Re-reads the user id as well, picking up the id the profile observer just stored.
     */
    private void showDialog() {
        // Shows the bound view with no check that a number is stored, so an empty "phone" still
        // yields the bound view with a blank number.
        userid = mSharedPreferences.getInt("user_id_renbezo", 0);
        phone = mSharedPreferences.getString("phone", "");
        phone_btn_commit.setText("修改手机号");
        tv_phone.setText(phone);
        phone_btn_commit.setText("重新绑定");
        phoneEt.setText(phone);
        ll_unbind.setVisibility(View.GONE);
        ll_bind.setVisibility(View.VISIBLE);
    }
    @Override
    protected void processLogic() {
        mSharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        userid = mSharedPreferences.getInt("user_id_renbezo", 0);
        logo=new LogoProgressDialog(this);
        DataUtils.queryUserInfo(this, userid, queryUserInfoOb);

    }
    /**
     * Same preference writes as the payment screen, committed synchronously so showDialog reads
     * the fresh values right after.
     */
    public ObserverProgress<JsonDataResponse<MemberInfoDataBean>> queryUserInfoOb = new ObserverProgress<JsonDataResponse<MemberInfoDataBean>>() {
        @Override
        public void onNext(JsonDataResponse<MemberInfoDataBean> response) {
            if (response != null) {
                MemberInfoDataBean dataBean = response.getData();
                SharedPreferences.Editor editor = mSharedPreferences.edit();
                editor.putBoolean("isLogin", true);
                editor.putString("zfbnumber", dataBean.getAlipay());
                editor.putString("zfbname", dataBean.getRealname());
                editor.putString("phone_u", dataBean.getMobile());
                editor.putInt("user_id_renbezo", dataBean.getId());
                editor.putString("phone", dataBean.getPhone());
                editor.putInt("id", dataBean.getId());
                editor.putInt("level", dataBean.getLevel());
                editor.putString("level_name", dataBean.getLevel_name());
                editor.putString("yqm", dataBean.getYqm());
                editor.putString("today_earnings", dataBean.getToday_earnings());
                editor.putString("month_earnings", dataBean.getMonth_earnings());
                editor.putString("total_earnings", dataBean.getTotal_earnings());
                editor.putString("relation_id", dataBean.getRelation_id());
                editor.commit();
                showDialog();
            }
        }

        @Override
        protected void error(Throwable e) {

        }

        @Override
        protected void completed() {

        }
    };

    /**
     * Unlike the payment screen, a request failure here shows its own toast from error().
     */
    private ObserverProgress<JsonDataErrorResponse<String>> appUserOb = new ObserverProgress<JsonDataErrorResponse<String>>() {
        @Override
        public void onNext(JsonDataErrorResponse<String> jsonDataErrorResponse) {
            String error_code = jsonDataErrorResponse.getError_code();
            if (error_code != null && error_code.equals("200")) {//请求成功
                DisplayUtil.showLongToast(BindPhoneActivity.this,"验证码发送成功");
            }else if(error_code != null && error_code.equals("500")){
                DisplayUtil.showLongToast(BindPhoneActivity.this,"号码接收验证码次数受限，请稍后再试");
            }else{//请求失败
                DisplayUtil.showLongToast(BindPhoneActivity.this,"验证码发送失败");
            }
        }

        @Override
        protected void error(Throwable e) {
            DisplayUtil.showLongToast(BindPhoneActivity.this,"获取验证码失败");
        }

        @Override
        protected void completed() {

        }
    };
    /**
     * On "200" the profile is re-fetched so the bound view shows the new number; the dialog closes
     * on every outcome.
     */
    private ObserverProgress<JsonDataListResponse> bindObserver=new ObserverProgress<JsonDataListResponse>() {
        @Override
        public void onNext(JsonDataListResponse result) {
            if(result.getError_code().equals("200")) {
                DataUtils.queryUserInfo(BindPhoneActivity.this, userid, queryUserInfoOb);
                bindCompleted();
            }else{
                DisplayUtil.showLongToast(BindPhoneActivity.this, "绑定失败");
                bindCompleted();
            }
        }

        @Override
        protected void error(Throwable e) {
            // Network failure shows net_error and still closes the progress dialog.
            DisplayUtil.showShortToast(BindPhoneActivity.this,R.string.net_error);
            bindCompleted();
        }

        @Override
        protected void completed() {
            if (logo != null && logo.isShowing()) {
                logo.dismiss();
            }
        }
    };



}
