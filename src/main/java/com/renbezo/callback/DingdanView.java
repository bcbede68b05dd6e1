/*
 * Mosby view contract for DingdanInfo lists with refresh and add callbacks, plus no-data,
 * network-failure, completed and endPage signals.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.DingdanInfo;

import java.util.List;

public interface DingdanView extends MvpView {

	void refreshList1(List<DingdanInfo> list);
	void addList1(List<DingdanInfo> list);
	void netWorkFail();

	void noData();

	void completed();

	void endPage();

}
