/*
 * A full-screen gallery for the images of one OneShare item, passed in as the serializable "data"
 * extra. The gallery opens on the "position" extra. Each page is a zoomable TouchImageView loaded
 * by Glide, and a circle indicator with one dot per image follows the pager; tapping a dot jumps
 * to that page. Tapping an image or the close icon finishes the activity.
 */
package com.renbezo.shoppingdiary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.bean.ImageBean;
import com.renbezo.bean.OneShare;
import com.renbezo.view.ExtendedViewPager;
import com.renbezo.view.TouchImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class ViewPagerExampleActivity extends Activity {
    private  ExtendedViewPager mViewPager;
    private  MagicIndicator magic_indicator;
    public  OneShare oneShare;
    private  ImageView iv_close;
    /**
     * Index of the page to open first. It falls back to 0 when the intent has no "position" extra.
     */
    private  int position=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager_share);
        iv_close= (ImageView) findViewById(R.id.iv_close);
        magic_indicator= (MagicIndicator) findViewById(R.id.magic_indicator);
        oneShare= (OneShare) getIntent().getSerializableExtra("data");
        position=getIntent().getIntExtra("position",0);
        mViewPager= (ExtendedViewPager) findViewById(R.id.view_pager);
        // The adapter and the indicator below both read oneShare's image list, so the pager and
        // the dots have the same count.
        mViewPager.setAdapter(new TouchImageAdapter(this, this, oneShare));
        mViewPager.setCurrentItem(position);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CircleNavigator circleNavigator = new CircleNavigator(this);
        // With follow-touch off, the indicator dot moves to the new page rather than tracking the
        // finger while the user swipes.
        circleNavigator.setFollowTouch(false);
        circleNavigator.setCircleCount(oneShare.getImagelist().size());
        circleNavigator.setCircleColor(Color.RED);
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                mViewPager.setCurrentItem(index);
            }
        });
        magic_indicator.setNavigator(circleNavigator);
        // Connects the indicator to the pager's page changes so that the highlighted dot matches
        // the current page.
        ViewPagerHelper.bind(magic_indicator, mViewPager);
    }

    /**
     * Creates one view per page on demand and removes it when the pager discards that page. It
     * takes both a Context, used for Glide, and an Activity, used for finishing on a tap.
     */
    static class TouchImageAdapter extends PagerAdapter {
       private  OneShare oneShare;
       private  Context context;
       private  Activity activity;
        TouchImageAdapter(Context context, Activity activity, OneShare oneShare) {
            this.oneShare = oneShare;
            this.context = context;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // The page count is the size of the image list. An empty list gives zero pages.
            return oneShare.getImagelist().size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A fresh zoomable view is built for each page, and a tap on it closes the whole
            // gallery.
            TouchImageView img = new TouchImageView(container.getContext());
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
            // Loads the page's ImageBean URL as a bitmap and shows ic_default until it arrives.
            // SOURCE disk caching keeps the downloaded original data, not the resized result.
            Glide.with(context).load(((ImageBean) oneShare.getImagelist().get(position)).getImgurl()).asBitmap().placeholder(R.mipmap.ic_default).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The view itself is returned as the page key, which is why isViewFromObject can
            // compare references directly.
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object here is the view returned by instantiateItem, so it can be cast and
            // removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
