/*
 * Shows a category screen: a vertical tab strip beside a pager with one SortDetailFragment per
 * category fetched from the server, plus a search box that opens TransparentActivity. findViews
 * binds the views that addListener and the response handler later use, so it must run before
 * either of them. processLogic starts the category request through DataUtils, and observerSort's
 * onNext turns the returned list into page arguments, tab titles and pages. On API 19 and up, a
 * tap on the search box first animates its margins with a fade, and the activity starts only when
 * that transition ends; older devices start it at once. The HomeGoodsInfoView callbacks have empty
 * bodies, so calls to them change nothing here.
 */
package com.renbezo.fagment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.renbezo.adapter.CategoryPagerAdapter;
import com.renbezo.base.BaseFragment;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.MapDataBean;
import com.renbezo.bean.SortDataDetailBean;
import com.renbezo.callback.HomeGoodsInfoView;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.TransparentActivity;
import com.renbezo.utils.DataUtils;
import com.renbezo.view.MyViewPager;
import com.renbezo.view.utils.FadeOutTransition;
import com.renbezo.view.utils.SimpleTransitionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * 分类
 */
public class SortFragment extends BaseFragment implements HomeGoodsInfoView{

    /**
     * Tab strip bound to viewPager in onNext; it gets its titles from the adapter built there.
     */
    private VerticalTabLayout indicator;
    private MyViewPager viewPager;
    private FrameLayout extextSearch;
    /**
     * Page arguments, one per category: the position as a string, so a three-item response gives
     * "0", "1", "2".
     */
    private String[] typeNames;
    /**
     * Tab titles, in the same order and of the same length as typeNames, taken from each item's
     * name.
     */
    private String[] titls;
    private CategoryPagerAdapter adapter;
    /**
     * Pages handed to CategoryPagerAdapter; index j holds the fragment made from typeNames[j].
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void goneHead(boolean first, String content) {

    }

    @Override
    public void onNetworkFail() {

    }

    @Override
    public void completed() {

    }

    @Override
    public void noData() {

    }

    @Override
    public void reFreshSuccess(List<HomeGoodsInfo> totalInfoList) {

    }

    @Override
    public void endPage() {

    }

    @Override
    public void addSuccess(List<HomeGoodsInfo> totalInfoList) {

    }

    @Override
    public void reFreshSuccess1(List<MapDataBean> totalInfoList) {

    }

    @Override
    public void addSuccess1(List<MapDataBean> totalInfoList) {

    }
    @Override
    public int getContentView() {
        return R.layout.sort_fragment;
    }

    @Override
    public void findViews() {
        indicator = (VerticalTabLayout) findViewById(R.id.vg_indicator);
        viewPager = (MyViewPager) findViewById(R.id.viewPager);
        extextSearch = (FrameLayout) findViewById(R.id.sort_edittext_search);

    }

    @Override
    public void addListener() {
        // Keeps up to 10 pages on each side of the current one alive instead of destroying them,
        // so switching among nearby categories does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(10);

        extextSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics event id "014" with a single key/value pair, sent before either
                // navigation path runs.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("搜索页面", "搜索");
                MobclickAgent.onEvent(mContext, "014", map);
                int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                // android.transition and TransitionManager exist from API 19 on, so older versions
                // skip the animation and open the search activity directly.
                if (currentapiVersion >= 19) {
                    transitionToSearch();
                } else {
                    Intent intent = new Intent(mContext, TransparentActivity.class);
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * Animates the search box and leaves navigation to the transition's end listener.
     */
    @TargetApi(19)
    private void transitionToSearch() {

        final Transition transition = FadeOutTransition.withAction(navigateToSearchWhenDone());
        // beginDelayedTransition must come before the layout change: it captures the current
        // state, and the margins set below become the end state it animates towards.
        TransitionManager.beginDelayedTransition(extextSearch, transition);
        // The cast requires the box to sit in a RelativeLayout; any other parent type throws
        // ClassCastException here.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) extextSearch
                .getLayoutParams();
        // setMargins takes pixels, so 30 on the left and 10 on the right are not scaled for screen
        // density.
        layoutParams.setMargins(30, 0, 10, 0);
        extextSearch.setLayoutParams(layoutParams);
    }

    /**
     * Listener run when the fade finishes; on the API 19+ path it is the only place that starts
     * TransparentActivity.
     */
    private Transition.TransitionListener navigateToSearchWhenDone() {
        return new SimpleTransitionListener() {
            @Override
            public void onTransitionEnd(final Transition transition) {

                Intent intent = new Intent(mContext, TransparentActivity.class);
                startActivity(intent);
                // Passing 0, 0 removes the default window animation, so the fade just played is
                // the only visible transition.
                getActivity().overridePendingTransition(0, 0);

            }
        };
    }


    @Override
    public void processLogic() {
        // The result arrives in observerSort; nothing else in this fragment reads the response.
        DataUtils.getSortGoods(mContext,observerSort);
    }

    /**
     * 返回的数据
     */
    protected ObserverProgress<JsonDataResponse<List<SortDataDetailBean>>> observerSort = new ObserverProgress<JsonDataResponse<List<SortDataDetailBean>>>() {
        @Override
        protected void error(Throwable e) {
        }

        @Override
        protected void completed() {
        }

        // Builds the pager from the category list. Example: names [A, B] give typeNames {"0","1"},
        // titls {A, B}, and two fragments created with "0" and "1". An empty list gives
        // zero-length arrays and an adapter with no pages.
        @Override
        public void onNext(JsonDataResponse<List<SortDataDetailBean>> response) {
            List<SortDataDetailBean> name = response.getData();
            typeNames = new String[name.size()];
            titls = new String[name.size()];
            for (int i = 0; i < name.size(); i++) {
                typeNames[i] = i + "";
                titls[i] = name.get(i).getName();
            }
            for (int j = 0; j < typeNames.length; j++) {
                SortDetailFragment fragment = SortDetailFragment.newInstance(typeNames[j]);
                fragmentList.add(fragment);
            }
            // The child fragment manager is used because the pages live inside this fragment, not
            // directly in the activity.
            adapter = new CategoryPagerAdapter(getChildFragmentManager(), fragmentList, titls);
            viewPager.setAdapter(adapter);
            // Called after setAdapter so the tab layout finds the adapter already set when it
            // builds its tabs.
            indicator.setupWithViewPager(viewPager);
        }

    };

}
