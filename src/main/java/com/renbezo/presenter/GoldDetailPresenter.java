/*
 * Loads pages of gold records for a GoldDetailView. getGlodDetail clears the static info text,
 * stores the refresh flag and requests the page unless the static endpage limit is passed. The
 * observer refreshes the list when the flag is 1 and appends otherwise. On completion it compares
 * info with three fixed messages to call isAddGroup, dataEmpty or isBandQQ.
 */
package com.renbezo.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.GoldDetailData;
import com.renbezo.callback.GoldDetailView;
import com.renbezo.utils.DataUtils;

import java.util.List;

public class GoldDetailPresenter extends BasePresenter<GoldDetailView> {

    /**
     * -1 means no last page is known; with endpage 2, page 3 calls endPage without a request.
     */
    public static int endpage = -1;

    /**
     * Static and shared; only an exact match with one of the three messages at completion triggers
     * a callback.
     */
    public static String info;

    private ObserverProgress<List<GoldDetailData>> observer = new ObserverProgress<List<GoldDetailData>>() {
        @Override
        public void onNext(List<GoldDetailData> goldDetailDatas) {
            if (isRefresh == 1) {
                mvpView.reFreshSuccess(goldDetailDatas);
            } else {
                mvpView.addSuccess(goldDetailDatas);
            }
        }

        @Override
        protected void error(Throwable e) {
            mvpView.onNetworkFail();
        }

        @Override
        protected void completed() {
            if (!TextUtils.isEmpty(info)) {
                if ("请加群后操作".equals(info)) {
                    mvpView.isAddGroup(info);
                }else if ("data is empty".equals(info)) {
                    mvpView.dataEmpty();
                }else if("请先绑定qq号".equals(info)){
                    mvpView.isBandQQ(info);
                }
            }
        }
    };

    public void getGlodDetail(Context context, int refresh, int page) {
        // Reset before each request so a stale message cannot fire a callback for this page.
        info = "";
        isRefresh = refresh;
        if (endpage != -1) {
            if (page <= endpage) {
                observer.setContext(context);
                mvpView = getView();
                subscription = DataUtils.getGoldList(context, page, observer);
            }else {
                mvpView.endPage();
            }
        } else {
            observer.setContext(context);
            mvpView = getView();
            subscription = DataUtils.getGoldList(context, page, observer);
        }
    }

}
