/*
 * Mosby view contract for BangGouListBean lists: an Integer list for logos, refreshed and added
 * lists, network failure and end of loading.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.BangGouListBean;

import java.util.List;

public interface BangGouView extends MvpView {
	
	void initLogo(List<Integer> list);
	void reFreshSuccess(List<BangGouListBean> list);
	void addSuccess(List<BangGouListBean> list);
	void onNetworkFail();
	void endLoad();

}
