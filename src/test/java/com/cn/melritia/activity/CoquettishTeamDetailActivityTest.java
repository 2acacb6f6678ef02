/*
 * Checks CoquettishTeamDetailActivity against the backend that Backend.start brings up before each
 * test and stop ends after it. Team 7001 fills three lists: members, sponsors and relief entries.
 * A pull to refresh reloads all three. Unknown team 1 gets a toast and an empty member list. Every
 * step that asks the backend for data is followed by Backend.settle before its results are
 * asserted.
 */
package com.cn.melritia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.bravatix.adapter.YCommonAdapter;
import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;
import com.cn.melritia.support.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class CoquettishTeamDetailActivityTest {

    /**
     * Kept so tearDown can stop the backend this test's setUp started.
     */
    private StubBackend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Passes the team id in the teamId extra, runs the activity to resumed and settles, so the
     * first loads have arrived when it returns.
     */
    private CoquettishTeamDetailActivity open(int teamId) {
        Intent intent = new Intent(MelritiaApplication.getInstance(), CoquettishTeamDetailActivity.class).putExtra("teamId", teamId);
        CoquettishTeamDetailActivity activity = Robolectric.buildActivity(CoquettishTeamDetailActivity.class, intent).setup().get();
        Backend.settle();
        return activity;
    }

    /**
     * Inflates the row afresh through the adapter with no view to reuse, so the text read is what
     * the adapter binds at that position even though the list was never laid out.
     */
    private static String text(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMembersSponsorsAndReliefersAndReloadsOnRefresh() throws Exception {
        CoquettishTeamDetailActivity activity = open(7001);
        assertEquals("麦粉团 7001", activity.getTitle().toString());

        ListView members = activity.findViewById(R.id.listView);
        assertEquals(4, members.getAdapter().getCount());
        assertEquals("小鹿", text(members, 0, R.id.coquettish_team_member_detail_name));
        assertEquals("5200", text(members, 0, R.id.coquettish_team_member_detail_contribution_content));
        assertEquals(View.VISIBLE, members.getAdapter().getView(0, null, members).findViewById(R.id.coquettish_team_emblem).getVisibility());
        assertEquals(View.GONE, members.getAdapter().getView(2, null, members).findViewById(R.id.coquettish_team_emblem).getVisibility());

        ListView sponsors = activity.findViewById(R.id.listView2);
        assertEquals(2, sponsors.getAdapter().getCount());
        assertEquals("樱桃小丸子", text(sponsors, 0, R.id.coquettish_team_member_detail_name));

        ListView reliefers = activity.findViewById(R.id.coquettish_team_contribution_listView);
        assertEquals(2, reliefers.getAdapter().getCount());
        assertEquals("阿星", text(reliefers, 0, R.id.coquettish_team_contribution_rob_tv1));
        assertEquals("为主播一号助力", text(reliefers, 0, R.id.coquettish_team_contribution_rob_tv4));

        // a swipe down loads all three again
        for (ListView list : new ListView[]{members, sponsors, reliefers}) {
            ((YCommonAdapter<?>) list.getAdapter()).setItems(new ArrayList<>());
        }
        // The SwipeRefreshLayout is reached as the parent of the scrollView view.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) members.getRootView().findViewById(R.id.scrollView).getParent();
        // The refresh listener is read by reflection from the private mListener field, because
        // SwipeRefreshLayout has a setter for it but no getter; renaming that field in the support
        // library breaks this line.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is switched on first, as a real swipe would leave it, so the final
        // isRefreshing check proves the activity turns it off after reloading.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        Backend.settle();
        // The three adapters were emptied just before, so counts of 4, 2 and 2 again can only come
        // from the reload.
        assertEquals(4, members.getAdapter().getCount());
        assertEquals(2, sponsors.getAdapter().getCount());
        assertEquals(2, reliefers.getAdapter().getCount());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void anUnknownTeamIsRefusedAndTheHostStillHearsOfTheMembers() {
        CoquettishTeamDetailActivity activity = open(1);
        // The backend's refusal arrives as a toast, yet the title is still built from the id, and
        // the member list stays empty.
        assertEquals("麦粉团不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("麦粉团 1", activity.getTitle().toString());
        assertEquals(0, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
    }
}
