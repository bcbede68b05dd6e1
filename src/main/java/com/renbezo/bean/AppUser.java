/*
 * Wraps one user record. AppUser holds a single User, which is reachable through the public field
 * and through getUser/setUser, and User is a flat set of string properties with plain accessors.
 * Because User is an inner (non-static) class, each User needs an enclosing AppUser to be created,
 * for example appUser.new User(). None of the accessors validate, convert or default anything.
 */
package com.renbezo.bean;

public class AppUser {
	/**
	 * The field is public as well as wrapped by getUser/setUser, so code can assign it directly
	 * and bypass the setter. It stays null until something sets it.
	 */
	public User user;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * User is non-static, so it keeps a hidden reference to its AppUser and cannot be instantiated
	 * without one. Making it static would change that.
	 */
	public class User {
		/**
		 * Every field is a String that defaults to null, so any numeric use needs parsing by the
		 * caller, and getters return null for values never set.
		 */
		private String drawhref;
		private String isqiandao;
		private String uid;
		private String qdtimes;
		private String mm_pid;
		private String usermobile;
		private String zhifubao;
		private String realname;

		private String credit;
		private String newcomeraward;

		/**
		 * The field name is capitalised, while its accessors imply the property inviteCredits.
		 * Binding by field name sees InviteCredits and binding by getter/setter sees
		 * inviteCredits, so renaming either side changes which name maps here.
		 */
		private String InviteCredits;

		public String getCredit() {
			return credit;
		}

		public void setCredit(String credit) {
			this.credit = credit;
		}

		public String getInviteCredits() {
			return InviteCredits;
		}

		public void setInviteCredits(String inviteCredits) {
			InviteCredits = inviteCredits;
		}

		public String getInviteheadcount() {
			return Inviteheadcount;
		}

		public void setInviteheadcount(String inviteheadcount) {
			Inviteheadcount = inviteheadcount;
		}

		/**
		 * This field has the same capitalised-name split as InviteCredits: its accessors expose it
		 * as inviteheadcount. Declaring it after its accessors has no effect on behaviour.
		 */
		private String Inviteheadcount;
		private String incomelink;

		/**
		 * The value is held as text, so a partner check has to compare strings, not ints.
		 */
		private String ispartner;//是否是合伙人 1合伙人

		private String redpacketbalance;

		public String getIspartner() {
			return ispartner;
		}

		public void setIspartner(String ispartner) {
			this.ispartner = ispartner;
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

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public String getIsqiandao() {
			return isqiandao;
		}

		public void setIsqiandao(String isqiandao) {
			this.isqiandao = isqiandao;
		}

		public String getQdtimes() {
			return qdtimes;
		}

		public void setQdtimes(String qdtimes) {
			this.qdtimes = qdtimes;
		}

		/**
		 * Nothing restricts which values type may take.
		 */
		private String type;

		public String getNeworder() {
			return neworder;
		}

		public void setNeworder(String neworder) {
			this.neworder = neworder;
		}

		private String neworder;
		/**
		 * The count is held as text and must be parsed before any arithmetic.
		 */
		private String newanswer;//提问数量
		private String nick;
		private String avatarUrl;

		private String activationcode;
		/**
		 * Invitationcode, InvitationActivityimg and InvitationActivitytime start with a capital
		 * letter, while their accessors use lower-case property names. The setters can assign
		 * without this. only because the parameter names differ in case.
		 */
		private String Invitationcode;
		private String InvitationActivityimg;
		private String InvitationActivitytime;
		private String signimg;
		private String signmsg;
		private String qqNum;
		private String weChatNum;
		private String userqrcode;

		public String getUserqrcode() {
			return userqrcode;
		}

		public void setUserqrcode(String userqrcode) {
			this.userqrcode = userqrcode;
		}

		public String getNick() {
			return nick;
		}

		public void setNick(String nick) {
			this.nick = nick;
		}

		public String getAvatarUrl() {
			return avatarUrl;
		}

		public void setAvatarUrl(String avatarUrl) {
			this.avatarUrl = avatarUrl;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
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

		public String getMm_pid() {
			return mm_pid;
		}

		public void setMm_pid(String mm_pid) {
			this.mm_pid = mm_pid;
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
	}
}
