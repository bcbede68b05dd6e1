/*
 * Serializable wrapper around one DemandList. Java serialization writes that field too, so it
 * fails unless DemandList is also Serializable.
 */
package com.renbezo.bean;

import java.io.Serializable;

public class RequestData implements Serializable {

    private DemandList list;//状态中的数据主体部分

    public DemandList getList() {
        return list;
    }

    public void setList(DemandList list) {
        this.list = list;
    }
}
