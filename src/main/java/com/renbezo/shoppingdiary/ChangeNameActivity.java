/*
 * Lets the user change their nickname. The current nickname is read from shared preferences under
 * "nick" and shown. The button sends the new name through DataUtils.changeNickName, and the reply
 * goes to the observer ob. Any non-null reply shows the server's info text as a toast. Only an ok
 * reply writes the name back under "nick" and closes the screen.
 */
package com.renbezo.shoppingdiary;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;
import com.renbezo.base.JsonBase;
import com.renbezo.base.ObserverProgress;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;

/**
 * 修改昵称
 */

@Deprecated
public class ChangeNameActivity extends BaseActivity {
    private TextView titleTv;
    private Button backBtn;
    // 用户名
    private TextView mUserName;
    // 修改按钮
    private Button mChangBtn;
    // 新名字
    private EditText mChangName;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.changename_activity);
    }

    @Override
    protected void findViews() {
        titleTv = (TextView) findViewById(R.id.header_title_tv);
        backBtn = (Button) findViewById(R.id.btn_header_left);
        mUserName = (TextView) findViewById(R.id.chang_name_user);
        mChangName = (EditText) findViewById(R.id.change_new_name);
        mChangBtn = (Button) findViewById(R.id.chang_name_btn);
        backBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addListener() {
        backBtn.setOnClickListener(this);
        mChangBtn.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        titleTv.setText("修改用户名");
        mUserName.setText(SharedPreferencesUtils.getSharedPreferences("nick", this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chang_name_btn:
                // The emptiness test uses the raw text, while the comparison with the current name
                // trims both sides, so " Tom " counts as the same name as "Tom" and is refused
                // with a toast.
                if (!TextUtils.isEmpty(mChangName.getText().toString())) {
                    if (!mUserName.getText().toString().trim().equals(mChangName.getText().toString().trim())) {
                        // The trimmed name is what gets sent, and the returned subscription is
                        // kept in the inherited subscription field.
                        subscription = DataUtils.changeNickName(this, mChangName.getText().toString().trim(), ob);
                    } else {
                        DisplayUtil.showShortToast(this, "该昵称与原昵称相同");
                    }
                } else {
                    DisplayUtil.showShortToast(this, "昵称不能为空");
                }

                break;
            case R.id.btn_header_left:
                finish();
                break;
        }
    }

    /**
     * Handles the reply to the change request. The info toast comes first for any reply. Only an
     * ok reply saves the name and closes the screen, so a refused name leaves the user here to try
     * again. A null reply does nothing.
     */
    private ObserverProgress<JsonBase> ob = new ObserverProgress<JsonBase>() {
        @Override
        public void onNext(JsonBase jsonBase) {
            if (jsonBase != null) {
                showHint(jsonBase);
                if (jsonBase.isOk()) {
                    // Stores the input field's current text under "nick", the same key
                    // processLogic reads on the next visit.
                    SharedPreferencesUtils.setSharedPreferences("nick", mChangName.getText().toString(), ChangeNameActivity.this);
                    finish();
                }
            }
        }

        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {
            // A failed request only shows a generic network-error toast; the screen stays open and
            // nothing is stored.
            DisplayUtil.showShortToast(ChangeNameActivity.this, R.string.net_error);
        }
    };

    private void showHint(JsonBase base) {
        DisplayUtil.showShortToast(this, base.getInfo());
    }
}
