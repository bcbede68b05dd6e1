/*
 * Describes one goods item with string fields for title, prices, images, links and identifiers. It
 * also holds a boolean is_speciallink, a coupon object and a nullable usesdk flag.
 */
package com.renbezo.bean;

public class GoodsBean {

	private String addtime;
	private String clickurl;
	private String imgurl;


	private String num_iid;
	private String oldprice;
	private String price;
	private String title;
	private String mm_pid;



	public String getMm_pid() {
		return mm_pid;
	}

	public void setMm_pid(String mm_pid) {
		this.mm_pid = mm_pid;
	}

	/**
	 * Returns a primitive boolean, so it reads false until the field is assigned.
	 */
	public boolean getSpeciallink() {
		return is_speciallink;
	}

	private boolean is_speciallink;

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getClickurl() {
		return clickurl;
	}

	public void setClickurl(String clickurl) {
		this.clickurl = clickurl;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getNum_iid() {
		return num_iid;
	}

	public void setNum_iid(String num_iid) {
		this.num_iid = num_iid;
	}

	public String getOldprice() {
		return oldprice;
	}

	public void setOldprice(String oldprice) {
		this.oldprice = oldprice;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Omits mm_pid, is_speciallink, publicCoupons and usesdk.
	 */
	@Override
	public String toString() {
		return "goodsBean [addtime=" + addtime + ", clickurl=" + clickurl
				+ ", imgurl=" + imgurl + 
				", num_iid=" + num_iid + ", oldprice=" + oldprice
				+ ", price=" + price + ", title=" + title + "]";
	}



	private YouHuiPublicCoupons publicCoupons;//优惠券数据

	public YouHuiPublicCoupons getPublicCoupons() {
		return publicCoupons;
	}

	/**
	 * usesdk is a Boolean wrapper rather than a primitive, so it has three states: true, false,
	 * and null when never set.
	 */
	private Boolean usesdk;

	/**
	 * May return null. Using the result directly in a condition unboxes it and throws
	 * NullPointerException when unset; Boolean.TRUE.equals(...) tolerates null.
	 */
	public Boolean isUsesdk() {
		return usesdk;
	}

	public void setUsesdk(Boolean usesdk) {
		this.usesdk = usesdk;
	}
}
