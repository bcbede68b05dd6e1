/*
 * Loads pages of redeem records for a PointsRView using the context given at construction,
 * replacing the list when isR is 1 and appending otherwise. Errors follow the static isOK flag:
 * with it set, page 1 shows the empty state and later pages stay silent, and otherwise a network
 * failure is reported.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.Redeem;
import com.renbezo.callback.PointsRView;
import com.renbezo.utils.DataUtils;

import java.util.List;

public class PointsRPresenter extends BasePresenter<PointsRView> {
    private Context mContex;

    public PointsRPresenter(Context context) {
        mContex = context;
    }

    public static boolean isOK = true;
    private int page;
    private ObserverProgress<List<Redeem>> ob = new ObserverProgress<List<Redeem>>() {

        @Override
        protected void error(Throwable e) {
            if (isOK) {
                if (page == 1) mvpView.dataNull();
            } else {
                mvpView.networkFail();
            }
        }

        @Override
        protected void completed() {
            mvpView.completed();
        }

        @Override
        public void onNext(List<Redeem> redeems) {
            if (isRefresh == 1) {
                mvpView.refresh(redeems);
            } else {
                mvpView.addAllData(redeems);
            }
        }


    };

    /**
     * Starts at 1, so until something reassigns it, any page above 1 calls noMore instead of
     * requesting.
     */
    public static int endpage = 1;

    public void getData(int p, int isR) {
        mvpView = getView();
        page = p;
        isRefresh = isR;
        ob.setContext(mContex);
        if (endpage != -1 && p > endpage) {
            mvpView.noMore();
        } else {
            subscription = DataUtils.getPointsList(mContex, p, ob);
        }

    }
}
