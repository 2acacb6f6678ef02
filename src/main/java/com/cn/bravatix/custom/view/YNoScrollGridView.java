/*
 * A grid view that measures to its full content height, for use inside a scrolling container, and
 * can report touches that land on no item. When a listener is set, every touch still goes to
 * GridView. For a point outside every cell, though, the listener's answer becomes the result of
 * onTouchEvent.
 */
package com.cn.bravatix.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class YNoScrollGridView extends GridView {

    /**
     * 触摸到无效位置时的回调接口
     */
    public interface OnTouchInvalidPositionListener {
        /**
         * 触摸到无效position时触发，返回值作为onTouchEvent的结果
         *
         * @param action 对应MotionEvent的actionMasked
         * @return true/false
         */
        boolean onInvalidPosition(int action);
    }

    private OnTouchInvalidPositionListener touchListener;

    public YNoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YNoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YNoScrollGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 按内容完整高度测量，使其在滚动容器中不再自行滚动
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size that fits. Used with AT_MOST, it lets the grid report the height of all its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchListener == null) {
            return super.onTouchEvent(ev);
        } else {
            int point = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (point == INVALID_POSITION) {
                // The event still reaches GridView so its own touch handling stays in step, e.g.
                // for a down in the empty space after the last cell of a short row.
                super.onTouchEvent(ev);
                return touchListener.onInvalidPosition(ev.getActionMasked());
            } else {
                return super.onTouchEvent(ev);
            }
        }
    }

    /**
     * 设置触摸到无效位置时的监听器
     *
     * @param touchListener 无效位置的监听器
     */
    public void setTouchInvalidPosListener(
            OnTouchInvalidPositionListener touchListener) {
        this.touchListener = touchListener;
    }
}
