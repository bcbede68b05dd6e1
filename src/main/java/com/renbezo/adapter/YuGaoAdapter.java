/*
 * Extends SpecialAdapter for items that have not started yet. After the base binding, when type is
 * "yugao" and the start time lies in the future, it shows that time over the image and replaces
 * the rl_shop click with a toast. getTime turns epoch seconds into a two-line date and time plus a
 * suffix string. A past, unparseable or missing time gives "", which hides the label.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class YuGaoAdapter extends SpecialAdapter {

    /**
     * "=" is not a pattern letter, so it is printed literally and later swapped for a newline. 5
     * March 13:30 gives "03-05=13:30", which becomes "03-05\n13:30".
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd=HH:mm");

    public YuGaoAdapter(Context ctx, List<HomeGoodsInfo> list) {
        super(ctx, list);
    }

    @Override
    public void convert(RecyclerViewHolder holder, final HomeGoodsInfo data) {
        super.convert(holder, data);
        TextView textTime = (TextView) holder.getView(R.id.tv_img_front);
        if ("yugao".equals(getType())) {
            String time = getTime(data.getStarttime());
            if (!TextUtils.isEmpty(time)) {
                textTime.setVisibility(View.VISIBLE);
                textTime.setText(time);
                // Set after super.convert, so it replaces the base detail-opening listener for
                // items not yet started.
                holder.setOnClickListener(R.id.rl_shop, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DisplayUtil.showShortToast(ctx, ctx.getString(R.string.qita_toast));
                    }
                });
            } else {
                textTime.setVisibility(View.GONE);
            }
        } else {
            textTime.setVisibility(View.GONE);
        }

    }

    private String getTime(String strTime) {
        try {
            // The start time is in seconds; multiplying by 1000 on the parsed long converts it to
            // milliseconds.
            long time = Long.parseLong(strTime) * 1000;
            long currentTime = System.currentTimeMillis();
            if ((time - currentTime) > 0) {
                Date date = new Date(time);
                String format = sdf.format(date);
                format = format.replace("=", "\n");
                return format + ctx.getString(R.string.kaiqiang);
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
