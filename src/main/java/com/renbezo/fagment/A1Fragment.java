/*
 * Home fragment that builds one tab per category returned by the server and animates its search
 * box. processLogic calls DataUtils.getLoadingInfoApi with the loadingInfo observer. Its onNext
 * fills parallel arrays from the response and calls titleShow, which creates an A5Fragment per
 * category and wires the ViewPager, adapter and SlidingTabLayout together. Because titleShow uses
 * viewPager and indicator, findViews must have run before the response arrives. Clicking the
 * search box logs an analytics event, then on API 19+ shrinks the box with a fade before opening
 * TransparentActivity; onResume animates the margins back.
 */
package com.renbezo.fagment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.renbezo.adapter.CategoryPagerAdapter;
import com.renbezo.base.BaseFragment;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.http.bese.LoadingBean;
import com.renbezo.shoppingdiary.MipcaActivityCapture;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.TransparentActivity;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.PermissionUtils;
import com.renbezo.view.utils.FadeInTransition;
import com.renbezo.view.utils.FadeOutTransition;
import com.renbezo.view.utils.SimpleTransitionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ValidFragment")
public class A1Fragment extends BaseFragment {

    /**
     * Activity passed in by the constructor and used as the context for the category request in
     * processLogic.
     */
    private Activity activity;
    private ViewPager viewPager;
    private CategoryPagerAdapter adapter;
    private String[] titls;
    private FrameLayout extextSearch;
    private Button IvSaoMa;
    private SlidingTabLayout indicator;
    private ImageView shouye_imageView_title;
    /**
     * Pixel margins resolved in findViews and applied by fadeToolbarIn when the page resumes.
     */
    private int other;
    private int left;
    private int right;
    /**
     * titleShow appends to this list without clearing it, so each successful response adds another
     * full set of pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @SuppressLint("ValidFragment")
    public A1Fragment(Activity activity) {
        this.activity = activity;
    }
    private List<LoadingBean> data;
    private String[] typeNames;
    private String[] typeId;
    private String[] sorting;
    /**
     * Index i in the titls, typeId, sorting and typeNames arrays always refers to entry i of data.
     */
    private ObserverProgress<JsonDataResponse<List<LoadingBean>>> loadingInfo =
            new ObserverProgress<JsonDataResponse<List<LoadingBean>>>() {
                @Override
                public void onNext(JsonDataResponse<List<LoadingBean>> listJsonDataResponse) {
                    // A null response leaves the pager without pages, because titleShow is never
                    // reached.
                    if (listJsonDataResponse != null){
                        data = listJsonDataResponse.getData();
                        titls = new String[data.size()];
                        typeId = new String[data.size()];
                        sorting = new String[data.size()];
                        typeNames = new String[data.size()];
                        for (int i = 0; i < data.size(); i++) {
                            titls[i] = data.get(i).getName();
                            sorting[i] = data.get(i).getSorting()+"";
                            typeId[i] = data.get(i).getId()+"";
                        }
                        // typeNames holds each position as text; three categories give "0", "1",
                        // "2", passed as A5Fragment's third argument.
                        for (int i = 0; i < data.size(); i++) {
                            typeNames[i] = i+"";
                        }
                        titleShow();
                    }

                }
                @Override
                protected void error(Throwable e) {

                }
                @Override
                protected void completed() {

                }


            };

