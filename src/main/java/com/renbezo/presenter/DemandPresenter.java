/*
 * Loads pages of a help list for a DemandView, refreshing or appending depending on the refresh
 * flag. judgePage stores the flag, binds the view and requests the page with a fixed type. When
 * the static endpage limit says the page is past the end, it shows the bottom toast and calls
 * pageEnd instead. The observer reports errors, delivers the list and calls onFinish on
 * completion.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.DemandList;
import com.renbezo.callback.DemandView;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import java.util.List;

import rx.Subscription;

public class DemandPresenter extends BasePresenter<DemandView> {
    /**
     * Assigned only in judgePage, so the observer's callbacks rely on judgePage having run first.
     */
    private DemandView demandView;
    private int isRefresh;
    protected Subscription subscription;
    /**
     * Sent as the list type on every request; nothing in this class changes it.
     */
    private String type = "1";

    /**
     * -1 means no last page is known. With endpage 2, page 2 is requested but page 3 never reaches
     * the network.
     */
    public static int endpage = -1;

    public void judgePage(Context context, int page, int refresh) {
        this.isRefresh = refresh;
        if (endpage != -1) {
            if (page <= endpage) {
                ob.setContext(context);
                demandView = getView();
                subscription = DataUtils.getHelpList(context, page, type, ob);
            } else {
                demandView = getView();
                DisplayUtil.showShortToast(context, R.string.bottom);
                demandView.pageEnd();
            }
        } else {
            ob.setContext(context);
            demandView = getView();
            subscription = DataUtils.getHelpList(context, page, type, ob);
        }
    }

    private ObserverProgress<List<DemandList>> ob = new ObserverProgress<List<DemandList>>() {
        @Override
        protected void error(Throwable e) {
            demandView.onNetworkFail();
        }

        @Override
        public void onNext(List<DemandList> list) {
            if (isRefresh == 1) {
                demandView.onRefreshSuccess(list);
            } else {
                demandView.addListSuccess(list);
            }
        }

        @Override
        protected void completed() {
            demandView.onFinish();
        }
    };
}
