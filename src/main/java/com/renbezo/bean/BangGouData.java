/*
 * Carries one page of BangGouListInfo entries with an endpage marker, both supplied through the
 * constructor.
 */
package com.renbezo.bean;

import java.util.ArrayList;

public class BangGouData {
    private String endpage;
    private ArrayList<BangGouListInfo> list;

    public String getEndpage() {
        return endpage;
    }

    public void setEndpage(String endpage) {
        this.endpage = endpage;
    }

    public ArrayList<BangGouListInfo> getList() {
        return list;
    }

    public void setList(ArrayList<BangGouListInfo> list) {
        this.list = list;
    }


    /**
     * This is the only constructor, so both values are needed up front. The list is stored as
     * given, not copied.
     */
    public BangGouData(String endpage, ArrayList<BangGouListInfo> list) {
        this.endpage = endpage;
        this.list = list;
    }
}
