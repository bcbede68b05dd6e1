/*
 * Loads pages of collected goods and deletes single collection entries, reporting both to a
 * CollectionView. getCollect checks the page against the static endpage limit, records the refresh
 * flag and requests the page; its observer replaces the list when the flag is 1 and appends
 * otherwise. deleteCollect uses a second observer that passes the server string to deleteSuccess
 * or calls deleteFail on error. Both methods rebind the view before requesting.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.callback.CollectionView;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import java.util.List;

public class CollectionPresenter extends BasePresenter<CollectionView> {


    /**
     * Static, so every CollectionPresenter shares the limit; -1 means no last page is known and
     * any page is requested. With endpage 3, page 3 is fetched, while page 4 only ends loading and
     * shows the bottom toast.
     */
    public static int endpage = -1;

    private ObserverProgress<List<HomeGoodsInfo>> observer = new ObserverProgress<List<HomeGoodsInfo>>() {
        @Override
        protected void error(Throwable e) {
            mvpView.onNetWorkFail();
        }

        @Override
        public void onNext(List<HomeGoodsInfo> list) {
            // Reads the flag stored by getCollect, so a later getCollect call made before this
            // response arrives changes how the response is applied.
            if (isRefresh == 1) {
                mvpView.refreshList(list);
            } else {
                mvpView.addList(list);
            }
        }

        @Override
        protected void completed() {
        }
    };

    /**
     * 获取收藏列表
     *
     * @param context
     * @param token
     * @param page
     * @param refresh
     */

    public void getCollect(Context context, String token, int page, int refresh) {
        mvpView = getView();
        observer.setContext(context);
        if (endpage != -1) {
            if (page <= endpage) {
                // Set only when a request is actually sent, so a page past the end leaves the
                // previous flag in place.
                this.isRefresh = refresh;
                subscription = DataUtils.getCollect(context, token, page, observer);
            } else {
                mvpView.endLoad();
                DisplayUtil.showShortToast(context, R.string.bottom);
            }
        } else {
            this.isRefresh = refresh;
            subscription = DataUtils.getCollect(context, token, page, observer);
        }
    }

    private ObserverProgress<String> ob = new ObserverProgress<String>() {
        @Override
        protected void error(Throwable e) {
            mvpView.deleteFail();
        }

        @Override
        public void onNext(String s) {
            mvpView.deleteSuccess(s);
        }

        @Override
        protected void completed() {

        }
    };

    /**
     * 删除收藏列表
     *
     * @param context
     * @param token
     * @param id
     * @param type
     */
    public void deleteCollect(Context context, String token, String id, String type) {
        mvpView = getView();
        ob.setContext(context);
        subscription = DataUtils.deleteCollect(context, token, id, type, ob);
    }
}
