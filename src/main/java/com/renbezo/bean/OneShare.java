/*
 * Holds one share entry as three strings and a list of ImageBean, and implements Serializable with
 * plain accessors.
 */
package com.renbezo.bean;

import java.io.Serializable;
import java.util.List;

public class OneShare implements Serializable{
    /**
     * Field name is capitalized; getRecommendedlanguage and setRecommendedlanguage are its only
     * accessors.
     */
    private String Recommendedlanguage;
    private String comment;
    private String inserttime;
    /**
     * When the object is written with Java serialization, a non-null list and its ImageBean
     * elements must be serializable too, or writing fails with NotSerializableException.
     */
    private List<ImageBean> imagelist;

    public String getRecommendedlanguage() {
        return Recommendedlanguage;
    }

    public void setRecommendedlanguage(String recommendedlanguage) {
        Recommendedlanguage = recommendedlanguage;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getInserttime() {
        return inserttime;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
    }

    public List<ImageBean> getImagelist() {
        return imagelist;
    }

    public void setImagelist(List<ImageBean> imagelist) {
        this.imagelist = imagelist;
    }
}
