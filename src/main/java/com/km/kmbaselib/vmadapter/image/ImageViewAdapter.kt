/*
 * Data-binding adapters that map XML attributes on image views to static methods, most of which
 * build and start a Glide request. Because the bindings use requireAll = false, any unset
 * attribute arrives as 0, false or null, and the code treats 0 as "not given". setImageUri merges
 * its flags into one RequestOptions, picking vague, round, blur or round-plus-blur, then chooses a
 * source in this order: local resource, bigurl, file path, web url, error resource. The
 * RotateImageView adapters either load a circle-cropped url or start and pause the view's
 * rotation.
 */
package com.km.kmbaselib.vmadapter.image

import android.text.TextUtils
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.km.kmbaselib.R
import com.km.kmbaselib.ext.getDp
import com.km.kmbaselib.utils.CornerTransform
import com.km.kmbaselib.utils.DisplayUtil
import com.km.kmbaselib.utils.GlideCircleTransform
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.widget.RotateImageView

import java.io.File

import jp.wasabeef.glide.transformations.BlurTransformation

object ImageViewAdapter {

    /**
     * 资讯缩略图
     */
    @JvmStatic
    @BindingAdapter("ivHeightType")
    fun setNewHeight(imageView: ImageView, ivHeightType: Int) {
        // Only type 1 is handled: the screen width minus 50dp is split three ways. For example, if
        // the width is 1080 and dip2px returns 150, the height is (1080 - 150) / 3 = 310 px.
        if (ivHeightType == 1) {
            val width = DisplayUtil.widthPixels(imageView.context)
            val height = (width - DisplayUtil.dip2px(imageView.context, 50F)) / 3
            val layoutParams = imageView.layoutParams
            // This assumes layoutParams is non-null, which holds once the view sits inside a
            // parent.
            layoutParams.height = height
        }
    }


