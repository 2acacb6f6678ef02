package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng's analytics SDK (not served here): it records the events the app reports and
 * sends nothing.
 */
public class MobclickAgent {

    private static final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, new HashMap<String, String>());
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        Map<String, String> event = new HashMap<>(values);
        event.put("eventId", eventId);
        events.add(event);
    }

    /**
     * The events recorded so far, oldest first.
     */
    public static List<Map<String, String>> getRecordedEvents() {
        return new ArrayList<>(events);
    }
}
