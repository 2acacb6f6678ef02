/*
 * Sends analytics events through Umeng's MobclickAgent, each as an event id with string
 * attributes.
 */
package com.cn.melritia.helper;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics events of the app.
 */
public class UMEventHelper {

    /**
     * Reports the answer of a tracked request: its host, first path segment, server address, and
     * response code (-999 when the call failed) with its message.
     */
    public static void reportHttpResponse(Context context, String host, String pathSegment, String remoteIp, int code, String message) {
        Map<String, String> values = new HashMap<>();
        values.put("host", host);
        values.put("path", pathSegment);
        values.put("ip", remoteIp);
        // Every attribute is a string, so the code goes in as text, e.g. 404 becomes "404".
        values.put("code", String.valueOf(code));
        values.put("message", message);
        // All five values go out together as one "http_response" event.
        MobclickAgent.onEvent(context, "http_response", values);
    }
}
