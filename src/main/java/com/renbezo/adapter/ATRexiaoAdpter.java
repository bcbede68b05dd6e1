/*
 * Backs a ListView of ARexiao goods, inflating item_rexiao_t rows and reusing them through an
 * ItemViews holder kept in each row's tag. Each bind shows the image, the title, the after-coupon
 * price and the struck current price, with ¥0.00 when a price is missing. A row tap passes the
 * item at that position to AJingXuan.to5.
 */
package com.renbezo.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renbezo.bean.ARexiao;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.util.AJingXuan;

import java.util.List;

public class ATRexiaoAdpter extends BaseAdapter {
    private List<ARexiao> list;
    private Activity context;

    public ATRexiaoAdpter(Activity context, List<ARexiao> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ItemViews itemViews;
        if (view == null) {
            itemViews = new ItemViews();
            // Inflated only when no recycled row is offered, with a null parent.
            view = LayoutInflater.from(context).inflate(R.layout.item_rexiao_t, null);

            itemViews.imagebox = (ImageView) view.findViewById(R.id.imagebox);
            itemViews.bokuan2 = (TextView) view.findViewById(R.id.bokuan2);
            itemViews.daoshou2 = (TextView) view.findViewById(R.id.daoshou2);
            itemViews.tv_price = (TextView) view.findViewById(R.id.tv_price);
            itemViews.relativ = (LinearLayout) view.findViewById(R.id.relativ);
            // Set once per inflated row; the strike-through stays on the reused view.
            itemViews.tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                    | Paint.ANTI_ALIAS_FLAG); //中划线
            view.setTag(itemViews);
        } else {
            itemViews = (ItemViews) view.getTag();
        }

        // Guards only the list itself; each field below fetches the item by position again.
        if (list != null) {
            //加载商品图片
            String pict_url = list.get(position).getPict_url();
            if (pict_url != null && !pict_url.equals("")) {
                // skipMemoryCache(true) makes Glide skip its memory cache on every bind.
                Glide.with(context).load(pict_url)//url
                        .placeholder(R.mipmap.ic_default)// 占位图
                        .skipMemoryCache(true)
                        .into(itemViews.imagebox);//显示的控件
            }
            //设置商品标题
            String title = list.get(position).getTitle();
            if (title != null && !title.equals("")) {
                itemViews.bokuan2.setText(title);
            }
            //设置优惠卷后现价
            String price = list.get(position).getLastPrice();
            if (price != null && !price.equals("")) {
                itemViews.daoshou2.setText("¥" + price);
            } else {
                // A missing price gets an explicit ¥0.00, so a recycled row never keeps the
                // previous item's price.
                itemViews.daoshou2.setText("¥0.00");
            }
            //设置原价
            String yuanjia = list.get(position).getZk_final_price();
            if (yuanjia != null && !yuanjia.equals("")) {
                itemViews.tv_price.setText("¥" + yuanjia);
            } else {
                itemViews.tv_price.setText("¥0.00");
            }


            // The item is read with list.get(position) at tap time, so the tap uses whatever sits
            // at that index then.
            itemViews.relativ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    AJingXuan.to5(context,list.get(position));
                }
            });
        }
        return view;
    }

    /**
     * Holds the row's child views so findViewById runs only when a row is inflated.
     */
    class ItemViews {
        ImageView imagebox;
        TextView bokuan2;
        TextView daoshou2;
        TextView tv_price;
        LinearLayout relativ;
    }
}
