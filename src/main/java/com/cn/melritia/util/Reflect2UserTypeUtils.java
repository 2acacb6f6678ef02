/*
 * Holds a private key-to-badge map, filled once at class load with the single official-user key,
 * and hands it to IconSpans.iconText so callers pass only the key.
 */
package com.cn.melritia.util;

import android.content.Context;

import com.cn.melritia.R;

import java.util.HashMap;
import java.util.Map;

/**
 * User-type marks by key: "isOfficialUser" is the official badge.
 */
public class Reflect2UserTypeUtils {

    private static final Map<String, Integer> typeMap = new HashMap<>();

    static {
        typeMap.put("isOfficialUser", R.drawable.ic_official);
    }

    /**
     * The key as its badge; an unknown key stays plain text.
     */
    public static CharSequence getSmiledText(Context context, String key) {
        return IconSpans.iconText(context, key, typeMap);
    }
}
