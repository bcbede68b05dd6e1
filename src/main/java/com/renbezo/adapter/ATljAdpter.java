/*
 * Binds TljInfo items to item_taolijin rows in a RecyclerAdapter, showing picture, title, prices,
 * a subsidy summary and a bar for how much of the stock is gone. convert parses the item's total
 * and remaining counts into shared fields and turns them into a percentage for the bar. The share
 * area copies the item's tkl to the clipboard, and tapping the row opens the detail screen through
 * DisplayUtil.gotoMianDanJingXuan. The handler sets progress on whichever bar was bound last,
 * since progressBar is one field shared by all rows.
 */
package com.renbezo.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.TljInfo;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.FenxiangUtil;

import java.util.List;

public class ATljAdpter extends RecyclerAdapter<TljInfo> {

    private String tkl;

    /**
     * Total and remaining counts of the most recently bound item, overwritten on every convert
     * call.
     */
    private int index;
    private int syindex;
    private Activity context;

    private ProgressBar progressBar;

    public ATljAdpter(List<TljInfo> infos, Activity context) {
        super(context, infos, R.layout.item_taolijin);
        FenxiangUtil.showDialog(context);
        this.context = context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final TljInfo data) {
        LinearLayout relativ = holder.getView(R.id.relativ);
        ImageView imageBox = holder.getView(R.id.imagebox);
        TextView bokuan1 = holder.getView(R.id.bokuan1);
        TextView bokuan2 = holder.getView(R.id.bokuan2);
        TextView daoshou1 = holder.getView(R.id.daoshou1);
        TextView daoshou2 = holder.getView(R.id.daoshou2);
        TextView tv_price = holder.getView(R.id.tv_price);
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        TextView process_title = holder.getView(R.id.process_title);
         progressBar = holder.getView(R.id.progressBar);
        LinearLayout fenxiang = holder.getView(R.id.fenxiang);

        String pict_url = data.getPict_url();
        String zk_final_price = data.getZk_final_price();
        String reserve_price = data.getReserve_price();
        String title = data.getTitle();
        String total_num = data.getTotal_num();
        String dsj = data.getDsj();
        String per_face = data.getPer_face();
        String residue = data.getResidue();
        String iid = data.getIid();
        tkl = data.getTkl();
        // Both counts go through Integer.valueOf, so total_num and residue must be integer text
        // for a row to bind.
        index = Integer.valueOf(total_num);
        syindex = Integer.valueOf(residue);

        //加载商品图片

        //判空
        if (pict_url != null && !pict_url.equals("")) {
            //加载网络图片
            Glide.with(context).load(pict_url).skipMemoryCache(true).
                    diskCacheStrategy(DiskCacheStrategy.NONE).into(imageBox);
        }
        if (dsj != null && !dsj.equals("")) {
            daoshou2.setText("¥" + dsj);
        }
        if (zk_final_price != null && !zk_final_price.equals("")) {
            tv_price.setText("  " + reserve_price); //判断我们取到得数据是否位null或者空字符串
        }
        if (title != null && !title.equals("")) {
            bokuan2.setText(title);
        }

        String s2 = "";
        // With dsj "9.9" and per_face "5" the line reads 到手价9.9 元,补贴红包5 元; with no dsj it starts
        // at the comma, and with neither it stays empty.
        if (dsj != null && !dsj.equals("")) {
            s2 = "到手价" + dsj + " 元";
        }
        if (per_face != null && !per_face.equals("")) {
            s2 += ",补贴红包" + per_face + " 元";
        }
        process_title.setText(s2);

        //            比例=（商品总数-剩余商品数）/商品总数*100
        int x = (index - syindex) * 100 / index;
        // Integer arithmetic: 200 total and 50 left give (150 * 100) / 200 = 75; 200 total and 199
        // left give 100 / 200 = 0, because the multiply comes before the division.
        progressBar.setProgress(x);

        fenxiang.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View arg0) {
                ClipboardManager cm = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts this item's tkl on the clipboard through the deprecated text
                // ClipboardManager, which is why the warning is suppressed.
                cm.setText(data.getTkl());
                DisplayUtil.showLongToast(context, "复制成功");
            }
        });


        //点击进入详情
        relativ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detaily(data);
            }
        });

    }

    /**
     * 跳转详情页
     */
    private void detaily(TljInfo tljxiangqing) {
        DisplayUtil.gotoMianDanJingXuan(context, tljxiangqing);
    }

    /**
     * Built without a Looper argument, so it handles messages on the thread that created the
     * adapter; msg.what is used directly as the progress value.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            progressBar.setProgress(msg.what);

        }
    };


}
