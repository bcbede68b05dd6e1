/*
 * Mosby view contract with the same callbacks as FlauntDetailView but typed to GoldDetailData
 * lists; isBandQQ and isAddGroup each pass back a result string.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.GoldDetailData;

import java.util.List;

public interface GoldDetailView extends MvpView {

	void reFreshSuccess(List<GoldDetailData> list);

	void addSuccess(List<GoldDetailData> list);

	void onNetworkFail();

	void endPage();

	void dataEmpty();

	void isBandQQ(String result);

	void isAddGroup(String result);
	

}
