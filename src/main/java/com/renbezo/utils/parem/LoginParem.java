/*
 * Opens the private "login" preference file once and answers whether its relation_id entry is
 * non-empty.
 */
package com.renbezo.utils.parem;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Tells whether the user has authorised the Taobao account, from the "login" preferences: the
 * member query stores the Taobao relation_id there once the account is authorised.
 */
public class LoginParem {

    private final SharedPreferences mSharedPreferences;

    public LoginParem(Context context) {
        mSharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    /**
     * True when a relation_id is stored.
     */
    public boolean getParem() {
        String relation_id = mSharedPreferences.getString("relation_id", "");
        // A missing key gives the "" default and reads false, the same as a stored empty string.
        return relation_id != null && relation_id.length() > 0;
    }
}
