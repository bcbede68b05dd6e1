/*
 * Mosby view contract for Order lists via refresh and unRefresh, with empty, endPage and
 * network-failure signals; completed and isBindQQ each carry a string.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.Order;

import java.util.List;

public interface OrderView extends MvpView {
	
	void refresh(List<Order> list);
	void unRefresh(List<Order> list);
	void onNetWorkFail();
	void dataEmpty();
	void completed(String string);
	void endPage();
	void isBindQQ(String result);

}
