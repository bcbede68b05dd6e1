/*
 * Builds RecyclerView rows for a settings-style list in which every row shows its label and image.
 * The label text alone decides whether the row shows a right arrow or a value text. The fixed
 * navigation labels get the arrow, while the cache row and all unlisted labels show the value
 * instead.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.MyselfData;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.OtherUtils;
import com.renbezo.utils.SharedPreferencesUtils;

import java.util.List;

public class MyselfDataAdapter extends RecyclerAdapter<MyselfData> {
    public MyselfDataAdapter(Context context, List<MyselfData> datas) {
        super(context, datas, R.layout.item_my_data);
    }

    @Override
    public void convert(RecyclerViewHolder holder, MyselfData item) {
        holder.setText(R.id.tv_data, item.getData()).setImageResource(R.id.iv_img, item.getrId());
        String data = item.getData();
        // Labels are matched by exact string equality, so a label with extra spaces falls into the
        // final else branch.
        if ("我的客服".equals(data)) {
            holder.setVisibility(R.id.iv_right, true)
                    .setVisibility(R.id.tv_content, false);

        } else if ("积分商城".equals(data)) {
            holder.setVisibility(R.id.iv_right, true)
                    .setVisibility(R.id.tv_content, false);
        } else if ("订单明细".equals(data)) {
            holder.setVisibility(R.id.tv_content, false);
            holder.setVisibility(R.id.iv_right, true);
        } else if ("清除缓存".equals(data)) {
            // No text is written to tv_content for this row, so it shows whatever that view last
            // held.
            holder.setVisibility(R.id.iv_right, false)
                    .setVisibility(R.id.tv_content, true);
        } else if ("分享设置".equals(data)) {
            holder.setVisibility(R.id.tv_content, false);
            holder.setVisibility(R.id.iv_right, true);
        } else {
            holder.setVisibility(R.id.iv_right, false)
                    .setVisibility(R.id.tv_content, true);
            // The version label shows the app version name from OtherUtils. Every other unmatched
            // label shows a string read from shared preferences under a fixed file name and key.
            if ("我的版本".equals(item.getData())) {
                holder.setText(R.id.tv_content, OtherUtils.getVersionName(mContext));
            } else {
                holder.setText(R.id.tv_content, SharedPreferencesUtils.getSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_code_flag", mContext));
            }
        }
    }
}
