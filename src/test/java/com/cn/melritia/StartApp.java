/*
 * Builds LaunchActivity once Backend.start has run, lets Backend.settle process pending work, and
 * captures the agreement dialog if it is showing before confirming it. It then builds MainActivity
 * from the intent the launch screen started and captures that screen too. Each capture goes
 * through write, which draws the view into a PNG, and tree, which lists the visible view hierarchy
 * as text.
 */
package com.cn.melritia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.melritia.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * The program's start (README): runs LaunchActivity under Robolectric against the stub backend and
 * writes what the screen shows to target/screen/ (a PNG and the view tree with its texts), first the
 * agreement, then, once it is agreed to, the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        Backend.start();
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Backend.settle();
        Dialog agreement = ShadowDialog.getLatestDialog();
        // When no dialog is showing, only the main screen is written; the launch screen's started
        // intent is still read the same way below.
        if (agreement != null && agreement.isShowing()) {
            write("1-launch", agreement.getWindow().getDecorView());
            agreement.findViewById(R.id.iv_user_agreement_confirm).performClick();
        }
        Intent next = shadowOf(launch).getNextStartedActivity();
        // MainActivity is built from the very intent LaunchActivity started, so the extras that
        // intent carries reach it.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Backend.settle();
        write("2-main", main.getWindow().getDecorView());
    }

    private static void write(String name, View root) throws IOException {
        File dir = new File("target/screen");
        dir.mkdirs();
        // A view that was never laid out reports 0 by 0, and createBitmap rejects a zero size, so
        // 1080 by 1920 is used then.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first so that areas the views leave transparent come out white in the
        // PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            tree(root, "", out);
        }
        System.out.println("wrote " + new File(dir, name + ".png") + " and .txt");
    }

    /**
     * Writes one line per visible view, indented two spaces per level, with a TextView's text in
     * quotes. A view that is not VISIBLE is skipped together with its whole subtree. Example: a
     * visible FrameLayout holding a TextView showing OK gives the line FrameLayout, then the line
     * TextView "OK" indented two spaces.
     */
    private static void tree(View view, String indent, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tree(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
