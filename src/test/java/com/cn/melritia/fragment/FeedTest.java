/*
 * Drives the feed tabs of MainActivity against a StubBackend over HTTP. Each test starts a
 * backend, signs in or out through Backend, builds the main screen, and finds the wanted tab among
 * the children of the first top-level fragment. Every network step is followed by Backend.settle,
 * so that answers, and any requests they trigger, have landed on the main looper before views are
 * read. Rows are read through Rows.row, which skips the list's header. The counts asserted come
 * from the backend's data file: ten on the first page and fourteen in all.
 */
package com.cn.melritia.fragment;

import static com.cn.melritia.support.Rows.row;
import static com.cn.melritia.support.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.cn.melritia.MainActivity;
import com.cn.melritia.R;
import com.cn.melritia.activity.DynamicDetailsNewActivity;
import com.cn.melritia.activity.LoginActivity;
import com.cn.melritia.entity.DynamicBean;
import com.cn.bravatix.rxbus.RxBus;
import com.cn.melritia.dialog.DialogPhotoView;
import com.cn.melritia.support.Backend;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.StubBackend;

/**
 * The feed, through the main screen, against the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * Started before each test and stopped after it. The login("") in setUp also clears any token
     * that a previous test stored.
     */
    private StubBackend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        Backend.login("");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds a fresh MainActivity on every call and settles its first requests. It expects the
     * feed at index 0 of the activity's fragments and finds the tab by type among the feed's
     * children. If none matches, it throws an AssertionError naming the type.
     */
    private static <T extends Fragment> T feedTab(Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.settle();
        DynamicTabFragment feed = (DynamicTabFragment) main.getSupportFragmentManager().getFragments().get(0);
        for (Fragment fragment : feed.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The feed list requests answered so far (the HTTP listener reports each one). */
    private static long feedRequests() {
        // The recorded events still hold earlier ones, so callers compare the count before and
        // after a step rather than reading it as a total.
        return MobclickAgent.getRecordedEvents().stream().filter(event -> "C37".equals(event.get("path"))).count();
    }

    @Test
    public void allTabPagesLikesAndOpensPhotos() {
        Backend.login("1001");
        DynamicAllFragment all = feedTab(DynamicAllFragment.class);
        assertEquals(View.VISIBLE, all.recyclerView.getVisibility());
        // The first page of the "all" list has ten dynamics.
        assertEquals(10, all.dynamicList.size());
        View first = row(all.recyclerView, 0);
        assertEquals("今天的晚霞好美，分享给大家", text(first, R.id.personal_center_dynamic_content));

        // onLoadMore is called directly instead of by scrolling; the second page adds four, for
        // fourteen.
        all.onLoadMore();
        Backend.settle();
        assertEquals(14, all.dynamicList.size());
        assertEquals("今天跑了十公里", all.dynamicList.get(13).getDynamicInfoVo().getDiaryTextInfo());

        // the first dynamic has one like (user 1002): 1001 likes it, then takes the like back
        row(all.recyclerView, 0).findViewById(R.id.personal_center_dynamic_zan).performClick();
        Backend.settle();
        TextView zan = row(all.recyclerView, 0).findViewById(R.id.personal_center_dynamic_zan);
        // The one earlier like plus 1001's gives "2", and the view is marked selected.
        assertEquals("2", zan.getText().toString());
        assertTrue(zan.isSelected());
        assertEquals("21", text(row(all.recyclerView, 0), R.id.personal_center_dynamic_watch));
        zan.performClick();
        Backend.settle();
        zan = row(all.recyclerView, 0).findViewById(R.id.personal_center_dynamic_zan);
        assertEquals("1", zan.getText().toString());

        ViewGroup grid = row(all.recyclerView, 0).findViewById(R.id.nine_grid_view);
        // A tap on the second image of the dynamic's nine-grid opens a DialogPhotoView.
        grid.getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogPhotoView);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the author's show images open the viewer too
        ShadowDialog.getLatestDialog().dismiss();
        GridView shows = row(all.recyclerView, 0).findViewById(R.id.dynamic_user_images);
        // A tap on position 2 of the author's three show images shows "3/3", so the viewer's index
        // counts from one.
        shows.performItemClick(shows.getChildAt(2), 2, 2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("3/3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.photo_index)).getText().toString());
    }

    @Test
    public void followedTabGatesLoginThenShowsTheFollowedUsersDynamics() {
        // Read before the screen is built, so only the requests made by this test are counted.
        long requestsBefore = feedRequests();
        DynamicAttentionFragment followed = feedTab(DynamicAttentionFragment.class);
        // signed out, only the "all" tab asks for its list
        assertEquals(1, feedRequests() - requestsBefore);
        View gate = followed.getView().findViewById(R.id.attention_unlogin_layout);
        assertEquals(View.VISIBLE, gate.getVisibility());
        followed.getView().findViewById(R.id.loginBtn).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(followed.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // signed in (1001 follows 2001 and 3002), the login check asks again
        Backend.login("1001");
        RxBus.getDefault().send(1017);
        Backend.settle();
        assertEquals(View.GONE, gate.getVisibility());
        // The exact order is checked, repeats included, with one entry for each dynamic of the
        // followed users.
        assertEquals(Arrays.asList("3002", "2001", "2001", "3002", "2001"), authors(followed));

        // following 3001 from its row in the "all" tab: the followed tab then shows 3001's too
        DynamicAllFragment all = (DynamicAllFragment) followed.getParentFragment().getChildFragmentManager().getFragments().get(0);
        View follow = row(all.recyclerView, 0).findViewById(R.id.dynamic_detail_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        Backend.settle();
        assertEquals(View.GONE, row(all.recyclerView, 0).findViewById(R.id.dynamic_detail_follow).getVisibility());
        followed.refresh();
        Backend.settle();
        // The five earlier entries plus three of 3001's give eight.
        assertEquals(8, authors(followed).size());
        assertTrue(authors(followed).contains("3001"));
    }

    @Test
    public void signedOutLikeAsksForLoginCommentOpensTheDynamicAndPagingStopsAtTheEnd() {
        DynamicAllFragment all = feedTab(DynamicAllFragment.class);
        // Signed out, the like tap opens LoginActivity and the count stays at the "1" that came
        // from the backend.
        row(all.recyclerView, 0).findViewById(R.id.personal_center_dynamic_zan).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(all.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", text(row(all.recyclerView, 0), R.id.personal_center_dynamic_zan));

        Backend.login("1001");
        row(all.recyclerView, 1).findViewById(R.id.personal_center_dynamic_comment).performClick();
        Intent details = shadowOf(all.getActivity()).getNextStartedActivity();
        // The Intent caught from the comment tap is used to build the details screen, which proves
        // it carries enough to show the second dynamic's text and author.
        DynamicDetailsNewActivity activity = Robolectric.buildActivity(DynamicDetailsNewActivity.class, details).setup().get();
        assertEquals("新买的裙子，好看吗？", ((TextView) activity.findViewById(R.id.dynamic_details_content)).getText().toString());
        assertEquals("橘子汽水", ((TextView) activity.findViewById(R.id.dynamic_details_nickname)).getText().toString());

        // the second of two pages is the last: a load-more past it asks for nothing and says so
        all.onLoadMore();
        Backend.settle();
        all.onLoadMore();
        Backend.settle();
        assertEquals(14, all.dynamicList.size());
        // Adapter positions 0 to 13 are the fourteen dynamics, so the row at 14 is the footer
        // text.
        assertEquals("没有更多了", ((TextView) row(all.recyclerView, 14)).getText().toString());
    }

    /**
     * Collects the author user ids in list order. It takes DynamicBaseFragment, so it works for
     * either tab.
     */
    private static List<String> authors(DynamicBaseFragment tab) {
        List<String> authors = new ArrayList<>();
        for (DynamicBean bean : tab.dynamicList) {
            authors.add(bean.getAnchorinfo().getUserId());
        }
        return authors;
    }
}
