/*
 * A read-only member record: id and level are ints that start at 0. The contact details,
 * level_name, yqm and the three earnings values are strings.
 */
package com.renbezo.bean;

/**
 * The user's member record: ids, contact, level, invite code and earnings.
 */
public class MemberInfoDataBean {
    private int id;
    /**
     * phone and mobile are two separate fields with no link between them here.
     */
    private String phone;
    private String mobile;
    private String alipay;
    private String realname;
    private int level;
    private String level_name;
    private String yqm;
    /**
     * The three earnings values are strings, so sums or comparisons need a numeric parse first.
     */
    private String today_earnings;
    private String month_earnings;
    private String total_earnings;
    private String relation_id;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAlipay() {
        return alipay;
    }

    public String getRealname() {
        return realname;
    }

    public int getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getYqm() {
        return yqm;
    }

    public String getToday_earnings() {
        return today_earnings;
    }

    public String getMonth_earnings() {
        return month_earnings;
    }

    public String getTotal_earnings() {
        return total_earnings;
    }

    public String getRelation_id() {
        return relation_id;
    }
}
