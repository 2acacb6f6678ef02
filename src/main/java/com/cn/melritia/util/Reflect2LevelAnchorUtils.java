/*
 * Maps anchor-level text to a badge drawable once, when the class loads, and hands that map to
 * IconSpans.iconText to turn a level string into display text.
 */
package com.cn.melritia.util;

import android.content.Context;

import com.cn.melritia.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Anchor levels ("S0".."S99") and their badges: S0-S15, S16-S30 and S31 up each have one badge.
 */
public class Reflect2LevelAnchorUtils {

    public static final Map<String, Integer> levelMap = new HashMap<>();

    static {
        for (int level = 0; level < 100; level++) {
            // Keys are built without padding, so "S5" is found and "S05" is not.
            levelMap.put("S" + level, level <= 15 ? R.drawable.ic_level_anchor_1
                    : level <= 30 ? R.drawable.ic_level_anchor_2 : R.drawable.ic_level_anchor_3);
        }
    }

    /**
     * The level as its badge; an unknown level stays plain text.
     */
    public static CharSequence getSmiledText(Context context, String level) {
        return IconSpans.iconText(context, level, levelMap);
    }
}
