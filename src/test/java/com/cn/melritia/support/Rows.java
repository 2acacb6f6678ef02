/*
 * Helpers that make RecyclerView rows into real views in tests. show installs an adapter as an
 * activity's content. item forces a layout large enough to bind rows and returns the one at an
 * adapter position. The readers take text, visibility or a drawable id from a row. childClicks and
 * localImage support adapter click tests and image-loading tests.
 */
package com.cn.melritia.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a list, laid out so that they can be read and tapped.
 */
public class Rows {

    /**
     * The adapter's rows in a vertical list, shown as the activity's content.
     */
    public static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        return show(activity, new RecyclerView(activity), adapter);
    }

    /**
     * The adapter's rows in the given list (vertical unless it has a layout manager), shown as the
     * activity's content.
     */
    public static <T extends RecyclerView> T show(Activity activity, T list, RecyclerView.Adapter<?> adapter) {
        // Keeps a layout manager the caller has set, such as a grid, and adds a vertical one only
        // when there is none; without one a RecyclerView lays out no rows.
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(activity));
        }
        list.setAdapter(adapter);
        activity.setContentView(list);
        return list;
    }

    /**
     * The view of the list's item at the adapter position.
     */
    public static View item(RecyclerView list, int adapterPosition) {
        // Measures and lays out a 1080 by 20000 area on every call, so rows far down are bound
        // too. A position outside that area has no holder, and the itemView read then throws a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    /**
     * The row of the list's item at position (after XRecyclerView's refresh header).
     */
    public static View row(RecyclerView list, int position) {
        // Adds one for the header, so row 0 is adapter position 1.
        return item(list, position + 1);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The drawable resource that the image view shows. */
    public static int imageRes(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Records the adapter's child clicks as "position:view id name". */
    public static List<String> childClicks(BaseQuickAdapter<?, ?> adapter) {
        final List<String> clicks = new ArrayList<>();
        // Replaces any child click listener already on the adapter. The returned list fills as
        // clicks happen, so read it after the taps.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Each click is recorded as, for example, "3:personal_center_dynamic_zan" for a
                // tap on that view in the row at position 3.
                clicks.add(position + ":" + view.getResources().getResourceEntryName(view.getId()));
            }
        });
        return clicks;
    }

    /** A PNG file on this machine, so that an image load of it completes. */
    public static File localImage(int width, int height) throws IOException {
        File image = File.createTempFile("image", ".png");
        // The file is deleted when the JVM exits. The bitmap is blank, with only its size set.
        image.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image;
    }
}
