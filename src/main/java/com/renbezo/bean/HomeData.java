/*
 * Holds one page of HomeGoodsInfo items and an endpage string. With no declared constructor, both
 * start as null.
 */
package com.renbezo.bean;

import java.util.ArrayList;

public class HomeData {
	private String endpage;
	private ArrayList<HomeGoodsInfo> list;

	public String getEndpage() {
		return endpage;
	}

	public void setEndpage(String endpage) {
		this.endpage = endpage;
	}

	public ArrayList<HomeGoodsInfo> getList() {
		return list;
	}

	public void setList(ArrayList<HomeGoodsInfo> list) {
		this.list = list;
	}

}
