/*
 * Mosby MvpView callbacks that deliver results as ZTiBean lists or strings in paired add and
 * reFresh variants, plus network-failure, completion and end-of-page signals.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.ZTiBean;

import java.util.List;

public interface ZTiView extends MvpView {

    public void addSuccess(List<ZTiBean> list);

    public void reFreshSuccess(List<ZTiBean> list);

    public void addSuccess1(String s);

    public void reFreshSuccess1(String s);

    public void addSuccess2(String s);

    public void reFreshSuccess2(String s);

    public void onNetworkFail();

    public void completed();

    public void endPage();

}
