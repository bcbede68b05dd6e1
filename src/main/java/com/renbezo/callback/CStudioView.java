/*
 * Mosby view contract with an adress callback taking one String and a network-failure callback.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface CStudioView extends MvpView {

	void adress(String string);

	void onNetWorkFail();

}
