/*
 * Renders the feed post row, the comment row of a post's details, the profile photo row and the
 * medal panel inside a real activity, and checks the text, visibility and selection each view ends
 * up with. Each adapter test builds entities from server-style JSON or parseJson and hands them to
 * the adapter with the layout its screen uses. It then attaches the adapter through the shared
 * Rows helpers and reads bound rows back by position. Child clicks are recorded as position and
 * view-id name pairs, so the expected lists also pin the order the taps were made in. Some tests
 * set singletons, the signed-in user and the followed-user map, before binding, because the
 * adapters read them while binding.
 */
package com.cn.melritia.adapter;

import static com.cn.melritia.support.Rows.childClicks;
import static com.cn.melritia.support.Rows.imageRes;
import static com.cn.melritia.support.Rows.item;
import static com.cn.melritia.support.Rows.localImage;
import static com.cn.melritia.support.Rows.show;
import static com.cn.melritia.support.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.bravatix.util.YUnitUtil;
import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;
import com.cn.melritia.dialog.DialogPhotoView;
import com.cn.melritia.entity.CommentVo;
import com.cn.melritia.entity.DecoratePackageVo;
import com.cn.melritia.entity.DynamicBean;
import com.cn.melritia.entity.ImagesVo;
import com.cn.melritia.entity.JsonUtil;
import com.cn.melritia.support.Backend;
import com.cn.melritia.util.LocalUserInfo;
import com.cn.melritia.util.YDatetime;
import com.cn.melritia.widget.user.MedalView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The feed and profile rows and MedalView, each created as its caller would, in an activity. */
@RunWith(RobolectricTestRunner.class)
public class FeedRowAdaptersTest {

