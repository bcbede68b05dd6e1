/*
 * Holds one content string; the field is package-private, not private.
 */
package com.renbezo.bean;

public class ContentBean {
    String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
