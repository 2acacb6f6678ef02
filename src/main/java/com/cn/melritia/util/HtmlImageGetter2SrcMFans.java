/*
 * Adds nothing to HtmlImageGetter2SrcATop; passing a different key for each fans level keeps each
 * level's composite badge separate in the shared map.
 */
package com.cn.melritia.util;

import android.content.Context;
import android.widget.TextView;

/**
 * The fans badge in chat text (resId: the fans level's badge, key "mFan" + level): drawn as
 * HtmlImageGetter2SrcATop draws it.
 */
public class HtmlImageGetter2SrcMFans extends HtmlImageGetter2SrcATop {

    public HtmlImageGetter2SrcMFans(Context context, TextView textView, int sizePx, int resId, String key) {
        super(context, textView, sizePx, resId, key);
    }
}
