/*
 * Converts dp to pixels rounded to nearest: 3 dp at density 1.5 is 4.5 px, rounded to 5.
 */
package com.cn.bravatix.util;

import android.content.Context;

/**
 * Unit conversions for this device's display.
 */
public class YUnitUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
