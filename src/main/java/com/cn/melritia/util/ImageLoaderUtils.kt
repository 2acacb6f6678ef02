/*
 * Routes every public loader through one private load. For an empty url, load clears the view and
 * shows the placeholder. Otherwise it starts a Glide request that uses the placeholder as both the
 * loading and the error image. A listener stores the bitmap in an LRU map only when the options
 * carry no transformation, so getCachedBitmap sees plain loadImage results but not avatars or
 * cornered images. Corners and CircleBorder are custom Glide transformations whose equals,
 * hashCode and cache keys include their parameters.
 */
package com.cn.melritia.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.cn.melritia.R
import java.security.MessageDigest

/**
 * The app's image loading, over Glide: remote images into ImageViews, with a placeholder for an
 * empty url and while loading or on failure. Bitmaps of plain loads are kept for [getCachedBitmap].
 */

private val PLACEHOLDER = R.drawable.image_loader_placeholder

/** Bitmaps of the images loaded so far as they are (not cut), by url. */
private val loadedBitmaps = LruCache<String, Bitmap>(64)

private fun load(view: ImageView, url: String?, options: RequestOptions) {
    if (url.isNullOrEmpty()) {
        // a recycled row may still have a load running for its former url
        Glide.with(view).clear(view)
        view.setImageResource(PLACEHOLDER)
        return
    }
    Glide.with(view)
        .load(url)
        .apply(options.placeholder(PLACEHOLDER).error(PLACEHOLDER))
        .listener(object : RequestListener<Drawable> {
            // Returning false lets Glide go on to show the error image.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) = false

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                // Checked on the options passed in, so circle crop, corner and border loads never
                // reach the map; beyond 64 entries the LRU drops the least recently used one.
                if (resource is BitmapDrawable && !options.isTransformationSet) loadedBitmaps.put(url, resource.bitmap)
                return false
            }
        })
        .into(view)
}

fun loadImage(view: ImageView, url: String?) {
    load(view, url, RequestOptions())
}

/** A user's avatar, cut to a circle. */
fun loadAvatar(view: ImageView, url: String?) {
    // Uses Glide's circle crop, so these bitmaps are not kept for getCachedBitmap.
    load(view, url, RequestOptions.circleCropTransform())
}

/** The image cropped to the view with rounded corners of [radius] px. */
fun loadImageWithCorner(view: ImageView, url: String?, radius: Int) {
    // 15 sets all four corner flags (1+2+4+8).
    loadCornerImage(view, url, radius, 15)
}

/**
 * The image cropped to the view with the corners that [corners] flags rounded to [radius] px:
 * 1 top left, 2 top right, 4 bottom left, 8 bottom right (3 the top two, 15 all four).
 */
fun loadCornerImage(view: ImageView, url: String?, radius: Int, corners: Int) {
    // CenterCrop runs first, so Corners receives a bitmap already cut to the view's proportions.
    load(view, url, RequestOptions().transforms(CenterCrop(), Corners(radius.toFloat(), corners)))
}

/** The bitmap of an image loaded earlier from [url], or null. */
fun getCachedBitmap(url: String?): Bitmap? = if (url.isNullOrEmpty()) null else loadedBitmaps.get(url)

/** An avatar cut to a circle with a ring of [borderColor], [borderWidth] dp wide. */
fun loadAvatarWithBorder(view: ImageView, url: String?, borderColor: Int, borderWidth: Float) {
    // Converts dp to px; for example, 2 dp at density 3 draws a 6 px ring.
    val widthPx = borderWidth * view.resources.displayMetrics.density
    load(view, url, RequestOptions().transform(CircleBorder(borderColor, widthPx)))
}

/** Rounds the corners that [corners] flags (as [loadCornerImage] reads them) to [radius] px. */
private class Corners(private val radius: Float, private val corners: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output keeps the input size; outWidth and outHeight are not consulted.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        // the path's corners run top left, top right, bottom right, bottom left
        val flags = intArrayOf(1, 2, 8, 4)
        // Each corner takes two radii (x, y), so index i belongs to corner i/2. For example,
        // corners 3 fills indices 0-3 with radius and leaves 4-7 at 0, giving square bottom
        // corners.
        val radii = FloatArray(8) { if (corners and flags[it / 2] != 0) radius else 0f }
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat()), radii, Path.Direction.CW)
        // The bitmap is painted through a clamped shader, so only the inside of the rounded path
        // is filled.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        Canvas(result).drawPath(path, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Includes radius and flags so differently shaped results never share a Glide cache entry.
        messageDigest.update("Corners$radius/$corners".toByteArray())
    }

    override fun equals(other: Any?) = other is Corners && other.radius == radius && other.corners == corners

    override fun hashCode() = 31 * corners + radius.hashCode()
}

/** Crops to a circle and draws a ring of [color], [width] px wide, on its edge. */
private class CircleBorder(private val color: Int, private val width: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The smaller side sets the circle; for example, 200x100 gives a 100 px square.
        val size = Math.min(toTransform.width, toTransform.height)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val radius = size / 2f
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(Matrix().apply {
            // Shifts the shader to the centre of the longer side: for 200x100, by -50 horizontally
            // and 0 vertically.
            setTranslate(-(toTransform.width - size) / 2f, -(toTransform.height - size) / 2f)
        })
        canvas.drawCircle(radius, radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader })
        // A width of 0 or less draws the plain circle only.
        if (width > 0) {
            val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = width
                this.color = this@CircleBorder.color
            }
            // A stroke is centred on its path, so shrinking the radius by half the width keeps the
            // whole ring inside: width 4 with radius 50 draws at 48, covering 46 to 50.
            canvas.drawCircle(radius, radius, radius - width / 2, ring)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("CircleBorder$color/$width".toByteArray())
    }

    override fun equals(other: Any?) = other is CircleBorder && other.color == color && other.width == width

    override fun hashCode() = 31 * color + width.hashCode()
}
