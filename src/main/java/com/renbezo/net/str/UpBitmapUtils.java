/*
 * Holds one BitToStrUtils instance in a private field and defines no methods.
 */
package com.renbezo.net.str;

import com.renbezo.utils.BitToStrUtils;

@Deprecated
public class UpBitmapUtils {

	private BitToStrUtils utils = new BitToStrUtils();

}
