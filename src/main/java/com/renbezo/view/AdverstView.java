/*
 * Builds an auto-rotating image banner. create assembles a RelativeLayout holding a ViewPager over
 * the given ImageViews plus a row of dot indicators, and returns it for the caller to place.
 * startTime launches a background thread that posts to a Handler every 3 seconds, unless a swipe
 * is in progress; the Handler advances the page on its own thread and wraps from the last page to
 * the first. Page changes from the timer or a swipe both go through onPageSelected, which records
 * Index and redraws the dots. Taps report the page index through AdversetCallBack, and stopTime
 * clears the flag that keeps the thread looping.
 */
package com.renbezo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

public class AdverstView implements ViewPager.OnPageChangeListener {

	private Context ctx;
	/**
	 * 轮播图ViewPager
	 */
	private ViewPager viewPager;
	/**
	 * 小点
	 */
	private LinearLayout bottemLinear;
	/**
	 * 小点normal
	 */
	private Bitmap pointN;
	/**
	 * 小点pressed
	 */
	private Bitmap pointP;
	/**
	 * 主布局
	 */
	private RelativeLayout mumRelative;
	/**
	 * 图片高度
	 */
	private int Height = 0;
	/**
	 * 每个 view
	 */
	private List<View> list;

	/**
	 * index是当前ViewPager对应的Item序号
	 */
	private int Index = 0;

	/**
	 * 点击状态的回调
	 */
	private AdversetCallBack call;

	/**
	 * 控制定时任务是否进行
	 */
	private boolean TimmerFlag = true;
	/**
	 * 控制ViewPager滚动事件发生的flag.true代表有滚动事件发生
	 */
	private boolean ScrollFlag = false;

	/**
	 * Must be called before startTime. Every entry of list must be an ImageView, because the
	 * adapter casts them. Height is the banner height in pixels. Returns the banner's root layout,
	 * for the caller to place on screen.
	 */
	public RelativeLayout create(Context ctx, Bitmap pointN, Bitmap pointP,
			List<View> list, int Height, AdversetCallBack call) {
		this.ctx = ctx;

		this.pointN = pointN;
		this.pointP = pointP;

		this.list = list;
		this.Height = Height;
		this.call = call;

		initView();
		initPager();
		return mumRelative;
	}

	private void initView() {
		mumRelative = new RelativeLayout(ctx);
		// The root gets LinearLayout params, so it is meant to be added to a LinearLayout; its
		// height is the Height passed to create.
		mumRelative.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,  Height));
	
		// 轮播用的 ViewPager，铺满主布局
		viewPager = new ViewPager(ctx);
		viewPager.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		mumRelative.addView(viewPager);
		// 放图标的底部Linear 横向LinearLayout
		bottemLinear = new LinearLayout(ctx);
		// The dot row is exactly one dot tall (the height of the pointN bitmap) and is lifted from
		// the bottom edge by the same amount, so 20 px dots sit 20 px above the banner's bottom.
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, pointN.getHeight());
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.bottomMargin=pointN.getHeight();
		bottemLinear.setLayoutParams(params);
		bottemLinear.setOrientation(LinearLayout.HORIZONTAL);
		mumRelative.addView(bottemLinear);

		// One dot is created per page. The first starts selected because the pager opens on page
		// 0, and each dot's child index equals its page index, which selectImg relies on.
		for (int i = 0; i < list.size(); i++) {
			ImageView iv = new ImageView(ctx);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			lp.leftMargin = 10;
			iv.setLayoutParams(lp);
			if (i == 0) {
				iv.setImageBitmap(pointP);
			} else {
				iv.setImageBitmap(pointN);
			}
			iv.setId(i);
			bottemLinear.addView(iv, i);
		}
	}

	/**
	 * ViewPager基础的配置
	 */
	private void initPager() {
		viewPager.setAdapter(new MyAdapter());
		viewPager.setOnPageChangeListener(this);
	}

	private class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself as its key, so an identity comparison
			// is enough.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The views in list are reused, not recreated, so a page must be removed from the
			// container before it can be added again when it comes back.
			container.removeView(list.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			final ImageView iv = (ImageView) list.get(position);
			container.addView(iv);
			// The listener is set again each time the page is instantiated; position is the page's
			// fixed index in list.
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					call.adverstcall(position);
				}
			});
			return list.get(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int status) {
		// ScrollFlag stays true while the user drags or the pager settles, and during that time
		// the timer thread skips its advance.
		if (status == ViewPager.SCROLL_STATE_IDLE) {
			ScrollFlag = false;
		} else {
			ScrollFlag = true;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int id) {
		//viewPager滚到position页面
		Index = id;//记录当前id
		selectImg();
	}

	/**
	 * 定时器开启
	 */
	public void startTime() {
		// Each call starts a new thread. All of them read the shared TimmerFlag, so a single
		// stopTime ends every loop.
		TimmerFlag = true;
		TimmerThread t = new TimmerThread();
		t.start();
	}

	public void stopTime() {
		// The thread sees this only after its current 3-second sleep, and it may still post one
		// last advance before the loop check ends it.
		this.TimmerFlag = false;
	}

	/**
	 * A Handler built with the no-argument constructor binds to the Looper of the thread that
	 * creates this AdverstView, so the page change runs there rather than on the timer thread.
	 */
	Handler hand = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				if (list != null) {
					// The index wraps around: with 3 pages, Index 2 becomes 3 and is reset to 0.
					// setCurrentItem then fires onPageSelected, which stores the same Index and
					// redraws the dots.
					Index++;
					if (Index >= list.size()) {
						Index = 0;
					}
					// 收到消息后继续下一轮
					viewPager.setCurrentItem(Index);
				}
			}
		};
	}; // Handle 从后台线程接受消息，切换到viewPager的下一项。

	/**
	 * 通过子线程发送消息
	 */
	class TimmerThread extends Thread {
		public void run() {
			while (TimmerFlag) {
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// 一旦ViewPager显示下一个的时候，手指放上去，然后也不隐藏，所以程序停止滚动。
				if (ScrollFlag == false) {
					hand.sendEmptyMessage(0);
				}
			}
		}
	}

	/**
	 * 根据 Index 改变小点的选择状态
	 */
	private void selectImg() {
		for (int i = 0; i < list.size(); i++) {
			// Child i of the dot row is assumed to be the dot for page i, exactly as initView
			// added them.
			ImageView iv = (ImageView) bottemLinear.getChildAt(i);
			if (i == Index) {
				iv.setImageBitmap(pointP);
			} else {
				iv.setImageBitmap(pointN);
			}
		}
	}

}
