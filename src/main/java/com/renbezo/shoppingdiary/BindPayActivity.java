/*
 * Shows the user's stored payment account, or a form to bind one with name, account and SMS code.
 * processLogic reads the user id from the "login" preferences and requests the user's profile.
 * queryUserInfoOb writes the profile into those preferences, and showDialog reads it back to
 * choose between the bound view and the form. The commit button toggles to the form when the bound
 * view is shown; otherwise it validates input and sends the bind request. bindObserver re-queries
 * the profile on success, which refreshes the screen through the same path.
 */
package com.renbezo.shoppingdiary;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.MemberInfoDataBean;
import com.renbezo.bean.PayBean;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.utils.CountDownTimerUtils;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;

/**
 * Uses the null view and presenter pair, so all network work goes through DataUtils calls and the
 * observers below rather than a presenter.
 */
public class BindPayActivity extends BaseMvpActivity<NullView,NullPresenter> implements NullView {
    @Bind(R.id.et_pay)
    EditText et_pay;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.btn_commit)
    Button btn_commit;
    @Bind(R.id.ll_unbind)
    LinearLayout ll_unbind;
    @Bind(R.id.ll_bind)
    LinearLayout ll_bind;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.et_idcard)
    EditText et_idcard;
    /**
     * Set in processLogic; onClick, showDialog and queryUserInfoOb all read or write it, so they
     * rely on processLogic having run.
     */
    private SharedPreferences mSharedPreferences;
    private String pay;
    private String name;
    private String et_idcards;
    /**
     * Falls back to 0 when "user_id_renbezo" was never stored, and that 0 is still sent in the
     * profile query and bind request.
     */
    private int userid;
    private String phone;
    private String et_codes;
    /**
     * Progress dialog shown while a bind request is pending and dismissed only by
     * bindObserver.completed().
     */
    private LogoProgressDialog logo;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.btn_get_verification)
    Button btn_get_verification;
    @Bind(R.id.et_phone)
    EditText et_phone;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bind_alipay);
        setAllowFullScreen(true);
        setStatusBar(R.color.main_color);

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void processLogic() {
        // Opens the preferences before the query so the observer can write into them when the
        // profile arrives.
        mSharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        userid = mSharedPreferences.getInt("user_id_renbezo", 0);
        logo=new LogoProgressDialog(this);
        DataUtils.queryUserInfo(this, userid, queryUserInfoOb);
    }

    /**
     * 点击
     * @param view
     */
    @OnClick({R.id.rl_title,R.id.btn_commit,R.id.btn_get_verification})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.rl_title:
                this.finish();
                break;
            case R.id.btn_commit:
                // The commit button's label carries the mode: showDialog sets this label when both
                // account and name are stored, so a tap here switches back to the empty form and
                // clears the cached values.
                if ("重新绑定".equals(btn_commit.getText().toString())) {
                    ll_unbind.setVisibility(View.VISIBLE);
                    ll_bind.setVisibility(View.GONE);
                    pay = null;
                    name = null;
                    et_idcards = null;
                    btn_commit.setText("绑定支付宝");
                } else {
                    // The bind request sends the "phone_u" value, which the profile observer fills
                    // from getMobile, not the "phone" value shown in et_phone.
                    phone = mSharedPreferences.getString("phone_u", "");
                    pay = et_pay.getText().toString();
                    name = et_name.getText().toString();
                    et_codes = et_code.getText().toString();
                    // Checks run in order account, name, code, and the first empty one gets its
                    // own toast; e.g. an empty account with an empty name reports only the
                    // account.
                    if (pay != null && !pay.equals("")) {
                        if (name != null && !name.equals("")) {
                                 if (et_codes != null && !et_codes.equals("")) {
                                     if (phone == null) {
                                         phone = "";
                                     } else {
                                         // The progress dialog is shown only on the path that
                                         // actually sends the request, so bindObserver's dismissal
                                         // always has something to close.
                                         logo.show();
                                         DataUtils.bindpay(BindPayActivity.this, et_codes ,pay, "" + userid, name,phone,bindObserver);
                                     }
                                 }else{
                                     DisplayUtil.showLongToast(this,"验证码不能为空");
                                 }
                        }else {
                            DisplayUtil.showLongToast(this, "真实姓名不能为空");
                        }
                    }else {
                        DisplayUtil.showLongToast(this, "支付宝账号不能为空");
                    }
                }
                break;
            case R.id.btn_get_verification:
                // The countdown is given the button with 60000 ms in 1000 ms steps, 60 ticks, and
                // starts before the request, whatever its result.
                new CountDownTimerUtils(btn_get_verification, 60000, 1000,this).start();

                // The code is requested by user id alone; no phone number is read from the form
                // here.
                DataUtils.sendpay(this,userid+"",verifyCodeObserver);
                break;
            default:
                break;
        }
    }

    /**
     * 返回
     * @param view
     */
    @OnClick(R.id.iv_back)
    public void end(View view){
        finish();
    }
    /**
     * Reads back the values queryUserInfoOb just stored; the phone box is filled from "phone" in
     * both branches.
     */
    private void showDialog() {
        pay = mSharedPreferences.getString("zfbnumber", "");
        name = mSharedPreferences.getString("zfbname", "");
        phone = mSharedPreferences.getString("phone", "");
        et_phone.setText(phone);
        // Bound view needs both account and name non-empty; a stored account with an empty name
        // still shows the form.
        if (pay != null && pay.length() > 0 && name != null && name.length() > 0) {
            btn_commit.setText("重新绑定");
            tv_name.setText(name);
            tv_pay.setText(pay);
            ll_unbind.setVisibility(View.GONE);
            ll_bind.setVisibility(View.VISIBLE);
        } else {
            btn_commit.setText("绑定支付宝");
            ll_unbind.setVisibility(View.VISIBLE);
            ll_bind.setVisibility(View.GONE);
        }
    }
    /**
     * Copies every profile field into the "login" preferences, including the user id under two
     * keys, then redraws the screen from them.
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
                // commit() writes synchronously, so the values are in place before showDialog
                // reads them on the next line.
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
     * Maps the code-request result to a toast: "200" is success, "500" is the send-limit message,
     * anything else or a null code is failure.
     */
    private ObserverProgress<JsonDataErrorResponse<PayBean>> verifyCodeObserver = new ObserverProgress<JsonDataErrorResponse<PayBean>>() {
        @Override
        public void onNext(JsonDataErrorResponse<PayBean> response) {
            String error_code = response.getError_code();
            if (error_code != null && error_code.equals("200")) {//请求成功
                DisplayUtil.showLongToast(BindPayActivity.this,"验证码发送成功");
            }else if(error_code != null && error_code.equals("500")){
                DisplayUtil.showLongToast(BindPayActivity.this,"号码接收验证码次数受限，请稍后再试");
            }else{//请求失败
                DisplayUtil.showLongToast(BindPayActivity.this,"验证码发送失败");
            }
        }

        @Override
        protected void error(Throwable e) {

        }

        @Override
        protected void completed() {

        }
    };
    @NonNull
    @Override
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }

    private ObserverProgress<JsonDataListResponse> bindObserver=new ObserverProgress<JsonDataListResponse>() {
        @Override
        public void onNext(JsonDataListResponse result) {
            // On "200" the profile is re-fetched so showDialog switches to the bound view with the
            // new values.
            if(result.getError_code().equals("200")) {
                DataUtils.queryUserInfo(BindPayActivity.this, userid, queryUserInfoOb);
                // Called in both branches because a successful onNext is not shown to reach
                // completed() on its own, and the progress dialog must close either way.
                completed();
            }else{
                DisplayUtil.showLongToast(BindPayActivity.this, "绑定失败");
                completed();
            }
        }

        @Override
        protected void error(Throwable e) {
            // Network failure also closes the progress dialog through the same completed() path.
            DisplayUtil.showShortToast(BindPayActivity.this,R.string.no_network);
            completed();
        }

        @Override
        protected void completed() {
            // The isShowing check makes repeat calls harmless, since onNext and error both call
            // this.
            if(logo!=null&&logo.isShowing()){
                logo.dismiss();
            }
        }
    };
}
