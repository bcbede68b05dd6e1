/*
 * Holds one product record as plain fields with a getter and setter each, and is Serializable so a
 * record can be written out as a whole. No method checks, converts or copies values: prices, times
 * and flags stay strings exactly as set, and numeric codes stay ints. Only id and mobileurl start
 * as empty strings; the other String fields start null, canRemove starts true, the other two
 * booleans start false and the ints start at 0. The @Deprecated mark makes the compiler warn
 * wherever the type is used.
 */
package com.renbezo.model;

import com.renbezo.bean.YouHuiPublicCoupons;

import java.io.Serializable;

@Deprecated
public class Goods implements Serializable {
    /**
     * Keeps the stream version constant across compatible edits; changing this value makes records
     * written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Separate from status below; no code here links the two.
     */
    private String goodstatus;
    private String title;
    private String sales_status;
    private String bigimg390x256;
    private String ltitle;
    private String img319;
    private String img90;
    private String img210;
    private String img;
    private String inserttime;
    /**
     * Stored as a string, as is oldprice, so any comparison or arithmetic on prices needs parsing
     * by the caller.
     */
    private String price;
    private String oldprice;
    private String num_iid;
    /**
     * Starts as "" so getId on a fresh object returns an empty string, not null; setId(null) can
     * still make it null.
     */
    private String id = "";
    private String shoptitle;
    private String bigimg;
    private String score;
    private String commission_rate;
    private String jid;
    private String pid;
    private String is_today;
    private String commission_volume;
    private String status;
    private String shopid;
    private String soldflag;
    private String istmall;
    private String adurl;
    /**
     * Same empty-string default as id.
     */
    private String mobileurl = "";
    private String shopurl;
    private String buy;
    private String buy1;
    private String url;
    private String zhe;
    private String img160;
    private String couponstime;
    private String couponetime;
    private String isfanli;
    private String image;
    private String img390x256;
    private String isfreight;
    private String isad;
    private String commission;
    private String credit;
    private String shareurl;
    private String big_image;
    private String titletwo;
    private String apititle;
    private String images; //详情多张大图，数组形式传过来
    /**
     * Starts true and changes only through setCanRemove.
     */
    private boolean canRemove = true;

    private String begintime; //紫色提醒开始时间
    private String endtime; //紫色提醒结束时间
    private boolean isRemind = false; //是否处于通知状态

    /**
     * These three are separate from begintime and endtime; no code here links or orders them.
     */
    private String endtime2;
    private String begintime2;
    private String starttime2; //开始时间--通知提醒

    private int overtime; //倒计时时间 综合基准时间和距离结束时间 （-1:抢购还没开始,-2:抢购开始还不到10分钟,-3:已经超时,去手淘都显示:立即抢购）
    private String kqtime; //开枪这个词语是相对于抢购来讲的,如果是非抢购中商品则显示''
    private boolean isFavorite = false; //是否处于收藏状态

    private String starttime;
    private String numid;

    private int alarmRequest; // -1->后台提醒,后台收藏

    // 有奖卡活动
    private String wincode;	// 中奖号码
    private String partakeNum; // 参与数
    private String prizeNum; // 赠送数

    private String nick; // 卖家

    private String content; // 活动描述

    private String wincodes;	// 查看活动时只传回了该参数


    /**
     * When this is non-null, YouHuiPublicCoupons must itself be Serializable, or serializing this
     * Goods fails.
     */
    private YouHuiPublicCoupons publicCoupons; // 优惠券

    /**
     * Returns the stored reference, so later changes to that coupon object are visible through
     * this Goods.
     */
    public YouHuiPublicCoupons getPublicCoupons() {
        return publicCoupons;
    }

    /**
     * Stores the reference as given, with no copy and no null check.
     */
    public void setPublicCoupons(YouHuiPublicCoupons publicCoupons) {
        this.publicCoupons = publicCoupons;
    }

    public String getSales_status() {
        return sales_status;
    }

    public void setSales_status(String sales_status) {
        this.sales_status = sales_status;
    }

    public String getImg319() {
        return img319;
    }

    public void setImg319(String img319) {
        this.img319 = img319;
    }

    public String getBigimg390x256() {
        return bigimg390x256;
    }

