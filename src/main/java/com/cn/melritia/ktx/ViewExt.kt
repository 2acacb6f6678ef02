/*
 * Provides two click debounce checks: one keeps a single time for the whole app, the other keeps
 * one per view in a tag. Both use elapsedRealtime, which ignores changes to the wall clock.
 */
@file:JvmName("ViewExt")

package com.cn.melritia.ktx

import android.os.SystemClock
import android.view.View
import com.cn.melritia.R

private var lastClickTime = 0L

/**
 * True when a click comes within [interval] ms of the last click that passed (anywhere in the app),
 * so a quick repeat tap can be dropped.
 */
fun isFastClick(interval: Long): Boolean {
    val now = SystemClock.elapsedRealtime()
    // A blocked click does not move the stored time, e.g. with interval 500 and a pass at 1000, a
    // tap at 1300 is dropped and one at 1600 passes.
    if (lastClickTime != 0L && now - lastClickTime < interval) {
        return true
    }
    lastClickTime = now
    return false
}

/**
 * True when [view] was clicked within [interval] ms of its own last click that passed.
 */
fun isFastClick(view: View, interval: Long): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = view.getTag(R.id.tag_last_click) as? Long
    if (last != null && now - last < interval) {
        return true
    }
    view.setTag(R.id.tag_last_click, now)
    return false
}
