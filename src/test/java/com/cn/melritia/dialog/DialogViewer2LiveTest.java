/*
 * Opens the viewer dialog for room 8001 with anchor 2001 and reads its title, footer, seat list
 * and viewer list once the backend has answered. It then taps the first two viewer rows to check
 * that onUserClick gets their ids in row order.
 */
package com.cn.melritia.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.melritia.R;
import com.cn.bravatix.pulltorefresh.PullToRefreshListView;
import com.cn.melritia.entity.OnlineUserInfo;
import com.cn.melritia.support.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.backend.StubBackend;

/**
 * The live room's viewer dialog, created from an activity with the room's listener, against
 * the stub backend's room 8001 (61 viewers, its anchor 2001 among them, 2 reserved seats), user 1001
 * logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogViewer2LiveTest {

    /**
     * Each test starts its own backend in setUp and stops it in tearDown.
     */
    private StubBackend backend;
    private final List<String> clicked = new ArrayList<>();

    @Before
    public void setUp() {
        backend = Backend.start();
        Backend.login("1001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void viewersShowWithTheSeatsAndTheCountAndReportTaps() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogViewer2Live dialog = new DialogViewer2Live(activity, R.style.Theme_dialog, "2001", "8001",
                new DialogViewer2Live.OnViewerListener() {
                    @Override
                    public void onUsersChanged(List<OnlineUserInfo> users) {
                    }

                    @Override
                    public void onUserClick(String userId) {
                        clicked.add(userId);
                    }
                });
        dialog.show();
        // Follows show() so the dialog's requests have been answered before anything is read.
        Backend.settle();

        assertEquals("在线观众（61）", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        ListView list = ((PullToRefreshListView) dialog.findViewById(R.id.listView)).getRefreshableView();
        // page 1: 50 viewers less the anchor; the user comes first
        TextView footer = dialog.findViewById(R.id.live_viewer_v_item_viewer_num);
        // 61 viewers with 49 rows shown leaves 12 not shown.
        assertEquals("还有12位观众未显示", footer.getText().toString());
        RecyclerView seats = dialog.findViewById(R.id.viewer_set_recyclerview);
        assertEquals(4, seats.getAdapter().getItemCount());
        // Only viewer rows are counted: the pull-to-refresh ListView's header and footer views are
        // part of the adapter count, so they are subtracted. 50 on page 1 less the anchor gives
        // 49.
        assertEquals(49, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // performItemClick positions include the header views, so the first viewer row comes right
        // after them.
        int first = list.getHeaderViewsCount();
        list.performItemClick(null, first, 0);
        list.performItemClick(null, first + 1, 0);
        assertEquals("1001", clicked.get(0));
        assertEquals("1002", clicked.get(1));
    }
}
