/*
 * Holds the home headline reply: Gson fills data with T items and banber with Banber items, each
 * by its key, and a missing key leaves that list null.
 */
package com.renbezo.base;

import java.util.List;

/**
 * Headline payload of the home page: the headlines under "data" and the promotion banners under
 * "banber" (the key as the server spells it).
 */
public class JsonDataList2Response<T> {
    private List<T> data;
    /**
     * The field must keep the name banber to match the key; any other name would leave the list
     * null.
     */
    private List<Banber> banber;

    public List<T> getData() {
        return data;
    }

    public List<Banber> getBanber() {
        return banber;
    }

    /**
     * One promotion banner: its picture, title, jump type and the jump target under "map".
     */
    public static class Banber {
        private String imgurl;
        private String title;
        private String type;
        private ATanChuang.MapATanChuang map;

        public String getImgurl() {
            return imgurl;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public ATanChuang.MapATanChuang getMap() {
            return map;
        }
    }
}
