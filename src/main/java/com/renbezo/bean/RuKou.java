/*
 * Holds one entry's image and title strings, with plain accessors and no validation.
 */
package com.renbezo.bean;

public class RuKou {
	private String bbg_rukou_img;//入口图片
	private String bbg_rukou_title;//入口名称
	
	public String getBbg_rukou_img() {
		return bbg_rukou_img;
	}
	public void setBbg_rukou_img(String bbg_rukou_img) {
		this.bbg_rukou_img = bbg_rukou_img;
	}
	public String getBbg_rukou_title() {
		return bbg_rukou_title;
	}
	public void setBbg_rukou_title(String bbg_rukou_title) {
		this.bbg_rukou_title = bbg_rukou_title;
	}
	/**
	 * Prints both fields in a bracketed name=value form; a null field appears as the text null.
	 */
	@Override
	public String toString() {
		return "RuKou [bbg_rukou_img=" + bbg_rukou_img + ", bbg_rukou_title="
				+ bbg_rukou_title + "]";
	}
	
	
}
