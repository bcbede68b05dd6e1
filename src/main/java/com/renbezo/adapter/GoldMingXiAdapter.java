/*
 * Plain list adapter for score records. Each row shows the operation, date and amount strings
 * exactly as stored. A row is inflated only when no recycled view is given, and its text views are
 * cached in a ViewHolder set as the tag.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbezo.bean.Score;
import com.renbezo.shoppingdiary.R;

import java.util.ArrayList;
import java.util.List;

public class GoldMingXiAdapter extends BaseAdapter {
	/**
	 * The constructor always replaces this initial empty list with the argument.
	 */
	private List<Score> goldList=new ArrayList<Score>();
	 private Context context;
	
	public GoldMingXiAdapter( Context context,List<Score> goldList) {
		this.context = context;
		this.goldList=goldList;
	}

	@Override
	public int getCount() {
		return goldList.size();
	}

	@Override
	public Object getItem(int i) {
		return goldList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		// A new view needs its views looked up once. A recycled view already carries its holder.
		if(view==null){
			viewHolder=new ViewHolder();
			view=View.inflate(context,R.layout.item_jifenmingxi,null);
			viewHolder.mCaozuo= (TextView) view.findViewById(R.id.jifen_caozuo_tv);
			viewHolder.mTime= (TextView) view.findViewById(R.id.jifen_time_tv);
			viewHolder.mMount= (TextView) view.findViewById(R.id.jifen_mount_tv);
			view.setTag(viewHolder);
		}else {
			viewHolder= (ViewHolder) view.getTag();
		}
		viewHolder.mCaozuo.setText(goldList.get(i).getCaozuo());
		viewHolder.mTime.setText(goldList.get(i).getDate());
		viewHolder.mMount.setText(goldList.get(i).getScorestr());
		return view;
	}
	
	 /**
	  * Holds the operation, time and amount text views of one row.
	  */
	 class ViewHolder{
		 TextView mCaozuo,mTime,mMount;
	}
}
