package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for JCore's JCollectionAuth (Jiguang's privacy-consent switch; the JPush Android SDK is
 * not served here): it keeps whether the user has allowed the push service to collect and
 * register, which JPushInterface.init reads.
 */
public class JCollectionAuth {

    static final String PREFERENCES = "jpush";
    static final String KEY_AUTH = "auth";

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(KEY_AUTH, auth).apply();
    }

    public static boolean isAuth(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_AUTH, false);
    }
}
