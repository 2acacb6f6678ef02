/*
 * Sets a static self-reference in onCreate and acts as a shared store: user facts read through
 * SharedPreferencesUtils and LocalUserInfo, package facts from the PackageManager, the follow set
 * with its reload flag, and a list of live activities. The lifecycle tracker registered in
 * onCreate keeps that list and two AntiHijackingUtil flags current from the activity callbacks.
 */
package com.cn.melritia;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.cn.melritia.jpush.OpenClickActivity;
import com.cn.melritia.util.AntiHijackingUtil;

import com.cn.melritia.util.LocalUserInfo;
import com.cn.melritia.util.SharedPreferencesUtils;
import com.cn.melritia.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app: one instance, reachable from everywhere, holding what the screens share about the
 * signed-in user.
 */
public class MelritiaApplication extends Application {

    private static MelritiaApplication instance;

    /**
     * Null until onCreate has run.
     */
    public static MelritiaApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(activityTracker);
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

    /**
     * The device's IMEI, "" when it can't be read.
     */
    public String getImei() {
        return Utils.getImei(this);
    }

    /**
     * The app's version name.
     */
    public String getVersionName() {
        try {
            // Any failure, not only an unknown package, yields ""; versionName itself is null when
            // the manifest sets none.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    // ---- follow state ----

    /**
     * The ids of the users that the signed-in user follows (each id its own value).
     */
    public final Map<String, String> attentionUserIds = new HashMap<>();

    /**
     * False once the follow list has changed, so a follow list shown before is to be loaded again.
     */
    private boolean attentionListLoaded;

    public void setAttentionListLoaded(boolean attentionListLoaded) {
        this.attentionListLoaded = attentionListLoaded;
    }

    /**
     * A change means the follow list must load again, so loaded becomes false.
     */
    public void setAttentionChanged(boolean attentionChanged) {
        setAttentionListLoaded(!attentionChanged);
    }

    // ---- push ----

    /**
     * The channel the app was shipped through: the manifest's JPUSH_CHANNEL setting.
     */
    public String getJPushChannel() {
        try {
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing metadata bundle or a missing key both give "".
            return metaData == null ? "" : metaData.getString("JPUSH_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // ---- activities ----

    /**
     * The class names of the activities that are created and not yet destroyed.
     */
    private final List<String> runningActivities = new ArrayList<>();

    public boolean isActivityRunning(String classPath) {
        // Matches full class names as getClass().getName() gives them.
        return runningActivities.contains(classPath);
    }

    /**
     * Keeps runningActivities and AntiHijackingUtil up to date: the app runs while one of its
     * screens exists and is in front while one is started. The notification trampoline
     * (OpenClickActivity) is not a screen: it has to see whether the app was running before it was
     * opened.
     */
    private final ActivityLifecycleCallbacks activityTracker = new ActivityLifecycleCallbacks() {
        // Counts of screens created and not yet destroyed, and started and not yet stopped.
        private int created;
        private int started;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Recorded before the OpenClickActivity check, so the trampoline still appears in
            // runningActivities.
            runningActivities.add(activity.getClass().getName());
            if (activity instanceof OpenClickActivity) return;
            // Increments first, then compares: the first screen makes the count 1 and the flag
            // true.
            AntiHijackingUtil.isAppRunning = ++created > 0;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity instanceof OpenClickActivity) return;
            // When one screen opens another, the new one starts before the old one stops, so
            // started stays above zero and the flag does not drop to false in between.
            AntiHijackingUtil.isAppForeground = ++started > 0;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity instanceof OpenClickActivity) return;
            // The flag turns false only when the last started screen stops, e.g. the count going
            // from 1 to 0 as the app moves to the background.
            AntiHijackingUtil.isAppForeground = --started > 0;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            runningActivities.remove(activity.getClass().getName());
            if (activity instanceof OpenClickActivity) return;
            // Turns false once the last screen is destroyed.
            AntiHijackingUtil.isAppRunning = --created > 0;
        }
    };

}
