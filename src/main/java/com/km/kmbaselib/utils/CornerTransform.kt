/*
 * Center-crops the source to the requested size, then paints it through a bitmap shader into a
 * pooled ARGB_8888 bitmap as a rounded rectangle. For each corner flagged by setExceptCorner, it
 * paints a radius-by-radius square with the same shader over that corner, which brings back the
 * square edge. radius is measured in pixels of the cropped bitmap. equals and the disk-cache key
 * both cover radius and all four flags, so transforms that differ in any of them are cached apart.
 */
package com.km.kmbaselib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.io.UnsupportedEncodingException
import java.security.MessageDigest

/**
 * Glide 圆角裁剪（居中裁剪后画圆角）；setExceptCorner 指定哪些角保持直角
 */
class CornerTransform @Throws(UnsupportedEncodingException::class) constructor(context: Context, private val radius: Float) : BitmapTransformation() {
    private var exceptLeftTop = false
    private var exceptRightTop = false
    private var exceptLeftBottom = false
    private var exceptRightBottom = false

    /**
     * transform, equals and the cache key all read these flags, so setting them after Glide has
     * used the instance changes its identity; set them first.
     */
    fun setExceptCorner(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        exceptLeftTop = leftTop
        exceptRightTop = rightTop
        exceptLeftBottom = leftBottom
        exceptRightBottom = rightBottom
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val width = source.width
        val height = source.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
        val w = width.toFloat()
        val h = height.toFloat()
        if (exceptLeftTop) canvas.drawRect(0f, 0f, radius, radius, paint)
        // Example: w = 100 and radius = 12 fill x 88 to 100 and y 0 to 12, exactly the area that
        // the rounded top-right corner cut away.
        if (exceptRightTop) canvas.drawRect(w - radius, 0f, w, radius, paint)
        if (exceptLeftBottom) canvas.drawRect(0f, h - radius, radius, h, paint)
        if (exceptRightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$exceptLeftTop$exceptRightTop$exceptLeftBottom$exceptRightBottom".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is CornerTransform && other.radius == radius && other.exceptLeftTop == exceptLeftTop &&
            other.exceptRightTop == exceptRightTop && other.exceptLeftBottom == exceptLeftBottom &&
            other.exceptRightBottom == exceptRightBottom

    /**
     * Leaves out the flags, which still agrees with equals because equal instances always share
     * radius.
     */
    override fun hashCode(): Int = ID.hashCode() + radius.hashCode()

    companion object {
        private const val ID = "com.km.kmbaselib.utils.CornerTransform"
    }
}
