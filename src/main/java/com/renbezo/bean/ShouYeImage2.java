package com.renbezo.bean;

/**
 * The same apphome/banner/{id} reply, as FirstImageApi.getData2 names it.
 */
public class ShouYeImage2 extends ShouYeImage1 {
}
