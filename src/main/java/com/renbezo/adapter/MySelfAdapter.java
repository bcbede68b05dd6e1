/*
 * Binds MySelfItem entries into fragment_my_item rows, showing an icon and a message only for
 * items that carry a real image resource.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.MySelfItem;
import com.renbezo.shoppingdiary.R;

import java.util.List;

public class MySelfAdapter extends CommonAdapter<MySelfItem> {
    public MySelfAdapter(Context context, List<MySelfItem> datas) {
        super(context, datas, R.layout.fragment_my_item);
    }

    @Override
    public void convert(ViewHolder helper, MySelfItem item) {
        // A source id of -1 marks an item with no icon, and both views are hidden through the int
        // overload of setVisibility. Other items explicitly re-show them because a recycled row
        // may have had them hidden.
        if (item.getSrcId() != -1) {
            helper.setVisibility(R.id.iv_icon, true).setImageView(R.id.iv_icon, item.getSrcId())
                    .setVisibility(R.id.tv_msg, true).setText(R.id.tv_msg, item.getMsg());
        } else {
            helper.setVisibility(R.id.iv_icon, 4).setVisibility(R.id.tv_msg, 4);
        }
    }
}
