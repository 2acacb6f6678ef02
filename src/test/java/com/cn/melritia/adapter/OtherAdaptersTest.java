/*
 * Builds each remaining adapter with the arguments its callers pass and binds it into a list in a
 * shared activity. It then checks the row rules each adapter applies: medal ranks, accost buttons,
 * selection styling, position-sized staggered tiles, expandable medal groups, post titles and
 * header grouping. RecyclerView adapters go through the show helpers, which lay out the list so
 * item() can reach bound rows. The ListView-style adapters are driven directly through getView and
 * getHeaderView with a bare ListView as parent. childClicks records child taps as position and
 * view id name, and backgroundRes reports which drawable resource a view's background came from.
 */
package com.cn.melritia.adapter;

import static com.cn.melritia.support.Rows.childClicks;
import static com.cn.melritia.support.Rows.item;
import static com.cn.melritia.support.Rows.show;
import static com.cn.melritia.support.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cn.bravatix.adapter.YViewHolder;
import com.cn.bravatix.util.YUnitUtil;
import com.cn.melritia.R;
import com.cn.melritia.entity.AnchorGuideInfo;
import com.cn.melritia.entity.DynamicBean;
import com.cn.melritia.entity.DynamicInfoVo;
import com.cn.melritia.entity.JsonUtil;
import com.cn.melritia.entity.PackageGiftVo;
import com.cn.melritia.entity.PersonalCenterUserTitleVo;
import com.cn.melritia.entity.PersonalCenterUserVo;
import com.cn.melritia.entity.SmallVideoVo;
import com.cn.melritia.entity.UserMedalRankVo;
import com.cn.melritia.util.YDatetime;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The other adapters' own rules, each adapter created as its caller would, in an activity. */
@RunWith(RobolectricTestRunner.class)
public class OtherAdaptersTest {

