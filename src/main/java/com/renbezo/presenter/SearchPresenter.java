/*
 * Runs a search and delivers each page of map_data results to a SearchView, replacing the list on
 * refresh and appending otherwise. getData stores the refresh flag and page in fields before
 * requesting, since the observer reads them when the response arrives. The static endpage caps
 * paging once known, and the static isOK changes how errors are reported.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.HomeGoodsInfoNotJingXuan;
import com.renbezo.callback.SearchView;
import com.renbezo.utils.DataUtils;

public class SearchPresenter extends BasePresenter<SearchView> {

    public static boolean isOK = false;
    public static int endpage = -1;
    private boolean refresh;


    private ObserverProgress<JsonDataResponse<HomeGoodsInfoNotJingXuan>> ob = new ObserverProgress<JsonDataResponse<HomeGoodsInfoNotJingXuan>>() {

        @Override
        public void onNext(JsonDataResponse<HomeGoodsInfoNotJingXuan> list) {
            if (refresh) {
                mvpView.refreshList1(list.getData().getMap_data());
            } else {
                mvpView.addList1(list.getData().getMap_data());
            }

        }

        @Override
        protected void completed() {
            // If the observer finishes while mvpView is still null, the view is fetched here
            // before completed is called.
            if (mvpView != null) {
                mvpView.completed();
            } else {
                mvpView = getView();
                mvpView.completed();
            }
        }

        @Override
        protected void error(Throwable e) {
            // A NullPointerException on page 1 is shown as no data. Otherwise, with isOK set,
            // noData is shown on any page, and with isOK cleared only page 1 reports a network
            // failure, so errors on later pages stay silent.
            if (e instanceof NullPointerException && page == 1) {
                mvpView.noData();
            } else if (isOK) {
                mvpView.noData();
            } else if (page == 1) {
                mvpView.netWorkFail();
            }
        }
    };

    private int page;

    public void getData(Context context, boolean isPhone, String key, String filter, int page, String filter1, boolean refresh) {
        mvpView = getView();
        if (refresh) {
            this.refresh = true;
        } else {
            this.refresh = false;
        }
        this.page = page;
        if (endpage != -1) {
            if (page <= endpage) {
                ob.setContext(context);
                subscription = DataUtils.getSearchResult(context, isPhone, key, filter, page, filter1, ob);
            } else {
                mvpView.endPage();
            }
        } else {
            ob.setContext(context);
            subscription = DataUtils.getSearchResult(context, isPhone, key, filter, page, filter1, ob);
        }
    }

}
