/*
 * Mosby view contract for DemandList lists: refresh and add results, a pageEnd signal, network
 * failure and onFinish.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.DemandList;

import java.util.List;

public interface DemandView extends MvpView {

	void onRefreshSuccess(List<DemandList> list);

	void addListSuccess(List<DemandList> list);

	void pageEnd();

	void onNetworkFail();

	void onFinish();

}
