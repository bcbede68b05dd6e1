/*
 * Mosby view contract for FlauntDetailData lists with refresh, add, empty, endPage and
 * network-failure callbacks; isBandQQ and isAddGroup each pass back a result string.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.FlauntDetailData;

import java.util.List;

public interface FlauntDetailView extends MvpView {

	void reFreshSuccess(List<FlauntDetailData> list);

	void addSuccess(List<FlauntDetailData> list);

	void onNetworkFail();

	void endPage();

	void dataEmpty();

	void isBandQQ(String result);

	void isAddGroup(String result);
	
}
