/*
 * Mosby view contract for JifenGood lists with refresh and add callbacks, endPage, completion,
 * network failure, and goneHead taking a boolean and a message.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.JifenGood;

import java.util.List;

public interface JifenShopView extends MvpView {

	void reFreshSuccess(List<JifenGood> list);
	void addSuccess(List<JifenGood> list);
	void onNetworkFail();
	void endPage();
	void goneHead(boolean isGone, String msg);

	void completed();

}
