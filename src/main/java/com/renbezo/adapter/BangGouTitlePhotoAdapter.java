/*
 * Shows each Integer item in a banggouphoto_item view by passing it to the holder's setImageView
 * for R.id.iv_icon.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.shoppingdiary.R;

import java.util.List;

public class BangGouTitlePhotoAdapter extends CommonAdapter<Integer> {


    public BangGouTitlePhotoAdapter(Context context, List<Integer> datas) {
        super(context, datas, R.layout.banggouphoto_item);
    }

    @Override
    public void convert(ViewHolder helper, Integer item) {
        helper.setImageView(R.id.iv_icon, item);
    }
}
