/*
 * Groups five CataBean references in fixed numbered slots, each with a plain getter and setter
 * that store and return the reference without checks or copying.
 */
package com.renbezo.bean;

public class ACataBean {
    /**
     * The slots are independent: an unset slot reads as null, and the same CataBean may be placed
     * in more than one.
     */
    private CataBean cataBean1;
    private CataBean cataBean2;
    private CataBean cataBean3;
    private CataBean cataBean4;
    private CataBean cataBean5;

    public CataBean getCataBean1() {
        return cataBean1;
    }

    public void setCataBean1(CataBean cataBean1) {
        this.cataBean1 = cataBean1;
    }

    public CataBean getCataBean2() {
        return cataBean2;
    }

    public void setCataBean2(CataBean cataBean2) {
        this.cataBean2 = cataBean2;
    }

    public CataBean getCataBean3() {
        return cataBean3;
    }

    public void setCataBean3(CataBean cataBean3) {
        this.cataBean3 = cataBean3;
    }

    public CataBean getCataBean4() {
        return cataBean4;
    }

    public void setCataBean4(CataBean cataBean4) {
        this.cataBean4 = cataBean4;
    }

    public CataBean getCataBean5() {
        return cataBean5;
    }

    public void setCataBean5(CataBean cataBean5) {
        this.cataBean5 = cataBean5;
    }
}
