package com.renbezo.presenter;

import com.renbezo.base.BasePresenter;
import com.renbezo.callback.NullView;

/**
 * 绑定NullView的空Presenter。
 */
public class NullPresenter extends BasePresenter<NullView>{

}
