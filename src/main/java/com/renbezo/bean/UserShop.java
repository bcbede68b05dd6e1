/*
 * Pairs a buyer's name and picture string with the HomeGoodsInfo bought; all three fields are
 * read-only here and stay null until filled by reflection.
 */
package com.renbezo.bean;

/**
 * One recent purchase shown on the home page: who bought what.
 */
public class UserShop {
    private String userName;
    private String userImg;
    private HomeGoodsInfo homeGoodsInfo;

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public HomeGoodsInfo getHomeGoodsInfo() {
        return homeGoodsInfo;
    }
}
