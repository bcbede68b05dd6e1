/*
 * Mosby view contract for OneShare lists on refresh and add, plus network-failure and end-of-load
 * signals.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.OneShare;

import java.util.List;

public interface OnShareView extends MvpView {

	void reFreshSuccess(List<OneShare> list);

	void addSuccess(List<OneShare> list);

	void onNetworkFail();

	void endLoad();

}
