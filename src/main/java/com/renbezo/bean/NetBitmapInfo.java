/*
 * Extends BaseNetInfo with a public Bitmap and two public string keys, all assigned directly.
 */
package com.renbezo.bean;

import android.graphics.Bitmap;

import com.renbezo.base.BaseNetInfo;

public class NetBitmapInfo extends BaseNetInfo{
	public Bitmap bitmap;
	public String Strkey;
	public String Bitkey;
}
