/*
 * Carries a brand group's strings and a list of BrandsGoodsData. getGoods returns the held list
 * itself, so changes made to it show in this object.
 */
package com.renbezo.bean;

import java.util.List;

/**
 * One brand group: its titles and some of its goods.
 */
public class ListBean {
    private String zid;
    private String title;
    private String titletwo;
    private String recommendedLanguage;
    /**
     * insertTime is text and is never parsed here.
     */
    private String insertTime;
    private List<BrandsGoodsData> goods;

    public String getZid() {
        return zid;
    }

    public String getTitle() {
        return title;
    }

    public String getTitletwo() {
        return titletwo;
    }

    public String getRecommendedLanguage() {
        return recommendedLanguage;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public List<BrandsGoodsData> getGoods() {
        return goods;
    }
}
