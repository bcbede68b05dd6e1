/*
 * Drives a points screen with two requests, both on the context given at construction. getScore
 * loads a page of score records that the view either replaces or extends, and getRedeem asks for a
 * redeem code. Each entry point refreshes mvpView from getView before requesting, and both
 * observers end by calling the view's completed. The static isOK and endpage are shared by every
 * instance and change how errors and paging behave.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.JsonBaseDateBean;
import com.renbezo.bean.Score;
import com.renbezo.callback.PointView;
import com.renbezo.utils.DataUtils;

import java.util.List;

public class PointPresenter extends BasePresenter<PointView> {
    private Context mContext;

    public PointPresenter(Context context) {
        mContext = context;
    }

    public static boolean isOK = true;
    private int page;
    private ObserverProgress<List<Score>> ob = new ObserverProgress<List<Score>>() {

        @Override
        protected void error(Throwable e) {
            // With isOK set, an error on page 1 shows the empty state and on later pages is
            // silent. With isOK cleared, every error is reported as a network failure.
            if (isOK) {
                if (page == 1){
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
        public void onNext(List<Score> scores) {
            if (isRefresh == 1) {
                mvpView.refresh(scores);
            } else {
                mvpView.addAllData(scores);
            }
        }
    };
    private ObserverProgress<JsonDataResponse<JsonBaseDateBean>> redeemOb = new ObserverProgress<JsonDataResponse<JsonBaseDateBean>>() {
        @Override
        protected void error(Throwable e) {
            mvpView.networkFail();
        }

        @Override
        public void onNext(JsonDataResponse<JsonBaseDateBean> jsonDataResponse) {
            if (jsonDataResponse.isOk()) {
                // The code is read only from a successful response; otherwise the server's info
                // text goes to failInfo.
                mvpView.showRedeem(jsonDataResponse.getData().getRedeem().getCode());
            } else {
                mvpView.failInfo(jsonDataResponse.getInfo());
            }
        }

        @Override
        protected void completed() {
            mvpView.completed();
        }
    };


    public static int endpage = -1;

    public void getScore(int p, int isR) {
        mvpView = getView();
        page = p;
        isRefresh = isR;
        String s = String.valueOf(p);
        if (endpage != -1 && p > endpage) {
            mvpView.noMore();
        } else {
            subscription = DataUtils.getScore(mContext, s, "3", "20", ob);
        }
    }

    public void getRedeem() {
        mvpView = getView();
        subscription = DataUtils.redeemCode(mContext, redeemOb);
    }

}
