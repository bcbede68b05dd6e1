/*
 * Shows a flash-sale schedule as swipeable pages, one A2Fragment per slot from the server.
 * processLogic starts the request, and goodOb's onNext fills parallel arrays of names, types, page
 * keys and upcoming flags, creates the fragments, and attaches one ViewPager to two tab strips,
 * one labelled by name and one by type. The pager opens on a slot whose type is "疯抢中", or on the
 * first page if none matches.
 */
package com.renbezo.shoppingdiary;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.renbezo.adapter.CategoryPagerAdapter;
import com.renbezo.base.BaseActivity;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.AQiangGou;
import com.renbezo.fagment.A2Fragment;
import com.renbezo.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class ADetailActivity extends BaseActivity {
    @Bind(R.id.rl_top)
    RelativeLayout rl_top;
    @Bind(R.id.vg_indicator)
    SlidingTabLayout indicator;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.vg_indicator2)
    SlidingTabLayout indicator2;
    private CategoryPagerAdapter adapter,adapter2;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The arrays are parallel: index i in each describes slot i of the response.
     */
    private String[] titls,titls2;
    private String[] typeNames;
    private int choose;
    private boolean[] istrues;

    @Override
    protected void findViews() {

    }
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_adetail);
        setStatusBar(R.color.white);
    }

    @Override
    protected void addListener() {

    }

    @OnClick(R.id.rl_top)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_top:
                finish();
                break;
        }
    }

    @Override
    protected void processLogic() {
        // The response arrives in goodOb, whose error and completed do nothing, so a failed
        // request leaves the pager empty.
        DataUtils.getQiangGou(this,goodOb);
    }

    private ObserverProgress<JsonDataListResponse<AQiangGou>> goodOb = new ObserverProgress<JsonDataListResponse<AQiangGou>>() {
        @Override
        protected void error(Throwable e) {

        }

        @Override
        protected void completed() {

        }

        @Override
        public void onNext(JsonDataListResponse<AQiangGou> response) {
            // Only error_code "200" fills the screen; any other code leaves it as it is.
            if(response.getError_code().equals("200")){
                List<AQiangGou> lists = response.getData();
                titls = new String[lists.size()];
                titls2 = new String[lists.size()];
                typeNames = new String[lists.size()];
                istrues = new boolean[lists.size()];
                for (int i = 0; i < lists.size(); i++) {
                    titls2[i] = lists.get(i).getType();
                    titls[i] = lists.get(i).getName();
                    // Page keys are the slot index as text, so three slots give "0", "1" and "2".
                    typeNames[i] = i + "";
                    if(lists.get(i).getType().equals("疯抢中")){
                        // A later match overwrites an earlier one, so the last "疯抢中" slot wins;
                        // with no match choose keeps its default 0.
                        choose = i;
                    }
                    if(lists.get(i).getType().equals("即将开始")){
                        istrues[i] = true;
                    }else{
                        istrues[i] = false;
                    }
                }
                for (int i = 0; i < typeNames.length; i++) {
                    // The boolean is true only for slots of type "即将开始".
                    fragmentList.add(new A2Fragment(typeNames[i],istrues[i]));
                }
                adapter = new CategoryPagerAdapter(getSupportFragmentManager(), fragmentList, titls);
                viewPager.setAdapter(adapter);
                indicator.setViewPager(viewPager, titls);
                // Both strips follow the same pager; this adapter replaces the first, but both
                // hold the same fragment list, so the pages stay the same and only the title array
                // differs.
                adapter2 = new CategoryPagerAdapter(getSupportFragmentManager(), fragmentList, titls2);
                viewPager.setAdapter(adapter2);
                indicator2.setViewPager(viewPager, titls2);
                // Set after the adapters exist so the index refers to a real page.
                viewPager.setCurrentItem(choose);
            }
        }
    };
}
