/*
 * Implemented by callers of MelriTiaManager, whose onSuccess passes the reply string as data[0].
 */
package com.cn.melritia.manager.listener;

/**
 * The answer to a request, on the main thread: the reply's text first, or a failure.
 */
public interface OnGetDataListener {

    void onSuccess(Object... data);

    void onFail();
}
