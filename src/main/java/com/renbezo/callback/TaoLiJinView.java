/*
 * Mosby view contract for TljInfo lists on refresh and add, with no-data, completion, endPage and
 * network-failure signals.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.bean.TljInfo;

import java.util.List;

public interface TaoLiJinView extends MvpView {

    void refreshList1(List<TljInfo> list);

    void addList1(List<TljInfo> list);

    void netWorkFail();

    void noData();

    void completed();

    void endPage();

}
