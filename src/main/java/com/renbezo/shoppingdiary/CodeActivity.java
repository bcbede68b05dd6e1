/*
 * Binds an invitation code to the account. openRed reads the trimmed input, shows a progress
 * dialog and sends the code through DataUtils.bindCode with observer ob. On an ok reply that
 * carries user data, the code, the returned pid and the red-packet balance are saved to shared
 * preferences, and a red-packet dialog shows the server message. Other replies and failures end in
 * a toast. The dialog is created in processLogic, which has to run before the open button is
 * pressed.
 */
package com.renbezo.shoppingdiary;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.PayBean;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.SharedPreferencesUtils;

public class CodeActivity extends BaseMvpActivity<NullView,NullPresenter> implements NullView{
    @Bind(R.id.et_bind) EditText et_bind;

    @OnClick(R.id.iv_back) public void end(View v){
        finish();
    }

    /**
     * Input that is empty after trimming, such as "   ", is refused with a toast, and nothing is
     * sent.
     */
    @OnClick(R.id.tv_open) public void openRed(View v){
        code=et_bind.getText().toString().trim();
        if (code!=null && code.length()>0){
            logo.show();
            DataUtils.bindCode(this, code ,ob);
        }else {
            DisplayUtil.showLongToast(this,"邀请码不能为空");
        }
    }

    /**
     * Created in processLogic; dissmiss checks it for null, so callbacks that arrive earlier do
     * not fail on it.
     */
    private LogoProgressDialog logo;
    /**
     * The last code submitted. onNext saves this value, so it is the code that was sent, as long
     * as no second submit overwrites it before the reply arrives.
     */
    private String code;

    /**
     * Every callback path calls dissmiss. Its isShowing check makes a second call harmless, so
     * completed after onNext does nothing more.
     */
    private ObserverProgress<JsonDataResponse<PayBean>> ob = new ObserverProgress<JsonDataResponse<PayBean>>() {
        @Override
        protected void completed() {
            dissmiss();
        }

        @Override
        protected void error(Throwable e) {
            dissmiss();
            DisplayUtil.showLongToast(CodeActivity.this, R.string.net_error);
        }

        @Override
        public void onNext(JsonDataResponse<PayBean> jsonDataResponse) {
            dissmiss();
            if (jsonDataResponse.isOk()){
                // An ok reply without user data gets the same treatment as a refusal: only the
                // info toast is shown, and nothing is stored.
                if(jsonDataResponse.getData()!=null && jsonDataResponse.getData().getUser()!=null){
                    String pid = jsonDataResponse.getData().getUser().getMm_pid();
                    String redpacketbalance = jsonDataResponse.getData().getUser().getRedpacketbalance();
                    // Code and pid go through the overload that takes a file name, while the
                    // balance uses the shorter overload under the key "redbag".
                    SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_code_flag", code, CodeActivity.this);
                    SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_pid_flag", pid, CodeActivity.this);
                    SharedPreferencesUtils.setSharedPreferences("redbag", redpacketbalance, CodeActivity.this);
                    DisplayUtil.showRedOpen(CodeActivity.this,jsonDataResponse.getInfo());
                }else {
                    DisplayUtil.showLongToast(CodeActivity.this, jsonDataResponse.getInfo());
                }
            }else {
                DisplayUtil.showLongToast(CodeActivity.this,jsonDataResponse.getInfo());
            }
        }

    };

    /**
     * Guards against a dialog that is not yet created or already hidden, since onNext, completed
     * and error can each reach this.
     */
    private void dissmiss(){
        if (logo!=null && logo.isShowing()){
            logo.dismiss();
        }
    }
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_code);
        setStatusBar(R.color.white);
        setAllowFullScreen(true);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void processLogic() {

        logo = new LogoProgressDialog(this);
    }

    @NonNull
    @Override
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }
}
