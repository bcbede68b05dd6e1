/*
 * Turns lists of different product beans into lists of MapDataBean, the form the detail screen
 * uses, with one converter per source type. Each converter walks the input in order and builds one
 * new MapDataBean per element, copying the id, title, coupon amount, prices, picture URL,
 * commission fields and volume. It returns a new ArrayList of the same size and order, and an
 * empty input yields an empty list. Only the ZTiBean converter rewrites a value, prefixing http:
 * to picture URLs that lack it. Only the ARexiao converter reads qhj from getLastPrice and also
 * copies is_tmall.
 */
package com.renbezo.utils.util;

import com.renbezo.bean.ABaicai;
import com.renbezo.bean.ABanList;
import com.renbezo.bean.APinPai;
import com.renbezo.bean.ARexiao;
import com.renbezo.bean.AYouxuan;
import com.renbezo.bean.MapDataBean;
import com.renbezo.bean.ZTiBean;

import java.util.ArrayList;
import java.util.List;

public class Shopping {

	/**---------------------为了能进入详情begin------------------------**/
	
	/**
	 * 把 ABaicai 列表转换为进入商品详情用的数据
	 */
	public static List<MapDataBean> to1(List<ABaicai> list){
		// A fresh list is built on each call; the input list is only read through size and get,
		// never changed.
		List<MapDataBean> mList = new ArrayList<MapDataBean>();
		for (int i = 0; i < list.size(); i++) {
			MapDataBean m = new MapDataBean();
			ABaicai b = list.get(i);
			
			m.setCut(b.getCut());
			m.setNext_user_com(b.getNext_user_com());
			m.setUnlisted(b.getUnlisted());
			m.setSupreme(b.getSupreme());
			// Long.valueOf and Integer.valueOf convert the id and the volume. A value that cannot
			// be converted throws out of the loop, so the caller gets no list at all rather than a
			// partial one.
			m.setItem_id(Long.valueOf(b.getItem_id()));
			m.setTitle(b.getTitle());
			m.setCoupon_amount(b.getCoupon_amount());
			m.setZk_final_price(b.getZk_final_price());
			m.setPict_url(b.getPict_url());
			m.setUser_com(b.getUser_com());
			m.setQhj(b.getQhj());
			m.setVolume(Integer.valueOf(b.getVolume()));
			
			mList.add(m);
		}
		return mList;
	}
	
	/**
	 * 把 ZTiBean 列表转换为进入商品详情用的数据，图片地址缺少协议时补上 http:
	 */
	public static List<MapDataBean> to2(List<ZTiBean> list){
		List<MapDataBean> mList = new ArrayList<MapDataBean>();
		for (int i = 0; i < list.size(); i++) {
			MapDataBean m = new MapDataBean();
			ZTiBean z = list.get(i);
			
			m.setCut(z.getCut());
			m.setNext_user_com(z.getNext_user_com());
			m.setSupreme(z.getSupreme());
			m.setUnlisted(z.getUnlisted());
			m.setItem_id(Long.valueOf(z.getItem_id()));
			m.setTitle(z.getTitle());
			m.setCoupon_amount(z.getCoupon_amount());
			m.setZk_final_price(z.getZk_final_price());
			String s=z.getPict_url();
			if(s.contains("http")) {
				m.setPict_url(s);
			}else {
				m.setPict_url("http:" + z.getPict_url());
			}
			m.setUser_com(z.getUser_com());
			m.setQhj(z.getQhj());
			m.setVolume(Integer.valueOf(z.getVolume()));
			
			mList.add(m);
		}
		return mList;
	}
	
