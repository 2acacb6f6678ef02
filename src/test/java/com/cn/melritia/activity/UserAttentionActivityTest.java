/*
 * Checks UserAttentionActivity, whose list lives in a UserAttentionFragment, for the viewer's own
 * follow list and for someone else's. Each test logs in as 1002 before opening, so 1002's list is
 * the own one. The test object also subscribes itself to RxBus code 1006, to count the event an
 * unfollow posts. shownIds reads user ids from the adapter's items, so it reflects what the list
 * holds rather than what is laid out.
 */
package com.cn.melritia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;
import com.cn.bravatix.rxbus.RxBus;
import com.cn.bravatix.rxbus.Subscribe;
import com.cn.bravatix.rxbus.ThreadMode;
import com.cn.melritia.adapter.RecyclerViewAdapter;
import com.cn.melritia.entity.Anchorinfo;
import com.cn.melritia.fragment.UserAttentionFragment;
import com.cn.melritia.support.Backend;
import com.cn.melritia.support.Rows;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class UserAttentionActivityTest {

    /**
     * Started before and stopped after every test.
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
     * Counts code-1006 events only while this object is registered with RxBus; that happens only
     * around the unfollow step, so the count expected there is exactly 1.
     */
    private int followChanges;

    @Subscribe(code = 1006, threadMode = ThreadMode.MAIN)
    public void onFollowChanged() {
        followChanges++;
    }

    /**
     * The userId and whereFrom extras select whose list is shown; the own-list test passes 0, the
     * other test passes 1.
     */
    private UserAttentionActivity open(String userId, int whereFrom) {
        Intent intent = new Intent(MelritiaApplication.getInstance(), UserAttentionActivity.class)
                .putExtra("userId", userId).putExtra("whereFrom", whereFrom);
        UserAttentionActivity activity = Robolectric.buildActivity(UserAttentionActivity.class, intent).setup().get();
        Backend.settle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static List<String> shownIds(UserAttentionActivity activity) {
        XRecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> ids = new ArrayList<>();
        // items is read straight from the RecyclerViewAdapter; the cast is unchecked, so a list
        // holding anything other than Anchorinfo fails here with a ClassCastException.
        for (Anchorinfo anchor : ((RecyclerViewAdapter<Anchorinfo>) list.getAdapter()).items) {
            ids.add(anchor.getUserId());
        }
        return ids;
    }

    @Test
    public void ownListInPagesUnfollowAndTapToThePersonalPage() {
        Backend.login("1002");
        UserAttentionActivity activity = open("1002", 0);
        XRecyclerView list = activity.findViewById(R.id.recyclerView);
        UserAttentionFragment fragment = (UserAttentionFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

        // page 1: the 20 latest follows; the anchor tab shows the anchors among them, the latest first
        List<String> anchors = shownIds(activity);
        // 10 of the 20 latest follows are anchors, and they come latest first.
        assertEquals(10, anchors.size());
        assertEquals("4021", anchors.get(0));
        View first = Rows.row(list, 0);
        assertEquals("雪糕", ((TextView) first.findViewById(R.id.attentionOrHistory_lv_item_name)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.attentionOrHistory_lv_item_state_imv).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.attentionOrHistory_lv_item_cancelAttention).getVisibility());

        // page 2 adds the earliest ones
        fragment.onLoadMore();
        Backend.settle();
        // Page 2 brings the count to 12, with 2001, the earliest, last.
        assertEquals(12, shownIds(activity).size());
        assertEquals("2001", shownIds(activity).get(11));

        // the user tab
        activity.findViewById(R.id.dynamic_att_user_btn).performClick();
        // The user tab shows 11 of the follows loaded so far; the anchor tab is selected again
        // before the unfollow.
        assertEquals(11, shownIds(activity).size());
        activity.findViewById(R.id.dynamic_att_anchor_btn).performClick();

        // unfollowing removes the row, and the server's follow with it
        MelritiaApplication.getInstance().attentionUserIds.put("4021", "4021");
        // 4021 was put into the application's attentionUserIds just before, so the check below
        // proves the unfollow also removes it there. Registering only now means only this
        // unfollow's event is counted.
        RxBus.getDefault().register(this);
        Rows.row(list, 0).findViewById(R.id.attentionOrHistory_lv_item_cancelAttention).performClick();
        Backend.settle();
        // The row is gone and 4019 has moved up to first; the id has also left attentionUserIds,
        // and exactly one 1006 event was posted.
        assertFalse(shownIds(activity).contains("4021"));
        assertEquals("4019", shownIds(activity).get(0));
        assertFalse(MelritiaApplication.getInstance().attentionUserIds.containsKey("4021"));
        assertEquals(1, followChanges);
        // Unregistered before opening the activity again, so later posts no longer reach this
        // object.
        RxBus.getDefault().unregister(this);
        // A new activity loads from the backend afresh, so 4021's absence there shows the follow
        // was removed on the server, not only in the first list.
        UserAttentionActivity again = open("1002", 0);
        assertFalse(shownIds(again).contains("4021"));

        // a tap opens the personal page of that user
        Rows.row(list, 0).performClick();
        // The tap is on the first activity's list, whose row 0 is now 4019, and the userId extra
        // names that user.
        Intent personal = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalCenterNewActivity.class.getName(), personal.getComponent().getClassName());
        assertEquals("4019", personal.getStringExtra("userId"));
    }

    @Test
    public void someoneElsesListHasNoUnfollowAndItsOwnEmptyHint() {
        Backend.login("1002");
        UserAttentionActivity activity = open("1001", 1);
        XRecyclerView list = activity.findViewById(R.id.recyclerView);
        // 1001's list holds one follow, and its unfollow button is GONE because the list is not
        // the viewer's own.
        assertEquals(1, shownIds(activity).size());
        assertEquals(View.GONE, Rows.row(list, 0).findViewById(R.id.attentionOrHistory_lv_item_cancelAttention).getVisibility());

        // nobody followed: the hint for someone else's list
        UserAttentionActivity nobody = open("2001", 1);
        // 2001 follows nobody, so notData_layout shows the tip2 text meant for someone else's
        // empty list.
        assertEquals(View.VISIBLE, nobody.findViewById(R.id.notData_layout).getVisibility());
        assertEquals(nobody.getString(R.string.notData_attention_tip2),
                ((TextView) nobody.findViewById(R.id.notData_tip)).getText().toString());
    }
}
