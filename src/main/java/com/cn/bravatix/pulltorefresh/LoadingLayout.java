/*
 * Builds, in code, a vertical, centered pair of gray text lines for a pull-to-refresh header or
 * footer. PullToRefreshBase drives it: the constructor puts it in RESET, setState picks the state
 * line's text, and setLastUpdatedLabel shows or hides the second line.
 */
package com.cn.bravatix.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.melritia.R;

/**
 * The header (or footer) of a pull-to-refresh view: a line telling the pull's state and a line
 * telling when the list was last updated.
 */
public class LoadingLayout extends LinearLayout {

    private final TextView stateText;
    private final TextView lastUpdatedText;
    /**
     * String resource id for the idle and pulling text: the pull-down label for a header, the
     * pull-up label for a footer.
     */
    private final int pullLabel;

    LoadingLayout(Context context, boolean header) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 12 dp turned into pixels by the display density, e.g. 24 px at density 2.0; the cast
        // truncates.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        pullLabel = header ? R.string.ptr_pull_label : R.string.ptr_pull_up_label;
        stateText = new TextView(context);
        stateText.setTextColor(Color.GRAY);
        stateText.setGravity(Gravity.CENTER);
        addView(stateText);
        lastUpdatedText = new TextView(context);
        lastUpdatedText.setTextColor(Color.GRAY);
        lastUpdatedText.setGravity(Gravity.CENTER);
        lastUpdatedText.setVisibility(GONE);
        addView(lastUpdatedText);
        setState(PullToRefreshBase.State.RESET);
    }

    public void setLastUpdatedLabel(CharSequence label) {
        // A null or empty label hides the line, so it takes no room.
        if (label == null || label.length() == 0) {
            lastUpdatedText.setVisibility(GONE);
        } else {
            lastUpdatedText.setText(getContext().getString(R.string.ptr_last_updated, label));
            lastUpdatedText.setVisibility(VISIBLE);
        }
    }

    void setState(PullToRefreshBase.State state) {
        switch (state) {
            case RELEASE_TO_REFRESH:
                stateText.setText(R.string.ptr_release_label);
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                stateText.setText(R.string.ptr_refreshing_label);
                break;
            // RESET and PULL_TO_REFRESH both show the pull label for this layout's direction.
            default:
                stateText.setText(pullLabel);
                break;
        }
    }
}
