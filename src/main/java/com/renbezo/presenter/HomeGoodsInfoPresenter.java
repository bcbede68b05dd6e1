/*
 * Fetches one page of home goods for the category given in the creation Bundle and forwards the
 * results to a HomeGoodsInfoView. getShoppingList records page and refresh mode in fields that the
 * observer reads when data arrives. It then tells the view how to treat its header and subscribes
 * through DataUtils. endpage is static and shared by every instance.
 */
package com.renbezo.presenter;

import android.content.Context;
import android.os.Bundle;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.callback.HomeGoodsInfoView;
import com.renbezo.utils.DataUtils;

import java.util.List;

public class HomeGoodsInfoPresenter extends BasePresenter<HomeGoodsInfoView> {
    //Bundle传数据的关键字
    private static final String TYPE_NAME = "type_name";
    private static final String TYPE = "type";

    protected ObserverProgress<List<HomeGoodsInfo>> observer = new ObserverProgress<List<HomeGoodsInfo>>() {
        @Override
        protected void completed() {
            homeGoodsInfoView.completed();
        }

        @Override
        protected void error(Throwable e) {
            homeGoodsInfoView.onNetworkFail();
        }

        @Override
        public void onNext(List<HomeGoodsInfo> homeGoodsInfo) {
            // noData is called for page 1 or for a null or empty list, and the refresh or append
            // call still follows. For example, page 1 with ten items in refresh mode calls noData
            // and then reFreshSuccess.
            if (page == 1 || (homeGoodsInfo == null || homeGoodsInfo.size() <= 0)) {
                homeGoodsInfoView.noData();
            }
            if (isRefresh == 1) {

                homeGoodsInfoView.reFreshSuccess(homeGoodsInfo);

            } else {
                homeGoodsInfoView.addSuccess(homeGoodsInfo);

            }
        }
    };
    private HomeGoodsInfoView homeGoodsInfoView;
    private String typename;
    private String type;
    private int isRefresh;
    public static int endpage = -1;
    private int page;

    /**
     * type and typename stay null when no Bundle is given; the keys read here are the same strings
     * as TYPE_NAME and TYPE.
     */
    public HomeGoodsInfoPresenter(Bundle bundle) {
        if (bundle != null) {
            typename = bundle.getString("type_name");
            type = bundle.getString("type");
        }
    }

    public void getShoppingList(Context context, int isRefresh, int lastId, String attr1, String attr2, String attr3, String attr4, int page) {
        this.isRefresh = isRefresh;
        homeGoodsInfoView = getView();
        this.page = page;
        if (endpage != -1 && page > endpage) { //当要请求的页数大于底页
            homeGoodsInfoView.endPage();
        } else {
            observer.setContext(context);
            // goneHead receives false only for the "pinpai" and "draws" types and true for any
            // other type, including null.
            if ("pinpai".equals(type) || "draws".equals(type)) {
                homeGoodsInfoView.goneHead(false, type);
            } else {
                homeGoodsInfoView.goneHead(true, type);
            }
            subscription = DataUtils.getHomeGoods(context, type, typename, lastId, attr1, attr2, attr3, attr4, page, observer);
        }
    }

}
