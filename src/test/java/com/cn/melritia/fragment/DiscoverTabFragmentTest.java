/*
 * Adds DiscoverTabFragment to a bare FragmentActivity and lays its grid out at a fixed 1080 by
 * 1920, so that every cell exists as a child. It then taps each cell in turn. A named cell must
 * start RankDetailActivity with its type and its name as extras. The two blank cells at the end
 * must start nothing, and a quick second tap must be dropped.
 */
package com.cn.melritia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cn.melritia.R;
import com.cn.melritia.activity.RankDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTabFragmentTest {

    @Test
    public void gridShowsTheCategoriesAndATapOpensThatRanking() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DiscoverTabFragment.newInstance()).commitNow();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The RecyclerView has no child views to read or tap until it is measured and laid out.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);

        String[] names = {"明星榜", "富豪榜", "人气榜", "幸运榜", "财运榜", "新人榜", "礼物周星榜", "", ""};
        // There is one type for each of the seven named cells, and type 3 is not among them. Cells
        // at index 7 and above fall to the blank-cell branch below.
        int[] types = {1, 2, 4, 5, 6, 7, 8};
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.textView)).getText().toString());
            // The clock moves two seconds before each first tap, so that tap is not dropped as a
            // repeat of the tap on the cell before.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            cell.performClick();
            // Runs the pending main-looper work, so a click that is handled by a posted task has
            // started its activity before the check.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (i < types.length) {
                assertEquals(RankDetailActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(types[i], started.getIntExtra("type", 0));
                assertEquals(names[i], started.getStringExtra("rankName"));
                // a second tap at once is dropped, so one tap opens one screen
                cell.performClick();
                assertNull(shadowOf(activity).getNextStartedActivity());
            } else {
                // the two blank cells that fill the last row start nothing
                assertNull(started);
            }
        }
    }
}
