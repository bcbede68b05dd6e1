/*
 * Fills a ListView with exchangeable gifts, showing each gift's name and point cost. Tapping a
 * gift's exchange button opens GiftInfoActivity with its name, points and id. Rows are inflated
 * once and reused through a tagged ViewHolder. No constructor takes the context, so setContext
 * must be called before the list is drawn, since inflation and the intent both use it.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbezo.bean.LiPinBean;
import com.renbezo.shoppingdiary.GiftInfoActivity;
import com.renbezo.shoppingdiary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换Adapter
 */
@Deprecated
public class JiFenDuiHuanAdapter extends BaseAdapter {


    /**
     * Starts empty, so getCount returns 0 until setDuihuanAdapter supplies a list; the setter
     * keeps the given list itself.
     */
    private List<LiPinBean> lipinList = new ArrayList<LiPinBean>();
    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<LiPinBean> getDuihuanAdapter() {
        return lipinList;
    }

    public void setDuihuanAdapter(List<LiPinBean> lipin) {
        lipinList = lipin;
    }

    @Override
    public int getCount() {
        return lipinList.size();
    }

    @Override
    public Object getItem(int position) {
        return lipinList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // Child views are looked up only on first inflation; recycled rows get their holder back
        // from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_duihuan, null);
            holder.goodsImage = (ImageView) view
                    .findViewById(R.id.dui_goods_image);
            holder.mgoodsname = (TextView) view
                    .findViewById(R.id.dui_goods_name);
            holder.goodsJifen = (TextView) view
                    .findViewById(R.id.dui_goods_jifen);
            holder.mPrice = (TextView) view.findViewById(R.id.dui_tv_price);
            holder.mExchangeBtn = (Button) view
                    .findViewById(R.id.dui_goods_exchang);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.mgoodsname.setText(lipinList.get(position).getName());
        holder.goodsJifen.setText(
                (lipinList.get(position).getNumber()) + "积分");
        // A new listener is set on every bind, so a recycled button refers to the current
        // position; the list is read again at click time.
        holder.mExchangeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GiftInfoActivity.class);
                intent.putExtra("goodsName", lipinList.get(position).getName());
                intent.putExtra("goodsJiFen", lipinList.get(position)
                        .getNumber());
                intent.putExtra("id", lipinList.get(position).getId());
                // NEW_TASK lets the activity start when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });
        return view;
    }

    /**
     * Caches the row's child views; goodsImage and mPrice are looked up but getView does not fill
     * them.
     */
    class ViewHolder {
        ImageView goodsImage;
        TextView mgoodsname, goodsJifen, mPrice;
        Button mExchangeBtn;

    }

}
