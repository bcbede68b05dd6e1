/*
 * Mosby MvpView callbacks that report a success or error message, a network failure, and
 * completion.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface UserInfoView extends MvpView {
    public void  success(String sussess);
    public void onNetworkFail();
    public void error(String error);
    public void completed();
}
