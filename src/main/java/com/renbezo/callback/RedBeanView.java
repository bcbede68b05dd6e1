/*
 * Mosby view contract for RedBean lists through refresh and addAllData, with networkFail, noMore,
 * dataNull and completed signals.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.RedBean;

import java.util.List;

public interface RedBeanView extends MvpView {

	void refresh(List<RedBean> mList);
	void addAllData(List<RedBean> mList);
	void networkFail();
	void noMore();
	void dataNull();
	void completed();

}
