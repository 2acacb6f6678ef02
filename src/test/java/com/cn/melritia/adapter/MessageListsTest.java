/*
 * Builds one activity page holding four vertical RecyclerViews, gives each a message-list adapter
 * with hand-made rows, lets the main looper run so every list lays out and binds, then reads the
 * bound rows back through the Rows helpers. The inbox rows come from msg(), the contacts from
 * Anchorinfo setters and the room list from SingleChatUserInfo.parseJson, so each adapter gets the
 * same kind of object its caller hands it. The lists share nothing but the activity, so each block
 * of assertions checks one adapter on its own.
 */
package com.cn.melritia.adapter;

import static com.cn.melritia.support.Rows.item;
import static com.cn.melritia.support.Rows.shown;
import static com.cn.melritia.support.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.cn.melritia.R;
import com.cn.melritia.entity.Anchorinfo;
import com.cn.melritia.entity.SingleChatUserInfo;
import com.cn.melritia.entity.im.Chat2User;
import com.cn.melritia.entity.im.forsocket.MsgData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The inbox, contacts, one-to-one chat and the room's private-chat list, each in a RecyclerView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MessageListsTest {

    /**
     * Fills every field the message adapters read. The time is fixed at 10:30 so the inbox time
     * text can be compared, and a Chat2User is always attached, so a message with no user must
     * have it cleared afterwards.
     */
    private static MsgData msg(String id, boolean send, String content, String userId, String nickname, int unread) {
        MsgData msg = new MsgData();
        msg.msgId = id;
        msg.send = send;
        msg.content = content;
        msg.timestamp = "10:30";
        msg.unReadCount = unread;
        msg.user = new Chat2User();
        msg.user.userId = userId;
        msg.user.nickname = nickname;
        return msg;
    }

    @Test
    public void rowsShowTheirData() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        RecyclerView[] lists = new RecyclerView[4];
        for (int i = 0; i < lists.length; i++) {
            lists[i] = new RecyclerView(activity);
            lists[i].setLayoutManager(new LinearLayoutManager(activity));
            // Height 0 with weight 1 splits the page's height evenly, so on the 2000dp-tall screen
            // set in @Config each list gets about a quarter of it. A RecyclerView binds only the
            // rows that fit, so this leaves room for all of them.
            page.addView(lists[i], new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }

        MsgData noUser = msg("m10", false, "在吗", "", "", 0);
        // msg() always sets a user, so it is removed here to reach the adapter's no-user case,
        // checked as row 2 below.
        noUser.user = null;
        // Row 1 has an unread count of 3 and an empty nickname, and the assertions expect the
        // count "3" and the user id 8001 in the name slot.
        lists[0].setAdapter(new InformationNewsAdapter(activity, R.layout.lv_item_inbox, Arrays.asList(
                msg("007", false, "系统公告", "1", "官方小助手", 2),
                msg("m9", false, "晚上好", "8001", "", 3), noUser)));

        Anchorinfo live = new Anchorinfo();
        live.setNickName("小美");
        live.setStatus(1);
        // away never calls setStatus, so only live's status of 1 sets the two apart.
        Anchorinfo away = new Anchorinfo();
        away.setNickName("阿花");
        lists[1].setAdapter(new InformationContactsAdapter(R.layout.lv_item_inbox_contacts, Arrays.asList(live, away)));

        // The first message has send true and the second false; each row shows one half of the
        // chat layout and hides the other.
        lists[2].setAdapter(new IMMessageSingleAdapter(R.layout.lv_item_single_chat, Arrays.asList(
                msg("s1", true, "约吗", "500", "我", 0),
                msg("s2", false, "好呀", "8001", "小美", 0))));

        SingleChatUserInfo anchor = new SingleChatUserInfo();
        // The anchor carries h and the fan only g, and each row shows its own as the level. The
        // anchor's e of 2 is shown as its count, while the fan has no e and shows no count.
        anchor.parseJson(new JSONObject("{\"a\":\"900\",\"b\":\"小美\",\"d\":\"来了\",\"e\":2,\"f\":1,\"h\":\"S5\"}"));
        SingleChatUserInfo fan = new SingleChatUserInfo();
        fan.parseJson(new JSONObject("{\"a\":\"8002\",\"b\":\"铁粉\",\"f\":0,\"g\":\"V12\"}"));
        // The last argument, 900, matches the anchor's a, so only that row gets the current-anchor
        // mark; the fan's a is 8002.
        lists[3].setAdapter(new RoomIMChatUserAdapter(R.layout.lv_item_room_im_chat_user, Arrays.asList(anchor, fan), "900"));

        // All adapters are set before the page is attached, so the first layout pass binds every
        // list at once.
        activity.setContentView(page);
        // Runs the main looper's pending work, including the layout passes, so the rows exist
        // before item() looks them up.
        shadowOf(Looper.getMainLooper()).idle();

        // inbox: official notice with a dot and its mark; a user without a nickname shows the id
        View official = item(lists[0], 0);
        assertEquals("系统公告", text(official, R.id.inbox_lv_item_msg));
        assertEquals("官方小助手", text(official, R.id.inbox_lv_item_nickname));
        // The official row shows the second count view and the official mark but not the numbered
        // count, even though its unread count is 2.
        assertTrue(shown(official, R.id.inbox_lv_item_count2) && shown(official, R.id.inbox_lv_item_official));
        assertFalse(shown(official, R.id.inbox_lv_item_count));
        View user = item(lists[0], 1);
        assertEquals("8001", text(user, R.id.inbox_lv_item_nickname));
        assertEquals("10:30", text(user, R.id.inbox_lv_item_time));
        assertEquals("3", text(user, R.id.inbox_lv_item_count));
        assertTrue(shown(user, R.id.inbox_lv_item_count));
        assertFalse(shown(user, R.id.inbox_lv_item_official));
        // a message without a user: no name, and no badges
        View nobody = item(lists[0], 2);
        assertEquals("", text(nobody, R.id.inbox_lv_item_nickname));
        assertFalse(shown(nobody, R.id.inbox_lv_item_count) || shown(nobody, R.id.inbox_lv_item_official));

        // contacts: the live mark only for the one who is live
        assertEquals("小美", text(item(lists[1], 0), R.id.inbox_lv_item_nickname));
        assertTrue(shown(item(lists[1], 0), R.id.inbox_lv_item_live_click_layout));
        assertFalse(shown(item(lists[1], 1), R.id.inbox_lv_item_live_click_layout));

        // one-to-one chat: the sent half or the received half
        assertEquals("约吗", text(item(lists[2], 0), R.id.singleChat_send_item_msg));
        assertFalse(shown(item(lists[2], 0), R.id.singleChat_receive_item_layout));
        assertEquals("好呀", text(item(lists[2], 1), R.id.singleChat_receive_item_msg));
        assertFalse(shown(item(lists[2], 1), R.id.singleChat_send_item_layout));

        // the room's private chats: the anchor marked as this room's, levels as badges
        View anchorRow = item(lists[3], 0);
        assertEquals("小美", text(anchorRow, R.id.inbox_lv_item_nickname));
        assertEquals("来了", text(anchorRow, R.id.inbox_lv_item_msg));
        assertEquals("2", text(anchorRow, R.id.inbox_lv_item_count));
        assertEquals("S5", text(anchorRow, R.id.inbox_lv_item_level));
        assertTrue(shown(anchorRow, R.id.inbox_lv_item_currentAnchor));
        View fanRow = item(lists[3], 1);
        assertEquals("V12", text(fanRow, R.id.inbox_lv_item_level));
        assertFalse(shown(fanRow, R.id.inbox_lv_item_count));
        assertFalse(shown(fanRow, R.id.inbox_lv_item_currentAnchor));
    }
}
