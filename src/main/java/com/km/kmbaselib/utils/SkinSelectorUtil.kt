/*
 * Builds drawables and text colours for skinnable views: checked/unchecked selectors, rounded,
 * outlined and oval shapes, bitmaps read from local files, and parsed colour strings. Skin choice
 * follows a mode value, either ConstantUtils.SWITCHSKIN or a passed skin int. Mode 1 uses a "red"
 * resource, mode 2 tries a file path or colour string and falls back to a resource, and any other
 * value uses the default resource. File loading runs getBitMap to getDrawable to
 * getDrawableIsNull, each step passing on null or substituting a fallback.
 */
package com.km.kmbaselib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.yhao.floatwindow.utils.L

import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URL

/**
 * Function: 构建setBackgroundDrawable(d)
 */
object SkinSelectorUtil {

    /**
     * Each skin path is loaded from file through getDrawable and, if that gives null, replaced by
     * resource def or defNo; those ids must resolve or the !! throws.
     */
    fun checkDrawable(context: Context, checkedSkin: String, uncheckedSkin: String, def: Int, defNo: Int): StateListDrawable {
        val drawable = StateListDrawable()
        var checkedd = getDrawable(context, checkedSkin)
        var uncheckedd = getDrawable(context, uncheckedSkin)
        if (checkedd == null) {
            checkedd = ContextCompat.getDrawable(context, def)!!
        }
        if (uncheckedd == null) {
            uncheckedd = ContextCompat.getDrawable(context, defNo)!!
        }
        //设置state_checked之后被选中的样式,图片
        drawable.addState(intArrayOf(android.R.attr.state_checked), checkedd)
        // A negated attribute id means state_checked is false, so this entry matches every
        // unchecked state.
        drawable.addState(intArrayOf(-android.R.attr.state_checked), uncheckedd)
        return drawable
    }

    /**
     * Delegates with alpha 1 (fully opaque) and a stroke of width 0 and colour 0, which is
     * transparent and therefore invisible.
     */
    fun mGradientDrawable(context: Context, radius: Int, bgColor: Int): GradientDrawable {
        return mGradientDrawable(context, radius, 1, bgColor)
    }

    fun mGradientDrawable(context: Context, radius: Int, alpha: Int, bgColor: Int): GradientDrawable {
        return mGradientDrawable(context, radius, alpha, bgColor, 0, 0)
    }

    /**
     * Outline only: transparent fill, alpha 1, and a stroke of linkColor at linkWidth.
     */
    fun mGradientLineDrawable(context: Context, radius: Int, linkColor: Int, linkWidth: Int): GradientDrawable {
        return mGradientDrawable(context, radius, 1, Color.TRANSPARENT, linkColor, linkWidth)
    }

    /**
     * 无道边，圆角、背景色等
     *
     * @param context      上下文
     * @param radius       圆角
     * @param bgColor      背景色
     * @param alpha        透明度
     * @param linkColor    边的颜色
     * @param linkWidth    边的宽度
     * @return GradientDrawable
     */
    fun mGradientDrawable(context: Context, radius: Int, alpha: Int, bgColor: Int, linkColor: Int, linkWidth: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(bgColor)
        // alpha acts as a 0/1 flag scaled to the 0..255 range: 1 gives 255 (opaque), 0 gives 0
        // (invisible).
        drawable.alpha = alpha * 255
        drawable.cornerRadius = radius.toFloat()
        drawable.setStroke(linkWidth, linkColor)
        return drawable
    }

    /**
     * Oval filled with bgColor, using the same alpha times 255 rule as mGradientDrawable.
     */
    fun ovalGradientDrawable(context: Context, alpha: Int, bgColor: Int, w: Int, h: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(bgColor)
        drawable.alpha = alpha * 255
        return drawable
    }

