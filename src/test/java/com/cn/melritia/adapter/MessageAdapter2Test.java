/*
 * Shows the one-to-one accost chat through MessageAdapter2 in a ListView and checks one row of
 * each item type: sent and received messages, the remaining-count row, the used-up hint, the
 * friend hint and the anchor's profile card. itemType on each MsgData picks the row layout. The
 * remaining count and the AnchorGuideInfo given to the constructor feed the count row and the
 * card. Taps on avatars and buttons go to the MessageAdapter2CallBack, and its recorded calls
 * check both the avatar type reported and which button reaches which callback.
 */
package com.cn.melritia.adapter;

import static com.cn.melritia.support.Rows.shown;
import static com.cn.melritia.support.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.cn.melritia.R;
import com.cn.melritia.entity.AnchorGuideInfo;
import com.cn.melritia.entity.im.Chat2User;
import com.cn.melritia.entity.im.forsocket.MsgData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The one-to-one accost chat as its screen shows it: MessageAdapter2 in a ListView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MessageAdapter2Test {

    /**
     * Builds a row of the given type. The user is always set, because rows read its flags.
     */
    private static MsgData item(int itemType, boolean send, String content) {
        MsgData msg = new MsgData();
        msg.itemType = itemType;
        msg.send = send;
        msg.content = content;
        msg.user = new Chat2User();
        return msg;
    }

    @Test
    public void rendersEachRowTypeAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        MsgData sent = item(0, true, "在吗");
        // The sent row asks for its date line and sets the user's no-send flag, which the test
        // expects to show textView2.
        sent.isChatShowDate = true;
        sent.user.isNoSendSingleChat = 1;
        MsgData received = item(1, false, "在的");
        List<MsgData> items = new ArrayList<>(Arrays.asList(sent, received, item(2, false, null),
                item(3, false, null), item(4, false, null), item(5, false, null)));

        // The card is expected to show the remark in quotes and the age selected for sex 2. Height
        // alone appears as 165cm, the address falls back to 火星, and the live indicator shows for
        // liveState 1.
        AnchorGuideInfo anchor = new AnchorGuideInfo();
        anchor.nickName = "小美";
        anchor.remark = "爱唱歌";
        anchor.age = 22;
        anchor.sex = 2;
        anchor.height = 165;
        anchor.liveState = 1;

        final List<String> calls = new ArrayList<>();
        // The 3 passed here is the remaining count that the count row prints as 3条.
        MessageAdapter2 adapter = new MessageAdapter2(activity, items, "", "", 3, anchor,
                new MessageAdapter2.MessageAdapter2CallBack() {
                    @Override
                    public void onTalkClick() {
                        calls.add("talk");
                    }

                    @Override
                    public void onAvatarClick(int avatarType) {
                        calls.add("avatar" + avatarType);
                    }

                    @Override
                    public void onRechargeClick() {
                        calls.add("recharge");
                    }
                });
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Layout runs on the main looper, so it must be idled before the ListView has children.
        // The tall screen qualifier on the class keeps all six rows on screen, since a ListView
        // only creates children for visible rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, list.getChildCount());

        View send = list.getChildAt(0);
        assertEquals("在吗", text(send, R.id.inbox_lv_item_msg));
        assertTrue(shown(send, R.id.inbox_lv_item_date));
        assertTrue(shown(send, R.id.textView2));
        View receive = list.getChildAt(1);
        assertEquals("在的", text(receive, R.id.inbox_lv_item_msg));
        assertFalse(shown(receive, R.id.inbox_lv_item_date));

        View remaining = list.getChildAt(2);
        assertEquals("当前剩余搭讪消息：3条", text(remaining, R.id.inbox_lv_item_chatCount_num));
        assertFalse(shown(remaining, R.id.inbox_lv_item_chatCount_hint));
        assertEquals("搭讪消息用完啦，快去看Ta直播吧~", text(list.getChildAt(3), R.id.accost_hint));
        View friend = list.getChildAt(4);
        assertEquals("对方为甜心宝贝，快和Ta聊聊", text(friend, R.id.inbox_lv_item_chatCount_hint));
        assertFalse(shown(friend, R.id.inbox_lv_item_chatCount_num));

        View card = list.getChildAt(5);
        assertEquals("小美", text(card, R.id.user_nickname));
        assertEquals("\"爱唱歌\"", text(card, R.id.user_autograph));
        assertEquals("22", text(card, R.id.user_sex));
        assertTrue(card.findViewById(R.id.user_sex).isSelected());
        assertEquals("火星", text(card, R.id.user_address));
        assertEquals("165cm", text(card, R.id.user_widget));
        assertTrue(shown(card, R.id.onLiveGif) && shown(card, R.id.onLiveMsg));

        send.findViewById(R.id.inbox_lv_item_avatar).performClick();
        receive.findViewById(R.id.inbox_lv_item_avatar).performClick();
        card.findViewById(R.id.accost_talk).performClick();
        list.getChildAt(3).findViewById(R.id.accost_talk).performClick();
        // The sent avatar reports type 1 and the received avatar 0. The card's talk button calls
        // onTalkClick, while the same id on the used-up row calls onRechargeClick.
        assertEquals(Arrays.asList("avatar1", "avatar0", "talk", "recharge"), calls);
    }
}
