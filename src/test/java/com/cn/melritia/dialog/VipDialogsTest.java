/*
 * Drives three VIP dialogs the way their callers do: the solar-term check-in with its result
 * dialog and the knapsack service it starts, the contact list that opens chats by URI, and the
 * daily reward. Each action goes to the backend, and Backend.settle() runs before the outcome is
 * read. State held by the backend, such as a term already checked in or a reward already claimed,
 * is what a second dialog or a second tap runs into. Robolectric's shadows record the started
 * activities, services, broadcasts, dialogs and toasts that the assertions inspect.
 */
package com.cn.melritia.dialog;

import static com.cn.melritia.support.Rows.imageRes;
import static com.cn.melritia.support.Rows.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;
import com.cn.melritia.entity.GiftPackageVo;
import com.cn.melritia.service.TimerUpdateService;
import com.cn.melritia.support.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.backend.StubBackend;

/**
 * The VIP dialogs, each created from an activity as its caller would, against the stub
 * backend with user 1001 logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class VipDialogsTest {

    private StubBackend backend;
    private Activity activity;

    /**
     * setUp runs before each test, so every test gets a fresh backend and activity with user 1001
     * logged in.
     */
    @Before
    public void setUp() {
        backend = Backend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Backend.login("1001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void checkInMarksTheTermShowsTheRewardsAndStartsTheService() {
        DialogVipCheckIn dialog = new DialogVipCheckIn(activity, R.style.Theme_dialog);
        dialog.show();
        Backend.settle();
        RecyclerView grid = dialog.findViewById(R.id.recyclerView);
        // One cell per solar term, 24 in all.
        assertEquals(24, grid.getAdapter().getItemCount());
        TextView button = dialog.findViewById(R.id.ensure);
        assertEquals("立即签到", button.getText().toString());
        // The current term is found by its icon rather than a fixed index, so the test holds
        // whichever term the backend reports as current; -1 means none was found.
        int current = -1;
        for (int i = 0; i < 24; i++) {
            if (imageRes(item(grid, i), R.id.imageView) == R.drawable.icon_solar_term_current) {
                current = i;
            }
        }
        assertTrue(current >= 0);

        // Checking in changes the button text to 已签到, swaps that same cell's icon to the checked
        // one, opens the result dialog and starts the knapsack service.
        button.performClick();
        Backend.settle();
        assertEquals("已签到", button.getText().toString());
        assertEquals(R.drawable.icon_solar_term_already, imageRes(item(grid, current), R.id.imageView));
        // getLatestDialog returns the dialog shown last, which after the tap is the result dialog
        // rather than the check-in dialog.
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof DialogVipCheckInResult);
        assertTrue(((TextView) result.findViewById(R.id.prize_title)).getText().toString().endsWith("签到成功"));
        RecyclerView rewards = result.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, rewards.getVisibility());
        assertEquals("玫瑰 ×5", ((TextView) item(rewards, 0).findViewById(R.id.textView)).getText().toString());
        // Robolectric records started services without running them, so the intent is read here
        // and the service is run by hand below.
        Intent service = shadowOf(MelritiaApplication.getInstance()).getNextStartedService();
        assertEquals(TimerUpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals("com.cn.get.gift.info.knapsack", service.getAction());
        // the service brings the knapsack with the rewards to the app
        Robolectric.buildService(TimerUpdateService.class, service).create().startCommand(0, 1);
        Backend.settle();
        List<Intent> broadcasts = shadowOf(MelritiaApplication.getInstance()).getBroadcastIntents();
        // The last broadcast is the one sent by the service just run.
        Intent update = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.cn.get.gift.info.knapsack", update.getAction());
        assertEquals("DialogVipCheckIn", update.getStringExtra(TimerUpdateService.EXTRA_SOURCE));
        List<GiftPackageVo> knapsack = (List<GiftPackageVo>) update.getSerializableExtra(TimerUpdateService.EXTRA_KNAPSACK);
        assertEquals("rose", knapsack.get(0).getGiftId());
        assertEquals(5, knapsack.get(0).getNum());

        // the term is checked in once: a second try is refused with the backend's text
        result.findViewById(R.id.ensure).performClick();
        // The result dialog's ensure button dismisses it.
        assertFalse(result.isShowing());
        // The first check-in dialog is still open, so its button can be tapped again. The backend
        // refuses, and its message becomes the toast.
        button.performClick();
        Backend.settle();
        assertEquals("本节气已签到，请勿重复签到", ShadowToast.getTextOfLatestToast());

        // and a dialog opened later shows it checked
        DialogVipCheckIn again = new DialogVipCheckIn(activity, R.style.Theme_dialog);
        // A new dialog gets the checked state from the backend, not from the first dialog.
        again.show();
        Backend.settle();
        assertEquals("已签到", ((TextView) again.findViewById(R.id.ensure)).getText().toString());
    }

    @Test
    public void contactsShowInOrderAndAQqContactOpensQq() {
        DialogVip dialog = new DialogVip(activity, R.style.Theme_dialog);
        dialog.show();
        Backend.settle();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // Three contacts, in the order the backend returns them; the first shows the wx icon and
        // the second the qq one.
        assertEquals(3, list.getAdapter().getItemCount());
        String[] names = {"VIP管家", "客服小美", "客服阿杰"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) item(list, i).findViewById(R.id.vip_dialog_service_name)).getText().toString());
        }
        assertEquals(R.drawable.icon_vip_contact_wx, imageRes(item(list, 0), R.id.vip_dialog_service_type));
        assertEquals(R.drawable.icon_vip_contact_qq, imageRes(item(list, 1), R.id.vip_dialog_service_type));

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers the package with the shadow package manager before the tap, so the app counts
        // as installed when the row opens it.
        shadowOf(activity.getPackageManager()).installPackage(qq);
        item(list, 1).performClick();
        // getNextStartedActivity removes the intent it returns, so each call reads only what
        // started after the last call.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", chat.getDataString());
        // Row 2's tap opens a card URI rather than a chat URI.
        item(list, 2).performClick();
        assertEquals("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=800067890&card_type=person&source=qrcode",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // a contact of a kind outside 1 to 4 opens nothing
        dialog.openQqChat(5, "800012345");
        // Null here because the two earlier intents were already taken off the queue and kind 5
        // starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void dailyRewardIsClaimedOnceADay() {
        // A one-element array because the lambda can capture only effectively final locals; it
        // counts the callback's calls.
        final int[] claimed = {0};
        DialogVipDailyReward dialog = new DialogVipDailyReward(activity, R.style.Theme_dialog, () -> claimed[0]++);
        dialog.show();
        // Read right after show, with no settle, so 领取 is the dialog's starting text.
        TextView button = dialog.findViewById(R.id.ensure);
        assertEquals("领取", button.getText().toString());
        button.performClick();
        Backend.settle();
        assertEquals(1, claimed[0]);
        // After a successful claim the same button reads 确定, the reward list replaces the image,
        // and the next tap closes the dialog.
        assertEquals("确定", button.getText().toString());
        RecyclerView rewards = dialog.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, rewards.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.imageView).getVisibility());
        assertEquals(2, rewards.getAdapter().getItemCount());
        button.performClick();
        assertFalse(dialog.isShowing());

        // a second claim the same day is refused and leaves the dialog unclaimed
        DialogVipDailyReward again = new DialogVipDailyReward(activity, R.style.Theme_dialog, () -> claimed[0]++);
        again.show();
        again.findViewById(R.id.ensure).performClick();
        Backend.settle();
        assertEquals(1, claimed[0]);
        assertEquals("今日奖励已领取，明天再来吧", ShadowToast.getTextOfLatestToast());
        assertEquals("领取", ((TextView) again.findViewById(R.id.ensure)).getText().toString());
    }
}
