/*
 * Holds the values of a user-status response: credit values, a count and flags, links, payment
 * account details, and invitation and promotion values. Every field is a String, including counts
 * and yes/no style flags, so callers parse or compare the text themselves. A null field means the
 * value was never set. All accessors are plain getters and setters with no checks.
 */
package com.renbezo.bean;

/**
 * @Description: 已经签到和签到接口中的数据
 */
public class Sign {
    private String credit;//积分
    /**
     * Kept as text like credit; nothing here adds it to credit or parses either value.
     */
    private String add_credit;
    /**
     * Flags such as this and isqiandao are strings, not booleans, so a check must compare against
     * the exact text the source sends.
     */
    private String ispartner;//是合作商
    /**
     * A count stored as text; parse it before doing arithmetic.
     */
    private String qdtimes;//当前签到次数
    /**
     * Free text kept as given; the class attaches no meaning to its values.
     */
    private String result;
    private String qqnum;//qq群
    private String incomelink;//收益链接
    private String newcomeraward;//新人有奖
    private String drawhref;  //在家提提现
    private String qualification;
    private String redpacketbalance;//居家币
    private String realname;//真实姓名
    private String zhifubao;//支付宝账号
    /**
     * Kept with realname and zhifubao as raw text, with no format check applied.
     */
    private String usermobile;

    private String signimg;//签到图片
    private String signmsg;//签到消息
    private String newanswer;//在家问新的回复数目
    /**
     * Raw text like newanswer; nothing here parses it as a number.
     */
    private String neworder;


    private String InvitationActivityimg;
    private String InvitationActivitytime;
    private String Invitationcode;
    private String mm_pid; //推广位
    private String userqrcode; //微信推广二维码
    private String activationcode;//激活码
    /**
     * Camel case, unlike the lowercase names around it, so a name-based mapper looks for the key
     * weChatNum exactly.
     */
    private String weChatNum;
    /**
     * Text flag; compare it to the exact value the source sends, as with ispartner.
     */
    private String isqiandao;



    public String getWeChatNum() {
        return weChatNum;
    }

    public void setWeChatNum(String weChatNum) {
        this.weChatNum = weChatNum;
    }

    public String getUserqrcode() {
        return userqrcode;
    }

    public void setUserqrcode(String userqrcode) {
        this.userqrcode = userqrcode;
    }

    public String getNeworder() {
        return neworder;
    }

    public void setNeworder(String neworder) {
        this.neworder = neworder;
    }

    public String getSignimg() {
        return signimg;
    }

    public void setSignimg(String signimg) {
        this.signimg = signimg;
    }

    public String getSignmsg() {
        return signmsg;
    }

    public void setSignmsg(String signmsg) {
        this.signmsg = signmsg;
    }

    public String getNewanswer() {
        return newanswer;
    }

    public void setNewanswer(String newanswer) {
        this.newanswer = newanswer;
    }

    public String getMm_pid() {
        return mm_pid;
    }

    public void setMm_pid(String mm_pid) {
        this.mm_pid = mm_pid;
    }

    public String getActivationcode() {
        return activationcode;
    }

    public void setActivationcode(String activationcode) {
        this.activationcode = activationcode;
    }

    public String getInvitationcode() {
        return Invitationcode;
    }

    public void setInvitationcode(String invitationcode) {
        // The parameter differs from the field only in case, so the bare name on the left refers
        // to the field and no "this." is needed. The same holds in the other two Invitation
        // setters.
        Invitationcode = invitationcode;
    }

    public String getInvitationActivitytime() {
        return InvitationActivitytime;
    }

    public void setInvitationActivitytime(String invitationActivitytime) {
        InvitationActivitytime = invitationActivitytime;
    }

    public String getInvitationActivityimg() {
        return InvitationActivityimg;
    }

    public void setInvitationActivityimg(String invitationActivityimg) {
        InvitationActivityimg = invitationActivityimg;
    }

    public String getUsermobile() {
        return usermobile;
    }

    public void setUsermobile(String usermobile) {
        this.usermobile = usermobile;
    }

    public String getZhifubao() {
        return zhifubao;
    }

    public void setZhifubao(String zhifubao) {
        this.zhifubao = zhifubao;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRedpacketbalance() {
        return redpacketbalance;
    }

    public void setRedpacketbalance(String redpacketbalance) {
        this.redpacketbalance = redpacketbalance;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getDrawhref() {
        return drawhref;
    }

    public void setDrawhref(String drawhref) {
        this.drawhref = drawhref;
    }

    public String getNewcomeraward() {
        return newcomeraward;
    }

    public void setNewcomeraward(String newcomeraward) {
        this.newcomeraward = newcomeraward;
    }

    public String getIncomelink() {
        return incomelink;
    }

    public void setIncomelink(String incomelink) {
        this.incomelink = incomelink;
    }

    public String getQqnum() {
        return qqnum;
    }

    public void setQqnum(String qqnum) {
        this.qqnum = qqnum;
    }

    public String getQdtimes() {
        return qdtimes;
    }

    public String getIsqiandao() {
        return isqiandao;
    }

    public void setIsqiandao(String isqiandao) {
        this.isqiandao = isqiandao;
    }

    public void setQdtimes(String qdtimes) {
        this.qdtimes = qdtimes;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getAdd_credit() {
        return add_credit;
    }

    public void setAdd_credit(String add_credit) {
        this.add_credit = add_credit;
    }

    public String getIspartner() {
        return ispartner;
    }

    public void setIspartner(String ispartner) {
        this.ispartner = ispartner;
    }
}
