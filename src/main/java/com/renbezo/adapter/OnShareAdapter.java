/*
 * Shows shareable posts in a RecyclerView, each row carrying the recommended text, insert time,
 * comment and an image grid, plus share and copy actions. Tapping an image opens
 * ViewPagerExampleActivity at the tapped index. The share action is handed to the Call callback
 * supplied by the owner, and the copy action passes the comment to DisplayUtil.copyText.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.OneShare;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.ViewPagerExampleActivity;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.view.MyGridView;

import java.util.List;

public class OnShareAdapter extends RecyclerAdapter<OneShare> {
    private Call call;

    public OnShareAdapter(Context context, List<OneShare> datas, Call call) {
        super(context, datas, R.layout.item_share);
        this.call = call;
    }

    /**
     * Implemented by the owner of the list to carry out the actual share of one post.
     */
    public interface Call {
        void onShare(OneShare oneShare);
    }

    @Override
    public void convert(RecyclerViewHolder holder, final OneShare item) {
        holder.setText(R.id.tv_data, item.getRecommendedlanguage()).setText(R.id.tv_time, item.getInserttime())
                .setText(R.id.tv_comment, item.getComment());
        ShareImgAdapter shareImgAdapter = null;
        // With no images the adapter stays null, and that null is what the grid receives.
        if (item.getImagelist() != null && item.getImagelist().size() > 0) {
            shareImgAdapter = new ShareImgAdapter(mContext, item.getImagelist());
        }
        MyGridView gridView = (MyGridView) holder.getView(R.id.gv_photo);
        holder.setGridViewAdapter(R.id.gv_photo, shareImgAdapter)
                .setText(R.id.tv_data, item.getRecommendedlanguage());
        // Listeners are replaced on every bind, so a recycled row always acts on the item it
        // currently shows, captured through the final parameter.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // putExtra with the whole OneShare compiles only if it is Parcelable or
                // Serializable; position is the index within this post's image grid.
                mContext.startActivity(new Intent(mContext, ViewPagerExampleActivity.class).putExtra("data", item).putExtra("position", position));

            }
        });
        holder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call.onShare(item);
            }
        });
        holder.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayUtil.copyText(mContext, item.getComment());
            }
        });


    }
}
