/*
 * Mosby view contract carrying HomeGoodsInfo lists via refreshList and addList, and MapDataBean
 * lists via the pair ending in 1, plus no-data, completion, endPage and network-failure signals.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.MapDataBean;

import java.util.List;

public interface SearchView extends MvpView {
	
	void refreshList(List<HomeGoodsInfo> list);
	void addList(List<HomeGoodsInfo> list);
	void refreshList1(List<MapDataBean> list);
	void addList1(List<MapDataBean> list);
	void netWorkFail();

	void noData();

	void completed();

	void endPage();

}
