/*
 * One top category: a name and a list of read-only DataBeans, each with an int id, a name and an
 * img string.
 */
package com.renbezo.bean;

import java.util.List;

/**
 * One top category with its subcategories.
 */
public class SortDataDetailBean {
    private String name;
    private List<DataBean> data;

    public String getName() {
        return name;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One subcategory.
     */
    public static class DataBean {
        /**
         * id is an int and is 0 when never set.
         */
        private int id;
        private String name;
        private String img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
