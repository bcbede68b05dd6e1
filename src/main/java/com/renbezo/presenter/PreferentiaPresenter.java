/*
 * Ties the PreferentialView type to the base presenter without adding behavior.
 */
package com.renbezo.presenter;

import com.renbezo.base.BasePresenter;
import com.renbezo.callback.PreferentialView;

public class PreferentiaPresenter extends BasePresenter<PreferentialView>{
}
