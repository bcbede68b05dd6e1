/*
 * Shows brand goods images in a grid whose cell height is one third of the screen width minus
 * 16dp. Each cell starts on a default picture and switches to the remote image only when a URL is
 * present.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.BrandsGoodsData;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;

import java.util.List;

/**
 * 品牌的图片适配器
 */
public class BrandsPhotoAdapter extends CommonAdapter<BrandsGoodsData> {
    /**
     * Holds the screen width minus 16dp; the local variable in the constructor is the raw width.
     */
    private int screenWidth = 0;

    public BrandsPhotoAdapter(Context context, List<BrandsGoodsData> datas) {
        super(context, datas, R.layout.brands_photo_item);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080px-wide screen where dip2px gives 48 for 16dp leaves 1032, so each cell
        // is 1032 / 3 = 344px tall.
        int dip = DisplayUtil.dip2px(mContext, 16.0F);
        this.screenWidth = screenWidth - dip;
    }

    @Override
    public void convert(ViewHolder holder, BrandsGoodsData brandsGoodsData) {
        // The default is set first, so an item with a null or empty URL still ends on ic_default.
        holder.setImageView(R.id.iv_brands_photo, R.mipmap.ic_default);
        ImageView iv_photo = (ImageView) holder.getView(R.id.iv_brands_photo);
        ViewGroup.LayoutParams params = iv_photo.getLayoutParams();
        params.height = this.screenWidth / 3;
        iv_photo.setLayoutParams(params);
        if (brandsGoodsData.getImgurl() != null && brandsGoodsData.getImgurl().length() > 0) {
            holder.setImageView(R.id.iv_brands_photo, brandsGoodsData.getImgurl());
        }
    }

}
