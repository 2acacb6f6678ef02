/*
 * Opens OpenClickActivity the way a notification click does, with a push message under
 * "JMessageExtra" whose n_extras carry a type. It checks where the user is sent and that the
 * activity always finishes. The route depends on AntiHijackingUtil's static running and foreground
 * flags. A running app goes straight to the target; otherwise LaunchActivity is started, and a
 * live push is carried as the "jpushLive" extra. The live test then follows LaunchActivity through
 * its agreement dialog to the room.
 */
package com.cn.melritia.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.melritia.LaunchActivity;
import com.cn.melritia.MainActivity;
import com.cn.melritia.R;
import com.cn.melritia.activity.WebviewActivity;
import com.cn.melritia.activity.room.LiveTvActivity;
import com.cn.melritia.util.AntiHijackingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class OpenClickActivityTest {

    /** A notification click: the trampoline opened with the push's message under "JMessageExtra". */
    private OpenClickActivity click(String message) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenClickActivity.class);
        intent.putExtra("JMessageExtra", message);
        return Robolectric.buildActivity(OpenClickActivity.class, intent).setup().get();
    }

    private static String message(String extras) {
        // extras is put in the message as it is, so it must already be JSON object text.
        return "{\"msg_id\":\"m1\",\"rom_type\":2,\"n_title\":\"t\",\"n_content\":\"c\",\"n_extras\":" + extras + "}";
    }

    @Test
    public void webPushWhileTheAppRunsOpensThePage() {
        // Building MainActivity is what sets isAppRunning, and the assertion confirms this before
        // the click.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AntiHijackingUtil.isAppRunning);
        OpenClickActivity trampoline = click(message("{\"type\":2,\"url\":\"https://example.com/news\"}"));
        Intent web = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/news", web.getStringExtra("url"));
        assertTrue(trampoline.isFinishing());
    }

    @Test
    public void appPushWhileTheAppIsNotRunningStartsIt() {
        // The flags are static and stay set across tests in the same JVM, so each not-running test
        // clears both itself.
        AntiHijackingUtil.isAppForeground = AntiHijackingUtil.isAppRunning = false;
        OpenClickActivity trampoline = click(message("{\"type\":0}"));
        assertTrue(trampoline.isFinishing());
        Intent launch = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        // The plain app type starts LaunchActivity with no extras at all.
        assertNull(launch.getExtras());
    }

    @Test
    public void livePushWhileTheAppIsNotRunningGoesThroughTheAgreementToTheRoom() {
        AntiHijackingUtil.isAppForeground = AntiHijackingUtil.isAppRunning = false;
        OpenClickActivity trampoline = click(message("{\"type\":1,\"roomId\":\"8001\",\"targetId\":\"2001\","
                + "\"nickName\":\"主播一号\",\"avatar\":\"\",\"userLevel\":\"V3\",\"anchorLevel\":\"S2\"}"));
        assertTrue(trampoline.isFinishing());
        Intent launch = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        // Only the flag is checked here; the room's details are checked once LaunchActivity has
        // run.
        assertTrue(launch.getBooleanExtra("jpushLive", false));

        // the agreement comes first; push starts only once it is given
        LaunchActivity launchActivity = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Before the agreement is confirmed, nothing has been started and the registration ID is
        // blank; after the confirm, an ID exists.
        assertNull(shadowOf(launchActivity).getNextStartedActivity());
        assertEquals("", JPushInterface.getRegistrationID(launchActivity));
        dialog.findViewById(R.id.iv_user_agreement_confirm).performClick();
        assertTrue(JPushInterface.getRegistrationID(launchActivity).length() > 0);

        // the room, on top of the main screen
        Intent room = shadowOf(launchActivity).getNextStartedActivity();
        assertEquals(LiveTvActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(launchActivity).getNextStartedActivity().getComponent().getClassName());
        ViewGroup content = Robolectric.buildActivity(LiveTvActivity.class, room).setup().get().findViewById(android.R.id.content);
        String shown = ((TextView) content.getChildAt(0)).getText().toString();
        // The first content child of LiveTvActivity is a TextView whose text must contain the room
        // id, the nickname and both levels from the push.
        assertTrue(shown, shown.contains("8001") && shown.contains("主播一号") && shown.contains("S2") && shown.contains("V3"));
    }

    @Test
    public void anEmptyOrBrokenMessageOnlyFinishes() {
        // Both an empty message and a message that is not JSON must only finish, with nothing
        // started.
        for (String message : new String[]{"", "not json"}) {
            OpenClickActivity trampoline = click(message);
            assertTrue(trampoline.isFinishing());
            assertNull(shadowOf(trampoline).getNextStartedActivity());
        }
    }
}
