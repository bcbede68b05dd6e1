/*
 * Lets the user exchange points. The current "credit" preference is shown in tv_pay. commit checks
 * the entered amount, shows a progress dialog and asks JiFenExPresenter to run the exchange. The
 * presenter answers through the JiFenExView callbacks: exSuccess and error dismiss the dialog
 * through completed and show the server message, and exSuccess also re-reads the balance.
 */
package com.renbezo.shoppingdiary;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.base.BaseMvpActivity;
import com.renbezo.callback.JiFenExView;
import com.renbezo.presenter.JiFenExPresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.SharedPreferencesUtils;

public class RecordExActivity extends BaseMvpActivity<JiFenExView, JiFenExPresenter> implements JiFenExView {
    @Bind(R.id.et_num)
    EditText et_num;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    /**
     * Progress dialog created in processLogic. commit calls show on it, so processLogic must have
     * run before any click.
     */
    private LogoProgressDialog logo;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_jifen_exchange);
        setAllowFullScreen(true);
        setStatusBar(R.color.white);

    }

    @OnClick(R.id.iv_back)
    public void end(View v) {
        finish();
    }


    @OnClick(R.id.btn_commit)
    public void commit(View v) {
        String num = et_num.getText().toString().trim();
        // The input is trimmed first, so an empty or all-whitespace entry stops here, before the
        // dialog is shown or the presenter is called. No numeric check happens here; the raw text
        // goes to exChange.
        if (num == null || num.length() <= 0) {
            DisplayUtil.showLongToast(this, "兑换数量不能为空");
            return;
        }
        logo.show();
        getPresenter().exChange(this, num);
    }

    @Override
    protected void processLogic() {
        logo = new LogoProgressDialog(this);
        tv_pay.setText(SharedPreferencesUtils.getSharedPreferences("credit", this));

    }

    @Override
    protected void addListener() {

    }

    @NonNull
    @Override
    public JiFenExPresenter createPresenter() {
        return new JiFenExPresenter();
    }

    @Override
    public void onNetworkFail() {
        DisplayUtil.showLongToast(this, R.string.net_error);

    }

    @Override
    public void exSuccess(String msg) {
        completed();
        DisplayUtil.showLongToast(this, msg);
        // The balance is re-read from the "credit" preference, not from msg. It changes only if
        // that key was updated before this callback.
        tv_pay.setText(SharedPreferencesUtils.getSharedPreferences("credit", this));


    }

    @Override
    public void error(String msg) {
        completed();
        DisplayUtil.showLongToast(this, msg);

    }

    @Override
    public void completed() {
        if (logo != null && logo.isShowing())
            logo.dismiss();

    }
}
