/*
 * Lists the user's points-exchange records, each row showing a title, name, date, currency image
 * and status icon.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.JifenGoodRecord;
import com.renbezo.shoppingdiary.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JifenGoodRecordAdapter extends RecyclerAdapter<JifenGoodRecord> {
	/**
	 * One formatter per adapter, used only from convert.
	 */
	final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	public JifenGoodRecordAdapter(Context context, List<JifenGoodRecord> datas) {
		super(context, datas, R.layout.my_jifen_shop_record_item);
	}

	@Override
	public void convert(RecyclerViewHolder holder, JifenGoodRecord data) {
		if (data != null) {
			// insertTime is in seconds, hence the factor of 1000; a non-numeric value makes
			// Long.valueOf throw NumberFormatException.
			long time = Long.valueOf(data.getInsertTime());
			String date = sdf.format(new Date(time * 1000));
			holder.setText(R.id.tv_my_jifen_action, data.getAbout()).setText(R.id.tv_my_jifen_count, data.getName())
					.setText(R.id.tv_my_jifen_time, date).setImageView(R.id.record_iv, data.getCurrencyimg());

			// Statuses "1", "2" and "3" pick the solved, refused and suspended icons; any other
			// status sets no icon.
			if ("2".equals(data.getStatus())) {
				holder.setImageResource(R.id.iv_status, R.mipmap.ic_duihuan_refused);

			} else if ("3".equals(data.getStatus())) {
				holder.setImageResource(R.id.iv_status, R.mipmap.ic_duihuan_suspend);
			} else if ("1".equals(data.getStatus())) {
				holder.setImageResource(R.id.iv_status, R.mipmap.ic_duihuan_solved);
			}
		}
	}

}
