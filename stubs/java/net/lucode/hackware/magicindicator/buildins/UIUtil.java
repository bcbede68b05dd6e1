/*
 * Stand-in for MagicIndicator's UIUtil (net.lucode.hackware.magicindicator.buildins), which no
 * registry serves. Own code written from this app's callers.
 */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/** Screen size helpers. */
public final class UIUtil {

    /** dp to pixels for this screen, rounded. */
    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
