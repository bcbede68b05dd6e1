/*
 * Backs a ListView of goods from a list of StatusList beans, inflating item_a5 rows and reusing
 * them through an ItemViews holder kept in each row's tag. Each row shows image, title, coupon,
 * price after coupon, the struck-through current price and a sales count scaled to units of ten
 * thousand. Tapping the heart area opens a confirm dialog; its positive button sends a cancel
 * request through DataUtils with the stored user id, drops the row from the shared list and
 * refreshes. Tapping the row body copies the bean into a MapDataBean and opens the detail page.
 */
package com.renbezo.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.MapDataBean;
import com.renbezo.bean.Status;
import com.renbezo.bean.StatusList;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import java.text.DecimalFormat;
import java.util.List;

public class A5Adpter extends BaseAdapter {
    private List<StatusList> list;
    private Activity activity;
    /**
     * Formats the scaled sales count with at most one decimal and no trailing zero: 23456 / 10000
     * = 2.3456 prints as 2.3, and 20000 / 10000 prints as 2.
     */
    DecimalFormat fnumData = new DecimalFormat("##0.#");
    /**
     * Shared by every row: it is set each time a heart button is tapped, so it always points to
     * the most recently built dialog, which its own buttons dismiss.
     */
    private Dialog dialog;
    private SharedPreferences mSharedPreferences;
    private String iid;
    /**
     * Read once in the constructor from the login preferences; it is 0 when no id was saved, and
     * it is sent as text in the cancel request.
     */
    private int userId;

    /**
     * Only the reference to the list is stored, so rows removed here also disappear from the
     * caller's list.
     */
    public A5Adpter(Activity activity, List<StatusList> list) {
        this.list = list;
        this.activity = activity;
        mSharedPreferences = activity.getSharedPreferences("login", activity.MODE_PRIVATE);
        userId = mSharedPreferences.getInt("user_id_renbezo",0);
    }

    @Override
    public int getCount() {
        // Counts straight from the shared list, so a removal followed by notifyDataSetChanged
        // shrinks the ListView.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when an earlier row is removed.
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ItemViews itemViews;
        // Inflate only when the ListView offers no recycled row; a recycled row already carries
        // its ItemViews in its tag.
        if (view == null) {
            itemViews = new ItemViews();
            // Inflated with a null parent, so the root layout params from the XML are not applied.
            view = LayoutInflater.from(activity).inflate(R.layout.item_a5, null);
            itemViews.imagebox = (ImageView) view.findViewById(R.id.imagebox);
            itemViews.title = (TextView) view.findViewById(R.id.title);
            itemViews.tv_coupon_data = (TextView) view.findViewById(R.id.tv_coupon_data);
            itemViews.daoshou2 = (TextView) view.findViewById(R.id.daoshou2);
            itemViews.tv_sales = (TextView) view.findViewById(R.id.tv_sales);
            itemViews.tv_price = (TextView) view.findViewById(R.id.tv_price);
            // Done once at creation; setFlags replaces the paint flags with strike-through plus
            // anti-alias, and the paint stays with the recycled view.
            itemViews.tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                    | Paint.ANTI_ALIAS_FLAG); //中划线
            itemViews.linearO = (LinearLayout) view.findViewById(R.id.linearO);
            itemViews.shoucang_onclick = (LinearLayout) view.findViewById(R.id.shoucang_onclick);
            itemViews.shoucang_icon = (ImageView) view.findViewById(R.id.shoucang_icon);
            itemViews.relatcoupon = (RelativeLayout) view.findViewById(R.id.relatcoupon);
            view.setTag(itemViews);
        } else {
            itemViews = (ItemViews) view.getTag();
        }
        final StatusList bean = list.get(position);

