/*
 * Mosby view contract receiving a BuyTimeBean list, a completion signal and a network-failure
 * signal.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.BuyTimeBean;

import java.util.List;

public interface BuyLimitView extends MvpView {

	void addTimes(List<BuyTimeBean> list);

	void completed();

	void networkFail();

}
