/*
 * Binds the home screen cards from Anchorinfo objects parsed like server replies: the live card
 * and its alternate skin, the team card in both skins, and the followed-anchor card. It checks how
 * each card shows live state, viewer count, badge and names. Each adapter gets the layout and
 * list-type number its caller passes, because the list type changes what a card shows, such as the
 * province. The last two tests cover rebinding a reused card, where a stale corner marker must be
 * cleared, and the close buttons, whose callbacks must receive the card's index.
 */
package com.cn.melritia.adapter;

import static com.cn.melritia.support.Rows.imageRes;
import static com.cn.melritia.support.Rows.item;
import static com.cn.melritia.support.Rows.localImage;
import static com.cn.melritia.support.Rows.row;
import static com.cn.melritia.support.Rows.show;
import static com.cn.melritia.support.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cn.melritia.R;
import com.cn.melritia.adapter.offbeat.OffbeatSixHomeLiveAdapter;
import com.cn.melritia.adapter.offbeat.OffbeatSixHomeTeamAdapter;
import com.cn.melritia.entity.Anchorinfo;
import com.cn.melritia.support.Backend;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home cards, each bound by its caller's constructor into a list in an activity. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardAdaptersTest {

    /**
     * Each test instance gets its own started activity, and adapters that take a context are given
     * this one.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /** An anchor as the server sends it (Anchorinfo's short keys). */
    private static Anchorinfo anchor(String json) throws Exception {
        // parseJson fills the fields from the short keys, so tests build anchors the same way a
        // reply does.
        Anchorinfo anchor = new Anchorinfo();
        anchor.parseJson(new JSONObject(json));
        return anchor;
    }

    @Test
    public void homeLiveCardShowsLiveStateBadgeCountAndRoomName() throws Exception {
        // The first anchor is flagged live with a count of 12345, a room name and a province. The
        // second is flagged offline with a small count and no room name.
        List<Anchorinfo> anchors = Arrays.asList(
                anchor("{\"a\":\"u1\",\"d\":\"Nina\",\"a59\":\"Night room\",\"e\":12345,\"i\":1,\"a22\":14,\"x\":\"Hubei\"}"),
                anchor("{\"a\":\"u2\",\"d\":\"Lily\",\"e\":321,\"i\":0,\"a22\":3}"));
        RecyclerView list = show(activity,
                new HomeLiveAdapter(R.layout.item_home_live, anchors, 1, activity));

        View live = item(list, 0);
        // A live anchor hides its online icon as INVISIBLE, which keeps its space, and shows the
        // count. 12345 is shown in units of 万 to one decimal, as 1.2万.
        assertEquals(View.INVISIBLE, live.findViewById(R.id.live_lv_item_online).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.live_lv_item_audienceCount).getVisibility());
        assertEquals("1.2万", text(live, R.id.live_lv_item_audienceCount));
        // special type 14 wears the _13 mark
        assertEquals(R.drawable.live_special_type_13, imageRes(live, R.id.attentionOrHistory_lv_item_nowLive));
        assertEquals("Night room", text(live, R.id.live_lv_item_nickName));
        // The province is sent, but under list type 1 the field is left blank.
        assertEquals("", text(live, R.id.live_lv_item_province));

        View offline = item(list, 1);
        // An offline anchor gets the offline icon and a hidden count, and its badge is blanked
        // with a transparent drawable.
        assertEquals(View.VISIBLE, offline.findViewById(R.id.live_lv_item_online).getVisibility());
        assertEquals(R.drawable.live_offline_icon, imageRes(offline, R.id.live_lv_item_online));
        assertEquals(View.INVISIBLE, offline.findViewById(R.id.live_lv_item_audienceCount).getVisibility());
        assertEquals(R.drawable.transparent_bg, imageRes(offline, R.id.attentionOrHistory_lv_item_nowLive));
        // Without a room name, the card falls back to the anchor's nickname.
        assertEquals("Lily", text(offline, R.id.live_lv_item_nickName));
    }

    @Test
    public void offbeatLiveCardLabelsItsBadgeInWordsAndReportsItsClick() throws Exception {
        // The same kind of anchors go into the alternate skin. There badge 7 is written as a word,
        // and the second anchor has no badge.
        List<Anchorinfo> anchors = Arrays.asList(
                anchor("{\"a\":\"u1\",\"d\":\"Nina\",\"a59\":\"Night room\",\"e\":12345,\"i\":1,\"a22\":7}"),
                anchor("{\"a\":\"u2\",\"d\":\"Lily\",\"e\":321,\"i\":0}"));
        OffbeatSixHomeLiveAdapter adapter = new OffbeatSixHomeLiveAdapter(R.layout.item_offbeat_six_home_live, anchors, 1, activity);
        final List<Integer> clicks = new ArrayList<>();
        // The listener records positions only, so the tap on the second card below must report 1.
        adapter.setOnItemClickListener((a, view, position) -> clicks.add(position));
        RecyclerView list = show(activity, adapter);

        View card = item(list, 0);
        assertEquals("热舞", text(card, R.id.attentionOrHistory_lv_item_nowLive));
        assertEquals("1.2万", text(card, R.id.live_lv_item_audienceCount));
        assertEquals("Night room", text(card, R.id.live_lv_item_nickName));
        // This skin shows the room name and the anchor name in separate views.
        assertEquals("Nina", text(card, R.id.live_lv_item_anchor_name));
        assertEquals(View.INVISIBLE, item(list, 1).findViewById(R.id.attentionOrHistory_lv_item_nowLive).getVisibility());
        item(list, 1).performClick();
        assertEquals(Arrays.asList(1), clicks);
    }

    @Test
    public void teamCardsShowBadgeAndCountInBothSkins() throws Exception {
        // 15000 and 9999 fall on either side of the 万 cutoff: 15000 becomes 1.5万, while 9999 stays
        // as digits.
        List<Anchorinfo> anchors = Arrays.asList(
                anchor("{\"a\":\"u1\",\"d\":\"Nina\",\"e\":15000,\"i\":1,\"a22\":15,\"a65\":1,\"x\":\"Hubei\"}"),
                anchor("{\"a\":\"u2\",\"d\":\"Lily\",\"e\":9999,\"i\":1,\"a22\":12}"));

        // list type 4 shows the province; the count comes formatted from a String
        RecyclerView team = show(activity, new HomeTeamAdapter(activity, R.layout.item_home_team, anchors, 4));
        assertEquals("1.5万", text(item(team, 0), R.id.live_lv_item_audienceCount));
        // Badge 15 with "a65" set to 1 selects the _15_1 drawable. Badge 12 on the next card gets
        // the plain online icon.
        assertEquals(R.drawable.live_special_type_15_1, imageRes(item(team, 0), R.id.attentionOrHistory_lv_item_nowLive));
        assertEquals("Hubei", text(item(team, 0), R.id.live_lv_item_province));
        assertEquals("9999", text(item(team, 1), R.id.live_lv_item_audienceCount));
        assertEquals(R.drawable.live_online_icon, imageRes(item(team, 1), R.id.attentionOrHistory_lv_item_nowLive));

        // the alternate skin formats the same count from a float and labels the badge in words
        RecyclerView offbeat = show(activity,
                new OffbeatSixHomeTeamAdapter(activity, R.layout.item_offbeat_six_home_team, anchors, 1));
        assertEquals("1.5万", text(item(offbeat, 0), R.id.live_lv_item_audienceCount));
        assertEquals("荣耀", text(item(offbeat, 0), R.id.attentionOrHistory_lv_item_nowLive));
        assertEquals("Nina", text(item(offbeat, 0), R.id.live_lv_item_anchor_name));
        // Under list type 1 the offbeat skin hides the province as GONE, while the plain live card
        // only leaves it blank.
        assertEquals(View.GONE, item(offbeat, 0).findViewById(R.id.live_lv_item_province).getVisibility());
    }

    /**
     * The live anchor's card loads a special corner marker. When the same view is rebound to an
     * offline anchor, the marker must be cleared, or the reused view would still show the old
     * image.
     */
    @Test
    public void aTeamCardReboundToAnOfflineAnchorDropsTheLiveOnesMarker() throws Exception {
        // a marker on this machine, so that its load completes
        File marker = localImage(20, 20);
        // The marker path points at the local file, so its load really finishes before the rebind.
        Anchorinfo live = anchor("{\"a\":\"u1\",\"i\":1,\"a22\":6,\"a62\":\"" + marker.getPath() + "\"}");
        Anchorinfo offline = anchor("{\"a\":\"u2\",\"i\":0}");
        // Both team skins run through the same steps via their shared RecyclerViewAdapter type,
        // whose items list is edited directly below.
        List<RecyclerViewAdapter<Anchorinfo>> skins = Arrays.asList(
                new HomeTeamAdapter(activity, R.layout.item_home_team, new ArrayList<>(Arrays.asList(live)), 4),
                new OffbeatSixHomeTeamAdapter(activity, R.layout.item_offbeat_six_home_team, new ArrayList<>(Arrays.asList(live)), 1));
        for (RecyclerViewAdapter<Anchorinfo> adapter : skins) {
            RecyclerView list = show(activity, adapter);
            final View card = item(list, 0);
            Backend.waitFor(() -> ((ImageView) card.findViewById(R.id.live_lv_item_special_corner_marker)).getDrawable() instanceof BitmapDrawable);
            // Replacing the item and notifying makes the list rebind the existing holder. The
            // identity check below shows the view was reused and not recreated.
            adapter.items.set(0, offline);
            adapter.notifyDataSetChanged();
            assertTrue(card == item(list, 0));
            // After the rebind the marker is expected to hold no drawable at all, not a
            // placeholder.
            assertNull(((ImageView) card.findViewById(R.id.live_lv_item_special_corner_marker)).getDrawable());
        }
    }

    @Test
    public void attentionCloseButtonsReachTheCallbackWithTheCardIndex() throws Exception {
        Anchorinfo first = anchor("{\"a\":\"u1\",\"d\":\"Nina\",\"i\":1}");
        Anchorinfo second = anchor("{\"a\":\"u2\",\"d\":\"Lily\",\"i\":0}");
        // Both cards allow closing, but only the second shows its confirm button.
        first.setIsCanClose(1);
        second.setIsCanClose(1);
        second.setIsShowCloseEnsure(1);
        HomeAttentionAdapter adapter = new HomeAttentionAdapter(activity, R.layout.item_home_attention,
                new ArrayList<>(Arrays.asList(first, second)), 1);
        final List<String> calls = new ArrayList<>();
        adapter.setCallBack(new HomeAttentionAdapter.HomeAttentionAdapterCallBack() {
            @Override
            public void onCloseConfirm(int index) {
                calls.add("confirm " + index);
            }

            @Override
            public void onClose(int index) {
                calls.add("close " + index);
            }
        });
        // the followed list is an XRecyclerView, with its refresh header
        XRecyclerView list = show(activity, new XRecyclerView(activity), adapter);

        View firstCard = row(list, 0);
        View secondCard = row(list, 1);
        assertEquals(View.GONE, firstCard.findViewById(R.id.live_lv_item_close_ensure).getVisibility());
        assertEquals(View.VISIBLE, secondCard.findViewById(R.id.live_lv_item_close_ensure).getVisibility());
        // performClick returns true only when a click listener ran, so this also checks that the
        // first card's close button is wired.
        assertTrue(firstCard.findViewById(R.id.live_lv_item_close).performClick());
        secondCard.findViewById(R.id.live_lv_item_close).performClick();
        secondCard.findViewById(R.id.live_lv_item_close_ensure).performClick();
        // Each close button reports onCloseConfirm with its card index, and the confirm button
        // reports onClose. The expected list pins both the indexes and the order of the taps.
        assertEquals(Arrays.asList("confirm 0", "confirm 1", "close 1"), calls);
    }
}
