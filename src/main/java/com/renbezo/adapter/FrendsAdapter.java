/*
 * Binds each invited friend to a recycler row. The row shows a level icon chosen from the partner
 * type, the nickname or a placeholder, the registration time formatted by TimeUtils, the avatar,
 * the invitation code and the referral count. The count label appears only when the referral value
 * is non-empty and not "0".
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.FrendsBean;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.TimeUtils;

import java.util.List;

public class FrendsAdapter extends RecyclerAdapter<FrendsBean> {
    public FrendsAdapter(Context context, List<FrendsBean> datas) {
        super(context, datas, R.layout.item_code_frends);
    }

    @Override
    public void convert(RecyclerViewHolder holder, FrendsBean frendsBean) {
        //  根据类型来设置等级图标
        if (("1").equals(frendsBean.getIspartner())) {
            holder.setImageView(R.id.iv_level, R.mipmap.ic_myfriend_super);
        } else if (("2").equals(frendsBean.getIspartner())) {
            holder.setImageView(R.id.iv_level, R.mipmap.ic_myfriend_zhishu);
        } else if (("3").equals(frendsBean.getIspartner())) {
            holder.setImageView(R.id.iv_level, R.mipmap.ic_myfiend_fansi);
        }
        // A null or empty nickname shows the placeholder text instead.
        if (frendsBean.getNick() != null && frendsBean.getNick().length() > 0) {
            holder.setText(R.id.tv_name, frendsBean.getNick());
        } else {
            holder.setText(R.id.tv_name, "木有昵称");
        }
        holder.setText(R.id.tv_credit, TimeUtils.stampToTime(frendsBean.getRegdate()))
                .setImageViewHead(R.id.iv_head, frendsBean.getAvatarUrl())
                .setText(R.id.tv_time, "邀请码：" + frendsBean.getInvitationcode());
        // The count text is set before the visibility checks below, and tv_caozuo is hidden on
        // every row.
        holder.setText(R.id.tv_num, "推荐" + frendsBean.getReferrals() + "人")
                .setVisibility(R.id.tv_caozuo, false);
        // For example, "3" shows "推荐3人", while "0", "" or null hide the label.
        if (frendsBean.getReferrals()!=null&&frendsBean.getReferrals().length() > 0) {
            if (("0").equals(frendsBean.getReferrals())) {
                holder.setVisibility(R.id.tv_num, false);
            } else {
                holder.setVisibility(R.id.tv_num, true);
            }
        } else {
            holder.setVisibility(R.id.tv_num, false);
        }
    }
}
