/*
 * Holds a shop's picture url, its name and a list of Score entries, each pairing a rate string
 * with a tags string. All values stay as text, and there are no setters here.
 */
package com.renbezo.bean;

import java.util.List;

/**
 * A shop's card on the goods detail screen: logo, name and its three ratings.
 */
public class ADianpu {
    private String pic_url;
    private String name;
    private List<Score> score;

    public String getPic_url() {
        return pic_url;
    }

    public String getName() {
        return name;
    }

    public List<Score> getScore() {
        return score;
    }

    /**
     * One rating of the shop: the value and its level tag ("1" low, "2" average, "3" high).
     */
    public static class Score {
        private String rate;
        private String tags;

        public String getRate() {
            return rate;
        }

        public String getTags() {
            return tags;
        }
    }
}
