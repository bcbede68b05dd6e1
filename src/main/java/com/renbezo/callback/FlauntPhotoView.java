/*
 * Mosby view contract for an upload: success or fault text, completion, network failure, and the
 * argument-free picNull, numNull and numError signals.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface FlauntPhotoView extends MvpView {

	void completed();

	void uploadFault(String string);

	void uploadSucceed(String string);

	void onNetworkFail();

	void picNull();

	void numNull();

	void numError();

}
