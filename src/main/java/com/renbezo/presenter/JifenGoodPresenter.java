/*
 * Only checks the requested page against the static endpage and calls endPage past it. Within
 * range it stores the view and refresh flag but sends no request.
 */
package com.renbezo.presenter;

import android.content.Context;

import com.renbezo.base.BasePresenter;
import com.renbezo.callback.JifenShopView;

@Deprecated
public class JifenGoodPresenter extends BasePresenter<JifenShopView> {

    //设置最底页数
    public static int endpage = -1;
    private JifenShopView jifenShopView;


    public void getGoodList(Context context, int page, int isRefresh) {
        this.isRefresh = isRefresh;
        jifenShopView = getView();
        if (endpage != -1 && page > endpage) { //当要请求的页数大于底页
            jifenShopView.endPage();
        }
    }
}
