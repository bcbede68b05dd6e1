/*
 * Mosby view contract with two parallel list pairs: HomeGoodsInfo through reFreshSuccess and
 * addSuccess, and MapDataBean through the variants ending in 1.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.MapDataBean;

import java.util.List;

public interface HomeGoodsInfoView extends MvpView {

	void reFreshSuccess(List<HomeGoodsInfo> list);
	void addSuccess(List<HomeGoodsInfo> list);
	void reFreshSuccess1(List<MapDataBean> list);
	void addSuccess1(List<MapDataBean> list);
	void onNetworkFail();
	/**
	 * Status callbacks follow; goneHead carries a boolean together with a message string.
	 */
	void noData();
	void completed();
	void endPage();
	void goneHead(boolean isGone, String msg);

}
