/*
 * Builds each banner and pager adapter directly, shows it in a ViewPager or RecyclerView set as
 * the activity's content, and checks which item a page shows and which index a click reports.
 * pager, layout and turnTo do the showing. layout runs pending main-looper work and lays the view
 * out at 480 by 300. turnTo picks the child whose left edge matches the pager's scroll position.
 * The clicks list, filled by the tests' listeners, records the reported indices in click order.
 * image and text build GwFilesVo items of media type 0 and 1.
 */
package com.cn.melritia.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cn.melritia.R;
import com.cn.melritia.entity.Anchorinfo;
import com.cn.melritia.entity.DiaryBannerVo;
import com.cn.melritia.entity.GwFilesVo;
import com.cn.melritia.support.Rows;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The banners and pagers, each created as its caller does and shown in an activity. */
@RunWith(RobolectricTestRunner.class)
public class BannerAndPagerAdaptersTest {

    /**
     * JUnit creates a new test object for each test method, so every test gets a fresh activity;
     * each pager or list then replaces its content view.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<Integer> clicks = new ArrayList<>();

    private ViewPager pager(PagerAdapter adapter) {
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        layout(pager);
        return pager;
    }

    private static void layout(View view) {
        // Pending work posted to the main looper runs before measuring, so the layout sees the
        // views it adds.
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 300);
    }

    /** Turns to the page and returns its view (the child in view). */
    private static View turnTo(ViewPager pager, int page) {
        pager.setCurrentItem(page, false);
        layout(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // With no smooth scroll and no page margin, scrollX equals the current page's left
            // edge, 480 times its position; for page 4 that is 1920.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page in view");
    }

    private static GwFilesVo image(String url) {
        GwFilesVo file = new GwFilesVo();
        // An image item carries only its app image URL; a text item, built below, carries a title,
        // content and colours instead.
        file.setMediaType(0);
        file.setAppShowImg(url);
        return file;
    }

    private static GwFilesVo text(String title, String content, String colour) {
        GwFilesVo file = new GwFilesVo();
        file.setMediaType(1);
        file.setTitle(title);
        file.setContent(content);
        // The one colour string is used for both title and content; it is six hex digits without
        // #, and FF0000 is read back as Color.RED.
        file.setTitleColor(colour);
        file.setContentColor(colour);
        return file;
    }

    @Test
    public void endlessBannersPageThroughTheirItemsAndReportTheClickedIndex() throws Exception {
        BannerAdapter banner = new BannerAdapter(activity,
                Arrays.asList(image("http://127.0.0.1/a.png"), text("Sale", "Today only", "FF0000"), image("")), true, 1);
        banner.setListener((v, position) -> clicks.add(position));
        ViewPager bannerPager = pager(banner);
        // An endless banner reports Integer.MAX_VALUE pages and repeats its 3 items across them.
        assertEquals(Integer.MAX_VALUE, banner.getCount());

        // With 3 items, page p shows item p mod 3. Page 4 is item 1, the text item with its image
        // GONE; page 5 is item 2 and page 6 is item 0. The clicks list should therefore read 1, 2,
        // 0.
        View textPage = turnTo(bannerPager, 4);
        assertEquals(View.GONE, textPage.findViewById(R.id.banner_item_image).getVisibility());
        assertEquals("Sale", Rows.text(textPage, R.id.banner_item_title));
        assertEquals("Today only", Rows.text(textPage, R.id.banner_item_msg));
        assertEquals(Color.RED, ((TextView) textPage.findViewById(R.id.banner_item_msg)).getCurrentTextColor());
        // A text item is clicked through its rLayout, an image item through its image view.
        textPage.findViewById(R.id.banner_item_rLayout).performClick();
        turnTo(bannerPager, 5).findViewById(R.id.banner_item_image).performClick();
        turnTo(bannerPager, 6).findViewById(R.id.banner_item_image).performClick();
        assertEquals(Arrays.asList(1, 2, 0), clicks);

        clicks.clear();
        DiaryBannerVo diary = new DiaryBannerVo();
        diary.parseJson(new JSONObject("{\"a\":\"http://127.0.0.1/d.png\"}"));
        // The first DiaryBannerVo is filled from JSON, the second is left as constructed; with
        // false the banner does not loop, so its count is the list size, 2.
        DynamicBannerAdapter dynamicBanner = new DynamicBannerAdapter(activity, Arrays.asList(diary, new DiaryBannerVo()), false);
        dynamicBanner.setListener((v, position) -> clicks.add(position));
        ViewPager dynamicPager = pager(dynamicBanner);
        assertEquals(2, dynamicBanner.getCount());
        View second = turnTo(dynamicPager, 1);
        // This banner's page hides the text layout, and the image click on page 1 reports index 1.
        assertEquals(View.GONE, second.findViewById(R.id.banner_item_rLayout).getVisibility());
        second.findViewById(R.id.banner_item_image).performClick();
        assertEquals(Arrays.asList(1), clicks);
    }

    @Test
    public void endlessBannersWithoutItemsHaveNoPagesUntilTheirItemsCome() {
        BannerAdapter banner = new BannerAdapter(activity, new ArrayList<>(), true, 1);
        ViewPager bannerPager = pager(banner);
        // With no items an endless banner creates no page views at all.
        assertEquals(0, bannerPager.getChildCount());
        // After setItems the pager has pages: page 3 of a one-item banner shows that item, since 3
        // mod 1 is 0.
        banner.setItems(Arrays.asList(text("Sale", "Today only", "FF0000")));
        assertEquals("Sale", Rows.text(turnTo(bannerPager, 3), R.id.banner_item_title));
        // An empty DynamicBannerAdapter creates no pages either, even when endless.
        assertEquals(0, pager(new DynamicBannerAdapter(activity, new ArrayList<>(), true)).getChildCount());
    }

    @Test
    public void horizonScrollLoopsOverFourCopiesAndReportsTheItemIndex() {
        YHorizonScrollAdapter adapter = new YHorizonScrollAdapter(activity,
                Arrays.asList(image("http://127.0.0.1/a.png"), text("", "Notice", "00FF00"), image("")), true, 0);
        adapter.setClickListener((v, position) -> clicks.add(position));
        ViewPager pager = pager(adapter);
        // Three items repeated four times give 12 pages, where page p shows item p mod 3. Page 10
        // is item 1 and page 11 is item 2, matching the recorded clicks 1, 2.
        assertEquals(12, adapter.getCount());

        View notice = turnTo(pager, 10);
        assertEquals("Notice", Rows.text(notice, R.id.banner_item_msg));
        assertEquals(Color.GREEN, ((TextView) notice.findViewById(R.id.banner_item_msg)).getCurrentTextColor());
        notice.findViewById(R.id.banner_item_rLayout).performClick();
        turnTo(pager, 11).findViewById(R.id.banner_item_image).performClick();
        assertEquals(Arrays.asList(1, 2), clicks);

        // a single item does not loop
        adapter.setItems(Arrays.asList(image("")));
        // With a single item there is nothing to loop over, so the count is just 1.
        assertEquals(1, adapter.getCount());
    }

    @Test
    public void liveAdapterLoopsOverItsRoomsWhileTheListenerSaysSo() throws Exception {
        List<Anchorinfo> rooms = new ArrayList<>();
        for (String id : new String[]{"r0", "r1", "r2"}) {
            Anchorinfo room = new Anchorinfo();
            // Each room is parsed from JSON with its id under a and an image URL under c;
            // getUserId returns the a value, as the opened list shows.
            room.parseJson(new JSONObject("{\"a\":\"" + id + "\",\"c\":\"http://127.0.0.1/" + id + ".png\"}"));
            rooms.add(room);
        }
        final boolean[] loop = {true};
        // The third argument is asked whether to loop; the one-element array lets the test switch
        // it off later from inside the lambda.
        final LiveAdapter adapter = new LiveAdapter(R.layout.item_live_pager, rooms, () -> loop[0]);
        final List<String> opened = new ArrayList<>();
        adapter.setOnItemClickListener((a, view, position) -> opened.add(adapter.getItem(position).getUserId()));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        assertEquals(Integer.MAX_VALUE, adapter.getItemCount());

        // far past the end of the data the pages keep coming, wrapping round the rooms
        list.scrollToPosition(3000);
        // 3000 is 3 times 1000, so position 3000 maps to room r0; 3004 leaves 1 when divided by 3,
        // so it maps to r1.
        layout(list);
        // The holder is looked up by adapter position after layout, and the listener maps that
        // position back to a room through getItem.
        list.findViewHolderForAdapterPosition(3000).itemView.performClick();
        list.scrollToPosition(3004);
        layout(list);
        list.findViewHolderForAdapterPosition(3004).itemView.performClick();
        assertEquals(Arrays.asList("r0", "r1"), opened);

        loop[0] = false;
        // Once looping is off and the data is refreshed, the count is the number of rooms, 3.
        adapter.notifyDataSetChanged();
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void expressionPagesSwappedForNewOnesLeaveThePager() {
        List<View> oldPages = Arrays.asList(new View(activity), new View(activity));
        // The given views are the pages themselves, so the first old view becomes the pager's
        // first child.
        ExpressionPagerAdapter adapter = new ExpressionPagerAdapter(oldPages);
        ViewPager pager = pager(adapter);
        assertEquals(oldPages.get(0), pager.getChildAt(0));

        List<View> newPages = Arrays.asList(new View(activity), new View(activity), new View(activity));
        // After setPages and a new layout, every old view is detached and the first new view is in
        // the pager. Only 2 children remain because ViewPager by default keeps the current page
        // and one neighbour.
        adapter.setPages(newPages);
        layout(pager);
        for (View old : oldPages) {
            assertTrue(old.getParent() == null);
        }
        assertTrue(newPages.get(0).getParent() == pager);
        assertEquals(2, pager.getChildCount());
    }
}
