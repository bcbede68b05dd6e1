/*
 * Holds one page of goods as a list of MapDataBean; getMap_data returns the held list, not a copy.
 */
package com.renbezo.bean;

import java.util.List;

/**
 * One page of goods of a home feed or a search.
 */
public class HomeGoodsInfoNotJingXuan {
    private List<MapDataBean> map_data;

    public List<MapDataBean> getMap_data() {
        return map_data;
    }
}
