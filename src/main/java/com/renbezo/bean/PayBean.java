/*
 * Gson-mapped wrapper whose only field, read from the "user" key, is a User holding three string
 * values.
 */
package com.renbezo.bean;

import com.google.gson.annotations.SerializedName;

public class PayBean {

    /**
     * User is a non-static inner class, so code outside PayBean must create one through an
     * enclosing instance, as in payBean.new User().
     */
    public class User{
        private String mm_pid;//推广ID
        private String credit;//积分
        private String redpacketbalance;//居家币

        public String getMm_pid() {
            return mm_pid;
        }

        public void setMm_pid(String mm_pid) {
            this.mm_pid = mm_pid;
        }

        public String getRedpacketbalance() {
            return redpacketbalance;
        }

        public void setRedpacketbalance(String redpacketbalance) {
            this.redpacketbalance = redpacketbalance;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }
    }


    @SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
