/*
 * Pages through a fixed list of prebuilt views. Each page object is the view itself, added to the
 * container on creation and removed on destruction, so isViewFromObject compares by identity.
 */
package com.renbezo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class IntroduceAdapter extends PagerAdapter {
	
	private List<View> list;
	
	public IntroduceAdapter(List<View> list){
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = list.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(list.get(position));
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

}
