/*
 * Drives a paged brand list screen. initData gives the view three header images, and getBrandsList
 * requests one page through DataUtils unless that page lies past the known last one. Replies
 * arrive in the shared observer, which replaces or appends the view's list, and destory cancels
 * the pending request.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.BangGouListBean;
import com.renbezo.callback.BangGouView;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 品牌帮购页面，p层
 */
public class BangGouPresenter extends MvpBasePresenter<BangGouView> {
    /**
     * -1 means the last page is not known; static, so shared by all instances.
     * DataUtils.getBangGouData sets it from each reply.
     */
    public static int endpage = -1;
    protected Subscription subscription;
    private int isRefresh;
    private BangGouView bangGouView;
    private List<Integer> photoList;
    /**
     * Resource ids that initData copies, in this order, into photoList.
     */
    private int[] photoIds = { R.mipmap.bg_today, R.mipmap.bg_coupon, R.mipmap.bg_questions, };

    public void initData() {
        bangGouView = getView();
        photoList = new ArrayList<>();
        for (int i = 0; i < photoIds.length; i++) {
            photoList.add(photoIds[i]);
        }
        bangGouView.initLogo(photoList);
    }

    public void getBrandsList(final Context context,int isRefresh, int page) {
        bangGouView = getView();
        this.isRefresh = isRefresh;
        if (endpage != -1) {
            // With endpage 5, page 6 ends loading and shows a toast without sending any request.
            if (page > endpage) {
                bangGouView.endLoad();
                DisplayUtil.showShortToast(context, R.string.bottom);
                return;
            }
        }
        observer.setContext(context);
        // Kept so destory can unsubscribe; each call replaces the previous reference without
        // cancelling the earlier request.
        subscription = DataUtils.getBangGouData(context, page, observer);
    }

    private ObserverProgress<List<BangGouListBean>> observer = new ObserverProgress<List<BangGouListBean>>() {

        @Override
        public void onNext(List<BangGouListBean> t) {
            //请求成功
            if (1 == isRefresh) {
                bangGouView.reFreshSuccess(t);
            } else {
                bangGouView.addSuccess(t);

            }
        }

        @Override
        protected void error(Throwable e) {
            bangGouView.onNetworkFail();
        }
        @Override
        protected void completed() {

        }
    };

    public void destory() {
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
