package com.renbezo.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.UUID;

public class InformationUtil {
    /**
     * 获取手机IMEI号
     * <p>
     * 取不到时通过反射获取subscriber id，仍取不到则返回默认值。
     */
    public static String getImei(Context context) {
        // The reflective subscriber-id lookup runs only when getDeviceId throws, for example on a
        // permission failure. A null device id skips it. Null from either path becomes the fixed
        // "renbezo"; other values are trimmed.
        String imei = null;
        try {
            TelephonyManager phonemanager = (TelephonyManager) context.getSystemService(Context
                    .TELEPHONY_SERVICE);
            imei = phonemanager.getDeviceId();
        }
        catch (Exception e) {
            try {
                Class<?> phoneClazz = Class.forName("android.telephony.TelephonyManager");
                Method getSubscriberId = phoneClazz.getMethod("getSubscriberId");
                Method getDefault = phoneClazz.getMethod("getDefault");

                Object telephonyManager = getDefault.invoke(null);
                imei = (String) getSubscriberId.invoke(telephonyManager);
            }
            catch (Exception e2) {
                imei = null;
            }
        }


        if (imei == null) {
            imei = "renbezo";
        }
        else {
            imei = imei.trim();
        }
        return imei;
    }

    /**
     * Generated once, stored under "UUid" and reused on later calls. The result always carries the
     * "uuid" prefix before the random value.
     */
    public static String getUUID(Context context) {
        SpUtils spUtils = new SpUtils(context);
        String uuid=(String)spUtils.getValue("UUid", String.class);
        if (uuid==null){
            uuid = UUID.randomUUID().toString();
            spUtils.setValue("UUid", uuid);
        }
        return "uuid"+uuid;
    }

}
