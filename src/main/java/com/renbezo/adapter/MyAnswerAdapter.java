/*
 * Shows a list of questions from BangGouListInfo entries, one reusable item_banggou_huifu row
 * each, with only the question text filled in.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbezo.bean.BangGouListInfo;
import com.renbezo.shoppingdiary.R;
import com.renbezo.view.MyListView;

import java.util.List;

public class MyAnswerAdapter extends BaseAdapter {

	private List<BangGouListInfo> myAnswerList;
	private Context context;

	/**
	 * Keeps the given list itself, so changes to it appear after notifyDataSetChanged.
	 */
	public MyAnswerAdapter(Context context, List<BangGouListInfo> myAnswerList) {
		super();
		this.context = context;
		this.myAnswerList = myAnswerList;
	}

	@Override
	public int getCount() {
		return myAnswerList.size();
	}

	@Override
	public Object getItem(int position) {
		return myAnswerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		// Only mUserName and mRequest are looked up when the row is inflated. The other holder
		// fields start as null.
		if (view == null) {
			holder = new ViewHolder();
			view = View.inflate(context, R.layout.item_banggou_huifu, null);
			holder.mUserName = (TextView) view
					.findViewById(R.id.bg_item_username);
			holder.mRequest = (TextView) view.findViewById(R.id.bg_edt_1);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Only the question text is set on each bind; mUserName is looked up but keeps whatever
		// text the layout gives it.
		holder.mRequest.setText(myAnswerList.get(position).getQuestion());
		return view;
	}

	class ViewHolder {
		TextView mUserName, mRequest, mTime;
		MyListView mChildLv;

	}

}
