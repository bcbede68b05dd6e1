/*
 * Shows the user's replies in a pull-to-refresh list that is loaded one page at a time. initView
 * wires up the list, both pull directions, the back-to-top button and the retry button. initData
 * asks DataUtils.getAnswer for the current page, passing 10, the type and mhandler; the reply
 * arrives later through mhandler, which fills myAnswerList. The pull listeners and the handler
 * share page and endpage. The adapter wraps myAnswerList itself, so the rows change only by
 * editing that list and then notifying the adapter.
 */
package com.renbezo.shoppingdiary;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.adapter.MyAnswerAdapter;
import com.renbezo.base.BaseActivity;
import com.renbezo.bean.BangGouListInfo;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Deprecated
public class MyAnswerActivity extends BaseActivity implements View.OnClickListener {
	private Button mBack,mGofirst;
	private String type = "person";
	private RelativeLayout loading,noNetRl;
	private TextView mTitleTv;
	private PullToRefreshListView mLv;//我的回复称listview
	/**
	 * page is the page the next request asks for. endpage is the last page the server reported.
	 * Both start at 1, so a pull-up before any reply arrives gives page 2 > 1 and ends at once.
	 */
	private int page = 1,endpage=1;
	/**
	 * This is the same list instance handed to MyAnswerAdapter, so it is only cleared or appended
	 * to, never replaced.
	 */
	private ArrayList<BangGouListInfo> myAnswerList = new ArrayList<>();
	private MyAnswerAdapter myAnswerAdapter;

	/**
	 * Runs on the main thread, so it may touch views. what 0 carries one page of results in obj
	 * and the last page number in arg1; what 1 means the request failed. Any message hides the
	 * loading view.
	 */
	private Handler mhandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			loading.setVisibility(View.GONE);
			if (msg.what == 0) {
				List<BangGouListInfo> banggouList = (List<BangGouListInfo>) msg.obj;
				// A null list leaves both the rows and endpage as they were.
				if (banggouList != null) {
					endpage =msg.arg1;
					// Page 1 (the first load or a pull-down) replaces the rows; later pages are
					// appended.
					if (page == 1) myAnswerList.clear();
					myAnswerList.addAll(banggouList);
					Log.e("","banggouList======"+banggouList);
					myAnswerAdapter.notifyDataSetChanged();
					// Ends the pull-down or pull-up animation that started this request.
					mLv.onRefreshComplete();
				}
				noNetRl.setVisibility(View.GONE);
			} else if (1 == msg.what) {
				Toast.makeText(MyAnswerActivity.this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
				mLv.onRefreshComplete();
				noNetRl.setVisibility(View.VISIBLE);
			}
			return;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_banggou);
		initView();
		initData();
	}


	private void initView() {
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		mTitleTv = (TextView) findViewById(R.id.header_title_tv);
		mTitleTv.setText("我的回复");

		mBack = (Button) this.findViewById(R.id.btn_header_left);
		mBack.setVisibility(View.VISIBLE);
		mBack.setOnClickListener(this);

		mLv = (PullToRefreshListView) findViewById(R.id.bg_user_huifu_lv);
		// BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page.
		mLv.setMode(PullToRefreshBase.Mode.BOTH);
		mLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Restart from page 1; the reply replaces the rows, so a failed reload keeps them.
				page = 1;
			initData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = page  + 1;
				// Past the last page known from the server, no further request is sent and the
				// pull ends at once.
				if(page>endpage){
					mLv.onRefreshComplete();
					return;
				}
				initData();
			}
		});

		mGofirst = (Button) findViewById(R.id.bg_btn_gofirstgv);
		mLv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Once more than 10 rows have scrolled above the first visible one, the button
				// appears. Tapping it jumps the inner ListView back to row 0.
				if (firstVisibleItem > 10) {
					mGofirst.setVisibility(View.VISIBLE);
					mGofirst.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mLv.getRefreshableView().setSelection(0);
						}
					});
				} else {
					mGofirst.setVisibility(View.GONE);
				}
			}
		});

		loading = (RelativeLayout) findViewById(R.id.ll_loading);
		// The loading view stays visible until mhandler receives its first message.
		loading.setVisibility(View.VISIBLE);

		noNetRl = (RelativeLayout) findViewById(R.id.bg_no_network);
		noNetRl.setVisibility(View.GONE);
		findViewById(R.id.btn_retry_net).setOnClickListener(this);

		// The adapter reads myAnswerList directly, which is why the handler only mutates it and
		// then calls notifyDataSetChanged.
		myAnswerAdapter = new MyAnswerAdapter(getApplicationContext(),myAnswerList);
		mLv.setAdapter(myAnswerAdapter);
	}
	private void initData() {

		SharedPreferencesUtils.getSharedPreferences("uid", getApplicationContext());
		// Sends the request for the current page; the result comes back as a what 0 or what 1
		// message on mhandler.
		DataUtils.getAnswer(MyAnswerActivity.this, type, page, 10, mhandler);
	}

	/**
	 * These BaseActivity hooks are left empty because this activity does all its setup in
	 * onCreate.
	 */
	@Override
	protected void findViews() {

	}

	@Override
	protected void loadViewLayout() {

	}

	@Override
	protected void processLogic() {

	}

	@Override
	protected void addListener() {

	}

	@Override
	public void onClick(View v) {
		// Back closes the screen. Retry repeats the request for the current page and type.
		switch (v.getId()) {
			case R.id.btn_header_left:
				finish();
				break;
			case R.id.btn_retry_net:
				initData();
				break;
		}
	}	
	
	
}
