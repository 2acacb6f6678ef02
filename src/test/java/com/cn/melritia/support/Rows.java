package com.cn.melritia.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Rows of a list, laid out so that they can be read and tapped.
 */
public class Rows {

    /**
     * The row of the list's item at position (after XRecyclerView's refresh header).
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }
}