    /**
     * Each test instance gets its own started activity. Rows are inflated against it, and dialogs
     * opened from rows attach to it.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void dynamicAdapterRendersPostsAndReportsChildClicks() throws Exception {
        // Binding compares each anchor id with this signed-in uid and with the followed ids to
        // decide the follow button. 2001 is neither, so it shows the button. 1001 is the viewer's
        // own post and 2002 is followed, so both hide it.
        LocalUserInfo.getInstance(activity).setUserInfo("uid", "1001");
        MelritiaApplication.getInstance().attentionUserIds.put("2002", "2002");
        // There are three posts: a full one with two grid images and counters, the viewer's own
        // post with an address string, and a bare followed one. All are parsed under the same
        // "list" key a reply uses.
        String reply = "{\"list\":["
                + "{\"anchorinfo\":{\"a\":\"2001\",\"d\":\"Nina\",\"a1\":2,\"a70\":22,\"a66\":165,\"a67\":48},"
                + " \"dynamicinfovo\":{\"a\":11,\"b\":\"hello\",\"c\":1700000000000,\"d\":5,\"e\":2,\"f\":3,\"g\":true,"
                + "  \"h\":[{\"a\":\"s1.png\",\"b\":\"b1.png\"},{\"a\":\"s2.png\",\"b\":\"b2.png\"}]}},"
                + "{\"anchorinfo\":{\"a\":\"1001\",\"d\":\"Me\",\"a1\":1,\"y\":\"Wuhan\"},\"dynamicinfovo\":{\"a\":12,\"b\":\"mine\"}},"
                + "{\"anchorinfo\":{\"a\":\"2002\",\"d\":\"Lily\"},\"dynamicinfovo\":{\"a\":13}}]}";
        List<DynamicBean> posts = JsonUtil.parseJSonList(DynamicBean.class, reply, "list");
        DynamicAdapter adapter = new DynamicAdapter(R.layout.item_dynamic, posts);
        // Click recording is attached before the list is shown, so every bound row reports its
        // child taps.
        List<String> clicks = childClicks(adapter);
        RecyclerView list = show(activity, adapter);

        // The first anchor has no address field, so the row is expected to fall back to 火星. Its
        // 165 and 48 are joined as 165cm/48kg.
        View post = item(list, 0);
        assertEquals("Nina", text(post, R.id.dynamic_detail_nickname));
        assertEquals("22", text(post, R.id.item_dynamic_sex));
        assertTrue(post.findViewById(R.id.item_dynamic_sex).isSelected());
        assertEquals("火星", text(post, R.id.item_dynamic_address));
        assertEquals("165cm/48kg", text(post, R.id.item_dynamic_widget));
        assertEquals(View.VISIBLE, post.findViewById(R.id.dynamic_detail_follow).getVisibility());
        assertEquals("hello", text(post, R.id.personal_center_dynamic_content));
        // The grid holds one child per entry in the post's image array, which gives two here.
        assertEquals(2, ((ViewGroup) post.findViewById(R.id.nine_grid_view)).getChildCount());
        assertEquals(YDatetime.formatDateTime(1700000000000L), text(post, R.id.personal_center_dynamic_time));
        // The counters 5, 2 and 3 in the reply come back as the watch text 5人看过 and as the bare
        // like and comment counts.
        assertEquals("5人看过", text(post, R.id.personal_center_dynamic_watch));
        assertEquals("2", text(post, R.id.personal_center_dynamic_zan));
        assertTrue(post.findViewById(R.id.personal_center_dynamic_zan).isSelected());
        assertEquals("3", text(post, R.id.personal_center_dynamic_comment));

        View own = item(list, 1);
        // Without the fields the first anchor had, the sex view is left empty and unselected, and
        // the widget line is hidden instead of showing an empty value.
        assertEquals("", text(own, R.id.item_dynamic_sex));
        assertFalse(own.findViewById(R.id.item_dynamic_sex).isSelected());
        assertEquals("Wuhan", text(own, R.id.item_dynamic_address));
        assertEquals(View.GONE, own.findViewById(R.id.item_dynamic_widget).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.dynamic_detail_follow).getVisibility());
        assertEquals(View.GONE, item(list, 2).findViewById(R.id.dynamic_detail_follow).getVisibility());

        // Taps on two different rows check that each report carries the position of the row it
        // came from.
        post.findViewById(R.id.dynamic_detail_avatar).performClick();
        post.findViewById(R.id.dynamic_detail_follow).performClick();
        post.findViewById(R.id.personal_center_dynamic_zan).performClick();
        item(list, 2).findViewById(R.id.personal_center_dynamic_comment).performClick();
        assertEquals(Arrays.asList("0:dynamic_detail_avatar", "0:dynamic_detail_follow",
                "0:personal_center_dynamic_zan", "2:personal_center_dynamic_comment"), clicks);

        // a tap on the second grid image opens the photo viewer on it
        ((ViewGroup) post.findViewById(R.id.nine_grid_view)).getChildAt(1).performClick();
        // The viewer is the latest dialog shown. Its index reads position over total counted from
        // 1, so tapping the second of two images gives 2/2.
        DialogPhotoView viewer = (DialogPhotoView) ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.photo_index)).getText().toString());
    }

    @Test
    public void dynamicDetailsAdapterMarksTheAnchorsCommentAndAReply() throws Exception {
        CommentVo byAnchor = new CommentVo();
        byAnchor.parseJson(new JSONObject("{\"a\":\"2001\",\"b\":\"Nina\",\"d\":\" thanks \",\"e\":1700000000000}"));
        CommentVo reply = new CommentVo();
        reply.parseJson(new JSONObject("{\"a\":\"3001\",\"b\":\"Tom\",\"d\":\"you're welcome\",\"g\":\"Nina\",\"h\":true}"));
        DynamicDetailsAdapter adapter = new DynamicDetailsAdapter(R.layout.item_dynamic_detail, Arrays.asList(byAnchor, reply));
        // The anchor id is set before the list is shown because the anchor badge is chosen while
        // each row binds. Only the first comment's author id, 2001, matches it.
        adapter.setAnchorId("2001");
        List<String> clicks = childClicks(adapter);
        RecyclerView list = show(activity, adapter);

        View first = item(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_dynamic_detail_anchor).getVisibility());
        // Spaces around the content are trimmed before it is shown.
        assertEquals("thanks", text(first, R.id.item_dynamic_detail_content));
        // A top-level comment's avatar sits 20dp in. The reply below is indented to 68dp, and that
        // indent is what sets replies apart.
        assertEquals(YUnitUtil.dp2px(activity, 20f), margin(first));
        assertEquals(YDatetime.formatTime(1700000000000L), text(first, R.id.item_dynamic_detail_time));

        View second = item(list, 1);
        assertEquals(View.GONE, second.findViewById(R.id.item_dynamic_detail_anchor).getVisibility());
        assertEquals(YUnitUtil.dp2px(activity, 68f), margin(second));
        // the reply icon, then the replied-to name, then the text
        assertEquals("i回复 Nina：you're welcome", text(second, R.id.item_dynamic_detail_content));

        second.findViewById(R.id.item_dynamic_detail_more).performClick();
        first.findViewById(R.id.item_dynamic_detail_avatar).performClick();
        // The recorded list follows the order of the taps, and each entry is tagged with its own
        // row's position.
        assertEquals(Arrays.asList("1:item_dynamic_detail_more", "0:item_dynamic_detail_avatar"), clicks);
    }

    /**
     * Returns the avatar's left margin. The cast expects the avatar's layout params in the row
     * layout to be ConstraintLayout params.
     */
    private static int margin(View row) {
        return ((ConstraintLayout.LayoutParams) row.findViewById(R.id.item_dynamic_detail_avatar).getLayoutParams()).leftMargin;
    }

