/*
 * Lists gifts that can be exchanged for gold coins, each showing its name, value, coin price and
 * image. Clicking the row or its exchange button reads the stored coin balance under "jbnum" and
 * compares it with the gift's number. If there are enough coins, the gift detail screen opens. If
 * there are too few, a dialog offers to invite friends. Both listeners are re-attached on every
 * getView call, capturing the current position, so a recycled row acts on its new item.
 */
package com.renbezo.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.bean.LiPinBean;
import com.renbezo.shoppingdiary.GiftInfoActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.YaoQingActivity;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.view.ui.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class GoldDuiHuanAdapter extends BaseAdapter {
    private List<LiPinBean> lipinList = new ArrayList<>();
    private Context context;

    public GoldDuiHuanAdapter(Context context, List<LiPinBean> lipinList) {
        this.context = context;
        this.lipinList = lipinList;
    }

    @Override
    public int getCount() {
        return lipinList.size();
    }

    @Override
    public Object getItem(int i) {
        return lipinList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.item_duihuan, null);
            viewHolder.dui_item_r_1 = (RelativeLayout) view.findViewById(R.id.dui_item_r_1);
            viewHolder.goodsImage = (ImageView) view.findViewById(R.id.dui_goods_image);
            viewHolder.mgoodsname = (TextView) view.findViewById(R.id.dui_goods_name);
            viewHolder.goodsJinBi = (TextView) view.findViewById(R.id.dui_goods_jifen);
            viewHolder.mPrice = (TextView) view.findViewById(R.id.dui_tv_price);
            viewHolder.mExchangeBtn = (Button) view.findViewById(R.id.dui_goods_exchang);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.mgoodsname.setText(lipinList.get(i).getName());
        // The same number is shown both as the yuan value and, on the next line, as the coin
        // price.
        viewHolder.mPrice.setText("价值" + lipinList.get(i).getNumber() + "元");
        viewHolder.goodsJinBi.setText(lipinList.get(i).getNumber() + "金币");
        String url = lipinList.get(i).getImg();

        // When the url is null, no load happens and the image view keeps whatever it last showed.
        // DiskCacheStrategy.SOURCE makes Glide cache the original downloaded data.
        if (url != null) {
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.goodsImage);
        }
        // This replaces any listener left from a previous bind, so the click refers to position i.
        viewHolder.dui_item_r_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String bjhum = SharedPreferencesUtils.getSharedPreferences("jbnum", context);
                // When no balance is stored, the click does nothing.
                if (bjhum != null && bjhum.length() > 0) {//金币数不为空时比较，足够则进入礼品详情
                    try {
                        Double mySelfJinBi = Double.parseDouble(bjhum);
                        Double giftNumJinBi = Double.parseDouble(lipinList.get(i).getNumber());
                        // For example, a balance of "120" against a price of "100" compares 120.0
                        // >= 100.0 and opens the detail screen. A balance of "80" shows the
                        // lack-of-gold dialog.
                        if (mySelfJinBi >= giftNumJinBi) {
                            giftActivity(i);
                        } else {
                            lackGold();
                        }
                    } catch (NumberFormatException e) {
                        giftActivity(i);
                    }
                }
            }
        });


        // The exchange button repeats the row-click check exactly, so both entry points behave the
        // same.
        viewHolder.mExchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String bjhum = SharedPreferencesUtils.getSharedPreferences("jbnum", context);
                if (bjhum != null && bjhum.length() > 0) {//金币数不为空时比较，足够则进入礼品详情
                    try {
                        Double mySelfJinBi = Double.parseDouble(bjhum);
                        Double giftNumJinBi = Double.parseDouble(lipinList.get(i).getNumber());
                        if (mySelfJinBi >= giftNumJinBi) {
                            giftActivity(i);
                        } else {
                            lackGold();
                        }
                    } catch (NumberFormatException e) {
                        giftActivity(i);
                    }
                }
            }
        });
        return view;
    }

    /**
     * 金币不足弹出框
     */
    private void lackGold() {
        // The dialog can be cancelled. Its positive button starts the invite screen from the
        // adapter's context.
        new SweetAlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("亲，您的金币不足，还不能兑换此礼品！快去邀请好友赚金币，更多可选礼品等你哦~~")
                .setCancelable(true)
                .setPositiveButton("邀请好友", new SweetAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        Intent intent = new Intent(context, YaoQingActivity.class);
                        context.startActivity(intent);
                    }
                }).show();
    }

    /**
     * 进入礼品详情
     */
    private void giftActivity(int i) {
        // Passes the gift's name, coin price, id and image url as extras under these keys.
        Intent intent_item = new Intent(context, GiftInfoActivity.class);
        intent_item.putExtra("goodsName", lipinList.get(i).getName());
        intent_item.putExtra("goodsJinBi", lipinList.get(i).getNumber());
        intent_item.putExtra("id", lipinList.get(i).getId());
        intent_item.putExtra("imageUrl", lipinList.get(i).getImg());
        intent_item.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);       //context.startActivity 时需要这个flag同时Intent的FLAG_ACTIVITY_NEW_TASK属性设置表示该Activity要在一个新的任务里开启。
        context.startActivity(intent_item);
    }

    /**
     * Caches the row's views so findViewById runs only when a row is inflated.
     */
    class ViewHolder {
        RelativeLayout dui_item_r_1;
        ImageView goodsImage;
        TextView mgoodsname, mPrice, goodsJinBi;
        Button mExchangeBtn;
    }
}
