/*
 * Mosby view contract for HomeGoodsInfo lists on refresh and add, plus network-failure and noMore
 * signals.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.HomeGoodsInfo;

import java.util.List;

public interface PushView extends MvpView {

	void reFreshSuccess(List<HomeGoodsInfo> list);
	void addSuccess(List<HomeGoodsInfo> list);
	void onNetworkFail();
	void noMore();
}
