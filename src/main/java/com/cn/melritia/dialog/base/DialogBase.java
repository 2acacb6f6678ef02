/*
 * Offers ways to place the window once content is set. It can use an explicit gravity and pixel
 * size, the full screen width with wrapped height, or the full screen for content set elsewhere.
 * initWindow makes the window transparent and sized to its content. onClick is empty so subclasses
 * can register the dialog as their views' listener and override it. The dialog keeps its own
 * ProgressDialog for requests.
 */
package com.cn.melritia.dialog.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.cn.melritia.util.BitmapUtil;

/**
 * Base of the app's dialogs: lays out the content window and handles the clicks of its views.
 */
public class DialogBase extends Dialog implements View.OnClickListener {

    private ProgressDialog progressDialog;

    public DialogBase(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Sets the layout and places the window with the given gravity and size in pixels.
     */
    public void initDialog(int layoutRes, int gravity, int width, int height) {
        setContentView(layoutRes);
        Window window = getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        // Pixel sizes, or the MATCH_PARENT and WRAP_CONTENT constants, which are negative and
        // accepted as well.
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }

    /**
     * Sets the layout and places the window with the given gravity, as wide as the screen of the
     * given context and as high as its content.
     */
    public void initDialog(Context context, int layoutRes, int gravity) {
        // Example: on a screen 1080 pixels wide the window is 1080 wide and only as tall as its
        // content.
        initDialog(layoutRes, gravity, context.getResources().getDisplayMetrics().widthPixels,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Lays out the window of a layout set by setContentView: the whole screen.
     */
    public void initDialog() {
        // Unlike the other overloads this sets no content; setContentView has to be called first.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Lets the layout's own shape show: a transparent window background, sized to the content.
     */
    public void initWindow() {
        Window window = getWindow();
        // A transparent background lets a rounded or shaped layout show without the theme's window
        // background around it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public Bitmap decodeBitmap(int drawableRes) {
        return BitmapUtil.decodeResource(getContext(), drawableRes);
    }

    /**
     * Shows or hides a spinner over the dialog while a request runs.
     */
    public void showProgress(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
                // Not cancelable, unlike the fragment's spinner, so back can't hide it while a
                // request runs; only showProgress(false) does.
                progressDialog.setCancelable(false);
            }
            // Repeated shows while visible do nothing, so overlapping requests share one spinner,
            // and the first hide removes it.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Empty so that subclasses can pass this as the click listener and override it for their
     * views.
     */
    @Override
    public void onClick(View v) {
    }
}
