/*
 * Checks RankDetailActivity, a ViewPager of ranking pages under a TabLayout, where each page is a
 * fragment whose PullToRefreshListView shows a ranking from the backend. The helpers list, adapter
 * and row reach into a page in steps: the fragment by its pager tag, then the fragment's own
 * adapter unwrapped from the header wrapper, then a freshly inflated row. Tapping a row leads to
 * the live room for anchors or to the personal page for users. Pages load when first shown, in any
 * order, and pulling up appends pages until the backend has no more.
 */
package com.cn.melritia.activity;

import static com.cn.melritia.support.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.cn.bravatix.pulltorefresh.PullToRefreshBase;
import com.cn.bravatix.pulltorefresh.PullToRefreshListView;
import com.cn.melritia.R;
import com.cn.melritia.entity.Constants;
import com.cn.melritia.support.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class RankDetailActivityTest {

    private StubBackend backend;

    @Before
    public void startBackend() {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * The ranking type and its name travel as the type and rankName extras, and the name becomes
     * the title.
     */
    private RankDetailActivity open(int type, String name) {
        Intent intent = new Intent().putExtra("type", type).putExtra("rankName", name);
        RankDetailActivity activity = Robolectric.buildActivity(RankDetailActivity.class, intent).setup().get();
        Backend.settle();
        return activity;
    }

    /** The list of the page at the position (FragmentPagerAdapter tags its pages so). */
    private static PullToRefreshListView list(RankDetailActivity activity, int position) {
        // A page the pager has not created has no fragment under its tag, and a fragment whose
        // view is gone returns a null view, so either case throws here; only pages currently held
        // by the pager can be read.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.rank_detail_pager + ":" + position)
                .getView().findViewById(R.id.listView);
    }

    /** The fragment's own adapter, inside the list's wrapper for the pull header and footer. */
    private static ListAdapter adapter(PullToRefreshListView list) {
        // The cast holds because ListView wraps its adapter in a HeaderViewListAdapter once header
        // or footer views are added, as the pull list does.
        return ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
    }

    private static View row(PullToRefreshListView list, int position) {
        // Inflates from the unwrapped adapter, so position 0 is the fragment's own first item (the
        // top-three header) and never the pull header.
        return adapter(list).getView(position, null, list.getRefreshableView());
    }

    @Test
    public void starRankingShowsTheBackendsPagesAndEntersTheLiveRoom() {
        RankDetailActivity activity = open(1, "明星榜");
        assertEquals("明星榜", activity.getTitle().toString());
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.rank_detail_tabs)).getTabCount());

        // the day ranking, best first: the top three in the header, the rest in rows from 4th place
        PullToRefreshListView list = list(activity, 0);
        ListAdapter adapter = adapter(list);
        // Row 0 holds places 1 to 3 in one header view, so row n shows place n+3. The 8 rows are
        // therefore the header plus places 4 to 10.
        View head = row(list, 0);
        assertEquals("夏天", text(head, R.id.ranking_list_head_name_no1));
        assertEquals("11636", text(head, R.id.ranking_list_head_count_no1));
        assertEquals("雪儿", text(head, R.id.ranking_list_head_name_no2));
        assertEquals("柠檬", text(head, R.id.ranking_list_head_name_no3));
        assertEquals(8, adapter.getCount());
        View fourth = row(list, 1);
        assertEquals("4", text(fourth, R.id.ranking_gv_item_number));
        assertEquals("星河", text(fourth, R.id.ranking_gv_item_name));
        assertEquals("魅力值 10897", text(fourth, R.id.ranking_gv_item_value));

        // an anchor's row enters the live room
        row(list, 1).performClick();
        // Tapping the 4th-place anchor starts the class named by Constants.LIVETVACTIVITY_PATH,
        // passing that anchor's room id, here 8002.
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(Constants.LIVETVACTIVITY_PATH, room.getComponent().getClassName());
        assertEquals("8002", room.getStringExtra(Constants.INTENT_KEY_ROOM_ID));

        // each tab loads its ranking when it is shown, whatever order the tabs are visited in
        ViewPager pager = activity.findViewById(R.id.rank_detail_pager);
        // Passing false switches pages at once without a smooth scroll, and settling then lets the
        // newly shown page finish its load.
        pager.setCurrentItem(1, false);
        Backend.settle();
        assertEquals("糖果", text(row(list(activity, 1), 0), R.id.ranking_list_head_name_no1));
        pager.setCurrentItem(0, false);
        // Going from 0 straight to 2 reaches page 2 without passing page 1 again, and its own
        // ranking must still load.
        pager.setCurrentItem(2, false);
        Backend.settle();
        assertEquals(8, adapter(list(activity, 2)).getCount());
        assertEquals("琪琪", text(row(list(activity, 2), 0), R.id.ranking_list_head_name_no1));

        // back on a page shown before, a pull-up appends page 2
        pager.setCurrentItem(0, false);
        Backend.settle();
        // The list and adapter are looked up again, since page 0's view can be destroyed and
        // rebuilt while the pager is two pages away from it.
        list = list(activity, 0);
        adapter = adapter(list);
        pullUp(list);
        Backend.settle();
        // The 8 rows plus page 2's 3 entries give 11. Row 10 shows place 13 (10 + 3).
        assertEquals(11, adapter.getCount());
        assertEquals("糖果", text(row(list, 10), R.id.ranking_gv_item_name));
        assertEquals("13", text(row(list, 10), R.id.ranking_gv_item_number));
        // past the last page nothing more is asked for
        pullUp(list);
        Backend.settle();
        // A pull past the last page only toasts: the count stays at 11 and the pull state is back
        // at RESET.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(11, adapter.getCount());
        assertEquals(PullToRefreshBase.State.RESET, list.getState());
    }

    @Test
    public void userRankingOpensThePersonalPageOrTellsOfAUserWithNoId() {
        // In this ranking each row shows a wealth value, and a tap opens PersonalCenterNewActivity
        // with the user's id instead of a live room.
        RankDetailActivity wealth = open(2, "富豪榜");
        View fourth = row(list(wealth, 0), 1);
        assertEquals("财富值 30976", text(fourth, R.id.ranking_gv_item_value));
        fourth.performClick();
        Intent page = shadowOf(wealth).getNextStartedActivity();
        assertEquals(PersonalCenterNewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1011", page.getStringExtra("userId"));

        // the fortune ranking's first place is a user who hides their id
        RankDetailActivity fortune = open(6, "财运榜");
        View head = row(list(fortune, 0), 0);
        assertEquals("神秘人", text(head, R.id.ranking_list_head_name_no1));
        // The tap goes to the no1 content view inside the header row; a null next intent shows
        // nothing was started.
        head.findViewById(R.id.ranking_list_head_content_no1).performClick();
        assertEquals("用户信息错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fortune).getNextStartedActivity());
    }

    /** A finger drags the list up from near its end and lets go. */
    private static void pullUp(PullToRefreshListView list) {
        // The list is measured and laid out at 1080 by 4000 first, so it has a size and the touch
        // points below (x 500, y 2000 to 3000) fall inside it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        long t = SystemClock.uptimeMillis();
        // One down at y 3000, moves to 2500 and 2000, and an up at 2000, each 10 ms apart: a
        // 1000-pixel drag upward.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        int[] ys = {3000, 2500, 2000, 2000};
        for (int i = 0; i < actions.length; i++) {
            // All events share the down time t, so they form one gesture; each is recycled once
            // dispatched.
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, actions[i], 500, ys[i], 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
