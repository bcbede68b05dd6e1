/*
 * One page of results: endpage as a string and list wrapping the goods, which are reached as
 * getList().getGoods().
 */
package com.renbezo.bean;

import java.util.List;

/**
 * One page of goods recommended for a help-buy question.
 */
public class BeasHelp {
    /**
     * endpage stays text, so the caller parses or compares the string.
     */
    private String endpage;
    private ListBean list;

    public String getEndpage() {
        return endpage;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }
    }
}
