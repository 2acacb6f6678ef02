/*
 * A Bundle stored under STATE_KEY in the fragment's arguments marks that the fragment has run
 * before. saveStateToArguments writes it whenever a view exists, and onActivityCreated looks for
 * it. Arguments outlive both a dropped ViewPager page and saved instance state, so a fragment that
 * once had a view is not treated as new again. Without arguments the marker lives only in the
 * savedState field and is lost with this instance.
 */
package com.cn.melritia.custom;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * A fragment that knows whether it has been launched before: its state goes into the fragment's
 * arguments when its view is destroyed (a ViewPager dropping its page) or its instance state is
 * saved, and is found there when the view is built again. With no saved state the fragment is new:
 * {@link #onFirstTimeLaunched()} runs, where subclasses start their first load (the visible page
 * only, checking getUserVisibleHint()).
 */
public class YStatedFragmentV4 extends YFragmentV4 {

    /**
     * Prefixed with the class name, keeping it apart from other argument keys.
     */
    private static final String STATE_KEY = "com.cn.melritia.custom.YStatedFragmentV4.state";

    private Bundle savedState;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the activity and the view exist, so subclasses can use views in
        // onFirstTimeLaunched.
        if (!restoreStateFromArguments()) {
            onFirstTimeLaunched();
        }
    }

    /**
     * Runs once, when the fragment's view is ready and there is no state saved before.
     */
    protected void onFirstTimeLaunched() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The arguments are saved along with the fragment, so the marker written here survives
        // recreation.
        saveStateToArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page the ViewPager drops loses its view but keeps its instance and arguments, so the
        // marker is written as the view goes.
        saveStateToArguments();
    }

    /**
     * Ends a pull-up that has nothing to load: posted, so the list has entered its refreshing
     * state before it is told to leave it.
     */
    protected void onPullUpToRefresh2Main() {
        // Posted to the main looper, so the end of the refresh also runs on the main thread when
        // this is called from another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onRefreshViewComplete();
            }
        });
    }

    private void saveStateToArguments() {
        // The bundle is empty; only its presence counts. Without a view, any bundle from before is
        // kept.
        if (getView() != null) {
            savedState = new Bundle();
        }
        Bundle args = getArguments();
        // A fragment without arguments keeps the marker in savedState alone.
        if (savedState != null && args != null) {
            args.putBundle(STATE_KEY, savedState);
        }
    }

    private boolean restoreStateFromArguments() {
        Bundle args = getArguments();
        if (args == null) {
            // no arguments to keep state in: the state lives only as long as this instance
            return savedState != null;
        }
        // Overwrites savedState from the arguments, so an instance whose arguments lack the key
        // counts as new.
        savedState = args.getBundle(STATE_KEY);
        return savedState != null;
    }
}
