/*
 * Holds one goods entry whose values are almost all stored as Object, while the getters expose
 * them as String. Each String getter checks instanceof String and returns the value only in that
 * case. An unset field, or one holding any other type such as a Double, therefore reads as null
 * instead of throwing ClassCastException. Setters accept only String, except for Quan_m_link,
 * which is read and written as a plain Object. The four int fields (ID, Cid, Que_siteid and
 * pick_id) bypass that check and read 0 when never set.
 */
package com.renbezo.bean;

import java.io.Serializable;

public class HomeGoodsInfoJingXuan implements Serializable{

    /**
     * Declared as Object so the field can hold whatever value is assigned to it. Only the String
     * case is passed on by the getters below.
     */
    private Object D_title;
    private Object Quan_m_link;
    private Object Quan_link;
    private Object Dsr;
    private Object SellerID;
    private Object Commission;
    private Object Quan_id;
    private Object Quan_price;
    private Object Quan_time;
    private Object Quan_surplus;
    private Object Quan_condition;
    private Object Quan_receive;
    /**
     * Primitive ints, so they can never be null and default to 0. A 0 here may mean either a real
     * zero or a value that was never set.
     */
    private  int ID;
    private  int Cid;
    private Object Price;
    private Object Org_Price;
    private Object Sales_num;
    private  int Que_siteid;
    private Object Commission_queqiao;
    private Object Commission_jihua;
    private Object Jihua_shenhe;
    private Object Jihua_link;
    
    private Object Yongjin_type;
    
    private Object Title;
    private Object Pic;
    private Object GoodsID;
    private Object cut ;//是否砍价，1是，非1否
    private Object next_user_com ;//砍价后的佣金
    private Object supreme ;//是否为超级返利，1是，非1否
    private Object unlisted ;//是否下架，1否，非1是
    
    
    private Object content ;//购买成功的消息内容
    private Object coupon_share_url ;//分享页面链接  粉丝折扣页面
    private Object user_com ;//粉丝返利页面佣金  粉丝折扣页面
    /**
     * Also a primitive int defaulting to 0, returned by getPick_id without any type check.
     */
    private int pick_id ;//砍价接口需要的id
    
    
    