    /**
     * JUnit builds a new test-class instance per test method, so every test gets its own set-up
     * activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Asks Robolectric's drawable shadow for the resource id the background was inflated from, so
     * a test can tell which drawable a row got without comparing images.
     */
    private static int backgroundRes(View row, int id) {
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void medalRanksOneToThreeWearMedalsTheRestTheirNumber() throws Exception {
        List<UserMedalRankVo> ranks = new ArrayList<>();
        for (int rank = 1; rank <= 4; rank++) {
            UserMedalRankVo vo = new UserMedalRankVo();
            // Ranks 1 to 4, each with 12 in f. The assertions read c as the shown name and f as
            // the medal count, so row 4 shows user4 and 12枚勋章.
            vo.parseJson(new JSONObject().put("a", rank).put("b", "u" + rank).put("c", "user" + rank).put("e", "3").put("f", 12));
            ranks.add(vo);
        }
        RecyclerView list = show(activity, new MedalRankAdapter(R.layout.item_medal_rank, ranks, activity));

        int[] medals = {R.drawable.ic_viewer_medal1, R.drawable.ic_viewer_medal2, R.drawable.ic_viewer_medal3};
        // Ranks 1, 2 and 3 are drawn as medal backgrounds with empty text; from rank 4 on, the
        // number itself is the text.
        for (int i = 0; i < 3; i++) {
            assertEquals(medals[i], backgroundRes(item(list, i), R.id.live_viewer_lv_item_ranking));
            assertEquals("", text(item(list, i), R.id.live_viewer_lv_item_ranking));
        }
        assertEquals("4", text(item(list, 3), R.id.live_viewer_lv_item_ranking));
        assertEquals("user4", text(item(list, 3), R.id.live_viewer_lv_item_name));
        assertEquals("12枚勋章", text(item(list, 3), R.id.medal_rank_item_medal_num));
    }

    @Test
    public void accostButtonReadsByStateAndShowsPhotosOrRemark() throws Exception {
        AnchorGuideInfo fresh = new AnchorGuideInfo();
        // Nina has f 2 and a two-entry l array, while Lily has f 1 and k true. The assertions show
        // which button text, icon, remark and photo strip each of these rows gets.
        fresh.parseJson(new JSONObject("{\"a\":\"2001\",\"c\":\"Nina\",\"d\":\"hi\",\"e\":22,\"f\":2,"
                + "\"l\":[{\"a\":\"s1.png\",\"b\":\"b1.png\"},{\"a\":\"s2.png\",\"b\":\"b2.png\"}]}"));
        AnchorGuideInfo accosted = new AnchorGuideInfo();
        accosted.parseJson(new JSONObject("{\"a\":\"2002\",\"c\":\"Lily\",\"d\":\"say hello\",\"f\":1,\"k\":true}"));
        PlaceAccostAdapter adapter = new PlaceAccostAdapter(R.layout.item_place_accost, new ArrayList<>(Arrays.asList(fresh, accosted)));
        // Registered on the adapter before the list is shown. Each child tap appends "position:id
        // name" to the returned list, so one tap must leave exactly one entry.
        List<String> clicks = childClicks(adapter);
        RecyclerView list = show(activity, adapter);

        View first = item(list, 0);
        assertEquals("搭讪 Ta", text(first, R.id.accost_talk));
        assertEquals(R.drawable.icon_place_accost, backgroundRes(first, R.id.accost_talk));
        assertEquals(View.GONE, first.findViewById(R.id.user_autograph).getVisibility());
        // One image view per entry of Nina's l array, so two.
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.personalShow)).getChildCount());

        View second = item(list, 1);
        assertEquals("聊一聊", text(second, R.id.accost_talk));
        assertEquals(R.drawable.icon_place_talk, backgroundRes(second, R.id.accost_talk));
        // Only the second row shows the remark; the first hides it with GONE and shows the photo
        // strip instead.
        assertEquals(View.VISIBLE, second.findViewById(R.id.user_autograph).getVisibility());
        assertEquals("say hello", text(second, R.id.user_autograph));
        // Lily's JSON has no address field, yet the row shows 火星.
        assertEquals("火星", text(second, R.id.user_address));

        second.findViewById(R.id.accost_talk).performClick();
        assertEquals(Collections.singletonList("1:accost_talk"), clicks);
    }

    @Test
    public void selectAdaptersStyleOnlyTheSelectedRow() {
        final List<Integer> taps = new ArrayList<>();
        // convert writes the text, and the two bind hooks mark the whole row selected or not,
        // which is what the assertions read.
        RecyclerViewAdapter2Select<String> recycler = new RecyclerViewAdapter2Select<String>(activity, R.layout.layout_medal_item,
                Arrays.asList("a", "b", "c")) {
            @Override
            public void convert(RecyclerViewHolder holder, String item) {
                holder.setText(R.id.textView, item);
            }

            @Override
            public void bindSelected(RecyclerViewHolder holder, String item) {
                holder.itemView.setSelected(true);
            }

            @Override
            public void bindUnselected(RecyclerViewHolder holder, String item) {
                holder.itemView.setSelected(false);
            }
        };
        recycler.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                taps.add(position);
            }
        });
        // Set before the list is shown, so the first bind already marks position 1.
        recycler.setSelectedPosition(1);
        RecyclerView list = show(activity, recycler);
        assertFalse(item(list, 0).isSelected());
        assertTrue(item(list, 1).isSelected());
        // The tap reports the adapter position, 2, to the item-click listener.
        item(list, 2).performClick();
        assertEquals(Collections.singletonList(2), taps);

        YCommonAdapter2Select<String> plain = new YCommonAdapter2Select<String>(activity, Arrays.asList("a", "b"), R.layout.layout_medal_item) {
            @Override
            public void convert(YViewHolder holder, String item) {
                holder.setText(R.id.textView, item);
            }

            @Override
            public void bindSelected(YViewHolder viewHolder, String item) {
                viewHolder.getConvertView().setSelected(true);
            }

            @Override
            public void bindUnselected(YViewHolder viewHolder, String item) {
                viewHolder.getConvertView().setSelected(false);
            }
        };
        // A bare ListView serves only as the parent passed to getView; no adapter is set on it.
        ListView listView = new ListView(activity);
        plain.setSelectedPosition(0);
        // A null convert view makes the adapter inflate a fresh row. Position 0 is the selected
        // one, so bindSelected runs.
        View selected = plain.getView(0, null, listView);
        assertTrue(selected.isSelected());
        // the same view reused for the other row loses the selection
        assertFalse(plain.getView(1, selected, listView).isSelected());
        // Reusing the view rewrote it in place: convert set its text to the second item, so the
        // first row's view object now reads b.
        assertEquals("b", text(selected, R.id.textView));
    }

    /**
     * Two columns in a vertical staggered grid. show() then attaches this list and binds the
     * adapter, so tiles get their per-position sizes.
     */
    private RecyclerView showStaggered(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        return show(activity, list, adapter);
    }

    @Test
    public void staggeredTilesSizeByPosition() throws Exception {
        List<PackageGiftVo> gifts = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Six gifts, one more than five, which puts the first-recharge adapter on its
            // alternating tile widths.
            gifts.add(new PackageGiftVo(R.drawable.ic_viewer_medal1, "gift" + i));
        }
        RecyclerView giftList = showStaggered(new FirstRechargeAdapter(R.layout.item_first_recharge, gifts, activity));
        // more than five gifts: 67.5dp at even positions, 90dp at odd ones
        assertEquals(YUnitUtil.dp2px(activity, 67.5f), item(giftList, 0).getLayoutParams().width);
        assertEquals(YUnitUtil.dp2px(activity, 90f), item(giftList, 1).getLayoutParams().width);
        assertEquals("gift1", text(item(giftList, 1), R.id.textView));

        List<SmallVideoVo> videos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            SmallVideoVo video = new SmallVideoVo();
            // d is 7 + i, so video 1 shows a like count of 8, and c gives the names v0 to v2.
            video.parseJson(new JSONObject().put("a", "cover.png").put("c", "v" + i).put("d", 7 + i));
            videos.add(video);
        }
        RecyclerView videoList = showStaggered(new SmallVideoAllAdapter(R.layout.item_small_video_all, videos, activity));
        // Position 0 is 256dp tall and position 1 is 226dp, so neighbouring tiles differ in height
        // within the grid.
        assertEquals(YUnitUtil.dp2px(activity, 256f), item(videoList, 0).getLayoutParams().height);
        assertEquals(YUnitUtil.dp2px(activity, 226f), item(videoList, 1).getLayoutParams().height);
        assertEquals("8", text(item(videoList, 1), R.id.tv_small_video_item_like));
        assertEquals("v2", text(item(videoList, 2), R.id.tv_small_video_item_name));
    }

    @Test
    public void profileAndSixSkinRows() throws Exception {
        // medal groups: an empty group says so and hides its arrow
        PersonalCenterUserTitleVo empty = new PersonalCenterUserTitleVo(R.drawable.ic_viewer_medal1, "活动勋章", null);
        PersonalCenterUserTitleVo group = new PersonalCenterUserTitleVo(R.drawable.ic_viewer_medal2, "等级勋章",
                Collections.singletonList(new PersonalCenterUserVo("m.png", "新星")));
        // The group's only child is listed right after it, so the adapter binds it as position 2,
        // as if the group were expanded.
        List<MultiItemEntity> items = new ArrayList<>(Arrays.<MultiItemEntity>asList(empty, group, group.getSubItems().get(0)));
        RecyclerView medals = show(activity, new PersonalCenterUserInfoAdapter(items));
        assertEquals("活动勋章 未获得勋章", text(item(medals, 0), R.id.medal_title));
        assertEquals(View.INVISIBLE, item(medals, 0).findViewById(R.id.imageView).getVisibility());
        assertEquals("等级勋章", text(item(medals, 1), R.id.medal_title));
        assertEquals("新星", text(item(medals, 2), R.id.textView));

        // a user's own post: the day, then the month, as its title
        DynamicInfoVo post = new DynamicInfoVo();
        // A fixed millisecond timestamp, so the expected title is the same on every run.
        long time = 1700000000000L;
        // e is 4, shown as the like count.
        post.parseJson(new JSONObject().put("b", "mine").put("c", time).put("e", 4));
        PersonalCenterUserDynamicAdapter own = new PersonalCenterUserDynamicAdapter(R.layout.item_personal_center_user_dynamic,
                new ArrayList<>(Collections.singletonList(post)));
        List<String> ownClicks = childClicks(own);
        RecyclerView posts = show(activity, own);
        // SimpleDateFormat formats in the JVM's default time zone; the expected title is the
        // formatDay text followed by this month text.
        String month = new java.text.SimpleDateFormat("M月", java.util.Locale.CHINA).format(new java.util.Date(time));
        assertEquals(YDatetime.formatDay(time) + month, text(item(posts, 0), R.id.personal_center_dynamic_title));
        assertEquals("4", text(item(posts, 0), R.id.personal_center_dynamic_zan));
        item(posts, 0).findViewById(R.id.personal_center_dynamic_zan).performClick();
        assertEquals(Collections.singletonList("0:personal_center_dynamic_zan"), ownClicks);

        // the six skin: the comment count lights when there are comments
        List<DynamicBean> feed = JsonUtil.parseJSonList(DynamicBean.class, "{\"list\":["
                + "{\"anchorinfo\":{\"a\":\"2001\",\"d\":\"Nina\"},\"dynamicinfovo\":{\"b\":\"hi\",\"f\":2}},"
                + "{\"anchorinfo\":{\"a\":\"2002\",\"d\":\"Lily\"},\"dynamicinfovo\":{\"b\":\"yo\"}}]}", "list");
        SixDynamicAdapter six = new SixDynamicAdapter(R.layout.item_six_dynamic, feed);
        List<String> sixClicks = childClicks(six);
        RecyclerView sixList = show(activity, six);
        assertTrue(item(sixList, 0).findViewById(R.id.personal_center_dynamic_comment).isSelected());
        assertFalse(item(sixList, 1).findViewById(R.id.personal_center_dynamic_comment).isSelected());
        assertEquals("Lily", text(item(sixList, 1), R.id.dynamic_detail_nickname));
        // The more button reports row 1, the position it was tapped in.
        item(sixList, 1).findViewById(R.id.more).performClick();
        assertEquals(Collections.singletonList("1:more"), sixClicks);
    }

    @Test
    public void stickyHeadersGroupItemsByTheirHeaderId() {
        // Items and header rows use the same layout, so both are read through R.id.textView.
        StickyGridHeaderAdapter<String> adapter = new StickyGridHeaderAdapter<String>(activity,
                Arrays.asList("apple", "avocado", "banana"), R.layout.layout_medal_item, R.layout.layout_medal_item) {
            @Override
            public void convert(YViewHolder holder, String item) {
                holder.setText(R.id.textView, item);
            }

            @Override
            public void bindView(YViewHolder viewHolder, String item) {
                viewHolder.setText(R.id.textView, item.substring(0, 1).toUpperCase());
            }

            @Override
            public long headerIdFor(String item) {
                // The first character's code is the header id: apple and avocado give 97 and
                // banana gives 98, so rows 0 and 1 share a header and row 2 starts a new one.
                return item.charAt(0);
            }
        };
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        assertNotEquals(adapter.getHeaderId(1), adapter.getHeaderId(2));
        ListView parent = new ListView(activity);
        // getHeaderView binds through bindView, giving the upper-cased first letter B, while
        // getView binds through convert and shows the whole word.
        assertEquals("B", text(adapter.getHeaderView(2, null, parent), R.id.textView));
        assertEquals("banana", text(adapter.getView(2, null, parent), R.id.textView));
    }
}
