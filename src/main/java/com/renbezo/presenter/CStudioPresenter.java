/*
 * Fetches a live-stream address and hands it to a CStudioView. getAdress stores the context, gives
 * it to the shared observer and starts the request. The observer passes a successful response's
 * live address to the view. A rejected response shows its info text as a toast and reports a
 * network failure, as a request error also does.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.StudioAdress;
import com.renbezo.callback.CStudioView;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

public class CStudioPresenter extends BasePresenter<CStudioView>{
    /**
     * Kept so onNext can show the server's info toast; it is null until getAdress first runs.
     */
    private Context context;
    private ObserverProgress<JsonDataResponse<StudioAdress>> observer = new ObserverProgress<JsonDataResponse<StudioAdress>>() {
        @Override
        protected void error(Throwable e) {
            mvpView.onNetWorkFail();
        }

        @Override
        public void onNext(JsonDataResponse<StudioAdress> studioAdressJsonDataResponse) {
            if (studioAdressJsonDataResponse.isOk()){
                mvpView.adress(studioAdressJsonDataResponse.getData().getLiveaddress());
            }else {
                DisplayUtil.showShortToast(context,studioAdressJsonDataResponse.getInfo());
                mvpView.onNetWorkFail();
            }
        }

        @Override
        protected void completed() {

        }
    };
    public void getAdress(Context context){
        this.context = context;
        observer.setContext(context);
        // Rebound before each request so the observer's callbacks reach the currently attached
        // view.
        mvpView = getView();
        subscription = DataUtils.getAdress(context,observer);
    }
}
