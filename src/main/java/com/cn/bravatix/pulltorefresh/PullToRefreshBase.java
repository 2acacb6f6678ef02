/*
 * Wraps a child view in a vertical layout and turns vertical drags at its top or end into
 * refreshes. onInterceptTouchEvent decides whether a drag is a pull and in which direction;
 * onTouchEvent then stretches the header or footer by half the finger's travel and moves the state
 * between PULL_TO_REFRESH and RELEASE_TO_REFRESH. Every state change goes through setState, which
 * updates the layout that fromStart picks and calls the listener when a refresh begins. Subclasses
 * supply the child, place the two loading layouts and say when the child is at its top or end.
 */
package com.cn.bravatix.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A view of type T (a list) that refreshes when pulled down at its top and, in a mode that allows
 * it, loads more when pulled up at its end. Its header and footer tell the pull's state; a refresh
 * started by a pull or by {@link #setRefreshing(boolean)} calls the listener and lasts until
 * {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * PULL_FROM_START allows only pulling down; BOTH also allows pulling up and the load at the
     * end.
     */
    public enum Mode {
        PULL_FROM_START, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == BOTH;
        }
    }

    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final FrameLayout refreshableViewWrapper;
    protected final LoadingLayout headerLayout;
    protected final LoadingLayout footerLayout;

    private Mode mode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    /** Whether the pull (or refresh) under way is from the start (down) or the end (up). */
    private boolean fromStart = true;

    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    /**
     * Distance in pixels a finger must move before the gesture counts as a drag.
     */
    private final int touchSlop;
    /**
     * Y of the ACTION_DOWN that began the gesture, relative to this view; both the direction test
     * and the pulled length are measured from it.
     */
    private float initialY;
    /**
     * Set by onInterceptTouchEvent once a drag qualifies as a pull; onTouchEvent handles the
     * gesture itself only while it is set.
     */
    private boolean beingDragged;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context, true);
        footerLayout = new LoadingLayout(context, false);
        headerLayout.setVisibility(GONE);
        footerLayout.setVisibility(GONE);
        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(refreshableViewWrapper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Must follow createRefreshableView, because subclasses add the layouts into the view they
        // get from getRefreshableView, which is set only above.
        addLoadingLayouts(headerLayout, footerLayout);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Places the header and footer in the refreshable view. */
    protected abstract void addLoadingLayouts(View header, View footer);

    /** The refreshable view is at its top: a pull down starts a refresh. */
    protected abstract boolean isReadyForPullStart();

    /** The refreshable view is at its end: a pull up starts a load. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    /** The frame around the refreshable view, where an empty view goes. */
    protected FrameLayout getRefreshableViewWrapper() {
        return refreshableViewWrapper;
    }

    public LoadingLayout getHeaderLayout() {
        return headerLayout;
    }

    public LoadingLayout getLoadingLayoutProxy() {
        return headerLayout;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final State getState() {
        return state;
    }

    public final boolean isRefreshing() {
        return state == State.REFRESHING || state == State.MANUAL_REFRESHING;
    }

    /**
     * Each setter clears the other listener kind, so callRefreshListener has at most one to call.
     */
    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /**
     * With true, shows the header refreshing and calls the listener as a pull down does (when not
     * refreshing already); with false, ends a refresh.
     */
    public final void setRefreshing(boolean refreshing) {
        // A call with true while already refreshing does nothing, so the listener is not called
        // twice.
        if (!refreshing) {
            onRefreshComplete();
        } else if (!isRefreshing()) {
            // A manual refresh always shows in the header and reports as a pull down to
            // OnRefreshListener2.
            fromStart = true;
            setState(State.MANUAL_REFRESHING);
        }
    }

    public final void onRefreshComplete() {
        // When already RESET, nothing is hidden and beingDragged is left as it is.
        if (state != State.RESET) {
            setState(State.RESET);
        }
    }

    /**
     * Starts the load that a pull up does, when the mode allows it and nothing is refreshing.
     */
    protected void pullUpAtEnd() {
        // Requires RESET, so reaching the end during a drag or a refresh does not start a second
        // load.
        if (mode.permitsPullFromEnd() && state == State.RESET) {
            fromStart = false;
            setState(State.REFRESHING);
        }
    }

    private void setState(State newState) {
        state = newState;
        LoadingLayout layout = fromStart ? headerLayout : footerLayout;
        switch (newState) {
            case RESET:
                beingDragged = false;
                // Restores the WRAP_CONTENT heights that onTouchEvent replaced with the pulled
                // length, so the next pull or refresh starts from the layouts' natural size.
                setLayoutHeight(headerLayout, ViewGroup.LayoutParams.WRAP_CONTENT);
                setLayoutHeight(footerLayout, ViewGroup.LayoutParams.WRAP_CONTENT);
                headerLayout.setVisibility(GONE);
                footerLayout.setVisibility(GONE);
                headerLayout.setState(State.RESET);
                footerLayout.setState(State.RESET);
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                // A refresh released from a pull drops the stretched height, so the layout snaps
                // back to its natural size while refreshing.
                setLayoutHeight(layout, ViewGroup.LayoutParams.WRAP_CONTENT);
                layout.setVisibility(VISIBLE);
                layout.setState(newState);
                // The listener runs synchronously inside setState, after the state and layout have
                // changed; calling onRefreshComplete from it resets at once.
                callRefreshListener();
                break;
            default:
                layout.setVisibility(VISIBLE);
                layout.setState(newState);
                break;
        }
    }

    private void callRefreshListener() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /** The pull's length past which releasing refreshes. */
    private int releaseDistance() {
        // 56 dp in pixels: at density 3.0 it is 168 px, so with the halving in onTouchEvent the
        // finger must travel 336 px.
        return (int) (56 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, no gesture is taken, so the child scrolls normally.
        if (isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float diff = event.getY() - initialY;
                // Downward movement beyond the slop at the top pulls from the start; upward
                // movement beyond the slop at the end pulls from the end. Smaller movements leave
                // beingDragged false and the child keeps the events.
                if (diff > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    fromStart = true;
                    beingDragged = true;
                } else if (diff < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    fromStart = false;
                    beingDragged = true;
                }
                break;
            default:
                beingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture from the child and sends it to
        // onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isRefreshing() || !beingDragged) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // Half the finger's travel becomes the layout's height, e.g. 300 px of movement
                // gives 150 px.
                int pulled = (int) (Math.abs(event.getY() - initialY) / 2);
                LoadingLayout layout = fromStart ? headerLayout : footerLayout;
                setLayoutHeight(layout, pulled);
                // Each move sets the state again, so the label goes back to the pull text when the
                // finger returns below the threshold.
                setState(pulled >= releaseDistance() ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
                return true;
            }
            case MotionEvent.ACTION_UP:
                beingDragged = false;
                // Releasing past the threshold starts the refresh; releasing short of it hides the
                // layout again.
                if (state == State.RELEASE_TO_REFRESH) {
                    setState(State.REFRESHING);
                } else {
                    setState(State.RESET);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setState(State.RESET);
                return true;
            default:
                return true;
        }
    }
}
