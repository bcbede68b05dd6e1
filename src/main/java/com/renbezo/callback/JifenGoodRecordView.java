/*
 * Mosby view contract for JifenGoodRecord lists: refresh and addAllData callbacks, plus
 * networkFail, dataNull, completed and noMore signals.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.JifenGoodRecord;

import java.util.List;

public interface JifenGoodRecordView extends MvpView {

	void refresh(List<JifenGoodRecord> mList);
	void addAllData(List<JifenGoodRecord> mList);
	void networkFail();
	void dataNull();
	void completed();
	void noMore();

}
