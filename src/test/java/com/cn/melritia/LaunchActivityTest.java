/*
 * Drives LaunchActivity under Robolectric through its agreement dialog. On a first launch the
 * dialog shows, and its first link starts WebviewActivity with the agreement URL. Confirming
 * dismisses the dialog, starts MainActivity and finishes the launch screen, and a later launch
 * skips the dialog. Refusing finishes the screen without starting anything. The first test relies
 * on the agreement being remembered between its two activity instances, so its steps must run in
 * the order written.
 */
package com.cn.melritia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.cn.melritia.activity.WebviewActivity;
import com.cn.melritia.util.AgreePromptUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * Runs the activity through setup (create, start, resume) and returns the last dialog
     * Robolectric recorded, or null when none was shown since the last reset.
     */
    private Dialog start(ActivityController<LaunchActivity> controller) {
        controller.setup();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreementShowsUntilAgreedThenOpensTheMainScreen() {
        ActivityController<LaunchActivity> first = Robolectric.buildActivity(LaunchActivity.class);
        Dialog dialog = start(first);
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.iv_user_agreement_content);
        String app = first.get().getString(R.string.app_name);
        // Only the prefix is compared: the dialog text must begin with part 1, with the app name
        // put into its format placeholder.
        assertTrue(content.getText().toString().startsWith(
                String.format(first.get().getString(R.string.user_agreement_content_part1), app)));

        // the first link opens the user agreement's page
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans are expected; only the first is tapped here.
        assertEquals(2, links.length);
        links[0].onClick(content);
        // getNextStartedActivity consumes the intent, so the check after the confirm click sees
        // only the MainActivity start.
        Intent web = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AgreePromptUtil.Companion.getFirstLinkUrl(), web.getStringExtra("url"));

        dialog.findViewById(R.id.iv_user_agreement_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.get().isFinishing());

        // a second start goes straight on
        ShadowDialog.reset();
        // The dialog record was cleared just before, so a null here means the second instance
        // showed no dialog, rather than returning the first instance's dialog.
        ActivityController<LaunchActivity> second = Robolectric.buildActivity(LaunchActivity.class);
        assertNull(start(second));
        assertEquals(MainActivity.class.getName(),
                shadowOf(second.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingClosesTheApp() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class);
        Dialog dialog = start(controller);
        dialog.findViewById(R.id.iv_user_agreement_cancel).performClick();
        assertTrue(controller.get().isFinishing());
        // A null next intent shows that refusing started neither MainActivity nor the web page.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
