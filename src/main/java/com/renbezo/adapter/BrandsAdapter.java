/*
 * Binds each brand row's two titles and fills a nested MyGridView with a BrandsPhotoAdapter over
 * the row's goods. A brand without goods gets three blank entries instead, so its grid still shows
 * three tiles.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.BrandsGoodsData;
import com.renbezo.bean.ListBean;
import com.renbezo.shoppingdiary.R;
import com.renbezo.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌立即购适配器
 */
public class BrandsAdapter extends CommonAdapter<ListBean> {
    public BrandsAdapter(Context context, List<ListBean> datas) {
        super(context, datas, R.layout.brands_item);
    }

    @Override
    public void convert(ViewHolder holder, ListBean bean) {
        holder.setText(R.id.tv_smallTitle, bean.getTitle());
        holder.setText(R.id.tv_title, bean.getTitletwo());

        BrandsPhotoAdapter photoAdapter;
        // Both a null goods list and an empty one fall through to the placeholder branch.
        if (bean.getGoods() != null && bean.getGoods().size() > 0) {
            photoAdapter = new BrandsPhotoAdapter(mContext, bean.getGoods());
        } else {
            // Three empty BrandsGoodsData have no imgurl, so BrandsPhotoAdapter leaves each tile
            // on its default image.
            List<BrandsGoodsData> datas = new ArrayList<>();
            datas.add(new BrandsGoodsData());
            datas.add(new BrandsGoodsData());
            datas.add(new BrandsGoodsData());
            photoAdapter = new BrandsPhotoAdapter(mContext, datas);
        }
        MyGridView gv_photo = (MyGridView) holder.getView(R.id.gv_photo);
        // The grid is made non-clickable and disabled so its cells do not react to touches
        // themselves.
        gv_photo.setClickable(false);
        gv_photo.setPressed(false);
        gv_photo.setEnabled(false);
        holder.setGridViewAdapter(R.id.gv_photo, photoAdapter);
    }


}