    /**
     * url：加载的链接
     * isshowres：是否显示本地资源图片
     * placeholderRes：占位图
     * errorRes：错误图
     * showresid：恢复本地资源图片
     * isshowround：是否显示圆角
     * rounddp：圆角大小dp
     * isblur：是否显示高斯模糊
     * isVague：是否显示模糊
     * blur_num:模糊半径
     * blur_sampling：采样大小
     * leftTop lefttop是否显示圆角 默认都显示
     * rightTop righttop是否显示圆角 默认都显示
     * leftBottom 是否显示圆角 默认都显示
     * rightBottom 是否显示圆角 默认都显示
     */
    @JvmStatic
    @BindingAdapter(
        value = ["url", "bigurl", "placeholderRes", "errorRes", "showresid", "isshowres", "isshowround", "rounddp", "isblur", "isVague", "blurnum", "blursampling", "leftTop", "rightTop", "leftBottom", "rightBottom"],
        requireAll = false
    )
    fun setImageUri(
        imageView: ImageView,
        url: String?,
        bigurl: String?,
        placeholderRes: Int,
        errorRes: Int,
        showresid: Int,
        isshowres: Boolean,
        isshowround: Boolean,
        rounddp: Float,
        isblur: Boolean,
        isVague: Boolean,
        blur_num: Int,
        blur_sampling: Int,
        leftTop: Boolean,
        rightTop: Boolean,
        leftBottom: Boolean,
        rightBottom: Boolean,
    ) {

        // isVague applies a fixed blur (25, 4) plus CenterCrop and rules out all three branches
        // below, so rounding, blurnum and blursampling are ignored when it is set.
        val options =
            if (!isVague) RequestOptions()
            else
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        BlurTransformation(
                            25,
                            4
                        ), CenterCrop()
                    )
                )
        // The three conditions exclude one another, so at most one of these transform branches
        // runs.
        if (isshowround && !isblur && (!isVague)) {
            //只显示圆角
            val cornerTransform = CornerTransform(imageView.context, getDp(rounddp))
            //设置哪个角不进行圆角处理
            cornerTransform.setExceptCorner(
                leftTop,
                rightTop,
                leftBottom,
                rightBottom
            )
            //设置图片圆角图片大小
            options.transform(cornerTransform)
        }

        if (isblur && !isshowround && (!isVague)) {
            //只显示高斯模糊
            //设置模糊图片大小
            options.transform(BlurTransformation(blur_num, blur_sampling))
        }

        //高斯、圆角均显示
        if (isblur && isshowround && (!isVague)) {
            //设置是否显示模糊
            //设置模糊图片大小
            //设置圆角图片大小
            val cornerTransform = CornerTransform(imageView.context, getDp(rounddp))
            //设置哪个角不进行圆角处理
            cornerTransform.setExceptCorner(
                leftTop,
                rightTop,
                leftBottom,
                rightBottom
            )
            //设置圆角图片大小
            options.transform(
                MultiTransformation(
                    BlurTransformation(
                        blur_num,
                        blur_sampling
                    ), cornerTransform
                )
            )
        }
        // A value of 0 means the attribute was not set, and the flat grey colour is used instead;
        // the same rule applies to errorRes below.
        if (placeholderRes != 0) {
            options.placeholder(placeholderRes)
        } else {
            options.placeholder(R.color.color_F5F5F5)
        }

        if (errorRes != 0) {
            options.error(errorRes)
        } else {
            options.error(R.color.color_F5F5F5)
        }

        // isshowres overrides both url and bigurl and loads showresid with the same options.
        if (isshowres) {
            Glide.with(imageView.context)
                .load(showresid)
                .apply(options)
                .dontAnimate()
                .into(imageView)
            return
        } else {
            if (!TextUtils.isEmpty(bigurl)) {
                // The bigurl path skips options entirely, so no placeholder, error, rounding or
                // blur applies; it decodes at original size in RGB_565.
                Glide.with(imageView.context)
                    .load(bigurl)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .dontAnimate()
                    .override(SIZE_ORIGINAL)
                    .into(imageView)
            } else {
                if (!TextUtils.isEmpty(url) && !url!!.startsWith("http")) {
                    MyLogger.e("url--", "" + url)
                    val file = File(url)
                    Glide.with(imageView.context)
                        .load(file)
                        .apply(options)
                        .dontAnimate()
                        .into(imageView)
                } else {
                    if (!TextUtils.isEmpty(url)) {
                        Glide.with(imageView.context)
                            .load(url)
                            .apply(options)
                            .dontAnimate()
                            .into(imageView)
                    } else {
                        // With no url at all, errorRes itself is loaded as the image, with the
                        // options applied.
                        Glide.with(imageView.context)
                            .load(errorRes)
                            .apply(options)
                            .dontAnimate()
                            .into(imageView)
                    }
                }
            }
        }

    }


    @JvmStatic
    @BindingAdapter(value = ["resourceid", "placeholderRes"], requireAll = false)
    fun setImageResourceId(imageView: ImageView, resourceid: Int, placeholderRes: Int) {
        // The placeholder falls back to the default image when placeholderRes is 0, and the error
        // image is always the default.
        Glide.with(imageView.context)
            .load(resourceid)
            .apply(
                RequestOptions()
                    .placeholder(if (placeholderRes != 0) placeholderRes else R.mipmap.ic_defult_img11)
                    .error(R.mipmap.ic_defult_img11)
            )
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun setSrc(imageView: ImageView, resourceid: Int) {
        // This binds android:src when the bound value is an Int resource id, setting it directly
        // without Glide.
        imageView.setImageResource(resourceid)
    }


    @JvmStatic
    @BindingAdapter(
        value = ["srcUrl", "srcResId", "srcDefaultResId"],
        requireAll = false
    )
    fun setImage(imageView: ImageView,
                 srcUrl: String?,
                 srcResId: Int,
                 srcDefaultResId: Int) {
        val defaultRes = if (srcDefaultResId==0) R.mipmap.ic_defult_img11 else srcDefaultResId
        Glide.with(imageView.context)
            .load(if (TextUtils.isEmpty(srcUrl)) srcResId else srcUrl)
            .apply(
                RequestOptions()
                    .placeholder(defaultRes)
                    .error(R.mipmap.ic_defult_img11)
            )
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter(value = ["roundurl", "roundplaceholderRes"], requireAll = false)
    fun setRoundImageUri(imageView: RotateImageView, roundurl: String?, roundplaceholderRes: Int) {
        if (!TextUtils.isEmpty(roundurl)) {
            // The circle transform is applied only when a url is present.
            Glide.with(imageView.context)
                .load(roundurl)
                .apply(
                    RequestOptions()
                        .placeholder(roundplaceholderRes)
                        .error(roundplaceholderRes)
                )
                .transform(GlideCircleTransform(imageView.context))
                .into(imageView)
        } else {
            // With no url the request still goes through Glide with the same placeholder and error
            // resources, but without the circle transform.
            Glide.with(imageView.context).load("")
                .apply(
                    RequestOptions()
                        .placeholder(roundplaceholderRes)
                        .error(roundplaceholderRes)
                ).into(imageView)
        }

    }

    @JvmStatic
    @BindingAdapter(value = ["isRotateing"], requireAll = false)
    fun setRoundImageUri(imageView: RotateImageView, isRotateing: Boolean) {
        // This shares its name with the url adapter above but binds the separate isRotateing
        // attribute; Kotlin tells the two apart by parameter types.
        if (isRotateing) {
            imageView.start()
        } else {
            imageView.pause()
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["drawImg"], requireAll = false)
    fun drawImg(imageView: ImageView, drawImg: Int) {
        // ContextCompat.getDrawable throws Resources.NotFoundException for an unknown id,
        // including 0 when drawImg is unset.
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, drawImg))
    }

}
