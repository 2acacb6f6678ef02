package com.cn.melritia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cn.melritia.util.LocalUserInfo;
import com.cn.melritia.util.SharedPreferencesUtils;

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

    public void setAttentionChanged(boolean attentionChanged) {
        setAttentionListLoaded(!attentionChanged);
    }

    // ---- push ----

    // ---- activities ----

    /**
     * The class names of the activities that are created and not yet destroyed.
     */
    private final List<String> runningActivities = new ArrayList<>();

    {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                runningActivities.add(activity.getClass().getName());
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                runningActivities.remove(activity.getClass().getName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public boolean isActivityRunning(String classPath) {
        return runningActivities.contains(classPath);
    }

}