    /**
     * Builds one page per category from typeId, titls and typeNames. The adapter uses the child
     * fragment manager, so the pages belong to this fragment, and the indicator receives the same
     * titles so tab labels line up with pages.
     */
    private void titleShow() {
        for (int i = 0; i < typeNames.length; i++) {
            fragmentList.add(new A5Fragment(typeId[i], titls[i], typeNames[i]));
        }
        adapter = new CategoryPagerAdapter(getChildFragmentManager(), fragmentList, titls);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager, titls);
        //首页友盟统计
        HashMap<String, String> map = new HashMap<>();
        // Reports a Umeng analytics event each time the tabs are built.
        map.put("首页页面", "首页页面");
        MobclickAgent.onEvent(mContext, "008", map);
    }

    public void findViews() {
        indicator = (SlidingTabLayout) findViewById(R.id.vg_indicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        extextSearch = (FrameLayout) findViewById(R.id.shouye_edittext_search);
        IvSaoMa = (Button) findViewById(R.id.iv_saoma);
        shouye_imageView_title = (ImageView) findViewById(R.id.shouye_imageView_title);

        // Sizes are read here, once the fragment is attached, because getResources needs a
        // context.
        other = getResources().getDimensionPixelSize(R.dimen.toolbar_other);
        left = getResources().getDimensionPixelSize(R.dimen.toolbar_left2);
        right = getResources().getDimensionPixelSize(R.dimen.toolbar_left2);
    }
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // Only request code 4 has an action: it opens the scanner activity with
            // FLAG_ACTIVITY_CLEAR_TOP. Any other code is ignored.
            switch (requestCode) {
                case 4:
                    Intent intent = new Intent(mContext, MipcaActivityCapture.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;

            }
        }
    };
    public void addListener() {
        // Keeps up to 10 pages on each side of the current one alive, so swiping back to a tab
        // does not rebuild it.
        viewPager.setOffscreenPageLimit(10);
        // INVISIBLE rather than GONE keeps the button's space in the layout; transitionToSearch
        // reads its width.
        IvSaoMa.setVisibility(View.INVISIBLE);
        IvSaoMa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        extextSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> map = new HashMap<>();
                map.put("搜索页面", "搜索");
                MobclickAgent.onEvent(mContext, "014", map);
                // The android.transition classes used by transitionToSearch exist from API 19 on.
                // Older devices open the search screen directly, with no animation.
                if (Build.VERSION.SDK_INT >= 19) {
                    transitionToSearch();
                } else {
                    Intent intent = new Intent(mContext, TransparentActivity.class);
                    startActivity(intent);
                }

            }
        });
    }
    public void processLogic() {
        DataUtils.getLoadingInfoApi(activity, loadingInfo);

    }
    public int getContentView() {
        return R.layout.a1_fragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restores the search box margins that transitionToSearch narrowed before the search
        // screen opened.
        if (Build.VERSION.SDK_INT >= 19) {
            fadeToolbarIn();
        }
    }
    @TargetApi(19)
    private void fadeToolbarIn() {
        // beginDelayedTransition must come before the layout-param change so the new margins
        // animate. In the reverse order the box would jump.
        TransitionManager.beginDelayedTransition(extextSearch, FadeInTransition.createTransition());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) extextSearch.getLayoutParams();
        layoutParams.setMargins(left, other, right, other);
        extextSearch.setLayoutParams(layoutParams);
    }

    @TargetApi(19)
    private void transitionToSearch() {
        // The listener opens the search screen when the fade-out ends. The new margins are 30px on
        // the left and the scan button width plus 10 on the right; for a 100px button that is
        // 110px.
        Transition transition = FadeOutTransition.withAction(navigateToSearchWhenDone());
        TransitionManager.beginDelayedTransition(extextSearch, transition);
        int width = IvSaoMa.getLayoutParams().width;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) extextSearch.getLayoutParams();
        layoutParams.setMargins(30, 0, width + 10, 0);
        extextSearch.setLayoutParams(layoutParams);
    }

    private Transition.TransitionListener navigateToSearchWhenDone() {
        return new SimpleTransitionListener() {
            @Override
            public void onTransitionEnd(Transition transition) {
                Intent intent = new Intent(mContext, TransparentActivity.class);
                startActivity(intent);
                // Zero animations suppress the default activity transition, so the fade just
                // played is not followed by a second animation.
                getActivity().overridePendingTransition(0, 0);
            }
        };
    }
}
