/*
 * Mosby view contract for GoodsBean lists: refresh and add results, a query failure, noMore and
 * network failure.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.GoodsBean;

import java.util.List;

public interface GoodsBeanView extends MvpView {

	void reFreshSuccess(List<GoodsBean> list);

	void queryFails();

	void addSuccess(List<GoodsBean> list);

	void noMore();

	void onNetworkFail();

}
