/*
 * Loads pages of goods for a HomeGoodsInfoView, passing the keyword, sort, min, max, ispostage and
 * category values to DataUtils. It keeps its own view reference and refresh flag, which
 * getShoppingList sets before each request. The observer uses them to replace the list when the
 * flag is 1 and to append otherwise.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.callback.HomeGoodsInfoView;
import com.renbezo.utils.DataUtils;

import java.util.List;

/**
 * Description: 商城Presenter
 */
public class PushPresenter extends BasePresenter<HomeGoodsInfoView> {

    /**
     * Set from getView on each getShoppingList call; the observer calls this field rather than
     * mvpView.
     */
    private HomeGoodsInfoView homeGoodsInfoView;
    private int isRefresh;

    private ObserverProgress<List<HomeGoodsInfo>> observer = new ObserverProgress<List<HomeGoodsInfo>>() {
        @Override
        protected void completed() {
            homeGoodsInfoView.completed();
        }

        @Override
        protected void error(Throwable e) {
            homeGoodsInfoView.onNetworkFail();
        }

        @Override
        public void onNext(List<HomeGoodsInfo> homeGoodsInfos) {
            if (isRefresh == 1) {
                homeGoodsInfoView.reFreshSuccess(homeGoodsInfos);
            } else {
                homeGoodsInfoView.addSuccess(homeGoodsInfos);
            }
        }
    };

    public static int endpage = -1;


    public void getShoppingList(Context context, int isRefresh, int pagesize, int p, String keyword, String sort,
                                String min, String max, String ispostage, String category) {
        this.isRefresh = isRefresh;
        homeGoodsInfoView = getView();
        // -1 means the last page is unknown. With endpage 4, p 5 calls endPage and no request is
        // made.
        if (endpage != -1 && p > endpage) {
            homeGoodsInfoView.endPage();
        } else {
            observer.setContext(context);
            subscription = DataUtils.getPushData(context, sort, keyword, p, pagesize, min, max, ispostage, category, observer);
        }
    }


}
