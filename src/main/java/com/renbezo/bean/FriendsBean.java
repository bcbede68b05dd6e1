/*
 * Holds a nick, credits and regdate as strings.
 */
package com.renbezo.bean;

public class FriendsBean {
	private String nick;
	private String credits;
	private String regdate;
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
	/**
	 * Builds a one-line summary of all three fields. A field never set prints as the word null.
	 */
	@Override
	public String toString() {
		return "FriendsBean [nick=" + nick + ", credites=" + credits
				+ ", regdate=" + regdate + "]";
	}
	
	
}
