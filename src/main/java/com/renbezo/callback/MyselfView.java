/*
 * Mosby view contract with login-state callbacks, a MySelfItem list, String callbacks for head,
 * name, code and two counts, and sign-in callbacks.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.MySelfItem;
import com.renbezo.bean.Sign;

import java.util.List;

public interface MyselfView extends MvpView {

	void login();

	void unLogin();

	void loginEnd();

	void logoutSuccess();

	void onNetworkFail();

	void initLogo(List<MySelfItem> list);

	void initHead(String head);

	void initUserName(String name);

	void initCode(String code);

	void integralRed(String count);

	void integralNum(String count);

	void loginFaile();

	void signMessage(String string, String string2);

	/**
	 * signInData pairs a Sign with a boolean; unSignIn passes only the Sign.
	 */
	void signInData(Sign sign, boolean isSignIn);

	void unSignIn(Sign sign);

}
