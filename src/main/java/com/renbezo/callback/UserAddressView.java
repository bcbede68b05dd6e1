/*
 * Mosby MvpView callbacks for a screen that shows province and city names, reports update success
 * or city-list and network failures, and receives a User.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.User;

public interface UserAddressView extends MvpView {
    void addUserInfo();
    void updateSuccess();
    void editView();
    void judgeData();
    void showProvinceName(String provinceName);
    void showCityName(String cityName);
    void getCityListFail();
    void networkFinish();
    void onNetworkFail();
    void exitDialog();
    void onUserInfo(User user);
}
