/*
 * The reply is nested three levels deep: getData().getList() holds the new score and jbnum. ok is
 * a string, so a success check compares text rather than a boolean.
 */
package com.renbezo.bean;

/**
 * Reply of the points-to-gold exchange.
 */
public class ExchangGold {
    private String ok; // "true" or "false"
    private String info;
    private DataBean data;

    public String getOk() {
        return ok;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * A middle level whose only content is list.
     */
    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }
    }

    /**
     * The balances after the exchange.
     */
    public static class ListBean {
        private String score;
        private String jbnum;

        public String getScore() {
            return score;
        }

        public String getJbnum() {
            return jbnum;
        }
    }
}
