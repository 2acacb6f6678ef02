/*
 * Supplies PullToRefreshBase with a ListView built from this view's own attributes and answers its
 * top and end checks from the list's visible positions and child bounds. setAdapter,
 * setOnItemClickListener and setEmptyView forward to that inner list.
 */
package com.cn.bravatix.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A pull-to-refresh ListView. Its header is the list's first header view (adapter position 0,
 * ahead of the caller's own headers) and its footer the list's first footer view. In a mode that
 * allows pulling up, scrolling to the list's end also starts the pull-up load.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        // The inner list is built from this view's attributes and so would take its android:id
        // too; clearing it leaves the id on the outer view alone.
        listView.setId(View.NO_ID);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checked only when scrolling stops, so a fling to the end starts one load;
                // pullUpAtEnd itself checks the mode and state.
                if (scrollState == SCROLL_STATE_IDLE && isReadyForPullEnd()) {
                    pullUpAtEnd();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        return listView;
    }

    @Override
    protected void addLoadingLayouts(View header, View footer) {
        // Not selectable, so the header and footer can't be clicked or focused as items.
        getRefreshableView().addHeaderView(wrap(header), null, false);
        getRefreshableView().addFooterView(wrap(footer), null, false);
    }

    /** In a frame, so a GONE header or footer takes no room in the list. */
    private FrameLayout wrap(View layout) {
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return frame;
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView listView = getRefreshableView();
        ListAdapter adapter = listView.getAdapter();
        // With no items a pull down is always allowed, so an empty list can still refresh.
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        // Position 0 is the header's frame and 1 the first item; either may be shown first, but
        // the first child must not start above the top padding.
        if (listView.getFirstVisiblePosition() <= 1) {
            View first = listView.getChildAt(0);
            return first != null && first.getTop() >= listView.getPaddingTop();
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView listView = getRefreshableView();
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return false;
        }
        // With header and footer views added, getAdapter returns the wrapping adapter, whose count
        // includes them, so last is the footer's position.
        int last = adapter.getCount() - 1;
        if (listView.getLastVisiblePosition() >= last) {
            // Child indexes count from the first visible position, so the last shown row is child
            // last-visible minus first-visible; it must end within the list's height.
            View lastChild = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            return lastChild != null && lastChild.getBottom() <= listView.getHeight();
        }
        return false;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /**
     * Shows the view in the list's place while its adapter is empty.
     */
    public void setEmptyView(View emptyView) {
        // addView throws for a view that still has a parent, so the view is detached first.
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        getRefreshableViewWrapper().addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        getRefreshableView().setEmptyView(emptyView);
    }
}
