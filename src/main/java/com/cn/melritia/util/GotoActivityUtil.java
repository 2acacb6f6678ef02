/*
 * Starts the shared sign-in screen for a result, so the calling activity learns the outcome in
 * onActivityResult.
 */
package com.cn.melritia.util;

import android.app.Activity;
import android.content.Intent;

import com.cn.melritia.activity.LoginActivity;

/**
 * Opens the app's shared screens.
 */
public class GotoActivityUtil {

    /**
     * Opens the sign-in screen for the given screen code; the caller hears RESULT_OK on that
     * request code once the user is signed in.
     */
    public static void gotoLoginActivity(Activity activity, int fromCode) {
        // fromCode doubles as the request code, letting the caller tell which of its actions asked
        // for sign-in.
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), fromCode);
    }
}
