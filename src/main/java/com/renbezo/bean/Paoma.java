/*
 * Plain mutable holder for one display block: single image strings, two image lists, two
 * title-and-price pairs, a text list, a title and a countdown value. Nothing validates, parses or
 * defaults the values, so every field stays null until its setter runs, and each getter returns
 * exactly what was stored.
 */
package com.renbezo.bean;

import java.util.List;

public class Paoma {
	private String id; 
	private String wenImage;//整幅的图片
	private String titImage;
	/**
	 * The setters for this and the other lists keep the caller's list reference, so later changes
	 * to that list show through the getter.
	 */
	private List<String> pinImage;//拼Title下面的图片列表
	private List<String> xianImage; //闲Title下面的图片列表
	private String pinTitle; //拼title
	/**
	 * Prices are kept as text, so any formatting or arithmetic is left to the caller.
	 */
	private String jianPricePin; //拼title价钱
	private String xianTitle;
	private String jianPriceXian; //闲title价钱
	private List<String> wenzi; //中间的文字列表
	private String wenTitle;
	/**
	 * Stored as given; nothing here counts down or parses it.
	 */
	private String xianTime; //闲的倒计时
	
	
	public String getXianTime() {
		return xianTime;
	}
	public void setXianTime(String xianTime) {
		this.xianTime = xianTime;
	}
	public String getWenTitle() {
		return wenTitle;
	}
	public void setWenTitle(String wenTitle) {
		this.wenTitle = wenTitle;
	}

	public List<String> getPinImage() {
		return pinImage;
	}
	public List<String> getXianImage() {
		return xianImage;
	}
	public void setPinImage(List<String> pinImage) {
		this.pinImage = pinImage;
	}
	public void setXianImage(List<String> xianImage) {
		this.xianImage = xianImage;
	}
	public String getTitImage() {
		return titImage;
	}
	public void setTitImage(String titImage) {
		this.titImage = titImage;
	}
	public String getJianPriceXian() {
		return jianPriceXian;
	}
	public void setJianPriceXian(String jianPriceXian) {
		this.jianPriceXian = jianPriceXian;
	}
	public String getJianPricePin() {
		return jianPricePin;
	}
	public void setJianPricePin(String jianPricePin) {
		this.jianPricePin = jianPricePin;
	}
	public List<String> getWenzi() {
		return wenzi;
	}
	public void setWenzi(List<String> wenzi) {
		this.wenzi = wenzi;
	}
	public String getPinTitle() {
		return pinTitle;
	}
	public void setPinTitle(String pinTitle) {
		this.pinTitle = pinTitle;
	}
	public String getXianTitle() {
		return xianTitle;
	}
	public void setXianTitle(String xianTitle) {
		this.xianTitle = xianTitle;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getWenImage() {
		return wenImage;
	}
	public void setWenImage(String wenImage) {
		this.wenImage = wenImage;
	}
	
	
	

}
