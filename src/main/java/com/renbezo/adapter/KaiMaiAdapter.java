/*
 * Backs a list of upcoming and live sale items, showing price, struck-through old price, title, a
 * Glide-loaded image and a 淘宝 or 天猫 source label. Each row's start date string is parsed and
 * compared with the current time. Started items hide the countdown label, and the others show 今日
 * or 明日 with the start time. A position-keyed map stores checkbox states that callers read through
 * getCheckMap.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开麦中的 Adapter
 */
public class KaiMaiAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Scratch fields rewritten by each getView call; they carry the parsed start time from the try
	 * block to the label code below.
	 */
	private String time;
	private long millsecond, nowTime;
	private boolean isPlay;

	private List<HomeGoodsInfo> mGoodsList = new ArrayList<HomeGoodsInfo>();

	/**
	 * Keys are list positions, so an entry matches its row only while the list order stays the
	 * same.
	 */
	private Map<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();// 用来记录checkbox的状态

	public KaiMaiAdapter(Context context, List<HomeGoodsInfo> goodsList) {
		this.context = context;
		this.mGoodsList = goodsList;
	}

	/**
	 * 把所有checkbox的值设为check
	 * 
	 * @param check
	 */
	public void configCheckMap(boolean check) {
		// Covers positions 0 to size-1 of the current list.
		for (int i = 0; i < mGoodsList.size(); i++) {
			isCheckMap.put(i, check);
		}

	}

	public Map<Integer, Boolean> getCheckMap() {
		return isCheckMap;
	}

	/**
	 * Drops the item from the backing list only; isCheckMap is left as it is.
	 */
	public void remove(int position) {
		mGoodsList.remove(position);
	}

	@Override
	public int getCount() {
		return mGoodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return mGoodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHold hold;
		if (view == null) {
			hold = new ViewHold();
			view = View.inflate(context, R.layout.item_kaimai, null);
			hold.mImg = (ImageView) view.findViewById(R.id.kai_goods_img);
			hold.price = (TextView) view.findViewById(R.id.kai_goods_price);
			hold.oldprice = (TextView) view.findViewById(R.id.kai_goods_oldprice);
			hold.oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			hold.title = (TextView) view.findViewById(R.id.kai_goods_name);
			hold.resource = (TextView) view.findViewById(R.id.kai_goods_resource);
			hold.cbCheck = (CheckBox) view.findViewById(R.id.kai_item_cb);
			hold.tvKaimai = (TextView) view.findViewById(R.id.tv_kaimai);

			view.setTag(hold);
		} else {
			hold = (ViewHold) view.getTag();
		}

		/**
		 * 已经开麦和没有开麦的item
		 */
		 try {

		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 time = mGoodsList.get(position).getStartdate();
		 // Start dates use the yyyy-MM-dd HH:mm:ss pattern; if parsing fails the exception is only
		 // logged, and isPlay and millsecond keep the values from the previous row.
		 millsecond = sdf.parse(time).getTime();
		 nowTime = System.currentTimeMillis();
		 // An item counts as started once the current time is past its start time.
		 isPlay = nowTime - millsecond > 0;
		 Logger.e("kaimai", "系统给的预告:"+time+" 预告时间:"+millsecond+" 当前时间:"+nowTime);

		 } catch (Exception e) {
		 Logger.e("kaimai", "有异常");
		 }

		if (isPlay) {
			hold.tvKaimai.setVisibility(View.GONE);
		} else {
			hold.tvKaimai.setVisibility(View.VISIBLE);
			SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");// 定义日期转换的格式
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(millsecond);// 设置calendar的日期毫秒数
			
			String currentTime=sdf2.format(calendar.getTime());
			// 距开始超过8小时显示为明日
			if((millsecond-nowTime)>28800000L){
				hold.tvKaimai.setText("明日\t" + currentTime);
			}else{
				hold.tvKaimai.setText("今日\t" + currentTime);
			}
			
		}
		hold.price.setText("￥" + mGoodsList.get(position).getPrice());
		hold.oldprice.setText("￥" + mGoodsList.get(position).getOldprice());
		hold.title.setText(mGoodsList.get(position).getTitle());
		String uri = mGoodsList.get(position).getImgurl();

		// DiskCacheStrategy.SOURCE keeps the original downloaded data in Glide's disk cache.
		Glide.with(context)
				.load(uri).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(hold.mImg);

		// "1" labels the source 淘宝 and "2" labels it 天猫; other values leave the text unchanged.
		if ("1".equals(mGoodsList.get(position).getIstmall())) {
			hold.resource.setText("淘宝");
		} else if ("2".equals(mGoodsList.get(position).getIstmall())) {
			hold.resource.setText("天猫");
		}
		return view;
	}

	public static class ViewHold {
		public ImageView mImg;
		public TextView price, oldprice, title, resource, baoyou;
		public CheckBox cbCheck = null;
		public TextView tvKaimai;


	}

}
