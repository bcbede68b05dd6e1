/*
 * Shows share images in brands_photo_item rows through CommonAdapter and saves each one with
 * SDFileHelper as it is bound. The constructor works out a row height once from the screen width.
 * convert applies that height, shows a default picture, loads the image URL over it when there is
 * one, then saves the picture under the item's file name.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.ImageBean;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.view.utils.SDFileHelper;

import java.util.List;

/**
 * 分享图片的适配器
 */
public class ShareImgAdapter extends CommonAdapter<ImageBean> {


    private int screenWidth;

    private SDFileHelper helper;    // SD file

    public ShareImgAdapter(Context context, List<ImageBean> velist) {

        super(context, velist, R.layout.brands_photo_item);

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        // 130 dp of the screen width is held back, converted to pixels with the inherited
        // mContext.
        screenWidth = screenWidth - DisplayUtil.dip2px(mContext, 130.0F);

        helper = new SDFileHelper(context);
    }

    @Override
    public void convert(ViewHolder holder, ImageBean velist) {
        // The default picture is set first, so rows with no URL show it.
        holder.setImageView(R.id.iv_brands_photo, R.mipmap.ic_default);

        ImageView imgView = (ImageView) holder.getView(R.id.iv_brands_photo);
        ViewGroup.LayoutParams params = imgView.getLayoutParams();
        // If the remaining width is 690 pixels, each image is 230 pixels high.
        params.height = screenWidth / 3;
        imgView.setLayoutParams(params);

        // 有图片地址时加载图片
        if (velist.getImgurl() != null && velist.getImgurl().length() > 0) {
            holder.setImageView(R.id.iv_brands_photo, velist.getImgurl());
        }

        // 保存图片，便于分享
        helper.savePicture(velist.getFilename(), velist.getImgurl());
    }
}
