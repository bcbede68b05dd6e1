/*
 * Requests one page of goods for a keyword and sort order through DataUtils and hands the list to
 * the view, either replacing or appending it according to isRefresh. endpage and info are static,
 * so every instance shares them, and an endpage of -1 means no last page is known.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.GoodsBean;
import com.renbezo.callback.GoodsBeanView;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import java.util.List;

public class GoodsBeanPresenter extends BasePresenter<GoodsBeanView> {
    public static int endpage = -1;
    public static String info = null;
    private GoodsBeanView goodsBeanView;
    private int isRefresh;
    private ObserverProgress<List<GoodsBean>> observer = new ObserverProgress<List<GoodsBean>>() {

        @Override
        protected void completed() {
            // Only this exact failure message in info triggers queryFails. getGoodsBeanList clears
            // info to an empty string on each call, so a message from an earlier request does not
            // repeat.
            if ("查询失败,请稍后再试".equals(info)) {
                goodsBeanView.queryFails();
            }
        }

        @Override
        protected void error(Throwable e) {
            goodsBeanView.onNetworkFail();
        }

        @Override
        public void onNext(List<GoodsBean> goodsBeen) {
            if (isRefresh == 1) {
                goodsBeanView.reFreshSuccess(goodsBeen);
            } else {
                goodsBeanView.addSuccess(goodsBeen);
            }
        }
    };

    public void getGoodsBeanList(Context context, String kw, String orderby, int isRefresh, int page) {
        // Stored in a field because onNext reads it later to choose between refresh and append.
        this.isRefresh = isRefresh;
        info = "";
        // Past the last page, for example page 5 with endpage 4, the call shows the bottom toast
        // and calls noMore without sending a request.
        if (endpage != -1 && page > endpage) {
            DisplayUtil.showShortToast(context, R.string.bottom);
            goodsBeanView.noMore();
            return;
        } else {
            observer.setContext(context);
            goodsBeanView = getView();
            subscription = DataUtils.getGoodsBean(context, kw, orderby, page, observer);
        }
    }
}
