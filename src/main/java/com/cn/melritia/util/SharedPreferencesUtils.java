/*
 * Holds the login token in the private preferences file "melritia_user"; the login state is worked
 * out from the token and not stored separately.
 */
package com.cn.melritia.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in state: the login token that the server gave, kept in SharedPreferences.
 */
public class SharedPreferencesUtils {

    private final SharedPreferences preferences;

    private SharedPreferencesUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("melritia_user", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        return new SharedPreferencesUtils(context);
    }

    public boolean isLogin() {
        // Any non-empty token counts as logged in: before any setToken the read gives "", so this
        // is false, and storing "" makes it false again.
        return getToken().length() > 0;
    }

    public String getToken() {
        return preferences.getString("token", "");
    }

    public void setToken(String token) {
        preferences.edit().putString("token", token).apply();
    }
}
