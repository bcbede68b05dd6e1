/*
 * Holds two lists, banners and categories, each with a getter and setter. The fields are typed
 * with BannerBean and CataBean from the bean package; the nested Banner and Cata classes carry
 * similar properties but are not the field types.
 */
package com.renbezo.http.bese;

import com.renbezo.bean.BannerBean;
import com.renbezo.bean.CataBean;

import java.util.List;

public class DataBean {
	private List<BannerBean> banner;
	private List<CataBean> cata;
	public List<CataBean> getCata() {
		return cata;
	}
	public void setCata(List<CataBean> cata) {
		this.cata = cata;
	}

	public List<BannerBean> getBanner() {
		return banner;
	}
	public void setBanner(List<BannerBean> banner) {
		this.banner = banner;
	}

	/**
	 * A non-static inner class, so an instance can only be created through an enclosing DataBean.
	 */
	class Banner {
		private String imgurl;
		private String page;
		public String getImgurl() {
			return imgurl;
		}
		public void setImgurl(String imgurl) {
			this.imgurl = imgurl;
		}
		public String getPage() {
			return page;
		}
		public void setPage(String page) {
			this.page = page;
		}

	}

	/**
	 * Also non-static; all four properties, sorting included, are stored as strings.
	 */
	class Cata {
		private String name;
		private String taobao_id;
		private String img;
		private String sorting;
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getTaobao_id() {
			return taobao_id;
		}
		public void setTaobao_id(String taobao_id) {
			this.taobao_id = taobao_id;
		}
		public String getImg() {
			return img;
		}
		public void setImg(String img) {
			this.img = img;
		}
		public String getSorting() {
			return sorting;
		}
		public void setSorting(String sorting) {
			this.sorting = sorting;
		}

	}
}
