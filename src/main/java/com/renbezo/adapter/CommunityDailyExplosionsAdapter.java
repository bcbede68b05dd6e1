/*
 * Binds daily recommended goods (ACommunityDaily) into item_community_daily rows. convert shows
 * the avatar, picture, name, time, story, review, share count and an estimated earnings line. The
 * picture and the story text both open the goods detail screen through the same MapDataBean built
 * from the item's fields. The review block copies its text to the clipboard, and the share block
 * obtains an image URL from FenxiangUtil before sharing with the item id.
 */
package com.renbezo.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.ACommunityDaily;
import com.renbezo.bean.MapDataBean;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.FenxiangUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CommunityDailyExplosionsAdapter extends RecyclerAdapter<ACommunityDaily> {
    private boolean showShop=false;
    private Activity ctx;
    DecimalFormat fnum = new DecimalFormat("##0.0");
    DecimalFormat fnumData = new DecimalFormat("##0.#");
    private ImageView img2;
    private final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final int MP = ViewGroup.LayoutParams.MATCH_PARENT;
    private int screenWidth;
    public CommunityDailyExplosionsAdapter(Activity ctx, List<ACommunityDaily> list) {
        super(ctx, list, R.layout.item_community_daily);
        this.ctx=ctx;
        screenWidth = ctx.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);

    }


    public CommunityDailyExplosionsAdapter(Activity ctx, List<ACommunityDaily> list,boolean showShop) {
        // Uses the same layout as the other constructor; it differs only in storing showShop.
        super(ctx, list, R.layout.item_community_daily);
        this.ctx=ctx;
        this.showShop=showShop;
        screenWidth = ctx.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);

    }

    @Override
    public void convert(final RecyclerViewHolder holder, final ACommunityDaily data) {


        ImageView view= ((ImageView) holder.getView(R.id.iv_avatar));
        Glide.with(mContext).load(data.getAvatar()).placeholder(R.mipmap.ic_default).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);


        String name = data.getName();//姓名

        String created_at = data.getCreated_at();//需求时间

        int share_num = data.getShare_num();//分享次数

        final String introduce = data.getIntroduce();//背后故事

        final String review = data.getReview();//买手推语


        // Overwritten per bind, so it refers only to the last bound row; the click listeners use
        // the captured data instead.
        img2 = (ImageView) holder.getView(R.id.imag);

        Glide.with(mContext).load(data.getPic()).placeholder(R.mipmap.ic_default).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img2);

        // Copies id, price, commission, coupon amount, discounted price and picture from the item
        // into a MapDataBean and opens the detail page with it.
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ACommunityDaily daily=data;
                MapDataBean bean = new MapDataBean();
                bean.setItem_id(Long.valueOf(daily.getIid()));
                bean.setQhj(daily.getPrice());
                bean.setUser_com(daily.getUser_com());
                bean.setCoupon_amount(daily.getAmount());
                bean.setZk_final_price(daily.getDiscount_price());
                bean.setPict_url(daily.getPic());
                DisplayUtil.gotoDetailNotJingXuan(ctx, bean);

            }
        });

        // Same navigation as tapping the picture, so the story text and the picture lead to the
        // same detail page.
        holder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ACommunityDaily daily=data;
                MapDataBean bean = new MapDataBean();
                bean.setItem_id(Long.valueOf(daily.getIid()));
                bean.setQhj(daily.getPrice());
                bean.setUser_com(daily.getUser_com());
                bean.setCoupon_amount(daily.getAmount());
                bean.setZk_final_price(daily.getDiscount_price());
                bean.setPict_url(daily.getPic());
                DisplayUtil.gotoDetailNotJingXuan(ctx, bean);
            }
        });

        // Hidden when the commission is null or parses to zero; for example "0.00" hides it, while
        // "1.5" shows "预估收益 ¥1.5". Each branch sets visibility so recycled rows are reset.
        if(data.getUser_com() ==null){
            holder.setVisibility(R.id.yongjin, false);
        }else if(data.getUser_com() !=null && Double.valueOf(data.getUser_com())==0){
            holder.setVisibility(R.id.yongjin, false);
        } else {
            holder.setText(R.id.yongjin, "预估收益 ¥" + data.getUser_com());
            holder.setVisibility(R.id.yongjin, true);

        }

        // Copies the captured review to the clipboard. Unlike the class/matter adapter, this block
        // is never hidden, even when the review is empty.
        holder.setOnClickListener(R.id.rl_review, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contactNumber = review;
                ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                myClipboard.setText(contactNumber);
                DisplayUtil.showLongToast(mContext,"复制成功");

            }
        });

        try {
            // At 10000 or more the count is shown in units of 万; for example 23000 becomes "2.3万".
            if (share_num >= 10000) {
                holder.setText(R.id.tv_share_num, fnumData.format((share_num / 10000.0)) + "万");
            } else {
                holder.setText(R.id.tv_share_num, share_num + "");
            }
        } catch (Exception e) {
            holder.setText(R.id.tv_share_num, share_num + "");
        }

        holder.setText(R.id.tv_name, name);

        holder.setText(R.id.tv_create_time, created_at);

        holder.setText(R.id.tv_content, introduce);

        // Set without a null check, so a missing review leaves an empty block.
        holder.setText(R.id.tv_review, review);

        holder.setOnClickListener(R.id.ll_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is shared without a URL; the user is asked to grant access and tap
                // again.
                String url=FenxiangUtil.checkPermission(holder.getView(R.id.imag), ctx);
                if (url!=null&&!url.equals("")) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(url);
                    FenxiangUtil.fenShare(ctx,urls,data.getIid(),"");
                }else{
                    DisplayUtil.showLongToast(ctx,"授权成功后，请再次点击进行分享");
                }
            }
        });
    }
}
