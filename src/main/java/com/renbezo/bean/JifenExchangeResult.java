/*
 * The new points come from getUser().getScore(), as a string with no setter.
 */
package com.renbezo.bean;

/**
 * Reply of a points exchange.
 */
public class JifenExchangeResult {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    /**
     * The user's points after the exchange.
     */
    public static class UserBean {
        private String score;

        public String getScore() {
            return score;
        }
    }
}