    @Test
    public void profilePhotosShowTheirImageOrThePlaceholder() throws Exception {
        // a photo on this machine, so that its load completes
        File photo = localImage(40, 30);
        // The first photo points at the local file. The second has an empty path and is expected
        // to show the placeholder drawable.
        RecyclerView photos = show(activity, new PersonalCenterUserPhotoAdapter(R.layout.item_personal_center_user_photo,
                new ArrayList<>(Arrays.asList(new ImagesVo(photo.getPath(), ""), new ImagesVo("", "")))));
        final ImageView shown = item(photos, 0).findViewById(R.id.imageView);
        // The image load finishes later than binding, so this polls until the view holds a decoded
        // bitmap.
        Backend.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
        assertEquals(R.drawable.image_loader_placeholder, imageRes(item(photos, 1), R.id.imageView));
    }

    @Test
    public void medalViewShowsItsMedalsAndToggles() throws Exception {
        // With null medals the panel shows its empty view and the mid divider. Divider visibility
        // is checked only after updateDividerVisibility has run following setMedals.
        MedalView view = new MedalView(activity);
        activity.setContentView(view);
        view.setMedals(null, "勋章墙", null);
        view.updateDividerVisibility();
        assertEquals(View.VISIBLE, view.findViewById(R.id.empty_noData).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.horizon_mid_line).getVisibility());

        // Two medals are parsed from the short keys, and only their names differ.
        List<DecoratePackageVo> medals = new ArrayList<>();
        for (String name : new String[]{"星光", "守护"}) {
            DecoratePackageVo medal = new DecoratePackageVo();
            medal.parseJson(new JSONObject().put("a", name).put("b", "lit.png"));
            medals.add(medal);
        }
        view.setMedals(null, "勋章墙", medals);
        view.updateDividerVisibility();
        RecyclerView grid = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Measuring and laying out at 480 wide lets the grid create its children. Without this
        // step, getChildCount would count no rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, 800);
        assertEquals("勋章墙", text(view, R.id.textView));
        assertEquals(View.GONE, view.findViewById(R.id.empty_noData).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.horizon_mid_line).getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getChildCount());
        // Grid children follow the list order, so the second child shows 守护.
        assertEquals("守护", text(grid.getChildAt(1), R.id.textView));

        // The arrow's tap handling is attached here. Each tap flips the grid between gone and
        // visible, and the arrow keeps a drawable in either state.
        view.bindListeners();
        View arrow = view.findViewById(R.id.imageView);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.mView).getVisibility());
        arrow.performClick();
        assertEquals(View.GONE, grid.getVisibility());
        assertTrue(((android.widget.ImageView) arrow).getDrawable() != null);
        arrow.performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
    }
}
