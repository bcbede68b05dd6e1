/*
 * Reports whether the device has a connected network, checking Wi-Fi first and then mobile data
 * through the ConnectivityManager of the context given to the constructor.
 */
package com.renbezo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class IsNetUtils {
    private Context ctx;

    public IsNetUtils(Context ctx) {
        this.ctx = ctx;
    }

    public boolean IsNet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo, as on a device without that network type, counts as not connected.
        if (mWifi!=null&&mWifi.getState()== NetworkInfo.State.CONNECTED)
            return true;
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobNetInfo!=null&&mobNetInfo.getState() == NetworkInfo.State.CONNECTED)
            return true;
        else
            return false;
    }
}
