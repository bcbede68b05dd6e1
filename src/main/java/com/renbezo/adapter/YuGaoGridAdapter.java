/*
 * Binds HomeGoodsInfo items to R.layout.iterm_yugao rows through CommonAdapter, showing an image,
 * title, price with an enlarged currency sign, struck-through old price and start date. The
 * reminder button carries its row position as a tag, and its click handler maps that tag back to
 * an item in the list passed in.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.renbezo.application.MyApplication;
import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.shoppingdiary.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class YuGaoGridAdapter extends CommonAdapter<HomeGoodsInfo> {
    private ArrayList<HomeGoodsInfo> srcRemindList;
    /**
     * Kept so the click handler can look up the item by the position stored in the tag.
     */
    private List<HomeGoodsInfo> data;
    private Context context;
    private MyApplication app;

    public YuGaoGridAdapter(Context context, List<HomeGoodsInfo> data) {
        super(context, data, R.layout.iterm_yugao);
        this.context = context;
        this.data = data;
        // The cast requires the application class to be MyApplication; any other class throws
        // ClassCastException.
        app = (MyApplication) context.getApplicationContext();
    }

    @Override
    public void convert(ViewHolder holder, HomeGoodsInfo info) {
        holder.setImageView( R.id.iv_jingxuan_grid_logo, info.getImgurl());
        holder.setText(R.id.tv_jingxuan_name,info.getTitle());
        String str = "￥" + info.getPrice();
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        // The span covers index 0 to 1, so only the leading "￥" is drawn at 22px; in "￥12.5" the
        // digits keep the view's normal size.
        style.setSpan(new AbsoluteSizeSpan(22), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_jingxuan_price, style);
        TextView tv = (TextView) holder.getView(R.id.tv_jingxuan_old_price);
        // Marks the old-price paint with the strike-through flag, so the old price is drawn
        // crossed out.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.tv_jingxuan_old_price, info.getOldprice());
        holder.setText(R.id.textView_tixing,info.getStartdate());
        // The bind-time position goes into the button's tag, and onClick reads it back to index
        // data.
        holder.setTag(R.id.tv_jingxuan_tixing,holder.getPosition());
        holder.getPosition();
            holder.setOnClickListener(R.id.tv_jingxuan_tixing, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    HomeGoodsInfo listBean = data.get(index);

                }
            });
    }


}
