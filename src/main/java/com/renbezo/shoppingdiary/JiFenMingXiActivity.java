/*
 * Shows a paged list of Score rows below a header that holds two tab buttons and the cached
 * "credit" value. Every load goes through DataUtils.getScore and reports to the shared observer
 * ob. ob appends the reply, toggles the header's empty-state panel, stops the refresh indicator
 * and hides the no-network panel; on error it shows that panel instead. page, mJifeType and
 * mIsJifenzengjia together pick what is requested. Switching tabs and pulling to refresh both
 * clear the list and restart at page 1, while reaching the last row appends the next page.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.adapter.MyJiFenAdapter;
import com.renbezo.base.BaseActivity;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.Score;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 类型 Class 页面
 * 功能 积分明细
 */
public class JiFenMingXiActivity extends BaseActivity implements View.OnClickListener{

	private Button mBtnJifenzengjia;
	private Button mBtnJifenxiaohao;
	private LinearLayout mJifenItem;
	private TextView titleTv;
	private TextView jifengTv;
	private Button backBtn;
	private RelativeLayout loading;
	private RelativeLayout noNetRl;
	private Button retryBtn;
	private PullToRefreshListView myJiFenLv;
	private List<Score> scoreList = new ArrayList<>();
	private MyJiFenAdapter myJiFenAdapter;
	/**
	 * Page number sent to getScore, starting at 1.
	 */
	private int page = 1;
	/**
	 * Type sent to getScore: 1 for the first tab and 2 for the second, kept in step with
	 * mIsJifenzengjia.
	 */
	private int mJifeType = 1;
	private View header;
	private RelativeLayout mRl_nojifen_consume;
	protected Subscription subscription;
	/**
	 * True while the first tab is selected, which is the starting state.
	 */
	private boolean mIsJifenzengjia = true;
	private Button but_gofrist;
	/**
	 * Because all requests share this observer, every reply is appended; callers that want a
	 * replacement clear scoreList first.
	 */
	private ObserverProgress<List<Score>> ob = new ObserverProgress<List<Score>>() {
		protected void error(Throwable e) {
			DisplayUtil.showShortToast(JiFenMingXiActivity.this, R.string.net_error);
			noNetRl.setVisibility(View.VISIBLE);
			myJiFenLv.onRefreshComplete();
			loading.setVisibility(View.GONE);
		}

		protected void completed() {
			loading.setVisibility(View.GONE);
		}

		public void onNext(List<Score> scores) {
			// Rows are appended before the emptiness check, so the empty panel appears only if the
			// list is still empty after this page; for example, an empty page 3 keeps the panel
			// hidden because pages 1 and 2 remain.
			scoreList.addAll(scores);
			myJiFenAdapter.notifyDataSetChanged();
			if (scoreList == null || scoreList.size() == 0) {
				myJiFenLv.setVisibility(View.VISIBLE);
				mRl_nojifen_consume.setVisibility(View.VISIBLE);
				myJiFenLv.onRefreshComplete();
			} else {
				myJiFenLv.setVisibility(View.VISIBLE);
				mRl_nojifen_consume.setVisibility(View.GONE);
				myJiFenLv.onRefreshComplete();
			}
			noNetRl.setVisibility(View.GONE);
		}
	};

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_jifenmingxi);
	}



	@Override
	protected void findViews() {
        // The header comes from a separate layout, so its buttons and texts must be found through
        // header rather than the activity.
        header = getLayoutInflater().inflate(R.layout.activity_my_jifen2, myJiFenLv, false);
        titleTv = (TextView)findViewById(R.id.header_title_tv);
        backBtn = (Button)findViewById(R.id.btn_header_left);
        loading = (RelativeLayout)findViewById(R.id.ll_loading);
        noNetRl = (RelativeLayout)findViewById(R.id.rl_no_network1);
        retryBtn = ((Button) findViewById(R.id.btn_retry_net));
        this.myJiFenLv = ((PullToRefreshListView) findViewById(R.id.lv_myjifen_1));
        mBtnJifenzengjia = (Button) header.findViewById(R.id.button_jifenzengjia1);
        mBtnJifenxiaohao = (Button) header.findViewById(R.id.button_jifenxiaohao1);
        mJifenItem = (LinearLayout) header.findViewById(R.id.jifen_item1);
        jifengTv = (TextView) header.findViewById(R.id.tv_geren_weidenglu1);
        mRl_nojifen_consume = (RelativeLayout) header.findViewById(R.id.rl_no_consume_jifen);
        but_gofrist = (Button) header.findViewById(R.id.jifen_gofrist);
        but_gofrist.setVisibility(View.GONE);
        // The overlay stays visible until ob's completed or error hides it.
        loading.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.VISIBLE);
	}

	@Override
	protected void addListener() {
        backBtn.setOnClickListener(this);
        retryBtn.setOnClickListener(this);
        mBtnJifenzengjia.setOnClickListener(this);
        mBtnJifenxiaohao.setOnClickListener(this);
        but_gofrist.setOnClickListener(this);
        myJiFenLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing and notifying before the request removes stale rows right away, and
                // page goes back to 1.
                scoreList.clear();
                myJiFenAdapter.notifyDataSetChanged();
                page = 1;
                // Refresh, paging and initialData all ask for 20 rows per page.
                subscription = DataUtils.getScore(JiFenMingXiActivity.this, page + "", mJifeType + "", "20", ob);
            }
        });
        myJiFenLv.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Each time the last row becomes visible the page advances; for example, from page
                // 1 it fetches page 2 and appends it.
                page++;
                subscription = DataUtils.getScore(JiFenMingXiActivity.this, page + "", mJifeType + "", "20", ob);
            }
        });
	}

	@Override
	protected void processLogic() {
		// A list header needs AbsListView layout params: full width and height wrapped to its
		// content.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		header.setLayoutParams(params);
		// The header is added before setAdapter, which older Android versions require for
		// addHeaderView.
		myJiFenLv.getRefreshableView().addHeaderView(header);
		titleTv.setText("我的积分");
		jifengTv.setText(SharedPreferencesUtils.getSharedPreferences("credit", this));
		backBtn.setBackgroundResource(R.drawable.top_bar_back_selector);
		myJiFenAdapter = new MyJiFenAdapter(scoreList, this);
		myJiFenLv.setAdapter(myJiFenAdapter);
		initialData();
	}

	@Override
	public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.jifen_gofrist:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_header_left:
                finish();
                break;
            case R.id.btn_retry_net:
                initialData();
                break;
            case R.id.button_jifenzengjia1:
                // Tapping the tab that is already selected returns without reloading.
                if (mIsJifenzengjia) {
                    return;
                } else {
                    // Switching tabs resets the page, sets the type, marks the chosen tab white
                    // and the other gray, clears the rows and loads again.
                    page = 1;
                    mJifeType = 1;
                    mIsJifenzengjia = true;
                    mBtnJifenzengjia.setTextColor(getResources().getColor(R.color.white));
                    mBtnJifenxiaohao.setTextColor(getResources().getColor(R.color.gray));
                    scoreList.clear();
                    myJiFenAdapter.notifyDataSetChanged();
                    initialData();
                }
                break;
            case R.id.button_jifenxiaohao1:
                if (!mIsJifenzengjia) {
                    return;
                } else {
                    page = 1;
                    mJifeType = 2;
                    mIsJifenzengjia = false;
                    mBtnJifenzengjia.setTextColor(getResources().getColor(R.color.gray));
                    mBtnJifenxiaohao.setTextColor(getResources().getColor(R.color.white));
                    scoreList.clear();
                    myJiFenAdapter.notifyDataSetChanged();
                    initialData();
                }
                break;
            default:break;
        }
	}

	private void initialData() {
		// The flag overrides the type only when the second tab is active; a retry reuses the
		// current page, so a failure on page 3 asks for page 3 again.
		if (!mIsJifenzengjia) {
			mJifeType = 2;
		}
		getScore(page, mJifeType, 20);
	}

	/**
	 * Converts the numbers to the strings getScore takes and keeps the returned subscription.
	 */
	public void getScore(int page, int type, int count) {
		subscription = DataUtils.getScore(this, page + "", type + "", count + "", ob);
	}
}
