/*
 * Answers whether an app package is installed by asking the package manager for its info; the two
 * public checks differ only in the package name.
 */
package com.cn.melritia.util;

import android.content.pm.PackageManager;

import com.cn.melritia.MelritiaApplication;

/**
 * Whether the apps that VIP contacts open are installed.
 */
public class CheckClientUtil {

    public static boolean isWeChatInstalled() {
        return isInstalled("com.tencent.mm");
    }

    public static boolean isQQInstalled() {
        return isInstalled("com.tencent.mobileqq");
    }

    private static boolean isInstalled(String packageName) {
        try {
            // Flags 0 requests no extra details; a missing package throws NameNotFoundException,
            // which becomes false.
            MelritiaApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
