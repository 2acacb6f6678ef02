/*
 * Maps user-level text, the guest key included, to badge drawables once at class load, and passes
 * that map to IconSpans.iconText to render a level string.
 */
package com.cn.melritia.util;

import android.content.Context;

import com.cn.melritia.R;

import java.util.HashMap;
import java.util.Map;

/**
 * User levels ("V0".."V99", the guest "yk0") and their badges: V0-V10, V11-V20 and V21 up each
 * have one badge, the guest its own.
 */
public class Reflect2LevelUserUtils {

    public static final Map<String, Integer> levelMap = new HashMap<>();

    static {
        levelMap.put("yk0", R.drawable.ic_level_guest);
        for (int level = 0; level < 100; level++) {
            // No "V" key can clash with the guest entry put above; keys are unpadded, so "V7"
            // matches and "V07" does not.
            levelMap.put("V" + level, level <= 10 ? R.drawable.ic_level_user_1
                    : level <= 20 ? R.drawable.ic_level_user_2 : R.drawable.ic_level_user_3);
        }
    }

    /**
     * The level as its badge; an unknown level stays plain text.
     */
    public static CharSequence getSmiledText(Context context, String level) {
        return IconSpans.iconText(context, level, levelMap);
    }
}
