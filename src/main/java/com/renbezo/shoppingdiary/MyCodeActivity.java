/*
 * Screen showing a ViewPager with a single MyCodeFragment page and a back button that closes it.
 * loadViewLayout sets the layout. processLogic builds the fragment list and a
 * CategoryPagerAdapter, then attaches the adapter to viewPager. viewPager is assigned by the
 * generated Butter Knife binder.
 */
package com.renbezo.shoppingdiary;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.adapter.CategoryPagerAdapter;
import com.renbezo.base.BaseFragmentActivity;
import com.renbezo.fagment.MyCodeFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCodeActivity extends BaseFragmentActivity {
    @Bind(R.id.viewPager)
    ViewPager viewPager; // viewpager
    private CategoryPagerAdapter adapter; // adapter
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Passed to the adapter alongside fragmentList as the page titles.
     */
    private static final String[] titles = new String[]{"邀请好友","我的好友"};

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }


    @Override
    protected void findViews() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_code);
    }

    @Override
    protected void processLogic() {
        this.getIntent().getBooleanExtra("my",false);
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
            }
        };
        handler.postDelayed(runnable, 2000);//延迟2秒
        fragmentList.add(MyCodeFragment.newInstance());
        // The adapter receives the same fragmentList instance filled just above.
        adapter = new CategoryPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void addListener() {

    }
}
