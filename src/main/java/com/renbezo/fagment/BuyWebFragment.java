/*
 * Shows a fragment with an empty layout backed by a NullPresenter. newInstance creates it with an
 * empty argument bundle, getContentView supplies R.layout.fragment_null, and addListener and
 * processLogic do nothing.
 */
package com.renbezo.fagment;

import android.os.Bundle;

import com.renbezo.base.BaseMvpFragment;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.shoppingdiary.R;

public class BuyWebFragment extends BaseMvpFragment<NullView, NullPresenter> implements NullView {
    /**
     * The bundle is empty, so no arguments reach this fragment.
     */
    public static BuyWebFragment newInstance() {
        Bundle args = new Bundle();
        BuyWebFragment fragment = new BuyWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_null;
    }

    @Override
    public void addListener() {

    }

    @Override
    public void processLogic() {

    }

    @Override
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }

}
