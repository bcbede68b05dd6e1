/*
 * Backs a ViewPager carousel of Focus items. The constructor inflates one R.layout.layout_video
 * page per item up front, and instantiateItem reuses the page at a position: it detaches the page
 * from any old parent, fills it and adds it to the container. fill loads the image with Glide. It
 * shows the video marker and play-on-click only when the item's activity value is non-null,
 * passing that value as the "video" extra to VideoPlayActivity. The page count is fixed by the
 * list passed to the constructor.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.bean.Focus;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.VideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

public class VieoPageAdapter extends PagerAdapter {

    /**
     * One prebuilt page per list entry, with the same index as mList.
     */
    private List<View> views = new ArrayList<>();
    private List<Focus> mList;
    private LayoutInflater inflater;
    private Context context;

    public VieoPageAdapter(Context c, List<Focus> lists) {
        this.context = c;
        this.mList = lists;
        inflater = LayoutInflater.from(this.context);

        for (int i = 0; i < lists.size(); i++) {
            RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.layout_video, null);
            views.add(view);
        }
    }

    @Override
    public int getCount() {
        return views.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        try {
            // An out-of-range position is caught here, so null is returned and nothing is added.
            view = views.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view != null) {
            // A View can have only one parent, so a reused page is removed from its old container
            // before addView.
            ViewParent parent = view.getParent();
            if (parent != null) {
                ViewGroup vp = (ViewGroup) parent;
                vp.removeView(view);
            }
            fill(view, position);
            container.addView(view);
        }
        return view;
    }

    private void fill(View view, int position) {
        try {
            Focus focus = mList.get(position);
            ImageView iv_focus = (ImageView) view.findViewById(R.id.iv_focus);
            ImageView iv_video = (ImageView) view.findViewById(R.id.iv_video);
            if (mList.get(position).getActivity() != null) {
                iv_video.setVisibility(View.VISIBLE);
            } else {
                iv_video.setVisibility(View.GONE);
            }
            Glide.with(context).load(focus.getImages()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.ic_default).into(iv_focus);
            // The position is stored as a tag, and the listener reads it at click time to find the
            // item.
            iv_focus.setTag(position);
            iv_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    if (mList.get(tag).getActivity() != null) {
                        context.startActivity(new Intent(context, VideoPlayActivity.class)
                                .putExtra
                                        ("video", mList.get(tag).getActivity()));
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
