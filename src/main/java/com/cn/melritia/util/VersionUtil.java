/*
 * Returns the installed app's package name straight from the given context, with nothing cached.
 */
package com.cn.melritia.util;

import android.content.Context;

/**
 * Facts about the installed app.
 */
public class VersionUtil {

    /**
     * The app's package name.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
