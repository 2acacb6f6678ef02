/*
 * Fills the shared lookup from car key to drawable once, when the class loads; keys must match
 * exactly, so "[[1]]" is found but "[[01]]" or "[[21]]" is not.
 */
package com.cn.melritia.util;

import com.cn.melritia.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The cars whose art ships with the app, by key "[[carId]]": ids 1-20. Other cars are shown from
 * their image url.
 */
public class Reflect2CarportUtils {

    public static final Map<String, Integer> carMap = new HashMap<>();

    static {
        for (int carId = 1; carId <= 20; carId++) {
            carMap.put("[[" + carId + "]]", R.drawable.ic_carport);
        }
    }
}
