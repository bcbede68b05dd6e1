/*
 * Loads pages of red bean records for a RedBeanView using the context given at construction.
 * getScore stores the page and refresh flag, then either reports noMore or requests the page
 * through DataUtils. The observer uses those stored values to choose between the empty state, a
 * refresh and an append. The static isOK decides whether an error shows the empty state or a
 * network failure.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.RedBean;
import com.renbezo.callback.RedBeanView;
import com.renbezo.utils.DataUtils;

public class RedBeanPresenter extends BasePresenter<RedBeanView> {
    private Context mContext;

    public RedBeanPresenter(Context context) {
        mContext = context;
    }

    public static boolean isOK = true;
    private int page;
    private ObserverProgress<JsonDataResponse<JsonListResponse<RedBean>>> ob = new ObserverProgress<JsonDataResponse<JsonListResponse<RedBean>>>() {

        @Override
        protected void error(Throwable e) {
            if (isOK) {
                if (page == 1) {
                    mvpView.dataNull();
                }
            } else {
                mvpView.networkFail();
            }
        }

        @Override
        protected void completed() {
            mvpView.completed();
        }

        @Override
        public void onNext(JsonDataResponse<JsonListResponse<RedBean>> redBeanJsonDataResponse) {
            if (redBeanJsonDataResponse.isOk()) {
                // A successful response with a null or empty list shows the empty state only on
                // page 1, so an empty later page leaves the list unchanged.
                if (redBeanJsonDataResponse.getData().getLists() == null || redBeanJsonDataResponse.getData().getLists().size() <= 0) {
                    if (page == 1) mvpView.dataNull();
                } else {
                    if (isRefresh == 1) {
                        mvpView.refresh(redBeanJsonDataResponse.getData().getLists());
                    } else {
                        mvpView.addAllData(redBeanJsonDataResponse.getData().getLists());
                    }
                }
            } else {
                // A response that is not ok only ends the loading state, with no message.
                mvpView.completed();
            }
        }
    };


    /**
     * The last page; -1 (nothing sets it) leaves paging open.
     */
    public static int endpage = -1;


    public void getScore(int p, int isR) {
        mvpView = getView();
        page = p;
        isRefresh = isR;
        String s = String.valueOf(p);
        if (endpage != -1 && p > endpage) {
            mvpView.noMore();
        } else {
            subscription = DataUtils.getRedBean(mContext, s, ob);
        }
    }

}
