/*
 * Binds request records to item_allrequest rows through CommonAdapter. convert maps the status
 * code to an icon and a label, shows the demand text, and formats the insert time, a count of
 * seconds, as a year-month-day date.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.DemandList;
import com.renbezo.shoppingdiary.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RequestAdapter extends CommonAdapter<DemandList> {

    public RequestAdapter(Context context, List<DemandList> velist) {
        super(context, velist, R.layout.item_allrequest);
    }

    @Override
    public void convert(ViewHolder holder, DemandList velist) {
        // A null item leaves the row unchanged.
        if (velist != null) {
            // Statuses "1" and "3" use the b_list_nor icon, and "2" and "4" use b_list_unres. Any
            // other string gets the same icon and label as "1". A null status makes this string
            // switch throw NullPointerException.
            switch (velist.getStatus()) {
                case "1":
                    holder.setImageView(R.id.all_biao, R.mipmap.b_list_nor);
                    holder.setText(R.id.request_status, "未回复");
                    break;
                case "2":
                    holder.setImageView(R.id.all_biao, R.mipmap.b_list_unres);
                    holder.setText(R.id.request_status, "已回复");
                    break;
                case "3":
                    holder.setImageView(R.id.all_biao, R.mipmap.b_list_nor);
                    holder.setText(R.id.request_status, "追加待回复");
                    break;
                case "4":
                    holder.setImageView(R.id.all_biao, R.mipmap.b_list_unres);
                    holder.setText(R.id.request_status, "已采纳");
                    break;
                default:
                    holder.setImageView(R.id.all_biao, R.mipmap.b_list_nor);
                    holder.setText(R.id.request_status, "未回复");
                    break;
            }

            holder.setText(R.id.requst_demand, velist.getDemands());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The value is read as seconds and scaled to milliseconds, so "60" becomes 60000. A
            // non-numeric or null value throws NumberFormatException. The date is formatted in the
            // device's default time zone.
            long time = Long.valueOf(velist.getInsertTime());
            String d = sdf.format(new Date(time * 1000L));
            if (!TextUtils.isEmpty(d)) {
                holder.setText(R.id.request_time, d);
            }
        }
    }
}
