/*
 * Holds the fixed label that TopRightMenu shows as one tappable row.
 */
package com.renbezo.view.ui.TopWindows;

/** One entry of a TopRightMenu: its text. */
public class MenuItem {

    private String text;

    public MenuItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
