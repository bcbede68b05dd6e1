/*
 * Shows the stored "credit" value and a button that starts a conversion request through
 * DataUtils.conversionGold. The request reports to the observer ob. When the reply's ok field is
 * "true", ob stores the returned score and jbnum in shared preferences and shows the new score.
 * When ok is "false", ob shows only the reply's info text. A network error shows a toast.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.ExchangGold;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;

import rx.Subscription;

/**
 * 类型 Class 页面
 * 功能 积分换金币
 */
@Deprecated
public class JiFenHuanJinBiActivity extends BaseActivity implements View.OnClickListener{

	private TextView titleTv;
	private Button backBtn;
	private Button mDuiBtn;
	private TextView mTotal;
    protected Subscription subscription;

	/**
	 * One observer instance handles every conversion reply.
	 */
	private ObserverProgress<ExchangGold> ob = new ObserverProgress<ExchangGold>() {
		protected void error(Throwable e) {
			DisplayUtil.showShortToast(JiFenHuanJinBiActivity.this, R.string.net_error);
		}

		protected void completed() {
		}

		public void onNext(ExchangGold gold) {
			// Comparing with the literal first keeps a null ok value from throwing; a value that
			// is neither "true" nor "false" is ignored.
			if ("true".equals(gold.getOk())){
				DisplayUtil.showShortToast(JiFenHuanJinBiActivity.this,gold.getInfo());
				// On success, getData().getList() must be non-null for the score and jbnum to be
				// read.
				String score = gold.getData().getList().getScore();
                SharedPreferencesUtils.setSharedPreferences("credit",score,JiFenHuanJinBiActivity.this);
                SharedPreferencesUtils.setSharedPreferences("jbnum", gold.getData().getList().getJbnum(),
						JiFenHuanJinBiActivity.this);
				mTotal.setText(score);
			}else if ("false".equals(gold.getOk())){
				DisplayUtil.showShortToast(JiFenHuanJinBiActivity.this,gold.getInfo());
			}

		}
	};

	public void ExchangGold() {
		// Each tap starts a new request and replaces the kept subscription reference.
		subscription = DataUtils.conversionGold(this, ob);

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_jifenhuanjinbi);
	}

	@Override
	protected void findViews() {
		titleTv =(TextView)findViewById(R.id.header_title_tv);
		backBtn = (Button)findViewById(R.id.btn_header_left);
		mTotal = (TextView)findViewById(R.id.jj_total);
		mDuiBtn = (Button)findViewById(R.id.jj_btn);
		backBtn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void addListener() {
		backBtn.setOnClickListener(this);
		mDuiBtn.setOnClickListener(this);
	}

	@Override
	protected void processLogic() {
		titleTv.setText("兑换金币");
		backBtn.setBackgroundResource(R.drawable.top_bar_back_selector);
		// Shows the cached credit until a successful exchange overwrites both the preference and
		// this text.
		mTotal.setText(SharedPreferencesUtils.getSharedPreferences("credit",this));
	}

	@Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_header_left:
                finish();
                break;
            case R.id.jj_btn:
                // 点击 兑换 金币
                ExchangGold();
                break;
            default:break;
        }
	}
}
