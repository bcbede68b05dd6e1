/*
 * Binds follower records to item_fensi rows for the shared RecyclerAdapter base, which calls
 * convert for each item. Each text field falls back to a fixed placeholder when it is null or
 * empty, so a recycled row never keeps the previous record's text.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.FensiInfo;
import com.renbezo.shoppingdiary.R;

import java.util.List;

public class A4Adpter extends RecyclerAdapter<FensiInfo> {

    private Context context;

    public A4Adpter(List<FensiInfo> listInfo, Context context) {
        super(context, listInfo, R.layout.item_fensi);
        this.context = context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, FensiInfo item) {
        ImageView imageView = holder.getView(R.id.imagebox);
        TextView title = holder.getView(R.id.title);
        TextView level = holder.getView(R.id.level);
        TextView phone = holder.getView(R.id.phone);
        TextView data = holder.getView(R.id.data);

        // The avatar bypasses both Glide's memory cache and its disk cache, so it is fetched again
        // on every bind.
        Glide.with(context).load(item.getAvatar()).
                skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).
                into(imageView);

        String name = item.getName();
        String jibie = item.getApp_level_name();
        String phones = item.getPhone();
        String datas = item.getCreated();

        // Placeholders mean "none", "no member level", "phone number empty" and "date empty", in
        // the order the fields appear.
        if (name!=null&&!name.equals("")){
            title.setText(name);
        }else {
            title.setText("无");
        }

        if (jibie!=null&&!jibie.equals("")){
            level.setText(jibie);
        }else {
            level.setText("无会员等级");
        }

        if (phones!=null&&!phones.equals("")){
            phone.setText(phones);
        }else {
            phone.setText("手机号为空");
        }
        if (datas!=null&&!datas.equals("")){
            data.setText(datas);
        }else {
            data.setText("日期为空");
        }


    }

}
