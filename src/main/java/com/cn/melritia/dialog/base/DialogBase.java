package com.cn.melritia.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's dialogs: lays out the content window and handles the clicks of its views.
 */
public class DialogBase extends Dialog implements View.OnClickListener {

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
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
    }
}
