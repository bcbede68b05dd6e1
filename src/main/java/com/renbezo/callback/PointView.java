/*
 * Mosby view contract for Score lists through refresh and addAllData, with noMore, networkFail,
 * dataNull and completed signals, plus failInfo and showRedeem text.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.Score;

import java.util.List;

public interface PointView extends MvpView {

	void refresh(List<Score> mList);
	void addAllData(List<Score> mList);
	void noMore();
	void networkFail();
	void dataNull();
	void completed();
	void failInfo(String string);
	void showRedeem(String text);

}