    /**
     * url is read as a local file path. On screens with density below 3, both axes are scaled by
     * two thirds, so a 300x150 image becomes about 200x100; otherwise the size is kept. Returns
     * null if the file is missing, unreadable or not decodable.
     */
    fun getBitMap(context: Context, url: String): Bitmap? {
        try {
            val d: Float = context.getResources().getDisplayMetrics().density
            val fFileIn = BufferedInputStream(FileInputStream(url))
            val resizedBitmap: Bitmap
            val bt: Bitmap
            // use closes the stream after decoding, and a null decode result returns null straight
            // away.
            bt = fFileIn.use { NBSBitmapFactoryInstrumentation.decodeStream(it) } ?: return null
            val w = bt.width//取对象图片的宽
            val h = bt.height//取对象图片的高

            // The last argument true turns on bilinear filtering while scaling.
            resizedBitmap = Bitmap.createBitmap(bt, 0, 0, w, h, Matrix().apply {
                postScale(if (d < 3) 0.66667f else 1f, if (d < 3) 0.66667f else 1f)
            }, true)
            fFileIn.close()
            return resizedBitmap
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Wraps the scaled bitmap with the context's resources; a failed load passes on as null.
     */
    fun getDrawable(context: Context, url: String): Drawable? {
        var bit = getBitMap(context, url)
        if (bit == null) {
            return null
        } else {
            return BitmapDrawable(context.resources, bit)
        }
    }

    /**
     * An empty url skips file access and returns def; a non-empty url that fails to load also
     * yields def.
     */
    fun getDrawableIsNull(context: Context, url: String, def: Drawable): Drawable {
        if (TextUtils.isEmpty(url)) {
            return def
        } else {
            val drawable = getDrawable(context, url)
            return drawable ?: def
        }

    }

    /**
     * fx picks the side: 1 left, 2 top, 3 right, 4 bottom; any other value clears all four. The
     * drawable comes from ConstantUtils.SWITCHSKIN: 1 uses redImg, 2 uses the skinUrl file with
     * defImg as fallback, and anything else uses defImg.
     */
    fun orientationOneTextViewDrawable(skinUrl: String, redImg: Int, defImg: Int, fx: Int, view: TextView) {

        var drawable = when (ConstantUtils.SWITCHSKIN) {
            1 -> ContextCompat.getDrawable(view.context, redImg)
            2 -> getDrawableIsNull(view.context, skinUrl, ContextCompat.getDrawable(view.context, defImg)!!)
            else -> ContextCompat.getDrawable(view.context, defImg)
        }

        view.setCompoundDrawablesWithIntrinsicBounds(if (fx == 1) drawable else null,
                if (fx == 2) drawable else null,
                if (fx == 3) drawable else null,
                if (fx == 4) drawable else null)
    }

    /**
     * Same mode rules, but taken from the skin argument; sets the left and right drawables and
     * clears top and bottom.
     */
    fun orientationDrawableLeftAndRight(skinLeft: String, redLeftImg: Int, defLeftImg: Int, skinRight: String, redRightImg: Int, defRightImg: Int, skin: Int, view: TextView) {
        var leftDrawable = when (skin) {
            1 -> ContextCompat.getDrawable(view.context, redLeftImg)
            2 -> getDrawableIsNull(view.context, skinLeft, ContextCompat.getDrawable(view.context, defLeftImg)!!)
            else -> ContextCompat.getDrawable(view.context, defLeftImg)
        }
        var rightDrawable = when (skin) {
            1 -> ContextCompat.getDrawable(view.context, redRightImg)
            2 -> getDrawableIsNull(view.context, skinRight, ContextCompat.getDrawable(view.context, defRightImg)!!)
            else -> ContextCompat.getDrawable(view.context, defRightImg)
        }
        view.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null)
    }

    /**
     * In mode 2, skinUrl is parsed as a colour string, with defColor as the fallback.
     */
    fun allTextViewColor(skinUrl: String, redColor: Int, defColor: Int, view: TextView) {
        view.setTextColor(when (ConstantUtils.SWITCHSKIN) {
            1 -> ContextCompat.getColor(view.context, redColor)
            2 -> stringToColor(ContextCompat.getColor(view.context, defColor), skinUrl)
            else -> ContextCompat.getColor(view.context, defColor)
        })
    }

    // 只解析带"#"且去掉"#"后为6位的颜色值，否则返回默认色
    fun stringToColor(def: Int, colorString: String): Int {
        var result = def

        try {
            // For example, "#FF0000" is parsed, "#80FF0000" has 8 digits and keeps def, "FF0000"
            // has no "#" and keeps def, and "#GGGGGG" throws and is swallowed, also keeping def.
            if (!TextUtils.isEmpty(colorString) && colorString.contains("#") && colorString.replace("#", "").length == 6) {
                result = Color.parseColor(colorString)
            }
        } catch (e: Exception) {
        }

        return result
    }

    /**
     * def is a colour resource id, resolved first and then used as the fallback for parsing.
     */
    fun stringToColor(context: Context, def: Int, colorString: String): Int {
        var result = ContextCompat.getColor(context, def)

        result = stringToColor(result, colorString)

        return result
    }


    fun getDrawableRid(context: Context, rid: Int): Drawable {
        // The !! throws if the resource lookup returns null.
        return ContextCompat.getDrawable(context, rid)!!
    }

    fun getColorRid(context: Context, rid: Int): Int {
        return ContextCompat.getColor(context, rid)
    }

    /**
     * Decodes whatever the URL stream returns; an IOException is logged under the class name and
     * gives null.
     */
    private fun loadImageFromNet(clazz: Class<*>, netUrl: String): Drawable? {
        var d: Drawable? = null
        try {
            d = Drawable.createFromStream(URL(netUrl).openStream(), "netUrl.jpg")
        } catch (e: IOException) {
            L.e(clazz.name, e.message)
        }

        return d
    }
}
