/*
 * Mosby view contract that declares nothing beyond the MvpView marker.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface RuleView extends MvpView {

}
