/*
 * Mosby view contract for HomeGoodsInfo lists with refresh and add callbacks, delete success or
 * failure, network failure and end of loading.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.HomeGoodsInfo;

import java.util.List;

public interface CollectionView extends MvpView {
	
	void refreshList(List<HomeGoodsInfo> list);
	void addList(List<HomeGoodsInfo> list);

	void deleteSuccess(String string);

	void deleteFail();

	void onNetWorkFail();

	void endLoad();

}