    public void setBigimg390x256(String bigimg390x256) {
        this.bigimg390x256 = bigimg390x256;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getImg390x256() {
        return img390x256;
    }

    public void setImg390x256(String img390x256) {
        this.img390x256 = img390x256;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPartakeNum() {
        return partakeNum;
    }

    public void setPartakeNum(String partakeNum) {
        this.partakeNum = partakeNum;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getPrizeNum() {
        return prizeNum;
    }

    public void setPrizeNum(String prizeNum) {
        this.prizeNum = prizeNum;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getWincode() {
        return wincode;
    }

    public void setWincode(String wincode) {
        this.wincode = wincode;
    }

    public String getEndtime2() {
        return endtime2;
    }

    public void setEndtime2(String endtime2) {
        this.endtime2 = endtime2;
    }

    public String getBegintime2() {
        return begintime2;
    }

    public void setBegintime2(String begintime2) {
        this.begintime2 = begintime2;
    }

    public String getStarttime2() {
        return starttime2;
    }

    public void setStarttime2(String starttime2) {
        this.starttime2 = starttime2;
    }

    /**
     * Returns 0 when never set, which is none of the negative codes listed at the field.
     */
    public int getOvertime() {
        return overtime;
    }

    /**
     * Any int is accepted; there is no range check against the listed codes.
     */
    public void setOvertime(int overtime) {
        this.overtime = overtime;
    }

    public String getInserttime() {
        return inserttime;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
    }

    public String getWincodes() {
        return wincodes;
    }

    public void setWincodes(String wincodes) {
        this.wincodes = wincodes;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBig_image() {
        return big_image;
    }

    public void setBig_image(String big_image) {
        this.big_image = big_image;
    }

    public String getBigimg() {
        return bigimg;
    }

    public void setBigimg(String bigimg) {
        this.bigimg = bigimg;
    }

    public String getZhe() {
        return zhe;
    }

    public void setZhe(String zhe) {
        this.zhe = zhe;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Under JavaBeans naming this getter exposes a property called canRemove.
     */
    public boolean isCanRemove() {
        return canRemove;
    }

    public void setCanRemove(boolean canRemove) {
        this.canRemove = canRemove;
    }

    public String getIs_today() {
        return is_today;
    }

    public void setIs_today(String is_today) {
        this.is_today = is_today;
    }

    public String getIstmall() {
        return istmall;
    }

    public void setIstmall(String istmall) {
        this.istmall = istmall;
    }

    /**
     * Returns the raw string as set; splitting it into separate images is left to the caller.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * ispg is declared below these accessors; Java resolves instance fields regardless of
     * declaration order.
     */
    public String getIspg() {
        return ispg;
    }

    public void setIspg(String ispg) {
        this.ispg = ispg;
    }

    private String ispg;

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getNumid() {
        return numid;
    }

    public void setNumid(String numid) {
        this.numid = numid;
    }

    /**
     * Returns 0 if never set, since the field has no initializer.
     */
    public int getAlarmRequest() {
        return alarmRequest;
    }

    public void setAlarmRequest(int alarmRequest) {
        this.alarmRequest = alarmRequest;
    }

    /**
     * With isRemind() and setRemind(), JavaBeans introspection names this property remind, not
     * isRemind.
     */
    public boolean isRemind() {
        return isRemind;
    }

    public void setRemind(boolean isRemind) {
        this.isRemind = isRemind;
    }

    public String getKqtime() {
        return kqtime;
    }

    public void setKqtime(String kqtime) {
        this.kqtime = kqtime;
    }

    public String getGoodstatus() {
        return goodstatus;
    }

    public void setGoodstatus(String goodstatus) {
        this.goodstatus = goodstatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Likewise, isFavorite() and setFavorite() make the JavaBeans property name favorite.
     */
    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getSoldflag() {
        return soldflag;
    }

    public void setSoldflag(String soldflag) {
        this.soldflag = soldflag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getLtitle() {
        return ltitle;
    }

    public void setLtitle(String ltitle) {
        this.ltitle = ltitle;
    }

    public String getMobileurl() {
        return mobileurl;
    }

    public void setMobileurl(String mobileurl) {
        this.mobileurl = mobileurl;
    }

    public String getShopurl() {
        return shopurl;
    }

    public void setShopurl(String shopurl) {
        this.shopurl = shopurl;
    }

    public String getShoptitle() {
        return shoptitle;
    }

    public void setShoptitle(String shoptitle) {
        this.shoptitle = shoptitle;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldprice() {
        return oldprice;
    }

    public void setOldprice(String oldprice) {
        this.oldprice = oldprice;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg210() {
        return img210;
    }

    public void setImg210(String img210) {
        this.img210 = img210;
    }

    public String getImg90() {
        return img90;
    }

    public void setImg90(String img90) {
        this.img90 = img90;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getBuy() {
        return buy;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public String getBuy1() {
        return buy1;
    }

    public void setBuy1(String buy1) {
        this.buy1 = buy1;
    }

    public String getCouponstime() {
        return couponstime;
    }

    public void setCouponstime(String couponstime) {
        this.couponstime = couponstime;
    }

    public String getCouponetime() {
        return couponetime;
    }

    public void setCouponetime(String couponetime) {
        this.couponetime = couponetime;
    }

    public String getIsfreight() {
        return isfreight;
    }

    public void setIsfreight(String isfreight) {
        this.isfreight = isfreight;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public String getCommission_volume() {
        return commission_volume;
    }

    public void setCommission_volume(String commission_volume) {
        this.commission_volume = commission_volume;
    }

    public String getIsad() {
        return isad;
    }

    public void setIsad(String isad) {
        this.isad = isad;
    }

    public String getAdurl() {
        return adurl;
    }

    public void setAdurl(String adurl) {
        this.adurl = adurl;
    }

    public String getTitletwo() {
        return titletwo;
    }

    public void setTitletwo(String titletwo) {
        this.titletwo = titletwo;
    }

    public String getApititle() {
        return apititle;
    }

    public void setApititle(String apititle) {
        this.apititle = apititle;
    }

    public String getIsfanli() {
        return isfanli;
    }

    public void setIsfanli(String isfanli) {
        this.isfanli = isfanli;
    }

    public String getImg160() {
        return img160;
    }

    public void setImg160(String img160) {
        this.img160 = img160;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
