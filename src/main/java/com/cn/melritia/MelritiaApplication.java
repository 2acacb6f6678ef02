package com.cn.melritia;

import android.app.Application;

import com.cn.melritia.util.LocalUserInfo;
import com.cn.melritia.util.SharedPreferencesUtils;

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

    public String getNickname() {
        return LocalUserInfo.getInstance(this).getUserInfo("nickname");
    }

    public String getUserAvatar() {
        return LocalUserInfo.getInstance(this).getUserInfo("avatar");
    }

    // ---- device and app facts ----

    // ---- follow state ----

    // ---- push ----

    // ---- activities ----

}
