/*
 * Holds an optional root view that subclasses set, and shows toasts that are dropped when the
 * fragment has no context, so a late reply after detach does not crash. Subclasses extend
 * onRefreshViewComplete to stop their own spinners and call this version for the root.
 */
package com.cn.melritia.custom;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Toast;

/**
 * Base of the app's support fragments: toasts, and the end of a refresh of its root view.
 */
public class YFragmentV4 extends Fragment {

    private View rootView;

    /**
     * The fragment's root view; a SwipeRefreshLayout root stops spinning in
     * {@link #onRefreshViewComplete()}.
     */
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void showMsgToast(int strRes) {
        Context context = getContext();
        if (context != null) {
            showMsgToast(context.getString(strRes));
        }
    }

    public void showMsgToast(String msg) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called when a refresh or page load has answered: ends the refresh shown by the root view.
     */
    public void onRefreshViewComplete() {
        // With any other root, or none set, this does nothing.
        if (rootView instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) rootView).setRefreshing(false);
        }
    }
}
