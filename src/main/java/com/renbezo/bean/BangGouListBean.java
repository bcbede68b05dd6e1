/*
 * Question record holding id, demands and insertTime as strings, plus goods as a list of GoodsBean
 * and label as a list of LabelBean. The lists are returned as held, so either one is null when it
 * was never filled.
 */
package com.renbezo.bean;

import java.util.List;

/**
 * One help-buy question in the list: the question, its time, the goods offered and its labels.
 */
public class BangGouListBean {
    private String id;
    private String demands;
    private String insertTime;
    private List<GoodsBean> goods;
    private List<LabelBean> label;

    public String getId() {
        return id;
    }

    public String getDemands() {
        return demands;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public List<LabelBean> getLabel() {
        return label;
    }
}
