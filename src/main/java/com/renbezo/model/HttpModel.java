/*
 * Keeps request URLs as static strings and three int result codes, and is marked @Deprecated so
 * its uses draw compiler warnings.
 */
package com.renbezo.model;

/**
 * 数据
 */
@Deprecated
public class HttpModel {
	/**
	 * 主页url
	 */
	public static String HOMEURL = "http://app.shop.example/api/v1/njb.php?type=index&page=1";
	/**
	 * As in HOMEURL, the page parameter is fixed at 1 inside the string; these fields are not
	 * final, so any code can reassign them.
	 */
	public static String HOTSALEURL = "http://app.shop.example/api/v1/njb.php?type=top&page=1";
	public static String SEARCHURL = "http://app.shop.example/api/v1/njb.php?type=search&page=1&word=关键词";
	/**
	 * Compile-time constants: callers get 0, 1 and 2 inlined, so changing them requires
	 * recompiling those callers.
	 */
	public static final int SUCCESS = 0;
	public static final int FAILURE = 1;

	public static final int NET_FAILURE = 2;
	
}