    /**
     * Returns the stored value only when it is a String, so "1" gives "1". Null and non-String
     * values both give null, since instanceof is false for null. The value is not interpreted
     * here.
     */
    public String getCut() {
    	if(this.cut instanceof String){
    		return (String) this.cut;
    	}
    	return null;
    }
    /**
     * Setters store the given String as is, including null, so through them the Object fields only
     * ever hold a String or null.
     */
    public void setCut(String cut) {
        this.cut = cut;
    }
    public String getNext_user_com() {
        if(this.next_user_com instanceof String){
        	return (String) this.next_user_com;
        }
        return null;
    }
    public void setNext_user_com(String next_user_com) {
        this.next_user_com = next_user_com;
    }
    public String getSupreme() {
        if(this.supreme instanceof String){
        	return (String) this.supreme;
        }
        return null;
    }
    public void setSupreme(String supreme) {
        this.supreme = supreme;
    }
    public String getUnlisted() {
        if(this.unlisted instanceof String){
        	return (String) this.unlisted;
        }
        return null;
    }
    public void setUnlisted(String unlisted) {
        this.unlisted = unlisted;
    }
    public String getContent() {
        
        if( content instanceof String) {
            return (String) content;
        }
        return null;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getCoupon_share_url() {
        
        if(coupon_share_url instanceof String){
            return (String) coupon_share_url;
        }
        return null;
    }
    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }
    public String getUser_com() {
       
        if(user_com instanceof String){
            return (String) user_com;
        }
        return null;
    }
    public void setUser_com(String user_com) {
        this.user_com = user_com;
    }
    public int getPick_id() {
        return pick_id;
    }
    public void setPick_id(int pick_id) {
        this.pick_id = pick_id;
    }
    /**
     * getGoodsID follows the same pattern, so a goods id stored as a number reads as null, and
     * callers keying on it must handle null.
     */
    public String getGoodsID() {
        
        if(GoodsID instanceof String){
            return (String) GoodsID;
        }
        return null;
    }
    public void setGoodsID(String goodsID) {
        this.GoodsID = goodsID;
    }
    public String getTitle() {
      
        if(Title instanceof String){
            return (String) Title;
        }
        return null;
    }
    public void setTitle(String title) {
        this.Title = title;
    }
    public String getD_title() {
       
        if(D_title instanceof String){
            return (String) D_title;
        }
        return null;
    }
    public void setD_title(String d_title) {
        this.D_title = d_title;
    }
    public String getPic() {
        
        if(Pic instanceof String){
            return (String) Pic;
        }
        return null;
    }
    public void setPic(String pic) {
        this.Pic = pic;
    }
    public int getCid() {
        return Cid;
    }
    public void setCid(int cid) {
        this.Cid = cid;
    }
    /**
     * Prices are handed back as text without numeric parsing, so "19.90" stays "19.90". A numeric
     * value stored in the field would read as null.
     */
    public String getOrg_Price() {
       
        if(Org_Price instanceof String){
            return (String) Org_Price;
        }
        return null;
    }
    public void setOrg_Price(String org_Price) {
        Org_Price = org_Price;
    }
    public String getPrice() {
       
        if(Price instanceof String){
            return (String) Price;
        }
        return null;
    }
    public void setPrice(String price) {
        Price = price;
    }
    /**
     * Reads IsTmall, which is declared further down. Field order does not matter to Java, and the
     * same instanceof String rule applies.
     */
    public String getIsTmall() {
      
        if(IsTmall instanceof String){
            return (String) IsTmall;
        }
        return null;
    }
    public void setIsTmall(String isTmall) {
        IsTmall = isTmall;
    }
    public String getSales_num() {
        
        if(Sales_num instanceof String){
            return (String) Sales_num;
        }
        return null;
    }
    public void setSales_num(String sales_num) {
        Sales_num = sales_num;
    }
    public String getDsr() {
        
        if(Dsr instanceof String){
            return (String) Dsr;
        }
        return null;
    }
    public void setDsr(String dsr) {
        Dsr = dsr;
    }
    public String getSellerID() {
     
        if(SellerID instanceof String){
            return (String) SellerID;
        }
        return null;
    }
    public void setSellerID(String sellerID) {
        SellerID = sellerID;
    }
    public String getCommission() {
        
        if(Commission instanceof String){
            return (String) Commission;
        }
        return null;
    }
    public void setCommission(String commission) {
        Commission = commission;
    }
    public String getCommission_jihua() {
       
        if(Commission_jihua instanceof String){
            return (String) Commission_jihua;
        }
        return null;
    }
    public void setCommission_jihua(String commission_jihua) {
        Commission_jihua = commission_jihua;
    }
    public String getCommission_queqiao() {
       
        if(Commission_queqiao instanceof String){
            return (String) Commission_queqiao;
        }
        return null;
    }
    public void setCommission_queqiao(String commission_queqiao) {
        Commission_queqiao = commission_queqiao;
    }
    public String getJihua_link() {
       
        if(Jihua_link instanceof String){
            return (String) Jihua_link;
        }
        return null;
    }
    public void setJihua_link(String jihua_link) {
        Jihua_link = jihua_link;
    }
    public int getQue_siteid() {
        return Que_siteid;
    }
    public void setQue_siteid(int que_siteid) {
        Que_siteid = que_siteid;
    }
    public String getJihua_shenhe() {
        
        if(Jihua_shenhe instanceof String){
            return (String) Jihua_shenhe;
        }
        return null;
    }
    public void setJihua_shenhe(String jihua_shenhe) {
        Jihua_shenhe = jihua_shenhe;
    }
    /**
     * Reads Introduce, also declared further down, under the same String-or-null rule.
     */
    public String getIntroduce() {
      
        if(Introduce instanceof String){
            return (String) Introduce;
        }
        return null;
    }
    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }
    public String getQuan_id() {
      
        if(Quan_id instanceof String){
            return (String) Quan_id;
        }
        return null;
    }
    public void setQuan_id(String quan_id) {
        Quan_id = quan_id;
    }
    /**
     * Same rule as the other getters: a coupon value stored as a number rather than a string comes
     * back as null. Callers must handle null even after the field was filled.
     */
    public String getQuan_price() {
      
		if (Quan_price instanceof String) {
			return (String) Quan_price;
		}
		return null;
	}
    public void setQuan_price(String quan_price) {
        Quan_price = quan_price;
    }
    public String getQuan_time() {
     
        if(Quan_time instanceof String){
            return (String) Quan_time;
        }
        return null;
    }
    public void setQuan_time(String quan_time) {
        Quan_time = quan_time;
    }
    public String getQuan_surplus() {
       
        if(Quan_surplus instanceof String){
            return (String) Quan_surplus;
        }
        return null;
    }
    public void setQuan_surplus(String quan_surplus) {
        Quan_surplus = quan_surplus;
    }
    public String getQuan_receive() {
        if(Quan_receive instanceof String){
            return (String) Quan_receive;
        }
        return null;
    }
    public void setQuan_receive(String quan_receive) {
        Quan_receive = quan_receive;
    }
    public String getQuan_condition() {
       
        if(Quan_condition instanceof String){
            return (String) Quan_condition;
        }
        return null;
    }
    public void setQuan_condition(String quan_condition) {
        Quan_condition = quan_condition;
    }
    /**
     * Two more Object fields placed among the methods. They behave exactly like the fields at the
     * top of the class.
     */
    private Object IsTmall;
    private Object Introduce;
    /**
     * Unlike the others, this getter returns the raw Object with no type check. Callers receive
     * whatever was stored and must test its type themselves.
     */
    public Object getQuan_m_link() {
        return Quan_m_link;
    }
    /**
     * Takes any Object, so this is the one field that can hold a non-String value through a
     * setter.
     */
    public void setQuan_m_link(Object quan_m_link) {
        Quan_m_link = quan_m_link;
    }
    public String getYongjin_type() {
        
        if(Yongjin_type instanceof String){
            return (String) Yongjin_type;
        }
        return null;
    }
    public void setYongjin_type(String yongjin_type) {
        Yongjin_type = yongjin_type;
    }
    public String getQuan_link() {
      
        if(Quan_link instanceof String){
            return (String) Quan_link;
        }
        return null;
    }
    public void setQuan_link(String quan_link) {
        Quan_link = quan_link;
    }
    /**
     * ID is an int and is returned directly; setID overwrites it with no range check.
     */
    public int getID() {
        return ID;
    }
    public void setID(int id) {
        ID = id;
    }
   

}
