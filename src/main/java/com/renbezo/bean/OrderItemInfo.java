/*
 * Holds one order row entirely as strings, with accessors that store and return values unchanged.
 * Amounts, ratios and times are never parsed here.
 */
package com.renbezo.bean;

public class OrderItemInfo {
	
	/**
	 * createTime is kept as received text; any date formatting happens outside this class.
	 */
	private String createTime;
	private String auctionTitle;//商品名称
	private String taobaoTradeParentId;//订单号
	private String taobaoTradeImage;//商品图片
	/**
	 * payStatus is a raw string, and this class defines none of its possible values.
	 */
	private String payStatus;
	/**
	 * The amount is kept as text, so "12.50" stays "12.50". Callers must parse it before doing
	 * arithmetic.
	 */
	private String totalAlipayFeeString;
	private String ratio;//分红比例
	/**
	 * Capitalized field that setEstimate assigns without this, which works because the parameter
	 * is named estimate.
	 */
	private String Estimate;//预计返利

	public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAuctionTitle() {
		return auctionTitle;
	}

	public void setAuctionTitle(String auctionTitle) {
		this.auctionTitle = auctionTitle;
	}

	public String getTaobaoTradeParentId() {
		return taobaoTradeParentId;
	}

	public void setTaobaoTradeParentId(String taobaoTradeParentId) {
		this.taobaoTradeParentId = taobaoTradeParentId;
	}

	public String getTaobaoTradeImage() {
		return taobaoTradeImage;
	}

	public void setTaobaoTradeImage(String taobaoTradeImage) {
		this.taobaoTradeImage = taobaoTradeImage;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getTotalAlipayFeeString() {
		return totalAlipayFeeString;
	}

	public void setTotalAlipayFeeString(String totalAlipayFeeString) {
		this.totalAlipayFeeString = totalAlipayFeeString;
	}

	public String getRatio() {
		return ratio;
	}

	public void setRatio(String ratio) {
		this.ratio = ratio;
	}

	public String getEstimate() {
		return Estimate;
	}

	public void setEstimate(String estimate) {
		Estimate = estimate;
	}

}
