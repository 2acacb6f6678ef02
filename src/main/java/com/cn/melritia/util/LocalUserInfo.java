/*
 * Keeps the signed-in user's string values, under keys the callers choose, in the private
 * preferences file "local_user_info"; every wrapper that getInstance makes works on that one file.
 */
package com.cn.melritia.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's own data ("uid", ...), kept in SharedPreferences.
 */
public class LocalUserInfo {

    private final SharedPreferences preferences;

    private LocalUserInfo(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("local_user_info", Context.MODE_PRIVATE);
    }

    public static LocalUserInfo getInstance(Context context) {
        return new LocalUserInfo(context);
    }

    public String getUserInfo(String key) {
        // A key that was never set reads as "".
        return preferences.getString(key, "");
    }

    public void setUserInfo(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
