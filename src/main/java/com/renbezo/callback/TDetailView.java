/*
 * Mosby view contract for AXianshi lists on refresh and add, with no-data, completion, endPage and
 * network-failure signals.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.AXianshi;

import java.util.List;

public interface TDetailView extends MvpView {

	void refreshList1(List<AXianshi> list);
	void addList1(List<AXianshi> list);
	void netWorkFail();

	void noData();

	void completed();

	void endPage();

}
