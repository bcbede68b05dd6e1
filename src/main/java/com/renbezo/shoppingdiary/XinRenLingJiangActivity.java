/*
 * Shows the new-user prize screen and lets the user claim the prize once. processLogic reads the
 * "lingqu" preference; if it holds "true", it shows the claimed text and disables the button. A
 * click on new_btn disables the button and starts DataUtils.getNewPrize with prizeObserver. On
 * success, prizeObserver stores "lingqu" as "true" and keeps the button disabled; after a refused
 * claim or an error it enables the button again.
 */
package com.renbezo.shoppingdiary;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.NewPrizeBean;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;

import rx.Subscription;

/**
 * 新人领奖
 */
@Deprecated
public class XinRenLingJiangActivity extends BaseActivity {

    private TextView titleTv;
    private Button mLingBtn;
    protected Subscription subscription;
    private TextView tv_left;

    @Override
    protected void loadViewLayout() {
        setStatusBar(R.color.r_newman);
        setContentView(R.layout.activity_xinrenlingjiang);
    }

    @Override
    protected void findViews() {
        titleTv = (TextView) findViewById(R.id.new_title_tv);
        tv_left=(TextView)findViewById(R.id.tv_left);
        mLingBtn = (Button) findViewById(R.id.new_btn);
        tv_left.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addListener() {
        tv_left.setOnClickListener(this);
        mLingBtn.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        titleTv.setText("新人领奖");
        // Comparing from the literal's side means a null return just fails the test instead of
        // throwing.
        if ("true".equals(SharedPreferencesUtils.getSharedPreferences("lingqu", XinRenLingJiangActivity.this))) {
            // 已领取
            mLingBtn.setText("您已领取礼包");
            mLingBtn.setTextColor(Color.WHITE);
            mLingBtn.setEnabled(false);
        }

    }

    /**
     * 领取新人奖
     */
    private ObserverProgress<NewPrizeBean> prizeObserver = new ObserverProgress<NewPrizeBean>() {
        @Override
        public void onNext(NewPrizeBean newPrizeBean) {
            if (newPrizeBean.isOk()) {
                SharedPreferencesUtils.setSharedPreferences("lingqu", "true", XinRenLingJiangActivity.this);
                mLingBtn.setText("您已领取礼包");
                mLingBtn.setTextColor(Color.WHITE);
                mLingBtn.setEnabled(false);
            } else {
                mLingBtn.setEnabled(true);
            }

            // The server's info text is shown whether the claim was accepted or refused.
            DisplayUtil.showShortToast(XinRenLingJiangActivity.this, newPrizeBean.getInfo());
        }

        @Override
        protected void error(Throwable e) {
            mLingBtn.setEnabled(true);
            DisplayUtil.showShortToast(XinRenLingJiangActivity.this, R.string.net_error);
        }

        @Override
        protected void completed() {
        }
    };


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_left:
                finish();
                break;
            case R.id.new_btn:
                // The button is disabled before the request starts, so a second tap cannot send
                // another claim while one is in flight. prizeObserver decides whether it is
                // enabled again.
                mLingBtn.setEnabled(false);
                // The returned Subscription is kept in the protected field.
                subscription = DataUtils.getNewPrize(this, prizeObserver);
                break;
        }
    }
}
