/*
 * getItemOffsets reserves room for the lines and onDraw paints into that room. Both use the same
 * size, so the painted lines fill exactly the gaps left beside each item.
 */
package com.cn.melritia.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable as the lines between a list's or grid's items: under each item and on its
 * right, each as thick as the drawable's intrinsic height (1px when it has none).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int size;

    public RecycleViewDivider(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
        // A drawable without an intrinsic height, such as a plain color, reports -1; the floor of
        // 1 keeps a visible line.
        size = Math.max(divider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, including those in the last row and column, gets size pixels below and on
        // its right, and none above or on its left.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margins are included because decoration offsets lie outside an item's margins, which
            // is where the lines belong.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // the line under the item, reaching under its right line
            divider.setBounds(left, bottom, right + size, bottom + size);
            divider.draw(c);
            // the line on its right
            divider.setBounds(right, top, right + size, bottom);
            divider.draw(c);
        }
    }
}
