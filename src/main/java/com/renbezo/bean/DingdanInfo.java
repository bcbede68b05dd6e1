/*
 * A read-only order record: price and commission are strings, so any sum or formatting needs a
 * numeric parse, and create_time stays unparsed text.
 */
package com.renbezo.bean;

/**
 * One order in the order list.
 */
public class DingdanInfo {
    private String oid;
    private String title;
    private String pic;
    private String price;
    private String commission;
    private String create_time;

    public String getOid() {
        return oid;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getCommission() {
        return commission;
    }

    public String getCreate_time() {
        return create_time;
    }
}
