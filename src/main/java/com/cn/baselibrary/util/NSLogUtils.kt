/*
 * Logs through android.util.Log at four levels; i and e route through iTag and eTag, so every
 * level goes quiet together when SHOW_LOG is false.
 */
package com.cn.baselibrary.util

import android.util.Log

/**
 * The app's log: each call joins its arguments with spaces and writes them under a tag, only while
 * SHOW_LOG is on.
 */
object NSLogUtils {
    private const val TAG = "NSLog"

    var SHOW_LOG: Boolean = true

    /**
     * Any?.toString() turns a null argument into the text null, and no arguments give an empty
     * message.
     */
    private fun join(vararg msg: Any?): String = msg.joinToString(" ") { it.toString() }

    fun i(vararg msg: Any?) = iTag(TAG, *msg)

    fun d(vararg msg: Any?) {
        if (SHOW_LOG) Log.d(TAG, join(*msg))
    }

    fun w(vararg msg: Any?) {
        if (SHOW_LOG) Log.w(TAG, join(*msg))
    }

    fun e(vararg msg: Any?) = eTag(TAG, *msg)

    fun iTag(tag: String, vararg msg: Any?) {
        if (SHOW_LOG) Log.i(tag, join(*msg))
    }

    fun eTag(tag: String, vararg msg: Any?) {
        if (SHOW_LOG) Log.e(tag, join(*msg))
    }
}
