/*
 * Binds each category item, a SortDataDetailBean.DataBean, into an item_sort row, setting its
 * image from getImg and its label from getName. A tap on the row hands the same item to
 * DisplayUtil.gotoSortDetail, using the context given at construction.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.view.View;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.SortDataDetailBean;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;

import java.util.List;

public class SortAdapter extends RecyclerAdapter<SortDataDetailBean.DataBean> {

    private Context ctx;

    private int screenWidth;

    public SortAdapter(Context ctx, List<SortDataDetailBean.DataBean> datas) {
        super(ctx, datas, R.layout.item_sort);
        this.ctx = ctx;
        // The width is the screen width in pixels less the px value of 20 from dip2px, computed
        // once per adapter.
        screenWidth = ctx.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);
    }

    public SortAdapter(Context ctx, List<SortDataDetailBean.DataBean> datas, boolean showShop) {
        super(ctx, datas, R.layout.item_sort);
        this.ctx = ctx;
        screenWidth = ctx.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);
    }

    @Override
    public void convert(final RecyclerViewHolder holder, final SortDataDetailBean.DataBean data) {
        holder.setImageView(R.id.img_sort, data.getImg());
        holder.setText(R.id.tv_sort, data.getName());
        data.getId();
        holder.setOnClickListener(R.id.ll_sort, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's item, so a recycled row opens the category it
                // currently shows.
                DisplayUtil.gotoSortDetail(ctx, data);
            }
        });
    }
}
