/*
 * Mosby view contract for HomeGoodsInfo lists on refresh and add, with completion, endPage and
 * network-failure signals.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.HomeGoodsInfo;

import java.util.List;

public interface TrailerView extends MvpView {

	void reFreshSuccess(List<HomeGoodsInfo> list);
	void addSuccess(List<HomeGoodsInfo> list);
	void onNetworkFail();
	void completed();
	void endPage();

}
