/*
 * Maps data-binding XML attributes onto Android views so that visibility, colors, backgrounds,
 * drawables and images follow the app's current skin state. Each adapter is a static entry point
 * that the generated binding code calls when its attribute values change. Most branch on an
 * integer code, then either set a view property directly or hand the view to SkinUiUtils,
 * SkinSelectorUtil or OnItemStatus. The state they depend on lives outside this class, in
 * SkinUiUtils queries and ConstantUtils fields such as SWITCHSKIN and isGrayImage, so each result
 * reflects those values at bind time. Many branches cast the view to a concrete widget type, so
 * the code chosen in XML must match the widget it is placed on.
 */
package com.garlenia.chncpa.vmAdapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel
import com.garlenia.chncpa.utils.SkinUiUtils
import com.km.kmbaselib.ext.getDp
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.CornerTransform
import com.km.kmbaselib.utils.GlideCircleTransform
import com.km.kmbaselib.utils.SkinSelectorUtil

/**
 * Holds no instance state; every adapter lives in the companion object.
 */
class ViewAdapter : com.km.kmbaselib.vmadapter.view.ViewAdapter() {

    companion object {

        /**
         * 可通过此方法实现两种布局的显示与隐藏
         */
        @JvmStatic
        @BindingAdapter(value = arrayOf("layoutModeCode"), requireAll = false)
        fun layoutModeCode(view: View, layoutModeCode: Int) {
            // Picks one action from an if-else chain over SkinUiUtils constants, and a code
            // matching none of them leaves the view untouched. In the visibility codes, the hidden
            // state is INVISIBLE when the view should keep its space in the layout and GONE when
            // it should not.
            if (layoutModeCode == SkinUiUtils.SHOW_INVISIBLE) {
                view.visibility = if (SkinUiUtils.getShowOrHideView()) View.VISIBLE else View.INVISIBLE
            } else if (layoutModeCode == SkinUiUtils.SHOW_GONE) {
                view.visibility = if (SkinUiUtils.getShowOrHideView()) View.VISIBLE else View.GONE
            } else if (layoutModeCode == SkinUiUtils.HOME_TOP_BG_SHOW) {
                view.visibility = if (SkinUiUtils.topBgShowORHideView()) View.VISIBLE else View.GONE
            }
            else if (layoutModeCode == SkinUiUtils.INVISIBLE_SHOW) {
                // INVISIBLE_SHOW and GONE_SHOW query getHideOrShowView instead of
                // getShowOrHideView, so they can follow a different skin condition from
                // SHOW_INVISIBLE and SHOW_GONE.
                view.visibility = if (SkinUiUtils.getHideOrShowView()) View.VISIBLE else View.INVISIBLE
            } else if (layoutModeCode == SkinUiUtils.GONE_SHOW) {
                view.visibility = if (SkinUiUtils.getHideOrShowView()) View.VISIBLE else View.GONE
            } else if (layoutModeCode == SkinUiUtils.LOGO) {
                SkinUiUtils.getSkinModelLogoImg(view)
            } else if (layoutModeCode == SkinUiUtils.ALLBG) {
                SkinUiUtils.getSkinMoldeBgColor(view)
            } else if (layoutModeCode == SkinUiUtils.TITLEBG) {
                // The value from getSkinModelTitleBgColor goes through ContextCompat.getColor, so
                // it must be a color resource id, not a packed color.
                view.setBackgroundColor(ContextCompat.getColor(view.context,
                    SkinUiUtils.getSkinModelTitleBgColor()
                ))
            } else if (layoutModeCode == SkinUiUtils.MINE_TV_M_BG) {
                // mineTVMBg must return a drawable resource id, because it is resolved through
                // ContextCompat.getDrawable.
                view.background = ContextCompat.getDrawable(view.context, SkinUiUtils.mineTVMBg())
            } else if (layoutModeCode == SkinUiUtils.RADIOBUTTON_TXT_COLOR) {
                // The view must be a RadioButton, or the cast throws ClassCastException. When
                // getShowOrHideView is true, the text gets a ColorStateList whose color can vary
                // with the button's state; otherwise it gets one fixed white for every state.
                if (SkinUiUtils.getShowOrHideView()) {
                    (view as RadioButton).setTextColor(
                        ContextCompat.getColorStateList(
                            view.context,
                            R.color.selector_class_select_txt_red_color
                        )
                    )
                } else {
                    (view as RadioButton).setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.white
                        )
                    )
                }
            }
        }

        /**
         * 设置textview的图片
         */
        @JvmStatic
        @BindingAdapter(
            value = *arrayOf(
                "drawLeftImgID",
                "drawTopImgID",
                "drawRightImgID",
                "drawBottomImgID",
                "viewType"
            ), requireAll = false
        )
        fun setDrawbleMode(
            view: View,
            drawLeftImgID: Int,
            drawTopImgID: Int,
            drawRightImgID: Int,
            drawBottomImgID: Int,
            viewType: Int
        ) {
            // Only viewType 1 does anything. Because requireAll is false, an attribute missing
            // from the XML arrives as 0, so an unset viewType skips the call. An unset side gets
            // no drawable, since setCompoundDrawablesWithIntrinsicBounds treats resource id 0 as
            // none.
            if (viewType == 1) {
                (view as TextView).setCompoundDrawablesWithIntrinsicBounds(
                    drawLeftImgID,
                    drawTopImgID,
                    drawRightImgID,
                    drawBottomImgID
                )
            }
        }

        /**
         * 设置textview的图片
         */
        @JvmStatic
        @BindingAdapter(value = *arrayOf("drawableSetting"), requireAll = false)
        fun setDrawSettingMode(
            view: View,
            drawableSetting: Int
        ) {
            // All the work goes to SkinUiUtils.mDrawableImage, which receives the code first and
            // then the view.
            SkinUiUtils.mDrawableImage(drawableSetting, view)
        }

        /**
         * 设置样式
         * 目前支持：
         *      0 提交审核+
         *      1 提醒编辑图标颜色
         *      2 头像
         *      3 用户昵称文字颜色
         *      4 菜单布局背景色
         *      5 个人页顶部布局背景色
         *      6 订单圆角样式
         *      7 灰度模式下图片去色
         *      8 视频文字
         *      9 列表文字
         *      10 TextView图标
         *      11 列表标题文字
         *      12 搜索图片图标
         *      13 顶部背景图
         *      14 底部背景图
         *      15 云朵背景图
         *      16 按换肤状态显示的布局
         *      17 LOGO
         *      18 主页头布
         *      19 短视频标签
         *      20 演出介绍左边布局
         *      21 关于我们页头像
         *      22 通用の删除线
         *      23 全局角标
         */
        @JvmStatic
        @BindingAdapter(value = ["skin", "iconUrl", "cornerBackground", "cornerColour"], requireAll = false)
        fun setSkinModel(
            view: View,
            skin: Int,
            iconUrl: String?,
            cornerBackground: String?,
            cornerColour: String?
        ) {
            // Values outside 0 to 23 fall through the when and change nothing. With requireAll
            // false, an unset skin arrives as 0. Case 22 ORs Paint.STRIKE_THRU_TEXT_FLAG into the
            // existing paint flags, so the other flags are kept, and it needs an
            // AppCompatTextView.
            when (skin) {
                0 -> SkinUiUtils.mPlusSingPng(view.context, view as ImageView)
                1 -> SkinUiUtils.mChange(view)
                2 -> {
                    // Case 2 builds RequestOptions with a CornerTransform that has all four
                    // corners flagged and an error drawable from SkinUiUtils.userImg, then also
                    // adds GlideCircleTransform to the request.
                    val options = RequestOptions()
                    val transform = CornerTransform(
                        view.getContext(),
                        getDp(33f)
                    )
                    //设置圆角的哪几个角
                    transform.setExceptCorner(true, true, true, true)
                    options.transform(transform)
                    options.error(SkinUiUtils.userImg(view as ImageView))
                    Glide.with(view.getContext())
                        .load(if (iconUrl == null) "" else iconUrl)
                        .apply(options)
                        .transform(GlideCircleTransform(view.getContext()))
                        .into(view)
                    // setSaturation(0f) builds a matrix that maps every pixel to its luminance.
                    // The filter is set on the ImageView itself, so it also grays whatever
                    // drawable Glide places there after this call.
                    if (ConstantUtils.isGrayImage) {
                        val cm = ColorMatrix()
                        cm.setSaturation(0f)  // 设置饱和度
                        view.colorFilter = ColorMatrixColorFilter(cm)  // 设置画笔的颜色过滤器
                    }
                }
                // The view must be a TextView; styling is done entirely by
                // SkinUiUtils.userNickTxtColor.
                3 -> SkinUiUtils.userNickTxtColor(view as TextView)
                // The view must be a LinearLayout, and the value returned by menuBgColor is
                // assigned directly as its background.
                4 -> {//菜单布局背景色
                    (view as LinearLayout).background = SkinUiUtils.menuBgColor(view)
                }
                5 -> SkinUiUtils.mineTopViewBgColor(view)
                6 -> SkinUiUtils.dinDanRoundStyle(view as TextView)
                7 -> {//过滤彩色图片的显示颜色
                    // Case 7 changes only the ImageView's color filter, not its image, and only
                    // while ConstantUtils.isGrayImage is true.
                    if (ConstantUtils.isGrayImage) {
                        val cm = ColorMatrix()
                        cm.setScale(1f, 1f, 1f, 1f)
                        cm.setSaturation(0f)// 设置饱和度
                        val colorMatrixColorFilter = ColorMatrixColorFilter(cm)
                        (view as ImageView).colorFilter =
                            colorMatrixColorFilter  // 设置画笔的颜色过滤器
                    }
                }
                8 -> SkinUiUtils.setVideoText(view as TextView)
                9 -> SkinUiUtils.setListText(view as TextView)
                10 -> SkinUiUtils.setTextViewDrawable(view as TextView)
                11 -> SkinUiUtils.setListTitleText(view as TextView)
                12 -> SkinUiUtils.videoSearchImg(view as ImageView)
                // Cases 13 and 14 hide their ImageView when SWITCHSKIN is 1 and show it otherwise.
                // Cases 15 and 16 use the opposite test, so with SWITCHSKIN at 1 the cloud image
                // and layout show while the top and bottom images hide, and any other value
                // reverses that. The image is set even when the view is hidden.
                // SkinSelectorUtil.getDrawableIsNull receives the ConstantUtils icon field
                // together with a bundled mipmap. The !! throws NullPointerException if
                // ContextCompat.getDrawable returns null.
                13 -> {
                    (view as ImageView).visibility = if (ConstantUtils.SWITCHSKIN == 1) View.GONE else View.VISIBLE
                    (view as ImageView).setImageDrawable(
                        SkinSelectorUtil.getDrawableIsNull(
                            view.getContext(),
                            ConstantUtils.bgTopIcon,
                            ContextCompat.getDrawable(
                                view.getContext(),
                                R.mipmap.ic_headbg_up
                            )!!
                        )
                    )
                }
                14 -> {
                    (view as ImageView).visibility = if (ConstantUtils.SWITCHSKIN == 1) View.GONE else View.VISIBLE
                    (view as ImageView).setImageDrawable(
                        SkinSelectorUtil.getDrawableIsNull(
                            view.getContext(),
                            ConstantUtils.bgBottomIcon,
                            ContextCompat.getDrawable(
                                view.getContext(),
                                R.mipmap.ic_headbg_down
                            )!!
                        )
                    )
                }
                15 -> {
                    (view as ImageView).visibility = if (ConstantUtils.SWITCHSKIN == 1) View.VISIBLE else View.GONE
                    (view as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(
                            view.getContext(),
                            R.mipmap.ic_clouds_bg
                        )!!
                    )
                }
                16 -> {
                    (view as LinearLayout).visibility = if (ConstantUtils.SWITCHSKIN == 1) View.VISIBLE else View.GONE
                }
                // Cases 17 and 18 repeat the LOGO and HOME_TOP_BG_SHOW actions of layoutModeCode,
                // so either attribute can drive them.
                17 -> {
                    SkinUiUtils.getSkinModelLogoImg(view)
                }
                18 -> {
                    view.visibility = if (SkinUiUtils.topBgShowORHideView()) View.VISIBLE else View.GONE
                }
                // Both colors come from SkinSelectorUtil.stringToColor, which receives the
                // ConstantUtils tag string with R.color.white for text or R.color.color_theme for
                // background. Each bind creates a new background drawable through
                // mGradientDrawable.
                19 -> {
                    (view as TextView).setTextColor(
                        SkinSelectorUtil.stringToColor(
                            view.context,
                            R.color.white,
                            ConstantUtils.tagTxtColor
                        )
                    )
                    (view as TextView).background = SkinSelectorUtil.mGradientDrawable(
                        view.context,
                        6,
                        SkinSelectorUtil.stringToColor(
                            view.context,
                            R.color.color_theme,
                            ConstantUtils.tagBgColor
                        )
                    )
                }
                // Works on any View; the choice of background is left to
                // SkinUiUtils.liveDecLineBgColor.
                20 -> SkinUiUtils.liveDecLineBgColor(view)
                // Uses the same rounded, circled and error-image pipeline as case 2, but always
                // loads the bundled ic_about_us_header, so iconUrl is not read here.
                21 -> {
                    val options = RequestOptions()
                    val transform = CornerTransform(view.context, getDp(33f))
                    //设置圆角的哪几个角
                    transform.setExceptCorner(true, true, true, true)
                    options.transform(transform)
                    options.error(SkinUiUtils.userImg(view as ImageView))
                    Glide.with(view.getContext())
                        .load(R.mipmap.ic_about_us_header)
                        .apply(options)
                        .transform(GlideCircleTransform(view.getContext()))
                        .into(view)
                    // Grays the header with the same zero-saturation filter as case 2, only while
                    // isGrayImage is true.
                    if (ConstantUtils.isGrayImage) {
                        val cm = ColorMatrix()
                        cm.setSaturation(0f)  // 设置饱和度
                        view.colorFilter = ColorMatrixColorFilter(cm)  // 设置画笔的颜色过滤器
                    }
                }
                //设置通用の删除线
                22 -> (view as AppCompatTextView).paint.flags = view.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                //通用の角标
                23 -> {
                    // A null cornerColour and an empty one both take the else branch, which passes
                    // an empty string, so those two cases give the same color. Any other string is
                    // passed to stringToColor as it is, with R.color.white as the resource
                    // argument.
                    if (cornerColour != null && cornerColour.length > 0) {
                        (view as TextView).setTextColor(
                            SkinSelectorUtil.stringToColor(
                                view.context,
                                R.color.white,
                                cornerColour
                            )
                        )
                    } else {
                        (view as TextView).setTextColor(
                            SkinSelectorUtil.stringToColor(
                                view.context,
                                R.color.white,
                                ""
                            )
                        )
                    }
                    // The same null-or-empty rule applies to cornerBackground, here with
                    // R.color.color_theme as the resource argument. Each bind creates a new
                    // background drawable.
                    if (cornerBackground != null && cornerBackground.length > 0) {
                        (view as TextView).background =
                            SkinSelectorUtil.mGradientDrawable(
                                view.context,
                                6,
                                SkinSelectorUtil.stringToColor(
                                    view.context,
                                    R.color.color_theme,
                                    cornerBackground
                                )
                            )
                    } else {
                        (view as TextView).background =
                            SkinSelectorUtil.mGradientDrawable(
                                view.context,
                                6,
                                SkinSelectorUtil.stringToColor(
                                    view.context,
                                    R.color.color_theme,
                                    ""
                                )
                            )
                    }
                }
            }
        }

        /**
         * 处理状态
         */
        @JvmStatic
        @BindingAdapter(value = arrayOf("skinState", "skinCode", "isPlaybackVideo"), requireAll = false)
        fun setSkinStateModel(
            view: View,
            skinState: Boolean,
            skinCode: Int,
            isPlaybackVideo: Boolean?
        ) {
            // An unset skinState arrives as false and an unset skinCode as 0. isPlaybackVideo is a
            // nullable Boolean, so when it is unset it arrives as null. All three are passed to
            // OnItemStatus.onSkinState unchanged.
            OnItemStatus.onSkinState(view, skinState, skinCode, isPlaybackVideo)
        }

        /**
         * Expects a packed ARGB color int, as TextView.setTextColor(Int) does, not a color
         * resource id, and the view must be a TextView.
         */
        @JvmStatic
        @BindingAdapter(value = ["txtColor"], requireAll = false)
        fun setTxtColor(view: View, txtColor: Int) {
            (view as TextView).setTextColor(txtColor)
        }

        /**
         * Same rule as txtColor: a packed ARGB int applied to the hint text of a TextView.
         */
        @JvmStatic
        @BindingAdapter(value = ["txtHintColor"], requireAll = false)
        fun txtHintColor(view: View, txtColor: Int) {
            (view as TextView).setHintTextColor(txtColor)
        }

        @JvmStatic
        @BindingAdapter(value = ["isVideoView"], requireAll = false)
        fun isVideoView(
            half_screen_layout: FrameLayout,
            viewModel: TemplateItemChildChildViewModel
        ) {

        }
    }
}
