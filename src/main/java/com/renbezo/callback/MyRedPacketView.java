/*
 * Mosby view contract that receives a whole MyRedPcketData object, not a list, on refresh and add,
 * plus failure and end signals.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.MyRedPcketData;

public interface MyRedPacketView extends MvpView {

	void reFreshSuccess(MyRedPcketData data);

	void addSuccess(MyRedPcketData data);

	void onNetworkFail();

	void endLoad();

}
