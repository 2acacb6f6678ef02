/*
 * Fills the map once at class load with one badge for every popularity key; lookups match exactly,
 * so "R100" or "r5" finds nothing.
 */
package com.cn.melritia.util;

import com.cn.melritia.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Popularity levels ("R0".."R99"), all shown with the popularity badge.
 */
public class Reflect2LevelPopularityUtils {

    public static final Map<String, Integer> levelMap = new HashMap<>();

    static {
        for (int level = 0; level < 100; level++) {
            levelMap.put("R" + level, R.drawable.ic_level_popularity);
        }
    }
}
