/*
 * Hosts one MyCodeFFragment in the ViewGroup_r container, with a back button that closes the
 * screen. processLogic adds the fragment only when the container holds none. When the activity is
 * recreated and the FragmentManager has already restored a fragment there, nothing is added on top
 * of it.
 */
package com.renbezo.shoppingdiary;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.OnClick;

import com.renbezo.base.BaseFragmentActivity;
import com.renbezo.fagment.MyCodeFFragment;

public class MyFrendsActivity extends BaseFragmentActivity {

    private FragmentManager manager;

    @Override
    protected void findViews() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_frends);
        setStatusBar(R.color.white);
    }

    @Override
    protected void processLogic() {
        manager = getSupportFragmentManager();
        // A fragment already present in the container means this is a restore, so it is kept and
        // no transaction is made.
        if (manager.findFragmentById(R.id.ViewGroup_r) != null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // add, not replace: the container is expected to be empty. A restored fragment is kept
        // as it is.
        transaction.add(R.id.ViewGroup_r, MyCodeFFragment.newInstance());
        transaction.commit();
    }

    @Override
    protected void addListener() {

    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }
}
