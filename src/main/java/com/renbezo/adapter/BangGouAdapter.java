/*
 * Feeds a list view from one BangGouXiangBean, with one row per entry in data.list.goods. Each row
 * inflates item_banggou_huifu once and keeps its widgets in a ViewHolder tag. On every bind it
 * gives its grid a fresh BangGouChildAdapter built from the whole bean, so every row's grid lists
 * the same goods. The mZhuiBtn button reveals the comment bar when the holder has one.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.bean.BangGouXiangBean;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.view.MyGridView;

public class BangGouAdapter extends BaseAdapter {

    private Context context;
    private BangGouXiangBean bangBean;

    public BangGouAdapter(Context mContext, BangGouXiangBean bangBean) {
        this.context = mContext;
        this.bangBean = bangBean;
    }

    @Override
    public int getCount() {
        return bangBean.getData().getList().getGoods().size();
    }

    @Override
    public Object getItem(int i) {
        return bangBean.getData().getList().getGoods().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Final so the click listener below can reach this row's holder.
        final ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_banggou_huifu, null);
            holder.mUserName = (TextView) view.findViewById(R.id.bg_item_usertime);
            holder.mNaTime = (TextView) view.findViewById(R.id.bg_na_time);
            holder.mCaiBtn = (Button) view.findViewById(R.id.bg_ad_cai);
            holder.mZhuiBtn = (Button) view.findViewById(R.id.bg_ad_zhui);
            holder.mGv = (MyGridView) view.findViewById(R.id.bg_child_gv);

            view.setTag(holder);

        } else {

            holder = (ViewHolder) view.getTag();
        }
        // Read on every bind; the Glide load runs only when a value is stored and the holder has a
        // useImg view, and SOURCE caching keeps the original download on disk for later binds.
        String imgSrc = SharedPreferencesUtils.getSharedPreferences("logo_big", context);

        if (imgSrc != null && holder.useImg != null) {

            Glide.with(context).load(imgSrc).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.useImg);

        }


        //适配器适配
        BangGouChildAdapter childAdapter = new BangGouChildAdapter(context, bangBean);
        // A new child adapter per bind means a recycled row never keeps the grid adapter of an
        // earlier position.
        holder.mGv.setAdapter(childAdapter);
        holder.mZhuiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //显示评论栏
                if (holder.commentLinear != null) {
                    holder.commentLinear.setVisibility(View.VISIBLE);
                }

            }
        });

        return view;
    }

    class ViewHolder {
        TextView mNaTime;
        TextView mTime;
        TextView mRequest;
        TextView mUserName;
        Button mCaiBtn;
        Button mZhuiBtn;
        MyGridView mGv;
        EditText commentEdit;
        Button commentButton;
        LinearLayout commentLinear;
        ImageView useImg;
    }
}
