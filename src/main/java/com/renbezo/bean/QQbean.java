/*
 * The reply is nested three levels deep: getData().getList() gives the ListBean with status, info,
 * qq and the group page fields. ok is a string, so a success check compares text rather than a
 * boolean.
 */
package com.renbezo.bean;

/**
 * Reply of the QQ binding.
 */
public class QQbean {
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

    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }
    }

    /**
     * The binding result: status "1" bound; "2" and "3" are the QQ group cases, "3" with the group's page.
     */
    public static class ListBean {
        /**
         * status is text, so its cases are compared as strings, not ints.
         */
        private String status;
        private String info;
        private String qq;
        /**
         * url and url_contents are separate strings, read only through getters.
         */
        private String url;
        private String url_contents;

        public String getStatus() {
            return status;
        }

        public String getInfo() {
            return info;
        }

        public String getQq() {
            return qq;
        }

        public String getUrl() {
            return url;
        }

        public String getUrl_contents() {
            return url_contents;
        }
    }
}
