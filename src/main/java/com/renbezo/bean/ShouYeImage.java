/*
 * Serializable holder for three LinkedLists of Image, Focus and HomeGoodsInfo entries. Java
 * serialization writes the lists and their elements, so those element types must be Serializable
 * as well.
 */
package com.renbezo.bean;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * 首页动态图片
 */
public class ShouYeImage implements Serializable {
	/**
	 * Fixed at 1L, so Java serialization checks this value instead of one computed from the class
	 * shape.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Package-private, so other classes in com.renbezo.bean can read these lists without the
	 * getters.
	 */
	LinkedList<Image> top_view;
	LinkedList<Focus> top_focus;
	LinkedList<HomeGoodsInfo> top_yugao; //在家赚钱

	public LinkedList<HomeGoodsInfo> getTop_yugao() {
		return top_yugao;
	}

	public void setTop_yugao(LinkedList<HomeGoodsInfo> top_yugao) {
		this.top_yugao = top_yugao;
	}

	public LinkedList<Image> getTop_view() {
		return top_view;
	}

	public void setTop_view(LinkedList<Image> top_view) {
		this.top_view = top_view;
	}

	public LinkedList<Focus> getTop_focus() {
		return top_focus;
	}

	public void setTop_focus(LinkedList<Focus> top_focus) {
		this.top_focus = top_focus;
	}
}
