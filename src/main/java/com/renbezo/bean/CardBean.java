/*
 * Wraps a CardBeanMsg that holds three strings: a share URL and two titles.
 */
package com.renbezo.bean;

public class CardBean {

	private CardBeanMsg cardmsg;

	public CardBeanMsg getCardmsg() {
		return cardmsg;
	}

	public void setCardmsg(CardBeanMsg cardmsg) {
		this.cardmsg = cardmsg;
	}

	/**
	 * CardBeanMsg is a static nested class, so it can be created and used without any CardBean
	 * instance.
	 */
	public static class CardBeanMsg {

		private String shareurl;

		public String getStitle() {
			return stitle;
		}

		public void setStitle(String stitle) {
			this.stitle = stitle;
		}

		public String getStitletwo() {
			return stitletwo;
		}

		public void setStitletwo(String stitletwo) {
			this.stitletwo = stitletwo;
		}

		private String stitletwo;
		private String stitle;

		public String getShareurl() {
			return shareurl;
		}

		public void setShareurl(String shareurl) {
			this.shareurl = shareurl;
		}

	}
}
