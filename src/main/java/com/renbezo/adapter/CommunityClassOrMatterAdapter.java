/*
 * Binds community posts (ACommunityClass) into recycler rows, choosing the daily or not-daily
 * layout by constructor. convert fills the time, story text, avatar, share count and an optional
 * buyer recommendation for each bound item. It also wires three click actions: the picture opens
 * ShowActivity, the recommendation block copies its text to the clipboard, and the share block
 * asks FenxiangUtil for a shareable image URL before sharing.
 */
package com.renbezo.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.ACommunityClass;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.ShowActivity;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.FenxiangUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CommunityClassOrMatterAdapter extends RecyclerAdapter<ACommunityClass> {
    private boolean showShop=false;
    private Activity ctx;
    DecimalFormat fnum = new DecimalFormat("##0.0");
    /**
     * The "#" places drop trailing zeros; for example 12345 / 10000.0 = 1.2345 formats as "1.2",
     * and 10000 gives "1".
     */
    DecimalFormat fnumData = new DecimalFormat("##0.#");
    private ImageView img2;
    private final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
    private final int MP = ViewGroup.LayoutParams.MATCH_PARENT;
    private int screenWidth;
    public CommunityClassOrMatterAdapter(Activity ctx, List<ACommunityClass> list) {
        super(ctx, list, R.layout.item_community_daily);
        this.ctx=ctx;
        // Screen width in pixels minus 20dp, converted for the current display density.
        screenWidth = ctx.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);

    }


    /**
     * Same as the other constructor but uses the item_community_not_daily layout and records
     * showShop.
     */
    public CommunityClassOrMatterAdapter(Activity ctx, List<ACommunityClass> list,boolean showShop) {
        super(ctx, list, R.layout.item_community_not_daily);
        this.ctx=ctx;
        this.showShop=showShop;
        screenWidth = ctx.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);

    }

    @Override
    public void convert(final RecyclerViewHolder holder, final ACommunityClass data) {
        String create_time = data.getCreate_time();//需求时间

        int share_num = data.getShare_num();//分享次数

        final String title = data.getTitle();//背后故事

        final String review = data.getReview();//买手推语

        String avatar = data.getAvatar();//头像


        // Reassigned on every bind, so this field only refers to the most recently bound row's
        // image; the listeners below capture data instead of using it.
        img2 = (ImageView) holder.getView(R.id.imag);

        String image_url = data.getPic();
        // asBitmap with SIZE_ORIGINAL loads the picture at full source resolution instead of
        // scaling it to the view.
        Glide.with(mContext).load(image_url).asBitmap().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).placeholder(R.mipmap.ic_default).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img2);
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ctx, ShowActivity.class);
                intent.putExtra("image_url", data.getPic());
                ctx.startActivity(intent);
            }
        });


        // The recommendation block is shown only for non-null, non-empty text; otherwise it is
        // hidden, which also resets recycled rows.
        if (review!=null&&!review.equals("")){
            holder.setText(R.id.tv_review, review);
            holder.setVisibility(R.id.rl_review, true);
        }else {
            holder.setVisibility(R.id.rl_review, false);
        }

        // Copies the captured review to the clipboard through the text-based ClipboardManager API,
        // then shows a confirmation toast.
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
            // At 10000 or more the count is shown in units of 万; for example 15000 becomes "1.5万".
            // Below that the raw number is shown.
            if (share_num >= 10000) {
                holder.setText(R.id.tv_share_num, fnumData.format((share_num / 10000.0)) + "万");
            } else {
                holder.setText(R.id.tv_share_num, share_num + "");
            }
        } catch (Exception e) {
            holder.setText(R.id.tv_share_num, share_num + "");
        }

        holder.setText(R.id.tv_create_time, create_time);

        holder.setText(R.id.tv_content, title);

        ImageView view= ((ImageView) holder.getView(R.id.iv_avatar));
        Glide.with(mContext).load(avatar).placeholder(R.mipmap.ic_default).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
        // This divider is hidden in every row.
        holder.setVisibility(R.id.lineyong, false);

        holder.setOnClickListener(R.id.ll_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null URL means no image could be obtained yet, so the user is told
                // to grant access and tap again.
                String url=FenxiangUtil.checkPermission(holder.getView(R.id.imag), ctx);
                if (url!=null&&!url.equals("")) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(url);
                    FenxiangUtil.fenShare2(ctx,urls,"-1",title);
                }else{
                    DisplayUtil.showLongToast(ctx,"授权成功后，请再次点击进行分享");
                }
            }
        });
    }
}
