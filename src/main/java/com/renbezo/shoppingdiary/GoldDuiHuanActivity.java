/*
 * Lists gift items (LiPinBean) in a pull-to-refresh list. Pages are loaded through
 * DataUtils.goldLiPin, which answers through the handler field. The handler appends each returned
 * page to lipinList, clearing it first when the reply asks for a replacement, and records the last
 * page in endpage. On failure it shows a toast and the no-network panel. loadViewLayout sets the
 * content and finds the views, and processLogic then attaches the adapter before the first
 * request, so the handler has an adapter to notify.
 */
package com.renbezo.shoppingdiary;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.adapter.GoldDuiHuanAdapter;
import com.renbezo.base.BaseActivity;
import com.renbezo.bean.LiPinBean;
import com.renbezo.utils.DataUtils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 金币兑换
 */
@Deprecated
public class GoldDuiHuanActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleTv;
	private Button mGofirst;
	private Button backBtn,retryBtn;		//返回按钮，重试
	private PullToRefreshListView mLv;				//礼品列表
	private RelativeLayout loading,noNetRl;			//加载,无网络
	private GoldDuiHuanAdapter goldDuiHuanAdapter;

	private ArrayList<LiPinBean> lipinList = new ArrayList<>();
	/**
	 * endpage starts at 1, so before the first reply arrives no page beyond 1 is requested.
	 */
	private int page = 1,endpage = 1;

	private void initView() {
		titleTv = (TextView) findViewById(R.id.header_title_tv);
		titleTv.setText("金币兑换");

		backBtn = (Button) findViewById(R.id.btn_header_left);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setBackgroundResource(R.drawable.top_bar_back_selector);
		backBtn.setOnClickListener(this);

		//加载
		loading = (RelativeLayout) findViewById(R.id.ll_loading);
		loading.setVisibility(View.GONE);

		//无网络
		noNetRl = (RelativeLayout) findViewById(R.id.duihuan_rl_no_network);
		retryBtn = (Button) findViewById(R.id.btn_retry_net);
		retryBtn.setOnClickListener(this);

		mLv = (PullToRefreshListView) findViewById(R.id.duihuan_lv);
		// Only pull-down is enabled, so in this mode the list gesture does not reach the pull-up
		// branch below.
		mLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				DataUtils.goldLiPin(GoldDuiHuanActivity.this, page, 1, handler);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				page++;
				// Past the last page no request is sent; the indicator just closes after a second.
				// Example: with endpage 3, a pull-up on page 3 makes page 4 and only stops the
				// spinner.
				if (page > endpage){
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							mLv.onRefreshComplete();
						}
					}, 1000);
				}else {
					DataUtils.goldLiPin(GoldDuiHuanActivity.this, page, 2, handler);
				}
			}
		});

		mGofirst = (Button)findViewById(R.id.duihuan_btn_gofirstgv);
		mGofirst.setOnClickListener(this);

	}

	private void initData() {
		//金币礼品加载
		DataUtils.goldLiPin(this, page, 2, handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_header_left:  //返回
			finish();
			break;
		case R.id.btn_retry_net:  //重试
			noNetRl.setVisibility(View.GONE);
			page = 1;
			DataUtils.goldLiPin(this, page, 1, handler);
			break;

		default:
			break;
		}
		
	}

	//接收礼品请求结果
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// what 0 is a result: obj is the list or null, arg1 is the last page, arg2 is 1 to
			// replace and otherwise append. what 1 is a failed request.
			if(msg.what == 0){
				if (null != msg.obj) {
					Log.e("", "礼品===" + msg.obj);
					endpage = msg.arg1;
					if (1 == msg.arg2){
						lipinList.clear();
					}
					// The unchecked cast relies on goldLiPin putting a collection of LiPinBean in
					// obj.
					lipinList.addAll((Collection<? extends LiPinBean>) msg.obj);
					goldDuiHuanAdapter.notifyDataSetChanged();
					mLv.onRefreshComplete();
				} else {
					// A reply without a list only shows a fixed toast and stops the indicator;
					// rows already shown stay.
					Toast.makeText(GoldDuiHuanActivity.this, "请先绑定QQ号",
							Toast.LENGTH_SHORT).show();
					mLv.onRefreshComplete();
				}
			}
			else if(1 == msg.what){
				Toast.makeText(GoldDuiHuanActivity.this, getResources().getString(R.string.net_error),
						Toast.LENGTH_SHORT).show();
				noNetRl.setVisibility(View.VISIBLE);
				mLv.onRefreshComplete();
			}
		}
		
	};

	@Override
	protected void findViews() {

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_jifenduihuan);

		// initView looks views up, so it must follow setContentView.
		initView();
	}

	@Override
	protected void processLogic() {
		goldDuiHuanAdapter = new GoldDuiHuanAdapter(this,lipinList);
		mLv.setAdapter(goldDuiHuanAdapter);
		initData();
	}

	@Override
	protected void addListener() {

	}
}
