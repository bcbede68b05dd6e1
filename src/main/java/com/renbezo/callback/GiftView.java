/*
 * Mosby view contract delivering a User, gift success or failure text, completion and network
 * failure.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.User;

public interface GiftView extends MvpView {

	void userInfo(User user);

	void completed();

	void giftSuccess(String info);

	void giftFail(String info);

	void onNetWorkFail();

}
