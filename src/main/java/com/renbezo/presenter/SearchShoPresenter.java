package com.renbezo.presenter;

import com.renbezo.base.BasePresenter;
import com.renbezo.callback.SearchShopView;

/**
 * Description: 搜索店铺的Presenter
 */
public class SearchShoPresenter extends BasePresenter<SearchShopView> {
}
