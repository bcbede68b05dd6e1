/*
 * Shows the activity_zti layout full screen with a transparent status bar and creates a
 * ZTiPresenter. Every view callback and both setup hooks have empty bodies, so results passed back
 * by the presenter have no effect on the screen.
 */
package com.renbezo.shoppingdiary;

import android.support.annotation.NonNull;

import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.ZTiBean;
import com.renbezo.callback.ZTiView;
import com.renbezo.presenter.ZTiPresenter;

import java.util.List;

/**
 * 自提
 */

public class ZTiActivity  extends BaseMvpActivity<ZTiView, ZTiPresenter> implements ZTiView {
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_zti);
        // The full-screen and transparent status bar settings match those used by YuGaoActivity.
        setAllowFullScreen(true);
        setStatusBar(R.color.transparent);
    }

    @Override
    protected void processLogic() {

    }

    @NonNull
    @Override
    public ZTiPresenter createPresenter() {
        return new ZTiPresenter();
    }

    @Override
    protected void addListener() {

    }

    @Override
    public void reFreshSuccess(List<ZTiBean> list) {

    }

    @Override
    public void reFreshSuccess1(String str) {

    }

    @Override
    public void reFreshSuccess2(String str) {

    }

    @Override
    public void addSuccess(List<ZTiBean> list) {

    }

    @Override
    public void addSuccess1(String str) {

    }

    @Override
    public void addSuccess2(String str) {

    }

    @Override
    public void endPage() {

    }

    @Override
    public void completed() {

    }

    @Override
    public void onNetworkFail() {

    }

}
