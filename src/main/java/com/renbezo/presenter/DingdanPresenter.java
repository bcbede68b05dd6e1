/*
 * Pages through order records for a DingdanView, filtered by orderuid, uinfo and state. getData
 * records the page and refresh flag, then requests the page unless the static endpage limit is
 * passed, in which case it calls endPage. The observer replaces or appends the returned data by
 * the refresh flag and signals completion. On error it chooses between noData and, for page 1
 * only, netWorkFail.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.DingdanInfo;
import com.renbezo.callback.DingdanView;
import com.renbezo.utils.DataUtils;

public class DingdanPresenter extends BasePresenter<DingdanView> {

    /**
     * 是否请求到数据
     */
    public static boolean isOK;

    /**
     * -1 means no last page is known, so any page is requested.
     */
    public static int endpage = -1;

    private boolean refresh;

    /**
     * Remembered so error can tell a failed first page from a failed later one.
     */
    private int page;

    private ObserverProgress<JsonDataListResponse<DingdanInfo>> ob = new ObserverProgress<JsonDataListResponse<DingdanInfo>>() {
        @Override
        public void onNext(JsonDataListResponse<DingdanInfo> dingdanInfoJsonDataListResponse) {
            if (refresh){
                mvpView.refreshList1(dingdanInfoJsonDataListResponse.getData());
            }else {
                mvpView.addList1(dingdanInfoJsonDataListResponse.getData());
            }
        }

        @Override
        protected void completed() {
            if (mvpView != null){
               mvpView.completed();
            }else {
                // Fetches the view when none is bound, so completion still reaches the view.
                mvpView = getView();
                mvpView.completed();
            }
        }

        @Override
        protected void error(Throwable e) {
            // isOK is static and shared. When it is true, an error is shown as an empty result.
            // When it is false, only a page-1 failure is reported, and later pages fail silently.
            if (isOK){
                mvpView.noData();
            }else {
                if (page == 1){
                    mvpView.netWorkFail();
                }
            }
        }
    };

    public void getData(Context context,int orderuid,String uinfo,String state,int page,boolean refresh){
        mvpView = getView();
        this.refresh = refresh;
        this.page = page;
        if (endpage != -1){
            if (page <= endpage){
                ob.setContext(context);
                // The page number is sent as a string; page 2 becomes "2".
                subscription = DataUtils.getDingdaninfo(context,orderuid,uinfo,state,page+"",ob);
            }else {
                mvpView.endPage();
            }
        }else {
            ob.setContext(context);
            subscription = DataUtils.getDingdaninfo(context,orderuid,uinfo,state,page+"",ob);
        }
    }

}
