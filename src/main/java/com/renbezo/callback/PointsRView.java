/*
 * Mosby view contract for Redeem lists through refresh and addAllData, with noMore, networkFail,
 * dataNull and completed signals.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.Redeem;

import java.util.List;

public interface PointsRView extends MvpView {

	void refresh(List<Redeem> mList);
	void addAllData(List<Redeem> mList);
	void noMore();
	void networkFail();
	void dataNull();
	void completed();

}
