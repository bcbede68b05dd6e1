/*
 * Mosby view contract: onBindSuccess passes a number and nickname, onAddGroup passes group, aNonce
 * and key, plus failure and onGroupMore callbacks.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface QQbeanView extends MvpView {

	void onBindFail(String msg);

	void onAddGroup(String group, String aNonce, String key);

	void onBindSuccess(String qqNumber, String qqNickName);

	void onNetworkFail();

	void onValidationFail(String isYanZheng);

	void onGroupMore();

}
