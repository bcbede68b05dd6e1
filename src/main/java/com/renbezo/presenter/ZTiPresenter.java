/*
 * Pages a topic list of ZTiBean items into a view, together with the topic title and image.
 * getShoppingList stores isRefresh, then requests the page and type through DataUtils unless a
 * known last page has been passed. When data arrives, the observer sends the items, title and
 * image to the view in that order. It uses the refresh calls when isRefresh is 1 and the add calls
 * otherwise.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.JsonDataList3Response;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.ZTiBean;
import com.renbezo.callback.ZTiView;
import com.renbezo.utils.DataUtils;

public class ZTiPresenter extends BasePresenter<ZTiView> {
    /**
     * Static, so one last-page limit is shared by every instance. -1 means no limit; a value of 4
     * makes page 5 call endPage instead of fetching.
     */
    public static int endpage = -1;
    private ObserverProgress<JsonDataErrorResponse<JsonDataList3Response<ZTiBean>>> observer = new ObserverProgress<JsonDataErrorResponse<JsonDataList3Response<ZTiBean>>>() {

        @Override
        protected void completed() {
            mvpView.completed();
        }

        @Override
        protected void error(Throwable e) {
            mvpView.onNetworkFail();
        }

        @Override
        public void onNext(JsonDataErrorResponse<JsonDataList3Response<ZTiBean>> t) {
            if (isRefresh == 1) {
                mvpView.reFreshSuccess(t.getData().getData());
                mvpView.reFreshSuccess1(t.getData().getTitle());
                mvpView.reFreshSuccess2(t.getData().getImg());
            } else {
                mvpView.addSuccess(t.getData().getData());
                mvpView.addSuccess1(t.getData().getTitle());
                mvpView.addSuccess2(t.getData().getImg());
            }
        }

    };

    public void getShoppingList(Context context, String type, int isRefresh, int page) {
        this.isRefresh = isRefresh;
        if (endpage != -1) {
            if (page <= endpage) {
                observer.setContext(context);
                mvpView = getView();
                subscription = DataUtils.getQiangGou7(context, page + "", type + "", observer);
            } else {
                mvpView.endPage();
            }
        } else {
            observer.setContext(context);
            mvpView = getView();
            subscription = DataUtils.getQiangGou7(context, page + "", type + "", observer);
        }
    }
}
