/*
 * Checks, under Robolectric, which refresh callback a PullToRefreshListView runs and when a
 * pull-up at the list end is allowed. One view and one listener go through start-only mode and
 * then both-directions mode, so every call lands in one shared list.
 */
package com.cn.bravatix.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

    @Test
    public void refreshingCallsPullDownAndTheEndCallsPullUpInBothMode() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PullToRefreshListView view = new PullToRefreshListView(activity);
        final List<String> calls = new ArrayList<>();
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("down");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("up");
            }
        });
        // the pull header is the list's first header, ahead of the caller's own
        view.getRefreshableView().addHeaderView(new TextView(activity), null, false);
        view.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        assertEquals(2, view.getRefreshableView().getHeaderViewsCount());

        view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        view.setRefreshing(true);
        // setRefreshing(true) calls onPullDownToRefresh at once, with no looper run needed.
        assertEquals("[down]", calls.toString());
        assertTrue(view.isRefreshing());
        view.pullUpAtEnd(); // not allowed in this mode, nor while refreshing
        view.onRefreshComplete();
        // onRefreshComplete returns the state to RESET, yet the next pullUpAtEnd is still ignored,
        // because this mode only pulls from the start.
        assertEquals(PullToRefreshBase.State.RESET, view.getState());
        view.pullUpAtEnd();
        assertEquals("[down]", calls.toString());

        view.setMode(PullToRefreshBase.Mode.BOTH);
        // In BOTH mode the same call reaches onPullUpToRefresh and leaves the view refreshing.
        view.pullUpAtEnd();
        assertEquals("[down, up]", calls.toString());
        assertTrue(view.isRefreshing());
        // setRefreshing(false) ends the refresh that the pull-up started.
        view.setRefreshing(false);
        assertFalse(view.isRefreshing());
    }
}
