/*
 * Stand-in for the old WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi), which no registry
 * serves. Own code written from this app's callers.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

/** Makes IWXAPI handles; registering an app id always succeeds. */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // The app id is ignored, and nothing reaches WeChat.
                return true;
            }
        };
    }
}
