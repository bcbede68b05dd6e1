/*
 * Uploads a shown-off order (order number plus optional comment) as a multipart form for a
 * FlauntPhotoView. uploadPhoto binds the view, rejects an empty order number and builds the form.
 * It then sends the form through DataUtils with the shared observer. On an ok response the
 * observer stores any returned credits in shared preferences before reporting success. Otherwise
 * it reports the server's info as a failure, and it reports completion and network errors to the
 * view.
 */
package com.renbezo.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.renbezo.base.BaseData;
import com.renbezo.base.BasePresenter;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.callback.FlauntPhotoView;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.SharedPreferencesUtils;

import java.util.List;

import okhttp3.MultipartBody;

public class FlauntPhotoPresenter extends BasePresenter<FlauntPhotoView>{
    /**
     * Captured at construction and used for shared-preferences writes, independent of the per-call
     * context.
     */
    private Context mContext;

    public static String info;

    public FlauntPhotoView mFlauntPhotoView;

    public FlauntPhotoPresenter(Context context){
        mContext = context;
    }

    private ObserverProgress<JsonDataResponse<BaseData>> ob = new ObserverProgress<JsonDataResponse<BaseData>>() {
        @Override
        protected void error(Throwable e) {
            mFlauntPhotoView.onNetworkFail();
        }

        @Override
        public void onNext(JsonDataResponse<BaseData> s) {
            if (s.isOk()){
                // Each link is null-checked because the credits may be missing. When they are
                // present, they are saved under "credit" before uploadSucceed, so the view can
                // read the new value.
                if (s.getData() != null && s.getData().getPointsBean() != null && s.getData().getPointsBean().getCredits() != null){
                    SharedPreferencesUtils.setSharedPreferences("credit",s.getData().getPointsBean().getCredits(),mContext);
                }
                mFlauntPhotoView.uploadSucceed(s.getInfo());
            }else {
                mFlauntPhotoView.uploadFault(s.getInfo());
            }
        }

        @Override
        protected void completed() {
            mFlauntPhotoView.completed();
        }
    };

    /**
     * 上传晒单（订单号和评论）
     * @param infoList 未使用
     */
    public void uploadPhoto(Context context,String num,String content,List<PhotoInfo> infoList){
        mFlauntPhotoView = getView();
        // Without an order number nothing is built or sent; the view is told through numNull.
        if (TextUtils.isEmpty(num)){
            mFlauntPhotoView.numNull();
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();

        // FORM makes the body multipart/form-data.
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("ordernum", num);

        // The comment part is added only when non-empty, so a blank comment sends just the order
        // number.
        if (!TextUtils.isEmpty(content)){
            builder.addFormDataPart("comment", content);
        }

        MultipartBody multipartBody = builder.build();

        ob.setContext(context);

        subscription = DataUtils.uploadPhoto(context,multipartBody,ob);

    }

}
