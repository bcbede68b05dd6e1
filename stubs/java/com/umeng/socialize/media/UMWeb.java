/*
 * Stand-in for the Umeng share SDK's UMWeb (com.umeng.socialize.media), which no registry serves.
 * Own code written from this app's callers: a web link to share.
 */
package com.umeng.socialize.media;

/** A link card (URL, title, description, thumbnail); the stand-in share sends nothing. */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
