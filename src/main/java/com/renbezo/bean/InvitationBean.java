/*
 * Holds counts, a paging marker and a score as strings, alongside a list of FrendsBean. The
 * accessors do no parsing or checking.
 */
package com.renbezo.bean;

import java.util.List;

public class InvitationBean {
    private String vipcount;
    private String fanscount;
    private String endpage;
    private List<FrendsBean> list;
    private String score;

    public String getVipcount() {
        return vipcount;
    }

    public void setVipcount(String vipcount) {
        this.vipcount = vipcount;
    }

    public String getFanscount() {
        return fanscount;
    }

    public void setFanscount(String fanscount) {
        this.fanscount = fanscount;
    }

    public String getEndpage() {
        return endpage;
    }

    public void setEndpage(String endpage) {
        this.endpage = endpage;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every holder. It is null until setList is called.
     */
    public List<FrendsBean> getList() {
        return list;
    }

    public void setList(List<FrendsBean> list) {
        this.list = list;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
