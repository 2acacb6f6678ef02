package com.cn.melritia.util;

/**
 * Whether the app is in front and whether it is running, kept up to date by MelritiaApplication as
 * the app's activities start and stop.
 */
public class AntiHijackingUtil {

    /**
     * The app is in front: one of its activities is started.
     */
    public static boolean isAppForeground;

    /**
     * The app is running: one of its activities exists.
     */
    public static boolean isAppRunning;
}