        // For a null entry nothing is rebound, so a recycled row keeps its previous contents and
        // listeners.
        if (bean != null) {
            //加载商品图片
            Glide.with(activity).load(bean.getPict_url())//url
                    .placeholder(R.mipmap.ic_default)// 占位图
                    .into(itemViews.imagebox);//显示的控件
            //设置商品标题
            String title = bean.getTitle();
            String coupon = bean.getCoupon_amount();
            String qhj = bean.getQhj();
            String zk_final_price = bean.getZk_final_price();//现价
            String xiaoliang = bean.getVolume();
            iid = bean.getNum_iid();

            // Null or empty fields skip setText, so that view keeps whatever the recycled row
            // showed before.
            if (title != null && !title.equals("")) {
                itemViews.title.setText(title);
            }
            //优惠券
            if (coupon != null && !coupon.equals("")) {
                itemViews.tv_coupon_data.setText("¥"+coupon);
                itemViews.relatcoupon.setVisibility(View.VISIBLE);
            }else{
                // The whole coupon block is hidden when there is no coupon amount, so a recycled
                // row cannot show an old coupon.
                itemViews.relatcoupon.setVisibility(View.GONE);
            }
            //到手价
            if (qhj != null && !qhj.equals("")) {
                itemViews.daoshou2.setText("¥" + qhj);
            }
            //原价格
            if (zk_final_price != null && !zk_final_price.equals("")) {
                itemViews.tv_price.setText("¥" + zk_final_price);
            }
            //销量
            if (xiaoliang != null && !xiaoliang.equals("")) {
                // Sales arrive as text and are parsed so counts from 10000 up show in units of ten
                // thousand, e.g. "25000" becomes 2.5 with the ten-thousand suffix.
                try {
                    float xl = Float.parseFloat("" + xiaoliang);
                    if (xl >= 10000) {
                        xiaoliang = fnumData.format(xl / 10000);
                        itemViews.tv_sales.setText(xiaoliang + "万人已购买");
                    } else {
                        itemViews.tv_sales.setText(xiaoliang + "人已购买");
                    }
                } catch (Exception e) {
                    itemViews.tv_sales.setText(xiaoliang + "人已购买");
                }

            }
            // A new listener is attached on every bind so it captures this row's bean and
            // position.
            itemViews.shoucang_onclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    //确认取消收藏
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("请确认");
                    builder.setMessage("您确认要取消这个已收藏的商品吗，确定会取消收藏该商品，并在您的收藏列表中删除该商品。");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The field was set to this dialog just before show(), so this
                            // dismisses the dialog the user is answering.
                            dialog.dismiss();

                            // The reply goes to cancelObserver; the row is removed below right
                            // away without waiting for it.
                            DataUtils.getQiangGou11(activity,userId+"",bean.getNum_iid()+"",cancelObserver);

                            // Removes by the position captured at bind time; notifyDataSetChanged
                            // makes the ListView rebind, so every row picks up its shifted
                            // position.
                            list.remove(position);
                            notifyDataSetChanged();//更新数据源
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                        }
                    });
                    // Kept in the field so both button handlers can dismiss it.
                    dialog = builder.create();
                    dialog.show();
                }
            });

            // Item_id must be a numeric string here, or Long.valueOf throws NumberFormatException.
            // A volume that is not an integer is left unset.
            itemViews.linearO.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the displayed fields into a MapDataBean, the type the detail screen
                    // takes.
                    MapDataBean mapDataBean = new MapDataBean();
                    mapDataBean.setItem_id(Long.valueOf(bean.getItem_id()));
                    mapDataBean.setQhj(bean.getQhj());
                    mapDataBean.setUser_com(bean.getUser_com());
                    mapDataBean.setTitle(bean.getTitle());
                    mapDataBean.setCoupon_amount(bean.getCoupon_amount());
                    mapDataBean.setZk_final_price(bean.getZk_final_price());
                    mapDataBean.setPict_url(bean.getPict_url());
                    try {
                        mapDataBean.setVolume(Integer.valueOf(bean.getVolume()));
                    } catch (NumberFormatException e) {
                        // volume stays at its default
                    }
                    DisplayUtil.gotoDetailNotJingXuan(activity, mapDataBean);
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
        TextView title;
        TextView tv_coupon_data;
        TextView daoshou2;
        TextView tv_sales;
        TextView tv_price;
        LinearLayout shoucang_onclick;
        ImageView shoucang_icon;
        LinearLayout linearO;
        RelativeLayout relatcoupon;
    }


    /**
     * Receives the reply to the cancel request and is shared by every row's request; the row
     * already removed from the list is not put back here, whatever the reply.
     */
    private ObserverProgress<JsonDataErrorResponse<Status>> cancelObserver
            = new ObserverProgress<JsonDataErrorResponse<Status>>() {
        @Override
        public void onNext(JsonDataErrorResponse<Status> response) {
            String code = response.getError_code();
            String status = "";
            Status status1 = response.getData();
            status = status1.getStatus();
            if (code.equals("200")) {

            } else {

            }
        }

        @Override
        protected void error(Throwable e) {

        }

        @Override
        protected void completed() {

        }
    };


}
