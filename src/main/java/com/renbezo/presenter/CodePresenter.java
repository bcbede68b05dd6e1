/*
 * Requests a verification code for a mobile number and reports the outcome to a CodeView.
 * getVerification binds the view and context, then starts the request with the shared observer.
 * The observer maps an ok InfoBase to getCodeSuccess, any other InfoBase to getCodeFaile, and a
 * request error to onNetworkFail.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.InfoBase;
import com.renbezo.callback.CodeView;
import com.renbezo.utils.DataUtils;

public class CodePresenter extends BasePresenter<CodeView>{
    private ObserverProgress<InfoBase> ob = new ObserverProgress<InfoBase>() {
        @Override
        public void onNext(InfoBase infoBase) {
            if (infoBase.isOk()){
                mvpView.getCodeSuccess(infoBase);
            }else {
                mvpView.getCodeFaile();
            }
        }

        @Override
        protected void error(Throwable e) {
            mvpView.onNetworkFail();
        }

        @Override
        protected void completed() {

        }
    };
    public void getVerification(Context context,String mobile){
        mvpView = getView();
        ob.setContext(context);
        DataUtils.getCodeResult(context,mobile,ob);
    }
}
