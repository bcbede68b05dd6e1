/*
 * Its only value is list.jinbinum, a string, reached through getList().
 */
package com.renbezo.bean;

/**
 * Reply of a gift exchange.
 */
public class GiftBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String jinbinum;

        public String getJinbinum() {
            return jinbinum;
        }
    }
}
