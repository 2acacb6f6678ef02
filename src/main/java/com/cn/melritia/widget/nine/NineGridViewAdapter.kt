/*
 * Holds the image list that NineGridView reads when the adapter is set, and the two hooks the view
 * calls: one for each cell to show its small image, and one for each tap, which does nothing
 * unless overridden.
 */
package com.cn.melritia.widget.nine

import android.content.Context
import android.widget.ImageView
import com.cn.melritia.util.loadImage

/**
 * The images of a NineGridView, and what a tap on one of them does (override onImageItemClick).
 */
open class NineGridViewAdapter(val imageInfo: List<ImageInfo>) {

    /**
     * A tap on the image at index.
     */
    open fun onImageItemClick(context: Context, nineGridView: NineGridView, index: Int, imageInfo: List<ImageInfo>) {
    }

    /**
     * Shows the image's small url in the grid cell.
     */
    open fun onDisplayImage(context: Context, imageView: ImageView, url: String?) {
        loadImage(imageView, url)
    }
}
