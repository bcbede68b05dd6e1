/*
 * Mosby view contract reporting a code request as an InfoBase success, a failure or a network
 * failure.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.InfoBase;

public interface CodeView extends MvpView {

	void getCodeSuccess(InfoBase info);

	void getCodeFaile();

	void onNetworkFail();

}
