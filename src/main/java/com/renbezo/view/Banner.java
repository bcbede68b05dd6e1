/*
 * A RelativeLayout that shows a ViewPager with a centered row of Dot indicators along its bottom.
 * addConent installs either a BannerAdapter or a VieoPageAdapter, rebuilds the dots and highlights
 * the first. Only the BannerAdapter overload with Type.Focus starts automatic paging, which runs
 * ScollTask on a single-thread scheduled executor every 3 seconds. The task computes the next
 * index and posts to a Handler, which changes the page on the Handler's thread. Every page change,
 * manual or automatic, reaches onPageSelected, which stores currentItem and recolors the dots, and
 * stopScroll ends the executor and drops pending page changes.
 */
package com.renbezo.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renbezo.adapter.BannerAdapter;
import com.renbezo.adapter.VieoPageAdapter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.view.ui.Dot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Banner extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnTouchListener {

    /**
     * 未选中的颜色
     */
    private static final int UNSELECTED_DOT_COLOR = 0xFFCCCCCC;
    /**
     * 选中的颜色
     */
    private static final int SELECTED_DOT_COLOR = 0xFFFF0000;

    /**
     * 圆点默认的直径
     */
    private static final int DEFAULT_DOT_SIZE = 30;

    /**
     * 滑动的时间间隔 毫秒
     */
    private static final int SCROLL_DURATION = 800;

    /**
     * 展示时间 毫秒
     */
    private static final int DISPLAY_TIME = 3000;

    /**
     * ViewPager
     */
    private ViewPager mViewPager;


    private Context context;
    /**
     * 适配器
     */
    private BannerAdapter adapter;

    private VieoPageAdapter vieoPageAdapter;

    /**
     * 保存圆点
     */
    private ArrayList<Dot> dots = new ArrayList<Dot>();

    /**
     * 当前位置
     */
    private int currentItem = 0;

    /**
     * 布局参数
     */
    private LinearLayout.LayoutParams params;


    // 新建线条容器
    private LinearLayout ll_dots;


    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // The pager listens to its own page changes and touches, and it uses MyPageTransformer for
        // the fade effect.
        mViewPager = new ViewPager(context);
        //设置view切换监听
        mViewPager.addOnPageChangeListener(this);
        //设置View触摸监听
        mViewPager.setOnTouchListener(this);

        //设置viewpager动画效果
        mViewPager.setPageTransformer(false, new MyPageTransformer());

        if (mViewPager.getParent() == null) {
            addView(mViewPager);
        }

        if (ll_dots == null) {

            // 为线条设置布局参数
            ll_dots = new LinearLayout(context);
            // This local params shadows the field of the same name; the field, which each dot
            // uses, is set further below.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 20, 0, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // This second setMargins replaces the 0,20,0,0 margins set above, leaving a 10 px
            // margin on every side.
            params.setMargins(10, 10, 10, 10);

            // 把线条添加到播放器上
            addView(ll_dots, params);
        } else {
            ll_dots.removeAllViews();

        }

        // Each dot is a 5 dp square, converted to pixels by DisplayUtil.dip2px, with a 3 px margin
        // on each side.
        if (params == null) {
            //为点设置布局参数
            params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 5),
                    DisplayUtil.dip2px(context, 5));
            params.setMargins(3, 3, 3, 3);
        }

    }

    public void addConent(List list, BannerAdapter.Type type) {
        // A new adapter replaces any previous one, and the dots are rebuilt from scratch so their
        // count matches the new content.
        adapter = new BannerAdapter(context, list, type);
        mViewPager.setAdapter(adapter);

        dots.clear();
        ll_dots.removeAllViews();
        // Focus content gets one dot per item. Any other type gets one dot per three items,
        // rounded down, so 7 items give 2 dots and 2 items give none.
        int len = BannerAdapter.Type.Focus.equals(type) ? list.size() : list.size() / 3;
        for (int i = 0; i < len; i++) {
            Dot dot = new Dot(context);
            dots.add(dot);
            ll_dots.addView(dot, params);
        }

        adapter.notifyDataSetChanged();
        refreshDots(0);
        // Stopping before starting leaves exactly one scheduled task, even when addConent is
        // called again. Other types leave the scroll state as it was.
        if (BannerAdapter.Type.Focus.equals(type)) {
            stopScroll();
            startScroll();
        }
    }

    public void addConent(List list) {
        // This overload creates one dot per item and never starts or stops automatic paging.
        vieoPageAdapter = new VieoPageAdapter(context, list);
        mViewPager.setAdapter(vieoPageAdapter);

        dots.clear();
        ll_dots.removeAllViews();

        int len = list.size();
        for (int i = 0; i < len; i++) {
            Dot dot = new Dot(context);
            dots.add(dot);
            ll_dots.addView(dot, params);
        }

        vieoPageAdapter.notifyDataSetChanged();
        refreshDots(0);
    }

    /**
     * 刷新点
     *
     * @param position 选中的点
     */
    private void refreshDots(int position) {
        // With no dots, for example fewer than three items of a non-Focus type, there is nothing
        // to recolor.
        if (dots == null || dots.size() == 0) return;
        for (Dot dot : dots) {
            dot.setDotColor(UNSELECTED_DOT_COLOR);
        }
        // A position past the last dot is caught and logged, which leaves every dot unselected.
        try {
            dots.get(position).setDotColor(SELECTED_DOT_COLOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // currentItem is the base from which ScollTask computes the next page.
        currentItem = position;
        //刷新所有点的颜色
        refreshDots(position);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        // The executor is created lazily. The first run comes after 3 s, and each later run starts
        // 3 s after the previous one finishes. Calling this twice without stopScroll schedules two
        // tasks on the same executor.
        if (scheduledExecutorService == null) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        scheduledExecutorService.scheduleWithFixedDelay(new ScollTask(), 3L, 3L, TimeUnit.SECONDS);
    }


    /**
     * 停止滚动
     */
    public void stopScroll() {
        if (scheduledExecutorService != null) {
            // shutdownNow stops the task. The field is cleared because a shut-down executor
            // rejects new tasks, so the next startScroll builds a fresh one.
            scheduledExecutorService.shutdownNow();
            scheduledExecutorService = null;

        }
        // Removes any page change already posted but not yet handled, so no advance happens after
        // stopping.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * 滚动任务
     */
    private class ScollTask implements Runnable {

        public void run() {
            // This runs on the executor thread, so it only computes the index and leaves the view
            // to the Handler. With 4 dots and currentItem 3, nextItem is (3+1) % 4 = 0.
            nextItem = (currentItem + 1) % dots.size();
            handler.sendEmptyMessage(0);
        }

    }

    /**
     * This field is volatile because ScollTask writes it on the executor thread and the Handler
     * reads it on its own thread.
     */
    private volatile int nextItem = 0;

    private ScheduledExecutorService scheduledExecutorService;

    /**
     * 切换到下一个图片
     */
    private Handler handler = new Handler() {

        // The no-argument Handler binds to the Looper of the thread that constructs the Banner.
        // setCurrentItem here triggers onPageSelected, which updates currentItem and the dots.
        public void handleMessage(Message msg) {
            mViewPager.setCurrentItem(nextItem);
        }

        ;
    }; // Handle 从后台线程接受消息，切换到viewPager的下一项。



    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the ViewPager handle every touch itself; no branch of the switch
        // takes any action.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                break;

            default:
                break;
        }

        return false;
    }

    /**
     * 自定义翻页动画
     */
    private class MyPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            // position is the page's offset from the center: 0 is fully shown, -1 is one width to
            // the left, 1 is one width to the right. A page entering from the right fades in as
            // its position falls; at 0.25 its alpha is 1 - 0.25 = 0.75.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.setAlpha(1);
                // Translation and scale are reset to neutral values, so the pager's default slide
                // still moves the page.
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);
            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.setAlpha(1 - position);
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }
}
