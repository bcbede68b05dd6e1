/*
 * Describes one user as seven string fields with plain accessors and no validation; fields never
 * set read as null.
 */
package com.renbezo.bean;

public class FrendsBean {
/**
 * Referrals and Invitationcode are capitalised fields whose accessors use lower-case property
 * names, so field-based and accessor-based mapping see different names.
 */
private String Referrals;

	public String getReferrals() {
		return Referrals;
	}

	public void setReferrals(String referrals) {
		Referrals = referrals;
	}

	public String getInvitationcode() {
		return Invitationcode;
	}

	public void setInvitationcode(String invitationcode) {
		Invitationcode = invitationcode;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getIspartner() {
		return ispartner;
	}

	public void setIspartner(String ispartner) {
		this.ispartner = ispartner;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getCredits() {
		return credits;
	}

	public void setCredits(String credits) {
		this.credits = credits;
	}

	public String getRegdate() {
		return regdate;
	}

	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}

	private String Invitationcode;
	private String avatarUrl;
	/**
	 * The value is stored as text, so compare it with "1" rather than with an int.
	 */
	private String ispartner;//是否是合伙人 0:不是 1：是
	private String nick;
	private String credits;
	private String regdate;

}
