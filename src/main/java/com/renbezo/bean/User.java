/*
 * Holds one user record as a Serializable value object made only of String fields: identity,
 * contact, address, level, credit, logo, invite and account-status values. Each field has a
 * pass-through getter and setter, so nothing is validated or converted, and a field never set
 * stays null. toString joins the fields into one bracketed line for display or logging.
 */
package com.renbezo.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class's fields. Adding,
 * removing or retyping a field makes instances serialized before the change unreadable. equals and
 * hashCode are not overridden, so two Users with identical field values are still different
 * objects to collections and comparisons.
 */
public class User implements Serializable{
    /**
     * Every field is a String, so values that a caller treats as numbers or flags must be parsed
     * and null-checked outside this class.
     */
    private String uid;
    private String realname;
    private String nick;
    private String emailstatusnew;
    private String status;
    private String email;
    /**
     * usermobile and mobile are independent fields; setting one leaves the other unchanged.
     */
    private String usermobile;
    private String mobile;
    private String zipcode;
    private String shouhuo_province;
    private String shouhuo_city;

    private String shouhuo_address;
    private String userlevel;
    private String qqnum;
    private String credit;
    private String qiandao_time;
    private String levelstr;
    private String taouser;
    private String jbnum;
    private String inviteurl;
    private String gender;
    /**
     * The three logo fields are set and read separately; nothing fills one from another.
     */
    private String logo_big;
    private String logo_normal;
    private String logo_small;
    private String invitecode;
    private String zhifubao;
    private String um_check;
    private String islingqu;
    private String kongjian;
    private String weixin;
    private String isqiandao;

    /**
     * qqnum has a getter and setter but is not part of toString's output.
     */
    public String getQqnum() {
        return qqnum;
    }

    public void setQqnum(String qqnum) {
        this.qqnum = qqnum;
    }

    public String getInviteurl() {
        return inviteurl;
    }

    public void setInviteurl(String inviteurl) {
        this.inviteurl = inviteurl;
    }

    public String getJbnum() {
        return jbnum;
    }

    public void setJbnum(String jbnum) {
        this.jbnum = jbnum;
    }

    public String getIsqiandao() {
        return isqiandao;
    }

    public void setIsqiandao(String isqiandao) {
        this.isqiandao = isqiandao;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getEmailstatusnew() {
        return emailstatusnew;
    }

    public void setEmailstatusnew(String emailstatusnew) {
        this.emailstatusnew = emailstatusnew;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsermobile() {
        return usermobile;
    }

    public void setUsermobile(String usermobile) {
        this.usermobile = usermobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getShouhuo_province() {
        return shouhuo_province;
    }

    public void setShouhuo_province(String shouhuo_province) {
        this.shouhuo_province = shouhuo_province;
    }

    public String getShouhuo_city() {
        return shouhuo_city;
    }

    public void setShouhuo_city(String shouhuo_city) {
        this.shouhuo_city = shouhuo_city;
    }

    public String getShouhuo_address() {
        return shouhuo_address;
    }

    public void setShouhuo_address(String shouhuo_address) {
        this.shouhuo_address = shouhuo_address;
    }

    public String getUserlevel() {
        return userlevel;
    }

    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getQiandao_time() {
        return qiandao_time;
    }

    public void setQiandao_time(String qiandao_time) {
        this.qiandao_time = qiandao_time;
    }

    public String getLevelstr() {
        return levelstr;
    }

    public void setLevelstr(String levelstr) {
        this.levelstr = levelstr;
    }

    public String getTaouser() {
        return taouser;
    }

    public void setTaouser(String taouser) {
        this.taouser = taouser;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLogo_big() {
        return logo_big;
    }

    public void setLogo_big(String logo_big) {
        this.logo_big = logo_big;
    }

    public String getLogo_normal() {
        return logo_normal;
    }

    public void setLogo_normal(String logo_normal) {
        this.logo_normal = logo_normal;
    }

    public String getLogo_small() {
        return logo_small;
    }

    public void setLogo_small(String logo_small) {
        this.logo_small = logo_small;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public String getZhifubao() {
        return zhifubao;
    }

    public void setZhifubao(String zhifubao) {
        this.zhifubao = zhifubao;
    }

    public String getUm_check() {
        return um_check;
    }

    public void setUm_check(String um_check) {
        this.um_check = um_check;
    }

    public String getIslingqu() {
        return islingqu;
    }

    public void setIslingqu(String islingqu) {
        this.islingqu = islingqu;
    }

    public String getKongjian() {
        return kongjian;
    }

    public void setKongjian(String kongjian) {
        this.kongjian = kongjian;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    /**
     * Builds the text by plain concatenation, so a null field appears as the word null. The order
     * differs from the declaration order: jbnum and inviteurl come after gender, and logo_big is
     * last. The output carries contact values such as email and mobile, so anything printing it
     * exposes them too.
     */
    @Override
    public String toString() {
        return "User [uid=" + uid + ", realname=" + realname + ", nick=" + nick + ", emailstatusnew=" + emailstatusnew
                + ", status=" + status + ", email=" + email + ", usermobile=" + usermobile + ", mobile=" + mobile
                + ", zipcode=" + zipcode + ", shouhuo_province=" + shouhuo_province + ", shouhuo_city=" + shouhuo_city
                + ", shouhuo_address=" + shouhuo_address + ", userlevel=" + userlevel + ", credit=" + credit
                + ", qiandao_time=" + qiandao_time + ", levelstr=" + levelstr + ", taouser=" + taouser + ", gender="
                + gender + ", jbnum=" + jbnum + ", inviteurl=" + inviteurl + ", logo_normal=" + logo_normal
                + ", logo_small=" + logo_small + ", invitecode=" + invitecode + ", zhifubao="
                + zhifubao + ", um_check=" + um_check + ", islingqu=" + islingqu + ", kongjian=" + kongjian
                + ", weixin=" + weixin + ", isqiandao=" + isqiandao + ", logo_big=" + logo_big + "]";
    }

}
