/*
 * Nested reply shape: the outer object holds an info string and data, data wraps list, and list
 * holds the question's id, times, goods and append entries. Reaching the goods takes
 * getData().getList().getGoods(), and each step can be null.
 */
package com.renbezo.bean;

import java.util.List;

/**
 * Reply of the help-buy detail query: the question with its recommended goods and follow-ups.
 */
public class BangGouXiangBean {
    private String info;
    private DataBean data;

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }
    }

    /**
     * The question itself.
     */
    public static class ListBean {
        private String id;
        private String insertTime;
        /**
         * insertTime and lastTime are plain strings, not parsed dates.
         */
        private String lastTime;
        private List<GoodsBean> goods;
        private List<AppendBean> append;

        public String getId() {
            return id;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getLastTime() {
            return lastTime;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public List<AppendBean> getAppend() {
            return append;
        }
    }

    /**
     * One follow-up question.
     */
    public static class AppendBean {
        private String appendDemands;

        public String getAppendDemands() {
            return appendDemands;
        }
    }
}
