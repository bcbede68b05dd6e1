/*
 * Shows the user's stored credit and red-bag balance above a two-tab pager of RedShopFragment
 * pages, with a MagicIndicator tab strip kept in step with the ViewPager. The balances are read
 * from SharedPreferences in processLogic and again in onRestart, while each onResume asks the
 * server for a browse check through DataUtils.checkDaily; a successful reply stores the new credit
 * and shows the remaining exchange count. The launch extra built by newInstance can open the
 * second tab directly.
 */
package com.renbezo.shoppingdiary;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.adapter.CategoryPagerAdapter;
import com.renbezo.base.BaseFragmentActivity;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.DailyData;
import com.renbezo.bean.Sign;
import com.renbezo.fagment.RedShopFragment;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.view.ScaleTransitionPagerTitleView;
import com.renbezo.view.ui.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyShopActivity extends BaseFragmentActivity {

    private static final String BROWSE = "browse";
    /**
     * Tab titles; their count drives the navigator's getCount and must match the two fragments
     * added in processLogic, since adapter and indicator pair them by index.
     */
    private static final String[] titles={"提现","积分商城"};

    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_duihuan)
    TextView tv_duihuan;

    private CategoryPagerAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Wraps choose in a Bundle under "b" rather than as a direct extra, which is where
     * processLogic looks for it; true selects the second tab.
     */
    public static void newInstance(Context context, Boolean choose) {
        Intent intent = new Intent(context, MyShopActivity.class);
        Bundle bd = new Bundle();
        bd.putBoolean("choose", choose);
        intent.putExtra("b",bd);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void end(View view){
        finish();
    }

    @OnClick(R.id.tv_exchange)
    public void exchange(View view){
        startActivity(new Intent(this,RecordExActivity.class));
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_shop);
        setStatusBar(R.color.bg_exchange_bar);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void addListener() {
        tv_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens FlauntPhotoActivity from the dialog's callback rather than directly from
                // the tap.
                DisplayUtil.showiOSCallBackDialog(MyShopActivity.this, "提示", "每次晒单增加一次兑换机会", "去晒单", new SweetAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int code) {
                        startActivity(new Intent(MyShopActivity.this,FlauntPhotoActivity.class));
                    }
                });
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads both balances when returning from another activity, such as RecordExActivity or
        // FlauntPhotoActivity, and picks up credit stored by showSign.
        tv_num.setText(SharedPreferencesUtils.getSharedPreferences("credit",this));
        tv_price.setText(SharedPreferencesUtils.getSharedPreferences("redbag",this));
    }

    @Override
    protected void processLogic() {

        tv_num.setText(SharedPreferencesUtils.getSharedPreferences("credit",this));
        tv_price.setText(SharedPreferencesUtils.getSharedPreferences("redbag",this));

        // Page 0 is RedShopFragment.newInstance(true) and page 1 is newInstance(false); titles[0]
        // and titles[1] label them in that order.
        fragmentList.add(RedShopFragment.newInstance(true));
        fragmentList.add(RedShopFragment.newInstance(false));

        adapter=new CategoryPagerAdapter(getSupportFragmentManager(),fragmentList,titles);
        mViewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode with the equal weight of 1 from getTitleWeight splits the strip evenly
        // between the two titles.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#616161"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#f04848"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; ViewPagerHelper.bind below carries
                        // pager scrolling back to the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#f04848"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.setNavigator(commonNavigator);
        // Relays the ViewPager's scroll and selection events to the indicator so the line and
        // title colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        // Only a Bundle under "b" with choose set to true switches to index 1; a missing bundle or
        // false keeps the first tab.
        if(getIntent()!=null&&getIntent().getBundleExtra("b")!=null){
            Boolean choose = getIntent().getBundleExtra("b").getBoolean("choose", false);
            if(choose){
                ViewPagerHelper.onPageSelected(magicIndicator,mViewPager,1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so each return to this screen sends another
        // browse check.
        dailyCheck(this, BROWSE);
    }
    private ObserverProgress<JsonDataResponse<DailyData>> dailyObserver=new ObserverProgress<JsonDataResponse<DailyData>>() {

        @Override
        protected void completed() {
        }

        @Override
        public void onNext(JsonDataResponse<DailyData> t) {
            // Replies that are not ok or carry no data are ignored, and completed and error do
            // nothing, so failures leave the screen unchanged.
            if (t.isOk() && t.getData() != null) {
                Sign sign = t.getData().getSign();
                showSign(sign);
            }
        }

        @Override
        protected void error(Throwable e) {
        }

    };
    /**
     * 签到、浏览检测
     */
    public void dailyCheck(Context mcontext, String checkType) {
        // The one shared observer is given the current context before each request.
        dailyObserver.setContext(mcontext);
        DataUtils.checkDaily(mcontext, checkType, dailyObserver);
    }
    /**
     * 显示签到返回结果
     */
    public void showSign(Sign signing) {
        // Credit is stored only when non-empty, and the exchange count is shown only in that case;
        // tv_num is not updated here, so the new credit appears after onRestart reads it back.
        if (signing != null) {
            String integral = signing.getCredit();
            if (!TextUtils.isEmpty(integral)) {
                SharedPreferencesUtils.setSharedPreferences("credit",integral , this);
                tv_duihuan.setText("可用兑换机会："+signing.getQualification());
            }
        }
    }
}
