/*
 * Holds the upgrade lines, catapult as an int, and two Platforms values whose only content is the
 * android version string.
 */
package com.renbezo.bean;

import java.util.List;

/**
 * Reply of the version check.
 */
public class ShengJiBean {
    private List<String> upgrade;
    private int catapult; // 1 shows the tip bar
    private Platforms jump; // version that forces an update
    private Platforms version; // newest version

    public List<String> getUpgrade() {
        return upgrade;
    }

    public int getCatapult() {
        return catapult;
    }

    public Platforms getJump() {
        return jump;
    }

    public Platforms getVersion() {
        return version;
    }

    /**
     * A version per platform.
     */
    public static class Platforms {
        /**
         * The version is a string, so comparing two versions needs each of their parts parsed.
         */
        private String android;

        public String getAndroid() {
            return android;
        }
    }
}
