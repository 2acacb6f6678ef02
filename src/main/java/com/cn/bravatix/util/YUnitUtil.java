package com.cn.bravatix.util;

import android.content.Context;

/**
 * Unit conversions for this device's display.
 */
public class YUnitUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int a(Context context, float dp) {
        return dp2px(context, dp);
    }
}
