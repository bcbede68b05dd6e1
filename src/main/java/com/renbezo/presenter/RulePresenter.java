/*
 * Ties the RuleView type to the base presenter without adding behavior.
 */
package com.renbezo.presenter;

import com.renbezo.base.BasePresenter;
import com.renbezo.callback.RuleView;

public class RulePresenter extends BasePresenter<RuleView> {

}
