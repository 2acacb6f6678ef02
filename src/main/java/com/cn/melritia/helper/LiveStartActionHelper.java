package com.cn.melritia.helper;

/**
 * Entering a live room.
 */
public class LiveStartActionHelper {

    /**
     * Which live-room screen the app has: true for activity.live.LiveActivity, false for
     * activity.room.LiveTvActivity (see Constants.LIVETVACTIVITY_PATH).
     */
    public static boolean a;
}
