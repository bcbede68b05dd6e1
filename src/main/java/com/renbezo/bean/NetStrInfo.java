/*
 * Adds no members of its own; it is BaseNetInfo under a separate class name.
 */
package com.renbezo.bean;

import com.renbezo.base.BaseNetInfo;

public class NetStrInfo extends BaseNetInfo{

}
