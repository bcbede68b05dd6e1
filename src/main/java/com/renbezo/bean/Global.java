/*
 * Groups many settings in one object: a list of StringBean marquee items, a RuKou object, and many
 * string values such as version, notice text, on/off switches, contact numbers and invitation
 * data. Every value has a plain getter, and nearly every one has a setter. Switch values are text
 * such as "1" or "0", so callers compare strings themselves and get null for anything never set.
 * toString reports only version, top_notice and bbg_rukou.
 */
package com.renbezo.bean;

import java.util.List;

public class Global {

    /**
     * Returns the stored list itself, so any change a caller makes to it changes this object's
     * state.
     */
    public List<StringBean> getMarquee_content() {
        return marquee_content;
    }

    public void setMarquee_content(List<StringBean> marquee_content) {
        this.marquee_content = marquee_content;
    }

    //左右滚动的内容
    private List<StringBean> marquee_content;
    /**
     * The version is plain text; nothing here parses or compares it as a version number.
     */
    private String version;
    private String top_notice;
    /**
     * This is the only nested object besides the list. toString prints it through RuKou's own
     * toString, or as null when unset.
     */
    private RuKou bbg_rukou;
    private String search_box_url;
    /**
     * usecard, useupdateport and personalposter are plain strings. Any on/off meaning is decided
     * by the code that reads them, not enforced here.
     */
    private String usecard;
    private String useupdateport;

    //是否使用个人海报分享
    private String personalposter;

    //红包余额
    private String redpacketbalance;
    //推广位id
    private String mm_pid;
    //是否使用新人红包 1使用  0不使用
    private String isusenewredpackets;
    //签到规则
    private String signrule;
    //qq
    private String qqNum;
    //微信
    private String weChatNum;
    //邀请链接
    private String inviteurl;

    public String getRedpacketbalance() {
        return redpacketbalance;
    }

    public String getInviteurl() {
        return inviteurl;
    }

    public void setInviteurl(String inviteurl) {
        this.inviteurl = inviteurl;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    private String credit;

    public String getActivationcode() {
        return activationcode;
    }

    public void setActivationcode(String activationcode) {
        this.activationcode = activationcode;
    }

    private String activationcode;

    public String getInvitationcode() {
        return Invitationcode;
    }

    public void setInvitationcode(String invitationcode) {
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

    /**
     * The field is capitalised while its accessors expose invitationcode. The same applies to
     * InvitationActivityimg and InvitationActivitytime, so the setters need no this. because the
     * parameter case differs.
     */
    private String Invitationcode;

    /**
     * This setter sits apart from its getter further down; both act on the same field.
     */
    public void setSearch_box_url(String search_box_url) {
        this.search_box_url = search_box_url;
    }

    private String InvitationActivityimg;
    private String InvitationActivitytime;
    private String appUseDetailsAndroidKey;

    public String getMm_pid() {
        return mm_pid;
    }

    public void setMm_pid(String mm_pid) {
        this.mm_pid = mm_pid;
    }


    /**
     * Returns the raw text or null. Comparing with "1".equals(value) handles the unset case
     * without a NullPointerException.
     */
    public String getIsusenewredpackets() {
        return isusenewredpackets;
    }

    public void setIsusenewredpackets(String isusenewredpackets) {
        this.isusenewredpackets = isusenewredpackets;
    }

    public String getSignrule() {
        return signrule;
    }

    public void setSignrule(String signrule) {
        this.signrule = signrule;
    }

    public String getQqNum() {
        return qqNum;
    }

    public void setQqNum(String qqNum) {
        this.qqNum = qqNum;
    }

    public String getWeChatNum() {
        return weChatNum;
    }

    public void setWeChatNum(String weChatNum) {
        this.weChatNum = weChatNum;
    }

    public String getAppUseDetailsAndroidKey() {
        return appUseDetailsAndroidKey;
    }

    public void setAppUseDetailsAndroidKey(String appUseDetailsAndroidKey) {
        this.appUseDetailsAndroidKey = appUseDetailsAndroidKey;
    }

    /**
     * Covers only three fields; the list, switches, contact and invitation values never appear in
     * this text.
     */
    @Override
    public String toString() {
        return "Global [version=" + version + ", top_notice=" + top_notice
                + ", bbg_rukou=" + bbg_rukou + "]";
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTop_notice() {
        return top_notice;
    }

    public void setTop_notice(String top_notice) {
        this.top_notice = top_notice;
    }

    public RuKou getBbg_rukou() {
        return bbg_rukou;
    }

    public void setBbg_rukou(RuKou bbg_rukou) {
        this.bbg_rukou = bbg_rukou;
    }

    public String getSearch_box_url() {
        return search_box_url;
    }

    public String getUsecard() {
        return usecard;
    }

    public void setUsecard(String usecard) {
        this.usecard = usecard;
    }

    public String getUseupdateport() {
        return useupdateport;
    }

    public void setUseupdateport(String useupdateport) {
        this.useupdateport = useupdateport;
    }

    public String getPersonalposter() {
        return personalposter;
    }

    public void setPersonalposter(String personalposter) {
        this.personalposter = personalposter;
    }
}
