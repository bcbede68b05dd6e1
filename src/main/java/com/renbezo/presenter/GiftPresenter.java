/*
 * Serves a GiftView with two independent requests, each with its own observer. getUser fetches a
 * User and passes it to userInfo, then calls completed. getGift claims a gift for a user id. On an
 * ok response it saves getJinbinum from the returned list under "jbnum" before reporting the info
 * text as success; otherwise it reports the text as a failure. Network errors on either request
 * call onNetWorkFail.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.GiftBean;
import com.renbezo.bean.User;
import com.renbezo.callback.GiftView;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.SharedPreferencesUtils;

public class GiftPresenter extends BasePresenter<GiftView>{
    /**
     * Set by the constructor and used only for the shared-preferences write, not for the requests.
     */
    private Context mContext;
    private ObserverProgress<User> ob = new ObserverProgress<User>() {
        @Override
        protected void error(Throwable e) {
            mvpView.onNetWorkFail();
        }

        @Override
        public void onNext(User user) {
            mvpView.userInfo(user);
        }

        @Override
        protected void completed() {
            mvpView.completed();
        }
    };
    public void getUser(Context context){
        mvpView = getView();
        ob.setContext(context);
        subscription = DataUtils.getUser(context,ob);
    }

    /**
     * The context given here is used for shared preferences, while each request uses the context
     * passed to that call.
     */
    public GiftPresenter(Context context){
        mContext = context;
    }

    private ObserverProgress<JsonDataResponse<GiftBean>> observerProgress = new ObserverProgress<JsonDataResponse<GiftBean>>() {
        @Override
        protected void error(Throwable e) {
            mvpView.onNetWorkFail();
        }

        @Override
        public void onNext(JsonDataResponse<GiftBean> jsonDataResponse) {
            if (jsonDataResponse.isOk()){
                // Only a non-null data object is written, so an ok response without data still
                // reports success without touching "jbnum".
                if (jsonDataResponse.getData() != null){
                    SharedPreferencesUtils.setSharedPreferences("jbnum",jsonDataResponse.getData().getList().getJinbinum(),mContext);
                }
                mvpView.giftSuccess(jsonDataResponse.getInfo());
            }else {
                mvpView.giftFail(jsonDataResponse.getInfo());
            }
        }

        @Override
        protected void completed() {

        }
    };
    public void getGift(Context context, String userid){
        mvpView = getView();
        observerProgress.setContext(context);
        subscription =  DataUtils.getGift(context,userid,observerProgress);
    }
}
