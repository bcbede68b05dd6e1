/*
 * Requests a red packet for a user id and reports the outcome to a RedPacketView. getRedPacket
 * clears the static mRedPacketResultData before each request, and onNext passes the returned
 * string to getSucceed. On completion, getFault is called only if that static has been filled in
 * during the request.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.RedPacketResultData;
import com.renbezo.callback.RedPacketView;
import com.renbezo.utils.DataUtils;

public class RedPacketPresenter extends BasePresenter<RedPacketView> {
    public static RedPacketResultData mRedPacketResultData;
    /**
     * Set by getRedPacket; the observer calls this reference rather than mvpView.
     */
    private RedPacketView mRedPacketView;
    private ObserverProgress<String> ob = new ObserverProgress<String>() {
        @Override
        protected void completed() {
            if (mRedPacketResultData != null) {
                mRedPacketView.getFault(mRedPacketResultData);
            }
        }

        @Override
        protected void error(Throwable e) {
            mRedPacketView.onNetworkFail();
        }

        @Override
        public void onNext(String redPacketResultData) {
            mRedPacketView.getSucceed(redPacketResultData);
        }
    };

    public void getRedPacket(Context context, String uId) {
        mRedPacketResultData = null;
        ob.setContext(context);
        mRedPacketView = getView();
        subscription = DataUtils.getRedPacket(context, uId, ob);
    }

}
