/*
 * Wraps a single Redeem value, which is null until setRedeem is called.
 */
package com.renbezo.bean;

public class JsonBaseDateBean {
    private Redeem redeem;

    public Redeem getRedeem() {
        return redeem;
    }

    public void setRedeem(Redeem redeem) {
        this.redeem = redeem;
    }
}
