package com.cn.melritia;

import android.app.Application;

import com.cn.melritia.util.LocalUserInfo;
import com.cn.melritia.util.SharedPreferencesUtils;
import com.cn.melritia.util.Utils;

/**
 * The app: one instance, reachable from everywhere, holding what the screens share about the
 * signed-in user.
 */
public class MelritiaApplication extends Application {

    private static MelritiaApplication instance;

    public static MelritiaApplication getInstance() {
        return instance;
    }

    public static MelritiaApplication C() {
        return getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public String getToken() {
        return SharedPreferencesUtils.getInstance(this).getToken();
    }

    /**
     * The signed-in user's id. (Named getUid: an Application can't declare a String getUserId(),
     * since Context has a hidden int getUserId().)
     */
    public String getUid() {
        return LocalUserInfo.getInstance(this).getUserInfo("uid");
    }

    // ---- device and app facts ----

    /**
     * The device's IMEI, "" when it can't be read.
     */
    public String u() {
        return Utils.g(this);
    }

    /**
     * The app's version name.
     */
    public String x() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    // ---- follow state ----

    // ---- push ----

    // ---- activities ----

}
