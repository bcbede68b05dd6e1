/*
 * Wraps a single text value, content, with a getter and setter.
 */
package com.renbezo.bean;

public class StringBean {
   String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
