/*
 * Binder whose bind and unbind do nothing, so the super calls of a screen's binder change no
 * state, whatever the screen's layout holds.
 */
package com.renbezo.base;

import butterknife.ButterKnife;

/**
 * ButterKnife binder of BaseMvpActivity, the parent of the screens' own binders, which call
 * super.bind and super.unbind first. BaseMvpActivity has no bound field: its title bar helpers
 * look their views up when called, so this binder binds and clears nothing and no id is required
 * in every screen's layout.
 */
public class BaseMvpActivity$$ViewBinder<T extends BaseMvpActivity<?, ?>> implements ButterKnife.ViewBinder<T> {

    /**
     * target and source are not read, since there is no field to fill.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
    }

    @Override
    public void unbind(T target) {
    }
}
