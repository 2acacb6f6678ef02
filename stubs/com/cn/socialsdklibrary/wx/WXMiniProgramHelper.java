package com.cn.socialsdklibrary.wx;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the social SDK's WeChat mini-program launcher. The real one hands the request to the
 * WeChat app (a host program through the WeChat open SDK), which isn't here; this one only logs
 * the mini program and page that would be opened.
 */
public class WXMiniProgramHelper {

    private static final String TAG = "WXMiniProgramHelper";

    public static void launchMiniProgram(Context context, String miniProgramId, String path) {
        Log.i(TAG, "launch mini program " + miniProgramId + " at " + path);
    }
}
