/*
 * Home page with a search bar and a tab strip over eleven pages: a FirstFragment for the first
 * tab, then one ShoppingFragment per category name. On KitKat and later, resuming restores the
 * search bar's margins with a fade-in transition, and tapping the bar shrinks it with a fade-out
 * whose end opens TransparentActivity with no activity animation; older versions open that
 * activity directly. Umeng events are logged when the pages are set up and when search is tapped.
 * A permission callback opens the scan screen for request code 4.
 */
package com.renbezo.fagment;

import android.annotation.TargetApi;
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
import com.renbezo.shoppingdiary.MipcaActivityCapture;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.TransparentActivity;
import com.renbezo.utils.PermissionUtils;
import com.renbezo.view.utils.FadeInTransition;
import com.renbezo.view.utils.FadeOutTransition;
import com.renbezo.view.utils.SimpleTransitionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JinRiGenXingFragment extends BaseFragment {

    private SlidingTabLayout indicator;
    private ViewPager viewPager;
    private CategoryPagerAdapter adapter;
    private FrameLayout extextSearch;
    private Button IvSaoMa;

    /**
     * typeNames has ten entries and titls eleven: titls[0] belongs to FirstFragment, so titls[i+1]
     * is the title for typeNames[i].
     */
    private String[] typeNames = new String[]{"nvzhuang", "jiaju", "shuma", "peishi", "xihu", "nanzhuang", "neiyi", "muying", "shipin", "huwai"};
    private String[] titls = new String[]{"精选", "女装", "家居", "数码", "配饰", "洗护", "男装", "内衣", "母婴", "食品", "户外"};

    private ImageView shouye_imageView_title;

    // 权限通过后打开扫码页面
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // Only request code 4 opens the scan screen; grants for other codes are ignored here.
            if (requestCode == 4) {
                Intent intent = new Intent(mContext, MipcaActivityCapture.class);
                // With CLEAR_TOP, if a scan activity is already in the task, the activities above
                // it are finished so no second copy is stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    };

    private List<Fragment> fragmentList = new ArrayList<>();
    private int other;

    private int left;
    private int right;

    @Override
    public void findViews() {
        indicator = (SlidingTabLayout) findViewById(R.id.vg_indicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        extextSearch = (FrameLayout) findViewById(R.id.shouye_edittext_search);
        IvSaoMa = (Button) findViewById(R.id.iv_saoma);
        shouye_imageView_title = (ImageView) findViewById(R.id.shouye_imageView_title);

        // Pixel sizes are read once here; fadeToolbarIn reuses them each time it restores the
        // search bar margins.
        other = getResources().getDimensionPixelSize(R.dimen.toolbar_other);
        left = getResources().getDimensionPixelSize(R.dimen.toolbar_left);
        right = getResources().getDimensionPixelSize(R.dimen.toolbar_right);

    }

    @Override
    public void addListener() {

        viewPager.setOffscreenPageLimit(10);
        // INVISIBLE hides the scan button but keeps its layout space, and transitionToSearch still
        // reads its width.
        IvSaoMa.setVisibility(View.INVISIBLE);

        IvSaoMa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //搜索框
        extextSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("搜索页面", "搜索");
                MobclickAgent.onEvent(mContext, "014", map);

                // Transitions are only used from API 19 up; below that the search screen opens at
                // once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    transitionToSearch();
                } else {
                    Intent intent = new Intent(mContext, TransparentActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void processLogic() {

        //精选
        fragmentList.add(new FirstFragment());

        // Order matters: the adapter pairs fragmentList[i] with titls[i], so FirstFragment must be
        // added before the category pages.
        for (int i = 0; i < typeNames.length; i++) {
            fragmentList.add(ShoppingFragment.newInstance(typeNames[i], "cate"));
        }

        adapter = new CategoryPagerAdapter(getChildFragmentManager(), fragmentList, titls);

        viewPager.setAdapter(adapter);

        indicator.setViewPager(viewPager, titls);

        //---------------打开该首页统计
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("首页页面", "首页页面");
        MobclickAgent.onEvent(mContext, "008", map);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Restores the expanded search bar and title image each time the fragment resumes, undoing
        // what transitionToSearch changed before the search screen opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fadeToolbarIn();
            shouye_imageView_title.setVisibility(View.VISIBLE);
        }
    }

    @TargetApi(19)
    private void fadeToolbarIn() {
        // beginDelayedTransition must run before the layout params change so the change is
        // animated instead of applied at once.
        TransitionManager.beginDelayedTransition(extextSearch, FadeInTransition.createTransition());

        RelativeLayout.LayoutParams lytParams = (RelativeLayout.LayoutParams) extextSearch.getLayoutParams();

        // Left and right margins come from their own dimens; top and bottom both use
        // toolbar_other.
        lytParams.setMargins(left, other, right, other);

        extextSearch.setLayoutParams(lytParams);
    }

    @TargetApi(19)
    private void transitionToSearch() {
        Transition transition = FadeOutTransition.withAction(navigateToSearchWhenDone());

        TransitionManager.beginDelayedTransition(extextSearch, transition);

        // The scan button's layout width sets the right margin; for example, a width of 100 px
        // gives margins 30, 0, 110, 0.
        int width = IvSaoMa.getLayoutParams().width;

        // The title image is hidden for the search transition, and onResume shows it again.
        shouye_imageView_title.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams lytParams = (RelativeLayout.LayoutParams) extextSearch.getLayoutParams();
        lytParams.setMargins(30, 0, width + 10, 0);

        extextSearch.setLayoutParams(lytParams);
    }

    private Transition.TransitionListener navigateToSearchWhenDone() {
        return new SimpleTransitionListener() {
            @Override
            public void onTransitionEnd(Transition transition) {
                Intent intent = new Intent(mContext, TransparentActivity.class);
                startActivity(intent);
                // Passing 0, 0 turns off the activity switch animation, so the fade-out is the
                // only visible transition.
                getActivity().overridePendingTransition(0, 0);
            }
        };
    }

    @Override
    public int getContentView() {
        return R.layout.shouye_fragment;
    }

}
