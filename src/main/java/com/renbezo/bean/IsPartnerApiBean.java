/*
 * The partner data sits one level down: getUser() leads to a UserBean with the state, pages and
 * share data. Every value there is a string, and nothing has a setter.
 */
package com.renbezo.bean;

/**
 * Reply of the partner state query and of the join request.
 */
public class IsPartnerApiBean {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    /**
     * The user's partner state: type "1", "2" or "3", and the pages and share texts.
     */
    public static class UserBean {
        /**
         * type is text, so checks compare strings such as "1" rather than numbers.
         */
        private String type;
        /**
         * openUrl and vipshareUrl are plain strings with no format check here.
         */
        private String openUrl;
        private String mm_pid;
        private String vipshareUrl;
        private String shareimg;
        private String title;
        private String titletwo;
        /**
         * wechatnum and userqrcode are read-only strings like the rest.
         */
        private String wechatnum;
        private String userqrcode;

        public String getType() {
            return type;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        public String getMm_pid() {
            return mm_pid;
        }

        public String getVipshareUrl() {
            return vipshareUrl;
        }

        public String getShareimg() {
            return shareimg;
        }

        public String getTitle() {
            return title;
        }

        public String getTitletwo() {
            return titletwo;
        }

        public String getWechatnum() {
            return wechatnum;
        }

        public String getUserqrcode() {
            return userqrcode;
        }
    }
}
