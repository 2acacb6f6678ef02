package com.cn.bravatix.rxbus;

/**
 * The thread a {@link Subscribe} method is called on.
 */
public enum ThreadMode {
    /** The thread that sends the event. */
    CURRENT_THREAD,
    /** The main (UI) thread. */
    MAIN
}
