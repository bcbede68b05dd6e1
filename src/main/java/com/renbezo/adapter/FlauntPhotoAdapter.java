/*
 * Shows each photo picked through the gallery picker in its own cell. It does this by passing the
 * photo's file path to the common holder's image setter.
 */
package com.renbezo.adapter;

import android.content.Context;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.shoppingdiary.R;

import java.util.List;

public class FlauntPhotoAdapter extends CommonAdapter<PhotoInfo> {

    public FlauntPhotoAdapter(Context context, List<PhotoInfo> datas) {
        super(context, datas, R.layout.flaunt_photo_item);
    }

    @Override
    public void convert(ViewHolder holder,PhotoInfo photoInfo) {
        holder.setImageView(R.id.iv_flauntphoto,photoInfo.getPhotoPath());
    }
}
