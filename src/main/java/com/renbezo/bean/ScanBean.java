/*
 * Holds no fields of its own; the data is in the nested ScanData. There, onegoods and each entry
 * of othergods share the HomeGoodsInfo form, because OtherGoods only extends HomeGoodsInfo.
 */
package com.renbezo.bean;

import java.util.List;

/**
 * Reply of the scan lookup.
 */
public class ScanBean {

    /**
     * The scanned goods and others like it.
     */
    public static class ScanData {
        private HomeGoodsInfo onegoods;
        private List<OtherGoods> othergods;

        public HomeGoodsInfo getOnegoods() {
            return onegoods;
        }

        public List<OtherGoods> getOthergods() {
            return othergods;
        }

        /**
         * One goods item found by the scan, in the same form as onegoods.
         */
        public static class OtherGoods extends HomeGoodsInfo {
        }
    }
}
