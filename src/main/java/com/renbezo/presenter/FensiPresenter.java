/*
 * Pages through fan records for a FensiView, filtered by owneruid and is_assign. getData records
 * the page and refresh flag, then requests the page unless the static endpage limit is passed, in
 * which case it calls endPage. The response wraps an inner object that holds both the list and a
 * count. On refresh both replace the view's values; otherwise both are added. Errors become noData
 * or, on page 1 only, netWorkFail.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.FensiInfo;
import com.renbezo.callback.FensiView;
import com.renbezo.utils.DataUtils;

public class FensiPresenter extends BasePresenter<FensiView> {

    /**
     * 是否请求到数据
     */
    public static boolean isOK;

    /**
     * -1 means no last page is known; with endpage 5, page 6 only triggers endPage.
     */
    public static int endpage = -1;

    private boolean refresh;

    /**
     * Stored so error reports a network failure only for the first page.
     */
    private int page;

    private ObserverProgress<JsonDataResponse<JsonDataListResponse<FensiInfo>>> ob = new ObserverProgress<JsonDataResponse<JsonDataListResponse<FensiInfo>>>() {
        @Override
        public void onNext(JsonDataResponse<JsonDataListResponse<FensiInfo>> dingdanInfoJsonDataListResponse) {
            if (refresh){
                // The outer getData yields the inner wrapper, whose own getData is the list and
                // whose getCount is the total passed to the view.
                mvpView.refreshList1(dingdanInfoJsonDataListResponse.getData().getData());
                mvpView.refreshCount(dingdanInfoJsonDataListResponse.getData().getCount());
            }else {
                mvpView.addList1(dingdanInfoJsonDataListResponse.getData().getData());
                mvpView.addCount(dingdanInfoJsonDataListResponse.getData().getCount());
            }
        }

        @Override
        protected void completed() {
            if (mvpView != null){
                mvpView.completed();
            }else {
                // Falls back to getView when no view is bound, so completed is not lost.
                mvpView = getView();
                mvpView.completed();
            }
        }

        @Override
        protected void error(Throwable e) {
            // isOK is static and shared across instances; when true, any error is treated as an
            // empty result.
            if (isOK){
                mvpView.noData();
            }else {
                if (page == 1){
                    mvpView.netWorkFail();
                }
            }
        }
    };

    public void getData(Context context,int owneruid,int is_assign,int page,boolean refresh){
        mvpView = getView();
        this.refresh = refresh;
        this.page = page;
        if (endpage != -1){
            if (page <= endpage){
                ob.setContext(context);
                // The page goes out as a string, e.g. "" + 1 gives "1".
                subscription = DataUtils.getFensiinfo(context,owneruid,is_assign,""+page,ob);
            }else {
                mvpView.endPage();
            }
        }else {
            ob.setContext(context);
            subscription = DataUtils.getFensiinfo(context,owneruid,is_assign,""+page,ob);
        }
    }

}
