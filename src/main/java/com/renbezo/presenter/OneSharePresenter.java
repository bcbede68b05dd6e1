/*
 * Loads pages of shared items for an OnShareView. getBrandsList either stops paging or starts a
 * DataUtils request, and the single observer then hands the list to the view as a refresh or an
 * append. The observer reads the refresh flag and context that getBrandsList stores, so each call
 * sets them before its request starts. The static endpage comes from responses and is shared by
 * all instances.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.OneShare;
import com.renbezo.callback.OnShareView;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

public class OneSharePresenter extends BasePresenter<OnShareView> {
    private ObserverProgress<JsonDataResponse<JsonListResponse<OneShare>>> ob
            = new ObserverProgress<JsonDataResponse<JsonListResponse<OneShare>>>() {

        @Override
        protected void error(Throwable e) {
            mvpView.onNetworkFail();
        }

        @Override
        public void onNext(JsonDataResponse<JsonListResponse<OneShare>> jsonListResponseJsonDataResponse) {
            if (jsonListResponseJsonDataResponse.isOk()) {
                try {
                    // Stores the server's last page number so that later getBrandsList calls can
                    // stop before requesting beyond it.
                    endpage = Integer.parseInt(jsonListResponseJsonDataResponse.getData().getEndpage());
                } catch (ClassCastException e) {
                    // do nothing
                }
                // Only the value 1 means refresh; any other value appends.
                if (1 == isRefresh) {
                    mvpView.reFreshSuccess(jsonListResponseJsonDataResponse.getData().getLists());
                } else {
                    mvpView.addSuccess(jsonListResponseJsonDataResponse.getData().getLists());
                }
            } else {
                DisplayUtil.showLongToast(mContext, jsonListResponseJsonDataResponse.getInfo());
            }
        }

        @Override
        protected void completed() {

        }
    };
    private int isRefresh;
    private Context mContext;
    public static int endpage=-1;

    public void getBrandsList(Context context,int isRefresh, int p) {
        mvpView = getView();
        mContext=context;
        this.isRefresh = isRefresh;
        // -1 means the last page is not yet known. With endpage 5, p 6 ends loading and shows a
        // toast, while p 5 still requests.
        if(endpage !=-1 && p>endpage){
            mvpView.endLoad();
            DisplayUtil.showShortToast(context, R.string.bottom);
        }else{
            ob.setContext(context);

            subscription = DataUtils.getOneShare(context, p, ob);
        }
    }

}
