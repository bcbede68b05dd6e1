/*
 * A read-only code record; audit and exchangemsg are strings, so the state is compared as text.
 */
package com.renbezo.bean;

/**
 * One exchanged activation code with its state.
 */
public class Redeem {
    private String code;
    private String exchangemsg;
    private String audit;

    public String getCode() {
        return code;
    }

    public String getExchangemsg() {
        return exchangemsg;
    }

    public String getAudit() {
        return audit;
    }
}
