/*
 * Mosby view contract: reFreshGold passes a result String, refresh and add pass LiPinBean lists,
 * plus endPage, bindQQ and network-failure signals.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.LiPinBean;

import java.util.LinkedList;

public interface GoldView extends MvpView {

	void reFreshGold(String result);

	/**
	 * The lists are typed LinkedList, so callers must pass that concrete type rather than any
	 * List.
	 */
	void onFresh(LinkedList<LiPinBean> list);

	void addSuccess(LinkedList<LiPinBean> list);

	void onNetworkFail();

	void endPage();

	void bindQQ();

}
