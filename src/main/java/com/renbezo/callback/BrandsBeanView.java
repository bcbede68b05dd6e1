/*
 * Mosby view contract that receives refreshed or added ListBean lists, plus network-failure and
 * end-of-load signals.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.ListBean;

import java.util.List;

public interface BrandsBeanView extends MvpView {
	
	void reFreshSuccess(List<ListBean> list);
	void addSuccess(List<ListBean> list);
	void onNetworkFail();
	void endLoad();

}
