/*
 * Callers reach the value as getData().register.type, since the nested fields are public and have
 * no getters; type starts at 0.
 */
package com.renbezo.bean;

/**
 * Reply of the QQ log-in: register.type 1 means a known user, 2 one that must bind a phone.
 */
public class QQLoginData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public RegisterBean register;
    }

    public static class RegisterBean {
        public int type;
    }
}
