/*
 * Presenter for the web view type; it declares nothing beyond BasePresenter.
 */
package com.renbezo.presenter;

import com.renbezo.base.BasePresenter;
import com.renbezo.callback.WebbView;

public class WebPresenter extends BasePresenter<WebbView> {

}
