/*
 * Shows each GoodsBean's picture in a brands_photo_item view, sizing every image to a third of the
 * screen width less a margin.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.GoodsBean;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;

import java.util.List;

public class BangGouPhotoAdapter extends CommonAdapter<GoodsBean> {

    private int screenWidth;

    public BangGouPhotoAdapter(Context context, List<GoodsBean> datas) {
        super(context, datas, R.layout.brands_photo_item);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;//屏幕宽度（像素）
        // 16 dp is taken off the screen width: if dip2px gives 48 pixels, a 1080-pixel screen
        // leaves 1032, and each image is 344 pixels tall.
        screenWidth -= DisplayUtil.dip2px(mContext, 16);
    }

    @Override
    public void convert(ViewHolder helper, GoodsBean item) {
        // The default image is set first, so goods without an image URL show ic_default instead of
        // a recycled cell's old picture.
        helper.setImageView(R.id.iv_brands_photo, R.mipmap.ic_default);
        ImageView iv_brands_photo = helper.getView(R.id.iv_brands_photo);

        ViewGroup.LayoutParams layoutParams = iv_brands_photo.getLayoutParams();
        layoutParams.height = screenWidth / 3;
        iv_brands_photo.setLayoutParams(layoutParams);

        if (item.getImgurl() != null && item.getImgurl().length() > 0) {
            helper.setImageView(R.id.iv_brands_photo, item.getImgurl());
        }

    }

}
