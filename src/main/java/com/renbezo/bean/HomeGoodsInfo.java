/*
 * Holds the data for one goods item as a Serializable object, with almost all values kept as
 * strings and plain getters and setters that do no conversion on write. Several fields are public,
 * so callers can read or write them directly as well as through the accessors, and both paths
 * share one storage slot. Item identity is the num_iid value alone, and equals ignores every other
 * field. The only derived value is getCountdownTime, which parses the stored forthetime string
 * into a long on each call and falls back to 0.
 */
package com.renbezo.bean;

import android.util.Log;

import java.io.Serializable;

public class HomeGoodsInfo implements Serializable{

    /**
     * Fixed at 1L. Serialized streams carry this value, and ObjectInputStream rejects a stream
     * whose value differs from the class's with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String istmall;
    /**
     * Boolean wrapper rather than boolean, so it stays null until setHavevideos is called.
     * Unboxing getHavevideos() into a boolean while it is null throws NullPointerException.
     */
    private Boolean Havevideos;
    private String videosurl;
    private String videoThumbnailURL;
    private String Recommendtype;
    private String presellstatus;//预售状态
    /**
     * Also a Boolean that starts as null. getUsesdk and isUsesdk both return it unchanged, so the
     * two readers always give the same result, null included.
     */
    private Boolean usesdk;
	private String shareimg;
	private String sharetext;
	private String shareurl;
	private String mm_pid;
	private String shoptitle;
	public String getIstmall() {
		return istmall;
	}
	public void setIstmall(String istmall) {
		this.istmall = istmall;
	}

	/**
	 * is_speciallink() and getIs_speciallink() both read the public field declared further down.
	 * That field defaults to false and can also be assigned directly.
	 */
	public boolean is_speciallink() {
		return is_speciallink;
	}
	public void setIs_speciallink(boolean is_speciallink) {
		this.is_speciallink = is_speciallink;
	}
	public boolean getIs_speciallink() {
		return is_speciallink;
	}
	public Boolean getHavevideos() {
		return Havevideos;
	}
	public void setHavevideos(Boolean havevideos) {
		Havevideos = havevideos;
	}
	public String getVideosurl() {
		return videosurl;
	}
	public void setVideosurl(String videosurl) {
		this.videosurl = videosurl;
	}
	public String getVideoThumbnailURL() {
		return videoThumbnailURL;
	}
	public void setVideoThumbnailURL(String videoThumbnailURL) {
		this.videoThumbnailURL = videoThumbnailURL;
	}
	public String getShoptitle() {
		return shoptitle;
	}
	public void setShoptitle(String shoptitle) {
		this.shoptitle = shoptitle;
	}
	public String getRecommendtype() {
        return Recommendtype;
    }

    public void setRecommendtype(String recommendtype) {
        Recommendtype = recommendtype;
    }
    
