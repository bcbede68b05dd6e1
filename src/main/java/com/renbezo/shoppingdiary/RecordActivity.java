/*
 * Shows exchange records in two tabs. Each tab is a RecordFragment in a ViewPager, with a
 * MagicIndicator title strip above it. newInstance nests the requested type inside a Bundle extra,
 * and processLogic reads it back. processLogic then builds the fragments and the CommonNavigator
 * titles in the same order, binds the indicator to the pager, and picks the tab to highlight from
 * the type.
 */
package com.renbezo.shoppingdiary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.adapter.CategoryPagerAdapter;
import com.renbezo.base.BaseFragmentActivity;
import com.renbezo.fagment.RecordFragment;
import com.renbezo.view.ScaleTransitionPagerTitleView;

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

/**
 * @Description: 兑换记录
 */
public class RecordActivity extends BaseFragmentActivity {
	/**
	 * Filled in by the generated binder, like mViewPager; neither field may be used before
	 * binding.
	 */
	@Bind(R.id.magic_indicator)
	MagicIndicator magicIndicator;
	/**
	 * Tab titles, index-aligned with fragmentList: index 0 is "提现兑换" and index 1 is "积分兑换".
	 */
	private static final String[] titles = {"提现兑换", "积分兑换"};
	@Bind(R.id.viewPager)
	ViewPager mViewPager;
	String type;

	private List<Fragment> fragmentList = new ArrayList<>();
	private CategoryPagerAdapter adapter;

	/**
	 * Starts the activity rather than returning an instance. The type travels inside a nested
	 * Bundle under the extra key "bundle", which processLogic reads back.
	 */
	public static void newInstance(Context ctx, String type) {
		Intent intent = new Intent(ctx, RecordActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		intent.putExtra("bundle", bundle);
		ctx.startActivity(intent);
	}

	@OnClick(R.id.iv_back)
	public void end(View v) {
		finish();
	}

	@Override
	protected void findViews() {

	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_record);
		setStatusBar(R.color.white);
	}

	@Override
	protected void processLogic() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if (bundle != null) {
			// The default "1" applies only when the bundle lacks the key. With no bundle at all,
			// type stays null and the first tab stays selected.
			type = bundle.getString("type", "1");
		}

		// Order matters: index 0 shows RecordFragment("2") under the first title, and index 1
		// shows RecordFragment("1") under the second.
		fragmentList.add(RecordFragment.newInstance("2"));
		fragmentList.add(RecordFragment.newInstance("1"));

		adapter = new CategoryPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
		mViewPager.setAdapter(adapter);

		CommonNavigator commonNavigator = new CommonNavigator(this);
		// Adjust mode, together with the weight of 1.0 below, splits the width equally, so each of
		// the two titles gets half.
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				// titles is a static non-null array, so the count here is always 2.
				return titles == null ? 0 : titles.length;
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
				simplePagerTitleView.setText(titles[index]);
				simplePagerTitleView.setTextSize(16);
				simplePagerTitleView.setNormalColor(Color.parseColor("#616161"));
				simplePagerTitleView.setSelectedColor(Color.parseColor("#f04848"));
				// Tapping title i moves the pager to page i; index is final so the listener
				// captures it.
				simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mViewPager.setCurrentItem(index);
					}
				});
				return simplePagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				// The underline is 1 dp thick, converted to pixels for the current screen density,
				// in the same red as a selected title.
				indicator.setLineHeight(UIUtil.dip2px(context, 1));
				indicator.setColors(Color.parseColor("#f04848"));

				return indicator;
			}

			@Override
			public float getTitleWeight(Context context, int index) {
				return 1.0f;
			}
		});

		magicIndicator.setNavigator(commonNavigator);
		magicIndicator.setNavigator(commonNavigator);

		ViewPagerHelper.bind(magicIndicator, mViewPager);
		// For type "1", index 1 is selected, the tab holding RecordFragment("1"). Any other type
		// keeps index 0.
		if (type != null && "1".equals(type)) {
			ViewPagerHelper.onPageSelected(magicIndicator, mViewPager, 1);
		}

	}

	@Override
	protected void addListener() {

	}

}
