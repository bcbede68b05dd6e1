/*
 * Screen where the user types an account number into qqAccountEdt and submits it for binding.
 * processLogic prefills the box from the "my_QQ" preference, and the commit button hands the raw
 * text to QQbeanPresenter. The answer comes back through the QQbeanView callbacks: three of them
 * open TiShiActicity with status "1", "2" or "3" plus the strings that case needs, and the others
 * show a toast or a dialog. onResume asks the presenter for the user each time the screen returns
 * to the foreground.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.base.BaseMvpActivity;
import com.renbezo.callback.QQbeanView;
import com.renbezo.presenter.QQbeanPresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;

@Deprecated
public class BindQQActivity extends BaseMvpActivity<QQbeanView, QQbeanPresenter> implements QQbeanView {
    @Bind(R.id.et_bind)
    EditText qqAccountEdt;
    private Intent intent ;
    /**
     * Sent as the platform argument with every bind request, and never reassigned.
     */
    private String type = "android";
    private String qqnum = null;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bind_qq);
        setShownTitle("绑定QQ");
        setBaseBackgroundColor(getResources().getColor(R.color.gary_background));
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void processLogic() {
        // An empty or missing saved value leaves the box blank. Otherwise the cursor is moved to
        // the end of the prefilled text, so a saved 9-character value puts it at position 9.
        qqnum = SharedPreferencesUtils.getSharedPreferences("my_QQ", this);
        if (!TextUtils.isEmpty(qqnum)){
            qqAccountEdt.setText(qqnum);
            qqAccountEdt.setSelection(qqnum.length());
        }
        DisplayUtil.spaceFiltering(qqAccountEdt, 11);
    }

    @NonNull
    @Override
    public QQbeanPresenter createPresenter() {
        return new QQbeanPresenter();
    }

    @Override
    public void onValidationFail(String info) {
        DisplayUtil.showShortToast(this,info);
    }

    @Override
    public void onBindSuccess(String info, String url) {
        // The url argument is appended as the uin parameter of this chat URI. TiShiActicity
        // receives the URI under the "url" key, with status "1" marking this case.
        String uri_QQ = "mqqwpa://im/chat?chat_type=wpa&uin="+url;
        intent = new Intent(this, TiShiActicity.class);
        intent.putExtra("status","1");
        intent.putExtra("url",uri_QQ.toString());
        intent.putExtra("info", info);
        getPresenter().goQQ();
        startActivity(intent);
    }

    @Override
    public void onGroupMore() {
        intent = new Intent(this, TiShiActicity.class);
        // Status "2" carries no url or info, so TiShiActicity receives only the code, and the
        // failure toast is shown on top of it.
        intent.putExtra("status","2");
        startActivity(intent);
        DisplayUtil.showShortToast(this,R.string.bind_faile);
    }

    @Override
    public void onAddGroup(String info, String group_url, String url_contents) {
        intent = new Intent(this, TiShiActicity.class);
        // Status "3" passes the group link, the message and the url_contents text through
        // unchanged.
        intent.putExtra("status","3");
        intent.putExtra("url", group_url);
        intent.putExtra("info",info);
        intent.putExtra("url_contents",url_contents);
        startActivity(intent);
    }

    @Override
    public void onNetworkFail() {
        DisplayUtil.showShortToast(this, R.string.net_error);
    }

    @Override
    public void onBindFail(String info) {
        DisplayUtil.showiOSDialog(this,"提示",info);
    }

    @OnClick({R.id.qq_btn_commit, R.id.btn_header_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qq_btn_commit:
                // No check happens here, so an empty box is still sent to the presenter as an
                // empty string.
                getPresenter().bindQQ(this,type,qqAccountEdt.getText().toString());
                break;
            case R.id.btn_header_left:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not just the first start, so the user lookup
        // repeats each time.
        getPresenter().getUser(this);
    }
}