    public String getPresellstatus() {
        return presellstatus;
    }
    public void setPresellstatus(String presellstatus) {
        this.presellstatus = presellstatus;
    }
    public Boolean getUsesdk() {
		return usesdk;
	}
	public String getShareimg() {
		return shareimg;
	}
	public void setShareimg(String shareimg) {
		this.shareimg = shareimg;
	}
	public String getSharetext() {
		return sharetext;
	}
	public void setSharetext(String sharetext) {
		this.sharetext = sharetext;
	}
	public String getShareurl() {
		return shareurl;
	}
	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}
	public Boolean isUsesdk() {
		return usesdk;
	}
	public void setUsesdk(Boolean usesdk) {
		this.usesdk = usesdk;
	}
	public String getMm_pid() {
		return mm_pid;
	}
	public void setMm_pid(String mm_pid) {
		this.mm_pid = mm_pid;
	}
	/**
	 * These public fields are the same storage the matching getters and setters use, so a direct
	 * assignment such as item.price = "9.9" is seen by getPrice().
	 */
	public String id;
    public String num_iid;
    public String title;
    public String recommendlevel;
    public String recommendedlanguage;
    public String praisenum;
    public String collectnum;
    public String clickurl;
    public String imgurl;
    public String oldprice;
    public String price;
    /**
     * source is private, unlike the fields around it, so it can only be reached through getSource
     * and setSource.
     */
    private String source;
    public String isOpening;

    public boolean is_speciallink;
    public String shouldShowMoreButton;// 后台数据，说明该商品是否应该出现查看更多按钮， 当recommendedlanguage太长时会出现

    /**
     * Held only by reference. If it is non-null when the item is written with Java serialization,
     * YouHuiPublicCoupons must itself be Serializable or writing fails with
     * NotSerializableException.
     */
    private YouHuiPublicCoupons publicCoupons; // 公共优惠券

    private String kqtime;
    /**
     * The flag fields start at fixed defaults: isRemind, isFavorite and isPraise are false and
     * canRemove is true. Their setters drop the is prefix, for example setRemind.
     */
    private boolean isRemind = false;
    private boolean isFavorite = false;
    private String discount;// 折扣
    private String endtime;// 超级秒杀的结束时间（单位：时间戳）     
    private String pid;//拼团活动ID 
    private String startdate;//今日特卖的开始日期
    private String starttime;//超级秒杀的开始时间（单位：时间戳）
    private String day_volume;//介绍每天的销量
    private String detailimglink;//商品详情图片
    private String img800;//商品背景生成图片
    private String Singlecommission;//佣金
    private String stitle;//商品标题修改
    private String stitletwo;//商品标题修改
    private boolean isPraise = false;// 超值推荐是否点赞
    private boolean canRemove = true;//是否可以删除
    /**
     * Primitive int, so an item that never had it set reads 0, which is the first case in the
     * trailing comment.
     */
    private int alarmRequest;//设置展示图标，0表示优惠券列表的倒计时，1表示拼团活动，预售图标
    /**
     * Kept as received text; getCountdownTime parses it to a number on demand.
     */
    private String forthetime; // 剩余倒计时

	/**
	 * Equality follows num_iid only. Two items with num_iid "123" but different prices or titles
	 * are equal, and List.contains, indexOf and remove use this when matching items.
	 */
	@Override
    public boolean equals(Object obj) {
	    if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares getClass rather than using instanceof, so an instance of a subclass is never
        // equal to a plain HomeGoodsInfo, even with the same num_iid.
        if (getClass() != obj.getClass())
            return false;
        HomeGoodsInfo other = (HomeGoodsInfo) obj;
        if (!num_iid.equals(other.num_iid))
            return false;
        return true;
    }
	
	/**
	 * Concatenates the identity, price, coupon, timing and flag fields. Several fields, such as
	 * the video, share, source and title-variant ones, do not appear in the output.
	 */
	@Override
	public String toString() {
		return "HomeGoodsInfo [id=" + id + ", num_iid=" + num_iid + ", title=" + title + ", recommendlevel=" + recommendlevel + ", recommendedlanguage="
				+ recommendedlanguage + ", praisenum=" + praisenum + ", collectnum=" + collectnum + ", clickurl=" + clickurl + ", imgurl=" + imgurl + ", oldprice="
				+ oldprice + ", price=" + price + ", shouldShowMoreButton=" + shouldShowMoreButton + ", isOpening=" + isOpening + ", publicCoupons=" + publicCoupons
				+ ", kqtime=" + kqtime + ", isRemind=" + isRemind + ", isFavorite=" + isFavorite + ", discount=" + discount + ", endtime=" + endtime
				+ ", pid=" + pid + ", startdate=" + startdate + ", starttime=" + starttime + ", day_volume=" + day_volume + ", ismall=" + istmall
				+ ", isPraise=" + isPraise + ", canRemove=" + canRemove + ", alarmRequest=" + alarmRequest + ",forthetime="+forthetime+ "]";
	}

    public boolean isRemind() {
        return isRemind;
    }

    public void setRemind(boolean isRemind) {
        this.isRemind = isRemind;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getKqtime() {
        return kqtime;
    }

    public void setKqtime(String kqtime) {
        this.kqtime = kqtime;
    }

    public YouHuiPublicCoupons getPublicCoupons() {
        return publicCoupons;
    }

    public void setPublicCoupons(YouHuiPublicCoupons publicCoupons) {
        this.publicCoupons = publicCoupons;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public boolean isCanRemove() {
        return canRemove;
    }

    public void setCanRemove(boolean canRemove) {
        this.canRemove = canRemove;
    }

    public String getDay_volume() {
        return day_volume;
    }

    public void setDay_volume(String day_volume) {
        this.day_volume = day_volume;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecommendlevel() {
        return recommendlevel;
    }

    public void setRecommendlevel(String recommendlevel) {
        this.recommendlevel = recommendlevel;
    }

    public String getPraisenum() {
        return praisenum;
    }

    public void setPraisenum(String praisenum) {
        this.praisenum = praisenum;
    }

    public String getCollectnum() {
        return collectnum;
    }

    public void setCollectnum(String collectnum) {
        this.collectnum = collectnum;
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

    public String getRecommendedlanguage() {
        return recommendedlanguage;
    }

    public void setRecommendedlanguage(String recommendedlanguage) {
        this.recommendedlanguage = recommendedlanguage;
    }

    public String getShouldShowMoreButton() {
        return shouldShowMoreButton;
    }

    public void setShouldShowMoreButton(String shouldShowMoreButton) {
        this.shouldShowMoreButton = shouldShowMoreButton;
    }

    public String getIsOpening() {
        return isOpening;
    }

    public void setIsOpening(String isOpening) {
        this.isOpening = isOpening;
    }

    public int getAlarmRequest() {
        return alarmRequest;
    }

    public void setAlarmRequest(int alarmRequest) {
        this.alarmRequest = alarmRequest;
    }
    /**
     * Parses forthetime as a decimal long on each call, so "3600" gives 3600. A null, empty or
     * non-integer value such as "12.5" makes Long.parseLong throw NumberFormatException, which is
     * caught and logged, and the method then returns 0. Callers therefore cannot tell a zero
     * countdown from an unparseable one.
     */
    public long getCountdownTime(){
        long ret = 0;
        try{
            ret = Long.parseLong(forthetime);
        } catch (Exception e){
            Log.e("HomeGoodsInfo", "parse forthetime error!");
        }
        return ret;
    }
    
    public String getForthetime() {
        return forthetime;
    }

    public void setForthetime(String forthetime) {
        this.forthetime = forthetime;
    }
	public String getDetailimglink() {
		return detailimglink;
	}
	public void setDetailimglink(String detailimglink) {
		this.detailimglink = detailimglink;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getImg800() {
		return img800;
	}
	public void setImg800(String img800) {
		this.img800 = img800;
	}
	public String getSinglecommission() {
		return Singlecommission;
	}
	public void setSinglecommission(String singlecommission) {
		Singlecommission = singlecommission;
	}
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
	/**
	 * Static accessor for the constant 1L; it does not depend on any instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

}
