/*
 * Requests a page of the user's red packet records through DataUtils and hands each result to the
 * view, replacing the list when isRefresh is 1 and appending otherwise. isRefresh is stored on
 * each call so the observer can read it later. endpage is static, shared by every instance, and -1
 * means no last page is known.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.MyRedPcketData;
import com.renbezo.callback.MyRedPacketView;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.Logger;

public class MyRedPacketPresenter extends BasePresenter<MyRedPacketView> {

    private ObserverProgress<MyRedPcketData> ob = new ObserverProgress<MyRedPcketData>() {
        @Override
        public void onNext(MyRedPcketData myRedPacketDatas) {
            if (1 == isRefresh) {
                //刷新
                mMyRedPacketView.reFreshSuccess(myRedPacketDatas);
            } else {
                //添加
                mMyRedPacketView.addSuccess(myRedPacketDatas);
            }
        }

        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {
            // Errors are logged with their text before the view is told of the failure; completion
            // needs no action.
            Logger.e("devuser", "错误:" + e.toString());
            mMyRedPacketView.onNetworkFail();
        }
    };

    private MyRedPacketView mMyRedPacketView;
    private int isRefresh;
    public static int endpage = -1;

    public void getRedPacketList(Context context, int page, int isRefresh) {
        this.isRefresh = isRefresh;
        // Past the last page no request is sent and endLoad is called instead.
        if (endpage != -1 && page > endpage) {  //当要请求的页数大于底页
            mMyRedPacketView.endLoad();
        } else {
            ob.setContext(context);
            mMyRedPacketView = getView();
            subscription = DataUtils.getMyRedPacketList(context, page, ob);
        }
    }
}
