/*
 * Wraps one list of SortMapDataBean entries. The setter keeps the caller's list and the getter
 * returns that same reference, so changes made through either are shared.
 */
package com.renbezo.bean;

import java.util.List;

public class SortDetailGoodsBean {
    private List<SortMapDataBean> map_data;

    public List<SortMapDataBean> getMap_data() {
        return map_data;
    }

    public void setMap_data(List<SortMapDataBean> map_data) {
        this.map_data = map_data;
    }
}
