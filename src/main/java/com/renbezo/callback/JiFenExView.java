/*
 * Mosby view contract reporting exSuccess or error text, network failure and completion.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface JiFenExView extends MvpView {

	void exSuccess(String string);

	void error(String string);

	void onNetworkFail();

	void completed();

}
