/*
 * Wraps a single label name string, read through its getter only.
 */
package com.renbezo.bean;

/**
 * One label of a help-buy question.
 */
public class LabelBean {
    private String labelName;

    public String getLabelName() {
        return labelName;
    }
}
