/*
 * Each method copies one list-item bean's coupon, price, commission, title, picture and sales
 * fields into a new MapDataBean, then passes it with the given Context to
 * DisplayUtil.gotoDetailNotJingXuan. The five methods differ only in their source type and in two
 * fields. For AXianshi and ARexiao, qhj is taken from getLastPrice and is_tmall is also copied.
 * The other sources use getQhj and leave is_tmall unset. Item id and volume go through
 * Long.valueOf and Integer.valueOf before they are set.
 */
package com.renbezo.utils.util;

import android.content.Context;

import com.renbezo.bean.ABanList;
import com.renbezo.bean.ARexiao;
import com.renbezo.bean.AXianshi;
import com.renbezo.bean.AYouxuan;
import com.renbezo.bean.MapDataBean;
import com.renbezo.bean.SortGoods;
import com.renbezo.utils.DisplayUtil;

public class AJingXuan {
	/*---------------------进入详情做准备begin------------------------*/

	public static void to1(Context ctx, SortGoods bean) {
		// SortGoods takes qhj straight from getQhj and has no is_tmall to copy.
		MapDataBean m = new MapDataBean();
		m.setCut(bean.getCut());
		m.setNext_user_com(bean.getNext_user_com());
		m.setSupreme(bean.getSupreme());
		m.setUnlisted(bean.getUnlisted());
		m.setItem_id(Long.valueOf(bean.getItem_id()));
		m.setQhj(bean.getQhj());
		m.setUser_com(bean.getUser_com());
		m.setTitle(bean.getTitle());
		m.setCoupon_amount(bean.getCoupon_amount());
		m.setZk_final_price(bean.getZk_final_price());
		m.setPict_url(bean.getPict_url());
		m.setVolume(Integer.valueOf(bean.getVolume()));
		// Navigation starts as soon as the bean is filled, and fields not set above keep whatever
		// default MapDataBean gives them.
		DisplayUtil.gotoDetailNotJingXuan(ctx, m);
	}

	public static void to2(Context ctx, AXianshi bean) {
		MapDataBean m = new MapDataBean();
		m.setCut(bean.getCut());
		m.setNext_user_com(bean.getNext_user_com());
		m.setSupreme(bean.getSupreme());
		m.setUnlisted(bean.getUnlisted());
		m.setItem_id(Long.valueOf(bean.getItem_id()));
		// Unlike to1, to3 and to4, this source supplies qhj from getLastPrice, and it also carries
		// is_tmall.
		m.setQhj(bean.getLastPrice());
		m.setUser_com(bean.getUser_com());
		m.setIs_tmall(bean.getIs_tmall());
		m.setTitle(bean.getTitle());
		m.setCoupon_amount(bean.getCoupon_amount());
		m.setZk_final_price(bean.getZk_final_price());
		m.setPict_url(bean.getPict_url());
		m.setVolume(Integer.valueOf(bean.getVolume()));
		DisplayUtil.gotoDetailNotJingXuan(ctx, m);
	}

	public static void to3(Context ctx, AYouxuan bean) {
		MapDataBean m = new MapDataBean();
		m.setCut(bean.getCut());
		m.setNext_user_com(bean.getNext_user_com());
		m.setSupreme(bean.getSupreme());
		m.setUnlisted(bean.getUnlisted());
		m.setVolume(Integer.valueOf(bean.getVolume()));
		m.setPict_url(bean.getPict_url());
		m.setZk_final_price(bean.getZk_final_price());
		m.setQhj(bean.getQhj());
		m.setUser_com(bean.getUser_com());
		m.setCoupon_amount(bean.getCoupon_amount());
		m.setTitle(bean.getTitle());
		m.setItem_id(Long.valueOf(bean.getItem_id()));
		DisplayUtil.gotoDetailNotJingXuan(ctx, m);
	}

	public static void to4(Context ctx, ABanList bean) {
		MapDataBean m = new MapDataBean();
		m.setCut(bean.getCut());
		m.setNext_user_com(bean.getNext_user_com());
		m.setUnlisted(bean.getUnlisted());
		m.setSupreme(bean.getSupreme());
		m.setItem_id(Long.valueOf(bean.getItem_id()));
		m.setQhj(bean.getQhj());
		m.setUser_com(bean.getUser_com());
		m.setTitle(bean.getTitle());
		m.setCoupon_amount(bean.getCoupon_amount());
		m.setZk_final_price(bean.getZk_final_price());
		m.setPict_url(bean.getPict_url());
		m.setVolume(Integer.valueOf(bean.getVolume()));
		DisplayUtil.gotoDetailNotJingXuan(ctx, m);
	}

	public static void to5(Context ctx, ARexiao bean) {
		MapDataBean m = new MapDataBean();
		m.setCut(bean.getCut());
		m.setNext_user_com(bean.getNext_user_com());
		m.setSupreme(bean.getSupreme());
		m.setUnlisted(bean.getUnlisted());
		// A null volume is replaced by "0", so the bean gets 0 instead of Integer.valueOf throwing
		// NumberFormatException on null; any other non-numeric string still throws.
		m.setVolume(Integer.valueOf(bean.getVolume() == null ? "0" : bean
				.getVolume()));
		m.setPict_url(bean.getPict_url());
		m.setZk_final_price(bean.getZk_final_price());
		// As in to2, qhj comes from getLastPrice for this source.
		m.setQhj(bean.getLastPrice());
		m.setUser_com(bean.getUser_com());
		m.setCoupon_amount(bean.getCoupon_amount());
		m.setTitle(bean.getTitle());
		m.setIs_tmall(bean.getIs_tmall());
		m.setItem_id(Long.valueOf(bean.getItem_id()));
		DisplayUtil.gotoDetailNotJingXuan(ctx, m);
	}

	/*---------------------进入详情做准备end------------------------*/

}