	/**
	 * 把 AYouxuan 列表转换为进入商品详情用的数据
	 */
	public static List<MapDataBean> to3(List<AYouxuan> list){
		List<MapDataBean> mList = new ArrayList<MapDataBean>();
		for (int i = 0; i < list.size(); i++) {
			MapDataBean m = new MapDataBean();
			AYouxuan z = list.get(i);
			
			m.setCut(z.getCut());
			m.setNext_user_com(z.getNext_user_com());
			m.setSupreme(z.getSupreme());
			m.setUnlisted(z.getUnlisted());
			// Same field mapping as to1 and to4; only the order of the setter calls differs, and
			// it has no effect on the result.
			m.setItem_id(Long.valueOf(z.getItem_id()));
			m.setTitle(z.getTitle());
			m.setCoupon_amount(z.getCoupon_amount());
			m.setUser_com(z.getUser_com());
			m.setQhj(z.getQhj());
			m.setZk_final_price(z.getZk_final_price());
			m.setPict_url(z.getPict_url());
			m.setVolume(Integer.valueOf(z.getVolume()));
			
			mList.add(m);
		}
		return mList;
	}
	
	/**
	 * 把 ABanList 列表转换为进入商品详情用的数据
	 */
	public static List<MapDataBean> to4(List<ABanList> list){
		List<MapDataBean> mList = new ArrayList<MapDataBean>();
		for (int i = 0; i < list.size(); i++) {
			MapDataBean m = new MapDataBean();
			ABanList z = list.get(i);
			
			m.setCut(z.getCut());
			m.setNext_user_com(z.getNext_user_com());
			m.setSupreme(z.getSupreme());
			m.setUnlisted(z.getUnlisted());
			m.setItem_id(Long.valueOf(z.getItem_id()));
			m.setTitle(z.getTitle());
			m.setCoupon_amount(z.getCoupon_amount());
			m.setZk_final_price(z.getZk_final_price());
			m.setPict_url(z.getPict_url());
			m.setUser_com(z.getUser_com());
			m.setQhj(z.getQhj());
			m.setVolume(Integer.valueOf(z.getVolume()));
			
			mList.add(m);
		}
		return mList;
	}
	/**
	 * 把 APinPai 列表转换为进入商品详情用的数据
	 */
		public static List<MapDataBean> to5(List<APinPai> list){
		List<MapDataBean> mList = new ArrayList<MapDataBean>();
		for (int i = 0; i < list.size(); i++) {
			MapDataBean m = new MapDataBean();
			APinPai z = list.get(i);

			m.setCut(z.getCut());
			m.setNext_user_com(z.getNext_user_com());
			m.setSupreme(z.getSupreme());
			m.setUnlisted(z.getUnlisted());
			m.setItem_id(Long.valueOf(z.getItem_id()));
			m.setTitle(z.getTitle());
			m.setCoupon_amount(z.getCoupon_amount());
			m.setZk_final_price(z.getZk_final_price());
			m.setPict_url(z.getPict_url());
			m.setUser_com(z.getUser_com());
			m.setQhj(z.getQhj());
			m.setVolume(Integer.valueOf(z.getVolume()));

			mList.add(m);
		}
		return mList;
	}
	
	/**
	 * 把 ARexiao 列表转换为进入商品详情用的数据
	 */
	public static List<MapDataBean> to6(List<ARexiao> list){
		List<MapDataBean> mList = new ArrayList<MapDataBean>();
		for (int i = 0; i < list.size(); i++) {
			MapDataBean m = new MapDataBean();
			ARexiao z = list.get(i);
			
			m.setCut(z.getCut());
			m.setNext_user_com(z.getNext_user_com());
			m.setSupreme(z.getSupreme());
			m.setUnlisted(z.getUnlisted());
			m.setItem_id(Long.valueOf(z.getItem_id()));
			m.setTitle(z.getTitle());
			m.setCoupon_amount(z.getCoupon_amount());
			m.setUser_com(z.getUser_com());
			// qhj is filled from getLastPrice for this source, the same choice AJingXuan.to5 makes
			// for ARexiao.
			m.setQhj(z.getLastPrice());
			m.setZk_final_price(z.getZk_final_price());
			m.setPict_url(z.getPict_url());
			// There is no null check here, so a null volume reaches Integer.valueOf and throws
			// NumberFormatException.
			m.setVolume(Integer.valueOf(z.getVolume()));
			// Of the converters in this class, only this one copies is_tmall.
			m.setIs_tmall(z.getIs_tmall());
			
			mList.add(m);
		}
		return mList;
	}
	/**---------------------为了能进入详情end------------------------**/
	
}
