/*
 * Checks DynamicCommentMsgActivity, whose list lives in a UserCommentListFragment, with user 1002
 * logged in. The user's own comment list loads 20 rows and styles unread and read rows
 * differently. It appends a 3-row second page, opens the commented dynamic on a tap, and shows row
 * 0 as read once page 1 is loaded again. Opening another user's id gets a toast, an empty list and
 * the no-data view.
 */
package com.cn.melritia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.entity.DynamicInfoVo;
import com.cn.melritia.fragment.UserCommentListFragment;
import com.cn.melritia.support.Backend;
import com.cn.melritia.support.Rows;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mt.daxiuzb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class DynamicCommentMsgActivityTest {

    private StubBackend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        // Logging in before any activity starts makes the list of 1002 the viewer's own and that
        // of 1001 someone else's.
        Backend.login("1002");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private DynamicCommentMsgActivity open(String userId) {
        Intent intent = new Intent(MelritiaApplication.getInstance(), DynamicCommentMsgActivity.class).putExtra("userId", userId);
        DynamicCommentMsgActivity activity = Robolectric.buildActivity(DynamicCommentMsgActivity.class, intent).setup().get();
        Backend.settle();
        return activity;
    }

    /**
     * An unread row shows the unread marker and dark text #323232; a read row hides the marker
     * (GONE) and uses grey #B1B5B6. Text, marker and colour are therefore checked together.
     */
    private static void assertRow(View row, String text, boolean unread) {
        assertEquals(text, ((TextView) row.findViewById(R.id.inbox_lv_item_msg)).getText().toString());
        assertEquals(unread ? View.VISIBLE : View.GONE, row.findViewById(R.id.inbox_chat_unReadCount).getVisibility());
        assertEquals(Color.parseColor(unread ? "#323232" : "#B1B5B6"),
                ((TextView) row.findViewById(R.id.inbox_lv_item_msg)).getCurrentTextColor());
    }

    @Test
    public void showsCommentsUnreadStyledPagesAndOpensTheDynamic() {
        DynamicCommentMsgActivity activity = open("1002");
        XRecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(20, list.getAdapter().getItemCount());
        View first = Rows.row(list, 0);
        assertEquals("樱桃小丸子", ((TextView) first.findViewById(R.id.inbox_lv_item_nickname)).getText().toString());
        assertRow(first, "好可爱", true);
        assertRow(Rows.row(list, 3), "羡慕了", false);

        // the next page is added to the list
        UserCommentListFragment fragment = (UserCommentListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The fragment sits under android.R.id.content; onLoadMore is called directly instead of
        // scrolling to the end of the list.
        fragment.onLoadMore();
        Backend.settle();
        // 20 rows from page 1 plus 3 from page 2 give 23, so the last row is index 22.
        assertEquals(23, list.getAdapter().getItemCount());
        assertRow(Rows.row(list, 22), "早上好", false);

        // a tap opens the dynamic the comment was left on
        Rows.row(list, 0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DynamicDetailsNewActivity.class.getName(), details.getComponent().getClassName());
        // The tapped comment's dynamic travels as a parcelable DynamicInfoVo under the
        // dynamicInfoVo key; for row 0 its id is 5004.
        assertEquals(5004, ((DynamicInfoVo) details.getParcelableExtra("dynamicInfoVo")).getDynamicId());

        // once shown, the comments are read: page 1 again shows them so
        fragment.onResume();
        Backend.settle();
        assertEquals(20, list.getAdapter().getItemCount());
        assertRow(Rows.row(list, 0), "好可爱", false);
    }

    @Test
    public void someoneElsesCommentsAreRefused() {
        DynamicCommentMsgActivity activity = open("1001");
        XRecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("只能查看自己的评论消息", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_noData).getVisibility());
    }
}
