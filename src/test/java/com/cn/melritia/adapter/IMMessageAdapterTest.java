/*
 * Drives IMMessageAdapter with hand-built MsgData rows for a live room's chat list, as signed-in
 * viewer 500. It checks the styled text each row gets: its words, the ImageSpan sources of level,
 * emoji, gift and car icons, and its ClickableSpan links. show creates the adapter with a listener
 * that records every callback argument into clicks, sets the room info and attaches the list. Each
 * test therefore only builds messages and reads rows back. The tests also check that built text is
 * cached by message id, and that rows missing a user or their content still render.
 */
package com.cn.melritia.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.cn.melritia.R;
import com.cn.melritia.entity.Gift;
import com.cn.melritia.entity.im.Chat2Content;
import com.cn.melritia.entity.im.Chat2User;
import com.cn.melritia.entity.im.Chat2UserUpGrade;
import com.cn.melritia.entity.im.ChatHorn;
import com.cn.melritia.entity.im.forsocket.MsgData;
import com.cn.melritia.support.Rows;
import com.cn.melritia.util.LocalUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The live room's chat list as the room shows it: IMMessageAdapter in a RecyclerView.
 */
@RunWith(RobolectricTestRunner.class)
public class IMMessageAdapterTest {

    private Activity activity;
    private RecyclerView list;
    private IMMessageAdapter adapter;
    /**
     * Holds callback arguments in arrival order. All listener methods share it, so a test can tell
     * which callback fired from the type of object recorded.
     */
    private final List<Object> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        // The viewer is set before any rows exist. Rows bound later in show therefore see this
        // uid.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the signed-in viewer
        LocalUserInfo.getInstance(activity).setUserInfo("uid", "500");
    }

    private void show(MsgData... messages) {
        // The adapter gets a mutable copy of the messages, in the order they were given.
        adapter = new IMMessageAdapter(activity, R.layout.lv_item_chat, new ArrayList<>(Arrays.asList(messages)),
                new IMMessageAdapter.OnChatContentViewClickListener() {
                    @Override
                    public void onUpgradeClick(Chat2UserUpGrade chat) {
                        clicks.add(chat);
                    }

                    @Override
                    public void onHornClick(ChatHorn horn) {
                        clicks.add(horn);
                    }

                    @Override
                    public void onRoomClick(int roomId) {
                        clicks.add(roomId);
                    }
                });
        // the room: its anchor, name, id and the base of badge images
        adapter.setCurrentUserInfo("900", "小美的直播间", "88", "");
        // Room info is set before attaching, so rows bound during show already know the room.
        list = Rows.show(activity, adapter);
    }

    private TextView row(int position) {
        // Each chat row keeps its built text in textView, and rows are looked up by adapter
        // position.
        return Rows.item(list, position).findViewById(R.id.textView);
    }

    private static List<String> imageSources(TextView view) {
        Spanned text = (Spanned) view.getText();
        List<String> sources = new ArrayList<>();
        // The asserts expect drawable-backed spans to carry their resource id as a decimal string,
        // and the gift span to carry its image URL.
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            sources.add(span.getSource());
        }
        return sources;
    }

    private static Chat2User user(String id, String nickname, String userLevel) {
        Chat2User user = new Chat2User();
        user.userId = id;
        user.nickname = nickname;
        user.userLevel = userLevel;
        // Every user gets the same anchor level, so only userLevel changes the level icon from row
        // to row.
        user.anchorLevel = "S0";
        return user;
    }

    private static MsgData message(String id, int type, Chat2User user) {
        MsgData msg = new MsgData();
        msg.msgId = id;
        msg.type = type;
        msg.user = user;
        // Each message starts with an empty content object, so renderers that read it don't hit
        // null. The logout row below sets it to null on purpose.
        msg.chat2Content = new Chat2Content();
        return msg;
    }

    @Test
    public void rendersChatGiftCarEntryAndLevelUpWithTheirIcons() {
        MsgData chat = message("m1", 1, user("701", "小明", "V5"));
        // The bracketed emoji code is expected to become the smiley ImageSpan.
        chat.content = "你好[微笑]";

        MsgData gift = message("m2", 5, user("702", "阿强", "V12"));
        gift.chat2Content.gift = new Gift();
        gift.chat2Content.gift.setGiftId("31");
        gift.chat2Content.gift.setName("玫瑰");
        gift.chat2Content.gift.setImage("http://127.0.0.1:1/rose.png");
        // The count 3 is appended as X3 at the end of the gift line.
        gift.chat2Content.gift.setNum(3);

        Chat2User driver = user("703", "车神", "V25");
        driver.carId = "3";
        MsgData entry = message("m3", 4, driver);
        // origin 1 is expected to give the 「关注」 wording of the entry line, and the car id adds the
        // carport icon.
        entry.origin = 1;

        MsgData levelUp = message("m4", 26, user("704", "小红", "V21"));
        // The level-up row names its own user as the recipient, and the new level 22 is set on the
        // upgrade object.
        levelUp.to = levelUp.user;
        levelUp.chat2Content.chat2UserUpGrade = new Chat2UserUpGrade();
        levelUp.chat2Content.chat2UserUpGrade.nowLevel = 22;

        show(chat, gift, entry, levelUp);

        assertTrue(row(0).getText().toString().contains("小明说：你好"));
        // The expected level icons are _1 for V5, _2 for V12, and _3 for both V25 and the level-up
        // row.
        assertTrue(imageSources(row(0)).contains(String.valueOf(R.drawable.ic_level_user_1)));
        assertTrue(imageSources(row(0)).contains(String.valueOf(R.drawable.ic_smiley)));

        assertTrue(row(1).getText().toString().contains("阿强送出玫瑰"));
        assertTrue(row(1).getText().toString().endsWith("X3"));
        assertTrue(imageSources(row(1)).contains("http://127.0.0.1:1/rose.png"));
        assertTrue(imageSources(row(1)).contains(String.valueOf(R.drawable.ic_level_user_2)));

        assertTrue(row(2).getText().toString().contains("车神通过「关注」开着座驾进入直播间"));
        assertTrue(imageSources(row(2)).contains(String.valueOf(R.drawable.ic_carport)));
        assertTrue(imageSources(row(2)).contains(String.valueOf(R.drawable.ic_level_user_3)));

        assertTrue(row(3).getText().toString().contains("恭喜小红荣升"));
        assertTrue(row(3).getText().toString().contains("江山在握"));
        assertTrue(imageSources(row(3)).contains(String.valueOf(R.drawable.ic_level_user_3)));
        // the built text is kept by message id
        assertSame(row(3).getText(), adapter.textCache.get("m4"));

        // the level-up's link reports the level-up
        Spanned text = (Spanned) row(3).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // Tapping the single link calls onUpgradeClick with the same upgrade object.
        links[0].onClick(row(3));
        assertEquals(Arrays.<Object>asList(levelUp.chat2Content.chat2UserUpGrade), clicks);
    }

    @Test
    public void hornLinkReportsTheHornAndOddRowsRenderWithoutThrowing() {
        // A horn row has no user. Its link is expected to report the horn through onHornClick, not
        // its room id through onRoomClick.
        MsgData horn = message("h1", 31, null);
        horn.chat2Content.chatHorn = new ChatHorn();
        horn.chat2Content.chatHorn.msg = "大哥在小美的直播间送出了跑车，";
        horn.chat2Content.chatHorn.uriMsg = "去围观>>";
        horn.chat2Content.chatHorn.roomId = "66";

        // A type the adapter doesn't render comes out as empty text rather than throwing.
        MsgData unknown = message("u1", 999, user("705", "路人", "V1"));
        MsgData logout = message("l1", 41, null);
        // This row has no content at all, so the test checks that rendering it still succeeds.
        logout.chat2Content = null;

        show(horn, unknown, logout);

        assertTrue(row(0).getText().toString().endsWith("大哥在小美的直播间送出了跑车，去围观>>"));
        Spanned text = (Spanned) row(0).getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(row(0));
        assertEquals(Arrays.<Object>asList(horn.chat2Content.chatHorn), clicks);

        assertEquals("", row(1).getText().toString());
        // a logout row is its picture with a placeholder character
        assertEquals("\t", row(2).getText().toString());
        // The logout text is cached under its message id too.
        assertEquals("\t", adapter.textCache.get("l1").toString());
    }
}
