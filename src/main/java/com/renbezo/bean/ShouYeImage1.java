/*
 * Carries two lists, banner and cata; each getter returns the held list, not a copy.
 */
package com.renbezo.bean;

import java.util.List;

/**
 * The banners and category entries of a home page (apphome/banner/{id}).
 */
public class ShouYeImage1 {
    private List<BannerBean> banner;
    private List<CataBean> cata;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CataBean> getCata() {
        return cata;
    }
}
