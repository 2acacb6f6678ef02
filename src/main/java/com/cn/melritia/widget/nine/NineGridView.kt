/*
 * Lays out one image cell per entry. Setting the adapter rebuilds the ImageView children, at most
 * nine, and the child count alone then decides the columns, the cell size and the height.
 * onMeasure sizes every child exactly, and onLayout places the children row by row from those
 * measured sizes.
 */
package com.cn.melritia.widget.nine

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Up to 9 images in a grid. One image takes 2/3 of the width, its height given by the single image
 * ratio (width / height); 4 images stand 2 by 2, any other count in rows of 3; cells are a third
 * of the width, square, 3dp apart.
 */
class NineGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    private var singleImageRatio = 1f
    /**
     * 3 dp in pixels, with the fraction cut off.
     */
    private val gap = (3 * resources.displayMetrics.density).toInt()

    var adapter: NineGridViewAdapter? = null
        set(value) {
            field = value
            removeAllViews()
            val infos = value?.imageInfo ?: emptyList()
            for (index in 0 until Math.min(MAX_COUNT, infos.size)) {
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // Each cell captures its own index; the tap passes the whole list, including any
                // images past the ninth.
                imageView.setOnClickListener { value?.onImageItemClick(context, this, index, infos) }
                addView(imageView)
                value?.onDisplayImage(context, imageView, infos[index].smallUrl)
            }
            requestLayout()
        }

    fun setSingleImageRatio(ratio: Float) {
        singleImageRatio = ratio
        requestLayout()
    }

    private fun columns(): Int = when (childCount) {
        1 -> 1
        4 -> 2
        else -> 3
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val inner = width - paddingLeft - paddingRight
        var height = 0
        if (childCount == 1) {
            val cellWidth = inner * 2 / 3
            // A ratio of 0 or below falls back to a square cell; with 300 px inside the padding,
            // one image is 200 px wide, and a ratio of 2 makes it 100 px tall.
            val cellHeight = if (singleImageRatio > 0) (cellWidth / singleImageRatio).toInt() else cellWidth
            measureCell(getChildAt(0), cellWidth, cellHeight)
            height = cellHeight
        } else if (childCount > 1) {
            // The cell stays a third of the width even with two columns, so four images leave the
            // right third empty; 300 px with a 3 px gap gives cells of 98.
            val cell = (inner - 2 * gap) / 3
            for (i in 0 until childCount) measureCell(getChildAt(i), cell, cell)
            val rows = (childCount + columns() - 1) / columns()
            // Five images make 2 rows: 2 × 98 + 3 = 199 px.
            height = rows * cell + (rows - 1) * gap
        }
        setMeasuredDimension(width, if (childCount == 0) 0 else height + paddingTop + paddingBottom)
    }

    private fun measureCell(child: View, width: Int, height: Int) {
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val columns = columns()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The column comes from i % columns and the row from i / columns; each step is the
            // cell size plus the gap.
            val left = paddingLeft + (i % columns) * (child.measuredWidth + gap)
            val top = paddingTop + (i / columns) * (child.measuredHeight + gap)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    companion object {
        private const val MAX_COUNT = 9
    }
}
