/*
 * Mosby view contract: success arrives as a String and fault as a full RedPacketResultData object,
 * plus network failure.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.RedPacketResultData;

public interface RedPacketView extends MvpView {

	void getSucceed(String string);

	void getFault(RedPacketResultData data);

	void onNetworkFail();

}
