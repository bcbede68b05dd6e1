/*
 * Mosby MvpView with no callbacks beyond those of the base interface.
 */
package com.renbezo.callback;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface WebbView extends MvpView {

}
