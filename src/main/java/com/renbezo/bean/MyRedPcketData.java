/*
 * Holds a paging marker, a nested total object and a list of RedPacketBean entries, and implements
 * Serializable. toString prints all three.
 */
package com.renbezo.bean;

import java.io.Serializable;
import java.util.List;

public class MyRedPcketData implements Serializable {

    /**
     * endpage : 1
     * jfbtotal : {"jfbtotal":0.45}
     */

    private String endpage;
    private JfbtotalBean jfbtotal;
    private List<RedPacketBean> list;

    /**
     * jfbtotal and list are printed through their own toString. JfbtotalBean does not override it,
     * so it prints as its class name and hash code.
     */
    @Override
    public String toString() {
        return "MyRedPcketData{" +
                "endpage='" + endpage + '\'' +
                ", jfbtotal=" + jfbtotal +
                ", list=" + list +
                '}';
    }

    public String getEndpage() {
        return endpage;
    }

    public void setEndpage(String endpage) {
        this.endpage = endpage;
    }

    public JfbtotalBean getJfbtotal() {
        return jfbtotal;
    }

    public void setJfbtotal(JfbtotalBean jfbtotal) {
        this.jfbtotal = jfbtotal;
    }

    public List<RedPacketBean> getList() {
        return list;
    }

    public void setList(List<RedPacketBean> list) {
        this.list = list;
    }

    /**
     * Static nested holder for the total, kept as a string such as "0.45" with no numeric parsing.
     */
    public static class JfbtotalBean {
        /**
         * jfbtotal : 0.45
         */

        private String jfbtotal;

        public String getJfbtotal() {
            return jfbtotal;
        }

        public void setJfbtotal(String jfbtotal) {
            this.jfbtotal = jfbtotal;
        }
    }


}
