/*
 * Pages a list of HomeGoodsInfo goods into a view. getShoppingList stores the isRefresh flag, then
 * requests the page through DataUtils unless a known last page has been passed. endpage is static
 * and shared by every instance. The single observer reads isRefresh when data arrives: 1 replaces
 * the list and any other value appends to it.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.callback.TrailerView;
import com.renbezo.utils.DataUtils;

import java.util.List;

public class TrailerPresenter extends BasePresenter<TrailerView> {
    private ObserverProgress<List<HomeGoodsInfo>> observer = new ObserverProgress<List<HomeGoodsInfo>>() {
        @Override
        protected void completed() {
            mvpView.completed();
        }

        @Override
        protected void error(Throwable e) {
            mvpView.onNetworkFail();
        }

        @Override
        public void onNext(List<HomeGoodsInfo> t) {
            if (isRefresh == 1) {
                mvpView.reFreshSuccess(t);
            } else {
                mvpView.addSuccess(t);
            }
        }
    };
    public static int endpage = -1;

    /**
     * With endpage 3, pages 1 to 3 are fetched and page 4 only triggers endPage. With endpage -1,
     * every page is fetched.
     */
    public void getShoppingList(Context context, int isRefresh, int page) {
        this.isRefresh = isRefresh;
        if (endpage != -1) {
            if (page <= endpage) {
                observer.setContext(context);
                mvpView = getView();
                subscription = DataUtils.getHomeGoods(context, page, observer);
            } else {
                mvpView.endPage();
            }
        } else {
            observer.setContext(context);
            mvpView = getView();
            subscription = DataUtils.getHomeGoods(context, page, observer);
        }
    }
}
