/*
 * Fetches pages of orders for an OrderView and reports them as a refresh or an append. getData
 * resets the static info and dataEmpty, then either ends paging or starts a DataUtils request.
 * When the request completes, the observer reads those statics to decide on extra view calls.
 * Because the statics belong to the class, every instance shares them.
 */
package com.renbezo.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.renbezo.base.BasePresenter;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.Order;
import com.renbezo.callback.OrderView;
import com.renbezo.utils.DataUtils;

import java.util.List;

public class OrderPresenter extends BasePresenter<OrderView> {
    private ObserverProgress<List<Order>> observer =
            new ObserverProgress<List<Order>>() {
                @Override
                protected void completed() {
                    // An empty info leads to no message call. Only two exact message texts are
                    // handled, each with its own view calls, and any other text is ignored.
                    if (!TextUtils.isEmpty(info)) {
                        if ("\u8bf7\u52a0\u7fa4\u540e\u64cd\u4f5c".equals(info)) {
                            mvpView.completed(info);
                            mvpView.completed(info);
                        } else if ("\u8bf7\u5148\u7ed1\u5b9aqq\u53f7".equals(info)) {
                            mvpView.isBindQQ(info);
                            mvpView.completed(info);
                        }
                    }
                    if (dataEmpty) {
                        mvpView.dataEmpty();
                    }
                }

                @Override
                protected void error(Throwable e) {
                    mvpView.onNetWorkFail();
                }

                @Override
                public void onNext(List<Order> orders) {
                    if (isRefresh == 1) {
                        mvpView.refresh(orders);
                    } else {
                        mvpView.unRefresh(orders);
                    }

                }
            };
    public  static String info;
    public static boolean dataEmpty = false;
    public static int endpage=-1;

    public void getData(Context context, int p, int isR) {
        info="";
        dataEmpty=false;
        mvpView = getView();
        isRefresh = isR;
        // A page equal to endpage also stops here: with endpage 3, p 3 calls endPage without a
        // request.
        if (endpage != -1 && p >= endpage) {
            mvpView.endPage();
        } else {
            observer.setContext(context);
            subscription = DataUtils.getOrder(context, p, observer);
        }
    }
}
