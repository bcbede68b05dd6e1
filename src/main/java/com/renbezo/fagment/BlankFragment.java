/*
 * Builds the home screen: a search bar plus sliding tabs over a ViewPager of child fragments.
 * onCreateView inflates the layout, binds the views, wires the search tap, and then calls onLogic
 * to build the pages. Each page set starts with a FirstFragment followed by one ShoppingFragment
 * for each entry of typeNames. The titles array goes to both the pager adapter and the tab strip.
 * Opening the home page and tapping search each log an analytics event through MobclickAgent.
 */
package com.renbezo.fagment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.renbezo.adapter.CategoryPagerAdapter;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.http.bese.LoadingBean;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.TransparentActivity;
import com.renbezo.utils.DataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home
 */

public class BlankFragment extends Fragment {

    private View view;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private CategoryPagerAdapter adapter;
    private SlidingTabLayout vg_indicator;
    private ViewPager viewPager;
    private FrameLayout sort_edittext_search;
    private String[] titles = {"项目","生活"};
    /**
     * Category ids, in order, each passed to ShoppingFragment.newInstance together with "cate".
     */
    private String[] typeNames = {"1","2"};

    public BlankFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_blank, container, false);
        sort_edittext_search = (FrameLayout) view.findViewById(R.id.sort_edittext_search);
        vg_indicator = (SlidingTabLayout) view.findViewById(R.id.vg_indicator);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // Views must be bound before these calls, since both use the fields set just above.
        onClick();
        onLogic();
        return view;
    }

    /*
    *逻辑处理
    */
    private void onLogic() {

        // titles is set where it is declared, so this builds the tabs from the fixed arrays; the
        // server request runs only when titles is null.
        if (titles == null) {
            DataUtils.getLoadingInfoApi(getActivity(), loadingInfo);
        } else {

            titleShow();
        }

    }

    //请求一级分类信息
    private ObserverProgress<JsonDataResponse<List<LoadingBean>>> loadingInfo =
            new ObserverProgress<JsonDataResponse<List<LoadingBean>>>() {
                @Override protected void error(Throwable e) {

                }

                @Override protected void completed() {

                }

                @Override public void onNext(JsonDataResponse<List<LoadingBean>> listJsonDataResponse) {
                    if (listJsonDataResponse != null) {
                        List<LoadingBean> mListData = listJsonDataResponse.getData();
                        // The local arrays get one slot more than the list, so their last element
                        // stays null; titleShow reads the fields titles and typeNames.
                        String[] titles = new String[mListData.size() + 1];
                        String[] mTypeNames = new String[mListData.size() + 1];
                        for (int i = 0; i < mListData.size(); i++) {
                            titles[i] = mListData.get(i).getName();
                            mTypeNames[i] = mListData.get(i).getId() + "";
                        }
                        titleShow();
                    }
                }
            };

    private void titleShow() {
        //类ID fragment
        fragmentList.add(new FirstFragment());
        for (int i = 0; i < typeNames.length; i++) {
            fragmentList.add(ShoppingFragment.newInstance(typeNames[i], "cate"));
        }
        // The child fragment manager is used because the pages live inside this fragment.
        adapter = new CategoryPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        vg_indicator.setViewPager(viewPager, titles);
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("首页页面","首页页面");
        // Logged once each time the pages are built, with the map shown as its attributes.
        MobclickAgent.onEvent(getActivity(),"008", map);
    }

    private void onClick() {
        sort_edittext_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String,String> map = new HashMap<String, String>();
                map.put("搜索页面","搜索");
                MobclickAgent.onEvent(getActivity(),"014", map);
                // The search event is logged before the search screen opens.
                Intent intent = new Intent(getActivity(), TransparentActivity.class);
                startActivity(intent);
            }
        });
    }
}
