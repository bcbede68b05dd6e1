/*
 * Sends a points exchange through DataUtils and reports the result to the view held in the base
 * class field mvpView. exChange stores the view and context before subscribing because the
 * observer uses both when the response arrives. On success the new points and red packet balances
 * from the reply are cached in shared preferences before exSuccess is called.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.PayBean;
import com.renbezo.callback.JiFenExView;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.SharedPreferencesUtils;

public class JiFenExPresenter extends BasePresenter<JiFenExView> {

    private Context mContext;

    private ObserverProgress<JsonDataResponse<PayBean>> ob = new ObserverProgress<JsonDataResponse<PayBean>>() {
        @Override
        public void onNext(JsonDataResponse<PayBean> payBeanJsonDataResponse) {
            if (payBeanJsonDataResponse.isOk()) {
                // An ok reply without data or user calls neither exSuccess nor error; only
                // completed reaches the view.
                if (payBeanJsonDataResponse.getData()!=null && payBeanJsonDataResponse.getData().getUser()!=null) {
                    String jifen = payBeanJsonDataResponse.getData().getUser().getCredit();
                    String hb = payBeanJsonDataResponse.getData().getUser().getRedpacketbalance();
                    SharedPreferencesUtils.setSharedPreferences("credit", jifen, mContext);
                    SharedPreferencesUtils.setSharedPreferences("redbag", hb, mContext);
                    mvpView.exSuccess(payBeanJsonDataResponse.getInfo());
                }
            } else {
                // A rejected exchange passes the server's info text to error, while a transport
                // failure goes to onNetworkFail instead.
                mvpView.error(payBeanJsonDataResponse.getInfo());
            }
        }

        @Override
        protected void completed() {
            mvpView.completed();
        }

        @Override
        protected void error(Throwable e) {
            mvpView.onNetworkFail();
        }
    };

    public void exChange(Context mContext, String mMvalue) {
        this.mvpView = getView();
        this.mContext = mContext;
        ob.setContext(mContext);
        subscription = DataUtils.jiFenExchange(mContext, mMvalue, ob);
    }
}
