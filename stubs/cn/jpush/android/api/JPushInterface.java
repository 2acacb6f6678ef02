package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.jiguang.api.utils.JCollectionAuth;

import java.util.UUID;

/**
 * Stand-in for the JPush Android SDK's JPushInterface (Jiguang's push service, not served here).
 * Nothing is pushed: init registers this device once the user has allowed it
 * (JCollectionAuth.setAuth), making a registration id that is kept from then on, as the service's
 * would be; an open of a notification is logged.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFERENCES = "jpush";
    private static final String KEY_REGISTRATION_ID = "registrationId";

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (!JCollectionAuth.isAuth(context)) {
            Log.w(TAG, "init before the user's consent: not registered");
            return;
        }
        SharedPreferences preferences = preferences(context);
        if (preferences.getString(KEY_REGISTRATION_ID, "").isEmpty()) {
            String registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            preferences.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
            if (debugMode) Log.d(TAG, "registered: " + registrationId);
        }
    }

    /**
     * This device's registration id, "" until init has registered it.
     */
    public static String getRegistrationID(Context context) {
        return preferences(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
        if (debugMode) Log.d(TAG, "notification opened: " + msgId + " (rom type " + romType + ")");
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
