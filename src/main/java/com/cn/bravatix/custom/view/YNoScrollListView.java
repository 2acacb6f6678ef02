/*
 * Makes a ListView lay out every row at once, so the scrolling parent scrolls it instead.
 */
package com.cn.bravatix.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that measures its full content height, so it can sit inside a scrolling parent
 * without scrolling itself.
 */
public class YNoScrollListView extends ListView {

    public YNoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YNoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YNoScrollListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 按内容完整高度测量，使其在滚动容器中不再自行滚动
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // The AT_MOST spec lets ListView measure all rows and take their summed height; MAX_VALUE
        // >> 2 keeps the size within the 30 bits a MeasureSpec leaves beside its two mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
