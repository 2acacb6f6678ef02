package com.cn.melritia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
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
import com.cn.melritia.manager.MelriTiaManager;
import com.cn.melritia.manager.listener.OnGetDataListener;
import com.cn.melritia.support.Backend;
import com.cn.melritia.util.LocalUserInfo;
import com.cn.melritia.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.StubBackend;

/**
 * The feed, through the main screen, against the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    private StubBackend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        login("");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Signs in as the user through the app's login request ("" signs out). */
    private static void login(String userId) {
        final String[] token = {""};
        if (!userId.isEmpty()) {
            MelriTiaManager.getInstance().login(RuntimeEnvironment.getApplication(), userId, new OnGetDataListener() {
                @Override
                public void onSuccess(Object... data) {
                    try {
                        token[0] = new JSONObject((String) data[0]).getString("token");
                    } catch (JSONException e) {
                        throw new AssertionError(e);
                    }
                }

                @Override
                public void onFail() {
                }
            });
            Backend.settle();
        }
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).setToken(token[0]);
        LocalUserInfo.getInstance(RuntimeEnvironment.getApplication()).setUserInfo("uid", userId);
    }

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

    /** The row of the list's item at position (after the refresh header). */
    private static View row(DynamicBaseFragment tab, int position) {
        RecyclerView list = tab.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void allTabPagesLikesAndOpensPhotos() {
        login("1001");
        DynamicAllFragment all = feedTab(DynamicAllFragment.class);
        assertEquals(View.VISIBLE, all.recyclerView.getVisibility());
        assertEquals(10, all.mNurseryNewsList.size());
        View first = row(all, 0);
        assertEquals("今天的晚霞好美，分享给大家", text(first, R.id.personal_center_dynamic_content));

        all.onLoadMore();
        Backend.settle();
        assertEquals(14, all.mNurseryNewsList.size());
        assertEquals("今天跑了十公里", all.mNurseryNewsList.get(13).getDynamicInfoVo().getDiaryTextInfo());

        // the first dynamic has one like (user 1002): 1001 likes it, then takes the like back
        row(all, 0).findViewById(R.id.personal_center_dynamic_zan).performClick();
        Backend.settle();
        TextView zan = row(all, 0).findViewById(R.id.personal_center_dynamic_zan);
        assertEquals("2", zan.getText().toString());
        assertTrue(zan.isSelected());
        assertEquals("21", text(row(all, 0), R.id.personal_center_dynamic_watch));
        zan.performClick();
        Backend.settle();
        zan = row(all, 0).findViewById(R.id.personal_center_dynamic_zan);
        assertEquals("1", zan.getText().toString());

        ViewGroup grid = row(all, 0).findViewById(R.id.nine_grid_view);
        grid.getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogPhotoView);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the author's show images open the viewer too
        ShadowDialog.getLatestDialog().dismiss();
        GridView shows = row(all, 0).findViewById(R.id.dynamic_user_images);
        shows.performItemClick(shows.getChildAt(2), 2, 2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("3/3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.photo_index)).getText().toString());
    }

    @Test
    public void followedTabGatesLoginThenShowsTheFollowedUsersDynamics() {
        DynamicAttentionFragment followed = feedTab(DynamicAttentionFragment.class);
        View gate = followed.getView().findViewById(R.id.attention_unlogin_layout);
        assertEquals(View.VISIBLE, gate.getVisibility());
        followed.getView().findViewById(R.id.loginBtn).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(followed.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // signed in (1001 follows 2001 and 3002), the login check asks again
        login("1001");
        RxBus.getDefault().send(1017);
        Backend.settle();
        assertEquals(View.GONE, gate.getVisibility());
        assertEquals(Arrays.asList("3002", "2001", "2001", "3002", "2001"), authors(followed));

        // following 3001 from its row in the "all" tab: the followed tab then shows 3001's too
        DynamicAllFragment all = (DynamicAllFragment) followed.getParentFragment().getChildFragmentManager().getFragments().get(0);
        View follow = row(all, 0).findViewById(R.id.dynamic_detail_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        Backend.settle();
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.dynamic_detail_follow).getVisibility());
        followed.refresh();
        Backend.settle();
        assertEquals(8, authors(followed).size());
        assertTrue(authors(followed).contains("3001"));
    }

    @Test
    public void signedOutLikeAsksForLoginCommentOpensTheDynamicAndPagingStopsAtTheEnd() {
        DynamicAllFragment all = feedTab(DynamicAllFragment.class);
        row(all, 0).findViewById(R.id.personal_center_dynamic_zan).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(all.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", text(row(all, 0), R.id.personal_center_dynamic_zan));

        login("1001");
        row(all, 1).findViewById(R.id.personal_center_dynamic_comment).performClick();
        Intent details = shadowOf(all.getActivity()).getNextStartedActivity();
        DynamicDetailsNewActivity activity = Robolectric.buildActivity(DynamicDetailsNewActivity.class, details).setup().get();
        assertEquals("新买的裙子，好看吗？", ((TextView) activity.findViewById(R.id.dynamic_details_content)).getText().toString());
        assertEquals("橘子汽水", ((TextView) activity.findViewById(R.id.dynamic_details_nickname)).getText().toString());

        all.onLoadMore();
        Backend.settle();
        all.onLoadMore();
        Backend.settle();
        assertEquals(14, all.mNurseryNewsList.size());
    }

    private static List<String> authors(DynamicBaseFragment tab) {
        List<String> authors = new ArrayList<>();
        for (DynamicBean bean : tab.mNurseryNewsList) {
            authors.add(bean.getAnchorinfo().getUserId());
        }
        return authors;
    }
}
