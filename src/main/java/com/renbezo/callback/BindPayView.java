/*
 * Mosby view contract reporting a bind outcome as text, completion, or network failure.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface BindPayView extends MvpView {

	void completed();

	void error(String string);

	void bindSuccess(String string);

	void onNetworkFail();

}
