/*
 * Loads pages of AXianshi items for a TDetailView by id and type, replacing the list when refresh
 * is true and appending otherwise. getData records the refresh flag and page for the observer,
 * then requests through DataUtils unless the known endpage has been passed. Errors show noData
 * when the static isOK is set; otherwise only page 1 reports a network failure.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.AXianshi;
import com.renbezo.callback.TDetailView;
import com.renbezo.utils.DataUtils;

public class TDetailPresenter extends BasePresenter<TDetailView> {

    private boolean refresh;

    private ObserverProgress<JsonDataListResponse<AXianshi>> ob = new ObserverProgress<JsonDataListResponse<AXianshi>>() {
        @Override
        public void onNext(JsonDataListResponse<AXianshi> aXianshiJsonDataListResponse) {
            if (refresh) {
                mvpView.refreshList1(aXianshiJsonDataListResponse.getData());
            } else {
                mvpView.addList1(aXianshiJsonDataListResponse.getData());
            }
        }

        @Override
        protected void completed() {
            if (mvpView != null) {
                mvpView.completed();
            } else {
                mvpView = getView();
                mvpView.completed();
            }
        }

        @Override
        protected void error(Throwable e) {
            if (isOK) {
                mvpView.noData();
            } else if (page == 1) {
                mvpView.netWorkFail();
            }
        }
    };

    public static boolean isOK = false;
    public static int endpage= -1;

    private int page;

    public void getData(Context context, int p, String id, String type,boolean refresh) {
        mvpView = getView();
        this.refresh = refresh;
        page = p;
        // -1 means the last page is unknown, so every page is requested. With endpage 2, p 2 still
        // loads and p 3 calls endPage.
        if(endpage != -1){
            if(p <= endpage){
                ob.setContext(context);
                DataUtils.getQiangGou3(context, id, p + "", type, ob);
            }else{
                mvpView.endPage();
            }
        }else {
            ob.setContext(context);
            DataUtils.getQiangGou3(context, id, p + "", type, ob);
        }
    }
}
