/*
 * The reason sits one level down, in getData().getType() and getData().getMsg(), both strings with
 * no setters.
 */
package com.renbezo.bean;

/**
 * Why a red packet could not be taken: type and message.
 */
public class RedPacketResultData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String msg;

        public String getType() {
            return type;
        }

        public String getMsg() {
            return msg;
        }
    }
}
