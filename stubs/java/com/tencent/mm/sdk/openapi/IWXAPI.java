/*
 * Stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk.openapi), which no registry serves.
 * Own code written from this app's callers.
 */
package com.tencent.mm.sdk.openapi;

/** The WeChat API handle. */
public interface IWXAPI {
    boolean registerApp(String appId);
}
