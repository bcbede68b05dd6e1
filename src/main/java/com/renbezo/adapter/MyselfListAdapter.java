/*
 * Binds the same label-and-image rows as MyselfDataAdapter into a ListView through CommonAdapter.
 * For each label it chooses whether the right arrow and the value text are visible and what the
 * value shows. Unlike the RecyclerView version, unmatched labels and the cache row keep the arrow
 * visible, and one label gets a fixed hint coloured with main_color.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.MyselfData;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.OtherUtils;

import java.util.List;

public class MyselfListAdapter extends CommonAdapter<MyselfData> {
    public MyselfListAdapter(Context context, List<MyselfData> datas) {
        super(context, datas, R.layout.item_my_data);
    }

    @Override
    public void convert(ViewHolder holder, MyselfData item) {
        holder.setText(R.id.tv_data, item.getData()).setImageResource(R.id.iv_img, item.getrId());
        String data = item.getData();
        if ("我的客服".equals(data)) {
            holder.setVisibility(R.id.iv_right, true)
                    .setVisibility(R.id.tv_content, false);

        } else if ("提现兑换".equals(data)) {
            holder.setVisibility(R.id.iv_right, true)
                    .setVisibility(R.id.tv_content, false);
        } else if ("收入明细".equals(data)) {
            holder.setVisibility(R.id.iv_right, true)
                    .setVisibility(R.id.tv_content, false);
        } else if ("订单明细".equals(data)) {
            holder.setVisibility(R.id.tv_content, false);
            holder.setVisibility(R.id.iv_right, true);
        } else if ("清除缓存".equals(data)) {
            // Both the arrow and the value view are shown, but no value text is set here.
            holder.setVisibility(R.id.iv_right, true)
                    .setVisibility(R.id.tv_content, true);
        } else if ("分享设置".equals(data)) {
            holder.setVisibility(R.id.tv_content, false);
            holder.setVisibility(R.id.iv_right, true);
        }else if ("新手任务".equals(data)) {
            holder.setVisibility(R.id.iv_right, true)
                    .setVisibility(R.id.tv_content, true);
            holder.setText(R.id.tv_content, "可轻松获得几千积分");
            // This colour stays on a reused row until the else branch below resets it to
            // text_color.
            holder.setTextColorRes(R.id.tv_content,R.color.main_color);
        } else {
            holder.setVisibility(R.id.iv_right, true)
                    .setVisibility(R.id.tv_content, true);
            holder.setTextColorRes(R.id.tv_content,R.color.text_color);
            // Unmatched labels other than the version label get no new text, so tv_content keeps
            // its previous content.
            if ("我的版本".equals(item.getData())) {
                holder.setText(R.id.tv_content, OtherUtils.getVersionName(mContext));
            }
        }
    }
}
