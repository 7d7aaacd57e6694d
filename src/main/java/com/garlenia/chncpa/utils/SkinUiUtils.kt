/*
 * Maps the app-wide skin mode held in ConstantUtils.SWITCHSKIN to concrete colors, drawables and
 * resource ids for the home, search, music, video and "mine" screens. Most methods read that
 * shared mode at call time and branch on it. Mode 1 picks fixed bundled resources. Mode 2 reads a
 * per-field string from ConstantUtils and hands it to SkinSelectorUtil together with a bundled
 * resource. Any other value takes the default resources. Some methods apply the result straight to
 * the passed View, and others return an Int or Drawable for the caller to apply. Nothing is
 * cached, so callers must call these methods again after the mode or the skin strings change for
 * views to update.
 */
package com.garlenia.chncpa.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garlenia.chncpa.R
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SkinSelectorUtil

/**
 * A Kotlin object, so there is a single instance. The mutable state it reads lives in
 * ConstantUtils, and its own properties are fixed codes, except the few declared var.
 */
object SkinUiUtils {

    /**
     * Only mode 1 looks at code: 0 gives white and any other value gives color_BD3630. For
     * example, cnpaMagicIndicatorColor(ctx, 3) in mode 1 yields color_BD3630. Mode 2 reads
     * ConstantUtils.indicatorLineColor, with color_theme passed as the default resource.
     */
    fun cnpaMagicIndicatorColor(context:Context,code:Int):Int{
        // The when below has no else, so this initial color_theme is what every mode other than 1
        // and 2 returns.
        var result=ContextCompat.getColor(context,R.color.color_theme)
       when(ConstantUtils.SWITCHSKIN){
           1->{
               result=if(code == 0){
                   ContextCompat.getColor(context,R.color.color_white)
               }else{
                   ContextCompat.getColor(context,R.color.color_BD3630)
               }
           }
           2->{
               result=SkinSelectorUtil.stringToColor(context,R.color.color_theme,ConstantUtils.indicatorLineColor)
           }
       }
        return result
    }

    /**
     * 页面背景色
     */
    fun getSkinMoldeBgColor(view: View) {
        // Mode 1 paints white. Mode 2 reads ConstantUtils.bgcolor, with color_222222 passed
        // alongside, which is the same color the default branch uses.
        val color = when (ConstantUtils.SWITCHSKIN) {
            1 -> {
                ContextCompat.getColor(view.context, R.color.color_white) //纯色皮肤
            }
            2 -> { //自定义皮肤
                SkinSelectorUtil.stringToColor(view.context, R.color.color_222222, ConstantUtils.bgcolor)
            }
            else -> {
                ContextCompat.getColor(view.context, R.color.color_222222) //默认
            }
        }
        // setBackgroundColor replaces whatever background the view had, including one set in
        // layout XML.
        view.setBackgroundColor(color)
    }

    val LOGO = 0

    //获取皮肤头 -1:隐藏 代表没图片 其它 显示
    val SHOW_INVISIBLE = -1
    //获取皮肤头  -2:显示-隐藏 代表没图片 其它 隐藏
    val SHOW_GONE = -2
    //获取皮肤头  -3:隐藏-显示 代表没图片 其它 显示
    val INVISIBLE_SHOW = -3
    //获取皮肤头  -4:隐藏-显示 代表没图片 其它 显示
    val GONE_SHOW = -4
     //首页 顶部导航  -5否或控制首页顶部显示显示
     val HOME_TOP_BG_SHOW = -5

    /**
     * True only in mode 1. getHideOrShowView returns the exact opposite, so a pair of views can be
     * toggled with one call to each.
     */
    fun getShowOrHideView():Boolean{
        return ConstantUtils.SWITCHSKIN==1
    }

    /**
     * Exposes the raw mode, so callers can branch on values other than 1 and 2, such as the 11
     * handled in userNickTxtColor.
     */
    fun getSkinModel():Int{
        return ConstantUtils.SWITCHSKIN
    }

    //判断首页顶部 头图  code ==-5判断
    fun topBgShowORHideView():Boolean{
        // Mode 1 always shows the top background. Every other mode, including the default, defers
        // to the ConstantUtils.isTopBgOrColor flag.
        return if(ConstantUtils.SWITCHSKIN==1)true else ConstantUtils.isTopBgOrColor
    }


    fun getHideOrShowView():Boolean{
         return ConstantUtils.SWITCHSKIN!=1
    }

    /**
     * 列表文字颜色
     */
    fun setListText(view: TextView) {
        // Mode 1 uses color_333333, and the default mode uses white.
        val color = when (ConstantUtils.SWITCHSKIN) {
            1 -> {
                ContextCompat.getColor(view.context, R.color.color_333333) //纯色皮肤
            }
            2 -> { //自定义皮肤
                // An exception thrown while converting listTxtColor is caught here and replaced
                // with white, so it never reaches the caller binding the list row.
                try {
                    SkinSelectorUtil.stringToColor(view.context, R.color.white, ConstantUtils.listTxtColor)
                } catch (e: Exception) {
                    ContextCompat.getColor(view.context, R.color.white)
                }
            }
            else -> {
                ContextCompat.getColor(view.context, R.color.white) //默认
            }
        }
        view.setTextColor(color)
    }

    /**
     * 列表标题文字颜色
     */
    fun setListTitleText(view: TextView) {
        // Mode 2 passes color_989898 alongside itemTxtColor, but the catch block returns white. A
        // thrown exception and the default branch therefore give different colors.
        val color = when (ConstantUtils.SWITCHSKIN) {
            1 -> {
                ContextCompat.getColor(view.context, R.color.color_333333) //纯色皮肤
            }
            2 -> { //自定义皮肤
                try {
                    SkinSelectorUtil.stringToColor(view.context, R.color.color_989898, ConstantUtils.itemTxtColor)
                } catch (e: Exception) {
                    ContextCompat.getColor(view.context, R.color.white)
                }
            }
            else -> {
                ContextCompat.getColor(view.context, R.color.color_989898) //默认
            }
        }
        view.setTextColor(color)
    }

    /**
     * 视频文字颜色
     */
    fun setVideoText(view: TextView) {
        // In mode 2 the isGrayImage flag takes priority: when it is set, the text is color_838383
        // whatever listTxtColor holds. Otherwise the same guarded conversion as setListText runs.
        val color = when (ConstantUtils.SWITCHSKIN) {
            1 -> {
                ContextCompat.getColor(view.context, R.color.white) //纯色皮肤
            }
            2 -> { //自定义皮肤
                if (ConstantUtils.isGrayImage) {
                    ContextCompat.getColor(view.context, R.color.color_838383)
                } else {
                    try {
                        SkinSelectorUtil.stringToColor(view.context, R.color.white, ConstantUtils.listTxtColor)
                    } catch (e: Exception) {
                        ContextCompat.getColor(view.context, R.color.white)
                    }
                }
            }
            else -> {
                ContextCompat.getColor(view.context, R.color.white) //默认
            }
        }
        view.setTextColor(color)
    }

    /**
     * Returns a color resource id, not a resolved color, so callers must resolve it themselves.
     * Mode 1 gives color_BD3630, and every other mode gives color_151515.
     */
    fun getSkinModelTitleBgColor():Int{
        return if(ConstantUtils.SWITCHSKIN==1)R.color.color_BD3630 else R.color.color_151515
    }

    /**
     * 底部导航 字（选中)  颜色皮肤控制
     */
    val ALLBG = 1
    val TITLEBG = 2
    /**
     * Unlike the neighbouring codes, MINE_TV_M_BG and RADIOBUTTON_TXT_COLOR are declared var, so a
     * reassignment is seen by every caller.
     */
    var MINE_TV_M_BG = 4
    var RADIOBUTTON_TXT_COLOR = 5
    /**
     * Selected-state text color for the bottom navigation. Mode 1 gives white, mode 2 reads
     * indicatorTxtColor, and other modes keep color_theme from the initial assignment.
     */
    fun navigationTitleColor(context: Context):Int{
        var result=ContextCompat.getColor(context,R.color.color_theme) //默认
        when(ConstantUtils.SWITCHSKIN){
            1->{
                result=ContextCompat.getColor(context,R.color.color_white) //纯色皮肤
            }
            2->{ //自定义皮肤
                result=SkinSelectorUtil.stringToColor(context,R.color.color_theme,ConstantUtils.indicatorTxtColor)
            }
        }
        return result
    }

    /**
     * 底部导航 字（正常)  颜色皮肤控制
     */
    fun navigationNormalTitleColor(context: Context):Int{
        // Unselected counterpart of navigationTitleColor. The default is color_838383, mode 1
        // gives color_D78884, and mode 2 reads indicatorNormalTxtColor with color_838383 passed
        // alongside.
        var result=ContextCompat.getColor(context,R.color.color_838383) //默认
        when(ConstantUtils.SWITCHSKIN){
            1->{
                result=ContextCompat.getColor(context,R.color.color_D78884) //纯色皮肤
            }
            2->{ //自定义皮肤
                result=SkinSelectorUtil.stringToColor(context,R.color.color_838383,ConstantUtils.indicatorNormalTxtColor)
            }
        }
        return result
    }

    /**
     * 根据皮肤 为线下直播搜索栏 背景线做颜色处理
     */
    fun liveDecLineBgColor(view:View) {
        // Ignores the skin mode entirely. Only ConstantUtils.isGrayImage switches the line from
        // color_theme to color_4d4d4d.
        var result=ContextCompat.getColor(view.context,R.color.color_theme) //默认
        if(ConstantUtils.isGrayImage){
            result=ContextCompat.getColor(view.context,R.color.color_4d4d4d)
        }
        view.setBackgroundColor(result)
    }


    /**
     * 底部导航 线  颜色皮肤控制
     */
    fun navigationLineColor(context: Context):Int{
        // Mode 2 reads indicatorNormalTxtColor, the same string navigationNormalTitleColor uses,
        // but passes color_theme instead of color_838383 as the default resource.
        var result=ContextCompat.getColor(context,R.color.color_theme) //默认
        when(ConstantUtils.SWITCHSKIN){
            1->{
                result=ContextCompat.getColor(context,R.color.color_white) //纯色皮肤
            }
            2->{ //自定义皮肤
                result=SkinSelectorUtil.stringToColor(context,R.color.color_theme,ConstantUtils.indicatorNormalTxtColor)
            }
        }
        return result
    }

    /**
     * 主页顶部logo
     */
    fun getSkinModelLogoImg(view:View){
        // Every branch casts the view to ImageView, so any other View type throws
        // ClassCastException. In mode 2 the bundled default logo is loaded, asserted non-null, and
        // passed to getDrawableIsNull together with ConstantUtils.APP_LOCAL_PNG.
        when(ConstantUtils.SWITCHSKIN){
            1->{  //纯色
                (view as ImageView).setImageDrawable(ContextCompat.getDrawable(view.context,R.drawable.ic_red_home_logo))
            }
            2->{ //自定义色
                val drawable=ContextCompat.getDrawable(view.context, R.drawable.ic_default_home_logo)
                (view as ImageView).setImageDrawable(SkinSelectorUtil.getDrawableIsNull(view.context, ConstantUtils.APP_LOCAL_PNG,drawable!!))
            }
            else->{//默认
                (view as ImageView).setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_default_home_logo))
            }
        }
    }

    /**消息标题颜色*/
    fun messageTitleColor(context: Context):Int{
        // The mode 1 branch reassigns the same white as the initial value, so only mode 2 changes
        // the result. Mode 2 reads titleBtnColor with color_838383 passed alongside.
        var result=ContextCompat.getColor(context,R.color.color_white)
        when(ConstantUtils.SWITCHSKIN){
            1->{ //纯色皮肤
                result=ContextCompat.getColor(context,R.color.color_white) //纯色皮肤
            }
            2->{ //自定义皮肤
                result=SkinSelectorUtil.stringToColor(context,R.color.color_838383,ConstantUtils.titleBtnColor)
            }
        }
        return result
    }

    /**消息未选中颜色*/
    fun messageNormalTitleColor(context: Context):Int{
        // Unselected message title color. The default is white, mode 1 gives color_BD3630, and
        // mode 2 reads titleBtnNormalColor with white passed alongside.
        var result=ContextCompat.getColor(context,R.color.color_white) //默认
        when(ConstantUtils.SWITCHSKIN){
            1->{ //纯色皮肤
                result=ContextCompat.getColor(context,R.color.color_BD3630) //纯色皮肤
            }
            2->{ //自定义皮肤
                result=SkinSelectorUtil.stringToColor(context,R.color.color_white,ConstantUtils.titleBtnNormalColor)
            }
        }
        return result
    }

    /**使用>>*/
    fun mPlusSingPng(context: Context,imageView:ImageView){
        // Mode 1 and the default both load ic_more_ad directly. Only mode 2 passes homePlusSing,
        // plus that same drawable, to getDrawableIsNull.
        when(ConstantUtils.SWITCHSKIN){
            1->{  //纯色
                imageView.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.ic_more_ad))
            }
            2->{ //自定义色
                val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_more_ad)
                imageView.setImageDrawable(SkinSelectorUtil.getDrawableIsNull(context, ConstantUtils.homePlusSing,drawable!!) )
            }
            else->{  //默认
                imageView.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.ic_more_ad))
            }
        }
    }

    /**
     * 刷新按钮 文字颜色和图标
     */
    fun mChange(view: View) {
        // Every branch casts to TextView and sets only the left compound drawable, clearing top,
        // right and bottom to null. Mode 1 and the default mode are identical.
        when (ConstantUtils.SWITCHSKIN) {
            1 -> {
                //纯色
                val mColor =ContextCompat.getColor(view.context,R.color.color_999999)
                (view as TextView).setTextColor(mColor)
                val drawable = ContextCompat.getDrawable(view.context,R.mipmap.ic_shuaxin )
                view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            2 -> {
                //自定义
                val mColor = SkinSelectorUtil.stringToColor(SkinSelectorUtil.getColorRid( view.context,R.color.color_999999),ConstantUtils.changeTxtColor )
                (view as TextView).setTextColor(mColor)
                // The refresh icon is loaded through getDrawableRid and passed with changeIcon to
                // getDrawableIsNull. The result feeds the same left-drawable slot as the other
                // branches.
                val drawable = SkinSelectorUtil.getDrawableIsNull(view.context, ConstantUtils.changeIcon, SkinSelectorUtil.getDrawableRid(view.context,R.mipmap.ic_shuaxin))
                view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            else->{
                //默认
                val mColor =ContextCompat.getColor(view.context,R.color.color_999999)
                (view as TextView).setTextColor(mColor)
                val drawable = ContextCompat.getDrawable(view.context,R.mipmap.ic_shuaxin )
                view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }
    }

    /**
     * 顶部搜索栏 搜索
     */
    fun videoSearchImg(view: ImageView) {

        // Mode 1 uses ic_search_home_white. Mode 2 starts from ic_search and passes
        // ConstantUtils.videoSearchImg to getDrawableIsNull. Other modes show ic_search unchanged.
        when (ConstantUtils.SWITCHSKIN) {
            1 -> {
                view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_search_home_white))
            }
            2 -> {
                //自定义
                val drawable = ContextCompat.getDrawable(view.context, R.mipmap.ic_search)
                view.setImageDrawable(SkinSelectorUtil.getDrawableIsNull(view.context, ConstantUtils.videoSearchImg, drawable!!))
            }
            else->{
                view.setImageDrawable(ContextCompat.getDrawable(view.context, R.mipmap.ic_search))
            }
        }
    }

    /**
     * 我的页面 头部  背景颜色
     */
    fun mineTopViewBgColor(view: View) {

        // Only mode 1 always paints the header, using color_BD3630. The default mode hides it with
        // GONE. No branch sets the view back to VISIBLE, so this method only ever lowers
        // visibility.
        when (ConstantUtils.SWITCHSKIN) {
            1 -> {
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_BD3630))
            }
            2 -> {
                //自定义
                if (TextUtils.isEmpty(ConstantUtils.mineTopTitleBgColor)) {
                    view.visibility = View.GONE
                } else {
                    val result = SkinSelectorUtil.stringToColor(Color.WHITE, ConstantUtils.mineTopTitleBgColor)
                    // Color.WHITE is both the value passed alongside the string and the value that
                    // triggers hiding. Any result equal to white is therefore treated the same as
                    // having no color.
                    if (result == Color.WHITE) {
                        view.visibility = View.GONE
                    } else {
                        view.setBackgroundColor(result)
                    }
                }
            }
            else->{
                view.visibility = View.GONE
            }
        }
    }

    /**
     * 数量背景
     */
    fun dinDanRoundStyle(view: TextView) {

        // Text color is color_333333 in mode 1, mineDingDanDecColor in mode 2 (with white passed
        // alongside), and white otherwise.
        when (ConstantUtils.SWITCHSKIN) {
            1 -> {
                //纯色
                view.setTextColor(ContextCompat.getColor(view.context, R.color.color_333333))
                view.setBackground(SkinSelectorUtil.getDrawableRid(view.context, R.drawable.bg_ordernum_red))
            }
            2 -> {
                //自定义
                view.setTextColor(SkinSelectorUtil.stringToColor( view.context,R.color.color_white,ConstantUtils.mineDingDanDecColor))
                val mColor = SkinSelectorUtil.stringToColor(view.context,R.color.color_theme,ConstantUtils.mineDingDanDecBgColor)
                // Only mode 2 builds the badge background in code, as a GradientDrawable.OVAL
                // filled with mineDingDanDecBgColor and with 25 and 25 passed as the size
                // arguments. The other modes use the drawable resources bg_ordernum_red and
                // bg_ordernum.
                view.setBackground(SkinSelectorUtil.ovalGradientDrawable(view.context, GradientDrawable.OVAL,mColor,25,25))
            }
            else->{
                view.setTextColor(ContextCompat.getColor(view.context, R.color.color_white))
                view.setBackground(SkinSelectorUtil.getDrawableRid(view.context, R.drawable.bg_ordernum))
            }
        }
    }


    /**
     * Returns the avatar drawable instead of applying it; the view only supplies the Context. Mode
     * 2 passes touXiang to getDrawableIsNull together with the default head image.
     */
    fun userImg(view: ImageView): Drawable? {

        return when (ConstantUtils.SWITCHSKIN) {
            1 -> {
                //纯色
                SkinSelectorUtil.getDrawableRid(view.context,R.drawable.ic_mine_defult_red_headimg)
            }
            2 -> {
                //自定义
                SkinSelectorUtil.getDrawableIsNull(view.context,ConstantUtils.touXiang,SkinSelectorUtil.getDrawableRid(view.context,R.drawable.ic_mine_defult_headimg))
            }
            else->{
                 SkinSelectorUtil.getDrawableRid(view.context,R.drawable.ic_mine_defult_headimg)
            }
        }
    }


    /**
     * 获取menu 背景色
     */
    fun menuBgColor(view: View): Drawable {

       // Mode 2 reads mineMenuBgColor in one of three ways. An empty value gives bg_4d4d4d_round.
       // A value containing "#", such as "#80FF0000", is turned into a gradient drawable with
       // radius 30 and color_4d4d4d passed alongside. Anything else, such as "menu_bg", is passed
       // to getDrawableIsNull as an image reference with bg_4d4d4d_round behind it.
       return when (ConstantUtils.SWITCHSKIN) {
            1 -> {
                //纯色
                ContextCompat.getDrawable(view.context, R.drawable.ic_mine_middle_red)!!
            }
            2 -> {
                //自定义
                if (TextUtils.isEmpty(ConstantUtils.mineMenuBgColor)) {
                    ContextCompat.getDrawable(view.context, R.drawable.bg_4d4d4d_round)!!
                } else {
                    var mDrawable: Drawable? =null
                    if(ConstantUtils.mineMenuBgColor.contains("#")){
                        mDrawable = SkinSelectorUtil.mGradientDrawable(view.context,30,  SkinSelectorUtil
                                .stringToColor(ContextCompat.getColor(view.context, R.color.color_4d4d4d),ConstantUtils.mineMenuBgColor))
                    }else{
                        mDrawable = SkinSelectorUtil.getDrawableIsNull(view.context,ConstantUtils.mineMenuBgColor,ContextCompat.getDrawable(view.context, R.drawable.bg_4d4d4d_round)!!)
                    }
                    // Both inner branches assign mDrawable. The non-null assertion matches the
                    // non-null Drawable return type.
                    mDrawable!!
                }
            }
            else->{
                ContextCompat.getDrawable(view.context, R.drawable.bg_4d4d4d_round)!!
            }
        }
    }

    fun userNickTxtColor(view: TextView) {
        // Besides modes 1 and 2, mode 11 has its own color, txt_653_color. Every other value falls
        // through to white.
        when (ConstantUtils.SWITCHSKIN) {
            1 -> { //纯色
                view.setTextColor(ContextCompat.getColor(view.context, R.color.color_333333))
            }
            2 -> { //自定义
                view.setTextColor(SkinSelectorUtil.stringToColor(ContextCompat.getColor(view.context, R.color.color_white),ConstantUtils.headTxtColor))
            }

            11->{
                 view.setTextColor(ContextCompat.getColor(view.context, R.color.txt_653_color))
            }
            else->{
                view.setTextColor(ContextCompat.getColor(view.context, R.color.color_white))
            }
        }
    }


    /**
     * 处理我的页面 srv 布局
     */
    fun mineOrientationTopDrawable(skinPng: String, redPng: Int, defPng:Int,skinColor: String ,redColor: Int, defColor:Int,fx:Int,view: TextView){
        // Sets the drawable for one menu TextView, then its text color, both through
        // SkinSelectorUtil. fx is forwarded as given, and setDrawTop always passes 2.
        SkinSelectorUtil.orientationOneTextViewDrawable(skinPng,redPng,defPng,fx,view)
        SkinSelectorUtil.allTextViewColor(skinColor,redColor,defColor,view)
    }

    fun setTextViewSkinDrawable(view: View) {
         // In mode 2 both the border drawable and the text color come from
         // audioTagTextAndBorderColor, so one skin string controls both; 8 and 1 are passed to
         // mGradientLineDrawable around that color. The other modes pair a bordered drawable
         // resource with its matching text color, for example bg_bd7e10_round_empty with
         // color_BD7E10 in mode 1.
         val mDrawable = when (ConstantUtils.SWITCHSKIN) {
             1 -> { //纯色
                 ContextCompat.getDrawable(view.context, R.drawable.bg_bd7e10_round_empty)
             }
             2 -> { //自定义
                 val mColor = SkinSelectorUtil.stringToColor(view.context,R.color.color_FFE4B6,ConstantUtils.audioTagTextAndBorderColor)
                 SkinSelectorUtil.mGradientLineDrawable(view.context,8,mColor,1)
             }
             else -> {
                 ContextCompat.getDrawable(view.context, R.drawable.bg_ffe4b6_round_empty)
             }
         }
        val textColor = when (ConstantUtils.SWITCHSKIN) {
            1 -> { //纯色
                ContextCompat.getColor(view.context, R.color.color_BD7E10)
            }
            2 -> { //自定义
                SkinSelectorUtil.stringToColor(view.context,R.color.color_FFE4B6,ConstantUtils.audioTagTextAndBorderColor)
            }
            else -> {
                ContextCompat.getColor(view.context, R.color.color_FFE4B6)
            }
        }
        (view as TextView).setTextColor(textColor)
        view.background = mDrawable
    }

    /**
     * 设置TextView 边框颜色background
     */
    fun setTextViewDrawable(view: View) {
        //背景色
        val mDrawable = if (ConstantUtils.SWITCHSKIN == 1) R.drawable.bg_bd7e10_round_empty else R.drawable.bg_ffe4b6_round_empty
        //字体颜色色
        val textColor = if (ConstantUtils.SWITCHSKIN == 1) R.color.color_BD7E10 else R.color.color_FFE4B6
        (view as TextView).setTextColor(ContextCompat.getColor(view.context, textColor))
        // Unlike setTextViewSkinDrawable, this reads no skin string: mode 2 gets the same
        // bg_ffe4b6_round_empty and color_FFE4B6 as the default mode.
        view.background = ContextCompat.getDrawable(view.context, mDrawable)
    }

    /**
     * Sets the left and right compound drawables from skin image strings, with mode-1 and default
     * resources, and passes the current SWITCHSKIN explicitly. With the default arguments only the
     * icons change, because text color is applied only when defColor is non-null and not -1.
     */
    fun mineLeftAndRightDrawable(
        skinLeftPng: String,
        redLeft: Int,
        defLeft:Int,
        skinRightPng: String,
        redRight: Int,
        defRight:Int,
        skinColor: String?="",
        redColor: Int?=-1,
        defColor:Int?=-1,view: TextView)
    {
        SkinSelectorUtil.orientationDrawableLeftAndRight(skinLeftPng, redLeft, defLeft, skinRightPng, redRight, defRight, ConstantUtils.SWITCHSKIN,view)
        if(defColor!=null && defColor !=-1){
            // When defColor is supplied, redColor must be non-null, because it is asserted with
            // !!. A null skinColor becomes an empty string.
            SkinSelectorUtil.allTextViewColor(skinColor ?: "", redColor!!, defColor, view)
        }
    }

    /**
     * The skin mode is not consulted here. With the default txt of 3, the pill is color_989898
     * when isGrayImage is set, otherwise color_e3a233 for playback or color_theme, and the text
     * turns white. Any other txt fills the pill with #F4CB5F and leaves the text color as it was.
     * 30 is the radius argument in every case.
     */
    fun playVideoBgColor(view: TextView, isPlaybackVideo: Boolean,txt:Int=3) {
        if(txt ==3){
            if(ConstantUtils.isGrayImage){
                view.background = SkinSelectorUtil.mGradientDrawable(view.context, 30, ContextCompat.getColor(view.context, R.color.color_989898))
            }else {
                view.background = SkinSelectorUtil.mGradientDrawable(view.context, 30, ContextCompat.getColor(view.context, if(isPlaybackVideo) R.color.color_e3a233 else R.color.color_theme))
            }
            view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        }else{
            view.background = SkinSelectorUtil.mGradientDrawable(view.context, 30,Color.parseColor("#F4CB5F"))
        }
    }




    /**
     * 音乐搜索输入控件颜色
     */
    fun aAllMusicEtSearchColor(): Int {
        // Uses the application context, so it can be called without a view. Only mode 1 differs,
        // returning white; mode 2 and every other mode return color_838383.
        val result =  ContextCompat.getColor(BaseApplication.getBaseApplication(), R.color.color_838383)
        return when (ConstantUtils.SWITCHSKIN) {
            1->{
                ContextCompat.getColor(BaseApplication.getBaseApplication(), R.color.color_white)
            }

            2->{ //自定义
                result
            }
            else->result
        }
    }

    /**
     * 音乐底部选择控件背景
     */
    fun aAllMusicLyBottomTrueBg(): Int {

        // Returns a drawable resource id: the white down arrow in mode 1 and the plain one
        // otherwise. aAllMusicLyBottomFalseBg is the matching up-arrow pair.
        return if (ConstantUtils.SWITCHSKIN == 1) {

            R.drawable.ic_keyborad_down_white

        }else {

            R.drawable.ic_keyborad_down

        }
    }

    fun aAllMusicLyBottomFalseBg(): Int {

        return if (ConstantUtils.SWITCHSKIN == 1) {

            R.drawable.ic_keyborad_up_white

        }else {

            R.drawable.ic_keyborad_up

        }

    }

    /**
     * 音乐底部分类
     */
    fun getSelectorClassRbBg() = if (ConstantUtils.SWITCHSKIN == 1) R.drawable.selector_class_select_red else R.drawable.selector_class_select

    /**
     * Returns a resource id from R.color, not a resolved color, chosen the same way as
     * getSelectorClassRbBg.
     */
    fun getSelectorClassRbTxtBg() = if (ConstantUtils.SWITCHSKIN == 1) R.color.selector_class_select_txt_red_color else R.color.selector_class_select_txt_color

    /**
     * 音乐列表item专辑背景
     */
    fun itemMusicClass_ScaleLayoutBg(isSelected: Boolean = false): Int {
        // Picks getRedDwBg in mode 1 and getDefDwBg otherwise, and each of those switches on
        // isSelected. For example, mode 1 with a selected item gives
        // bg_music_package_class_grid_checked_red.
        return if (ConstantUtils.SWITCHSKIN == 1) getRedDwBg(isSelected) else getDefDwBg(isSelected)
    }

    fun itemMusicClassTextViewTitleColor(isSelected: Boolean):Int {

        // The title is color_BD3630 only when the item is selected in mode 1; every other
        // combination is white.
        return ContextCompat.getColor(BaseApplication.getBaseApplication(),
            if(isSelected&& ConstantUtils.SWITCHSKIN==1) R.color.color_BD3630  else R.color.color_white )
    }

    fun itemMusicClassTextViewDescColor(isSelected: Boolean):Int {

        // Uses the opposite selection test to the title: color_80BD3630 applies only to unselected
        // items in mode 1. Selected items, or any other mode, get color_80ffffff.
        return ContextCompat.getColor(BaseApplication.getBaseApplication(),
            if(!isSelected&& ConstantUtils.SWITCHSKIN==1) R.color.color_80BD3630  else R.color.color_80ffffff )
    }


    /**
     * 搜索  小搜索按钮
     */
    fun appSearchImg(code:Int):Int{
        // Mode 1 maps code 1 to ic_search_white, 2 to ic_search_home_white, and anything else to
        // ic_search_transparent. Other modes only separate code 2 (ic_search) from the rest
        // (ic_search_gray), so code 1 outside mode 1 returns ic_search_gray.
        return when (ConstantUtils.SWITCHSKIN) {
            1 -> {
                return if(code==1){
                    R.drawable.ic_search_white
                }else if(code==2){
                    R.drawable.ic_search_home_white
                }else{
                    R.drawable.ic_search_transparent
                }
            }
            else->{
                return if(code==2){
                    R.mipmap.ic_search
                }else{
                    R.drawable.ic_search_gray
                }
            }
        }
    }

    /**
     * 头部图片
     */
    fun mDrawableImage(code:Int,view:View){
        // Dispatches by numeric range: up to 100 goes to setDrawLeft, 101 to 300 to setDrawTop,
        // and 701 to 900 to setDrawLeftAndRight. 301 to 700 and anything above 900 do nothing. For
        // example, 802 fails the first four checks and lands in setDrawLeftAndRight, which applies
        // the mineDingDanImg icons. Negative codes also reach setDrawLeft, where only 0 and 1 act.
        if(code<=100){
            setDrawLeft(code,view)
        }else if(code<=300){
            setDrawTop(code,view)
        }else if(code<=500){
        }else if(code<=700){
        }else if(code<=900){
            setDrawLeftAndRight(code,view)
        }
    }

    private fun setDrawLeft(code: Int, view: View) {
        // Code 0 expects an ImageView and gets the scan icon plus the search background with
        // radius 90. Code 1 expects a TextView and gets the left search icon, the search
        // background with the default radius 45, and the search text color. Any other code is
        // ignored.
        when(code){
            0->{
                val drawable = homeScanQRCode(view.context)
                (view as ImageView).setImageDrawable(drawable)
                view.background=homeTVSearchBg(view.context,90)
            }
            1->{
                (view as TextView).setCompoundDrawablesWithIntrinsicBounds(homeSearchImg(view.context), null, null, null)
                view.background=homeTVSearchBg(view.context)
                view.setTextColor(homeSearchTvColor(view.context))
            }
        }
    }

    /**
     * 我的页面 上图下字 菜单
     */
    fun setDrawTop(code: Int, view: View) {
        // Codes 201 to 205 each forward one menu entry's skin image string and its mode-1 and
        // default drawables. They also pass mineMenuTxtColor, white for both color resources, and
        // 2 as fx. Other codes leave the view untouched.
        when (code) {
            201 -> {
                mineOrientationTopDrawable(ConstantUtils.mineDownloadImg, R.drawable.ic_mine_red_download,
                    R.drawable.ic_mine_download, ConstantUtils.mineMenuTxtColor, R.color.white,
                    R.color.white, 2, view as TextView)
            }
            202 -> {
                mineOrientationTopDrawable(ConstantUtils.mineBuyImg, R.drawable.ic_mine_red_buy,
                    R.drawable.ic_mine_buy, ConstantUtils.mineMenuTxtColor, R.color.white,
                    R.color.white, 2, view as TextView)
            }
            203 -> {
                mineOrientationTopDrawable(ConstantUtils.mineLiShiImg, R.drawable.ic_mine_red_lishi,
                    R.drawable.ic_mine_lishi, ConstantUtils.mineMenuTxtColor, R.color.white,
                    R.color.white, 2, view as TextView)
            }
            204 -> {
                mineOrientationTopDrawable(ConstantUtils.mineLikeImg, R.drawable.ic_mine_red_like,
                    R.drawable.ic_mine_like, ConstantUtils.mineMenuTxtColor, R.color.white,
                    R.color.white, 2, view as TextView)
            }
            205 -> {
                mineOrientationTopDrawable(ConstantUtils.mineLikeImg, R.mipmap.ic_min_exchange_red,
                    R.mipmap.ic_min_exchange, ConstantUtils.mineMenuTxtColor, R.color.white,
                    R.color.white, 2, view as TextView)
            }
        }
    }

    /**
     * 我的页面 左图右箭头 菜单
     */
    fun setDrawLeftAndRight(code: Int, view: View) {
        // redColor (color_333333) is the mode-1 text color and defColor (white) the default.
        // Because defColor is never -1 here, every row also gets its text color applied. All rows
        // share mineRihtRrrow for the right arrow and mineHelpTxt as the color string.
        val defColor = R.color.color_white
        val redColor = R.color.color_333333
        when (code) {
            801 -> {
                mineLeftAndRightDrawable(ConstantUtils.mineGwcImg, R.drawable.ic_mine_gouwuche_black,
                    R.drawable.ic_mine_gouwuche, ConstantUtils.mineRihtRrrow,
                    R.drawable.ic_mine_more_grey, R.drawable.ic_mine_more, ConstantUtils.mineHelpTxt,
                    redColor, defColor, view as TextView)
            }
            802 -> {
                mineLeftAndRightDrawable(ConstantUtils.mineDingDanImg, R.drawable.ic_mine_dingdan_black,
                    R.drawable.ic_mine_dingdan, ConstantUtils.mineRihtRrrow,
                    R.drawable.ic_mine_more_grey, R.drawable.ic_mine_more, ConstantUtils.mineHelpTxt,
                    redColor, defColor, view as TextView)
            }
            803 -> {
                mineLeftAndRightDrawable(ConstantUtils.mineSettingImg, R.drawable.ic_mine_black_set,
                    R.drawable.ic_mine_set, ConstantUtils.mineRihtRrrow,
                    R.drawable.ic_mine_more_grey, R.drawable.ic_mine_more, ConstantUtils.mineHelpTxt,
                    redColor, defColor, view as TextView)
            }
            804 -> {
                mineLeftAndRightDrawable(ConstantUtils.mineHelpImg, R.drawable.ic_mine_help_black,
                    R.drawable.ic_mine_help, ConstantUtils.mineRihtRrrow,
                    R.drawable.ic_mine_more_grey, R.drawable.ic_mine_more, ConstantUtils.mineHelpTxt,
                    redColor, defColor, view as TextView)
            }
            805 -> {
                mineLeftAndRightDrawable(ConstantUtils.mineGwcImg, R.drawable.ic_mine_huiyuan_black,
                    R.drawable.ic_mine_huiyuan, ConstantUtils.mineRihtRrrow,
                    R.drawable.ic_mine_more_grey, R.drawable.ic_mine_more, ConstantUtils.mineHelpTxt,
                    redColor, defColor, view as TextView)
            }
            806 -> {
                mineLeftAndRightDrawable(ConstantUtils.mineGwcImg, R.mipmap.icon_mine_exchange_black,
                    R.mipmap.icon_mine_exchange, ConstantUtils.mineRihtRrrow,
                    R.drawable.ic_mine_more_grey, R.drawable.ic_mine_more, ConstantUtils.mineHelpTxt,
                    redColor, defColor, view as TextView)
            }
            807 -> {
                mineLeftAndRightDrawable(ConstantUtils.mineGwcImg, R.mipmap.icon_mine_history_black,
                    R.mipmap.icon_mine_history, ConstantUtils.mineRihtRrrow,
                    R.drawable.ic_mine_more_grey, R.drawable.ic_mine_more, ConstantUtils.mineHelpTxt,
                    redColor, defColor, view as TextView)
            }
        }
    }


    /**搜索背景*/
    fun homeTVSearchBg(context: Context,radius:Int=45):Drawable{
        // Builds a rounded gradient drawable whose radius defaults to 45; setDrawLeft passes 90
        // for the scan button. Mode 1 fills it with color_24FFFFFF, mode 2 with searchBgColor
        // (color_63333333 passed alongside), and other modes with color_63333333.
        return when (ConstantUtils.SWITCHSKIN) {
            1 -> {
                SkinSelectorUtil.mGradientDrawable(context,radius,ContextCompat.getColor(context,R.color.color_24FFFFFF))
            }
            2 -> {
                SkinSelectorUtil.mGradientDrawable(
                    context,
                    radius, SkinSelectorUtil.stringToColor(ContextCompat.getColor(context,R.color.color_63333333),ConstantUtils.searchBgColor))
            }
            else -> {
                SkinSelectorUtil.mGradientDrawable(context,radius,ContextCompat.getColor(context,R.color.color_63333333))
            }
        }
    }

    /**扫一扫*/
    fun homeScanQRCode(context: Context):Drawable{

        // The mode 1 branch reassigns the same icon, so only mode 2 can change the result. In mode
        // 2, a null result or an exception from SkinSelectorUtil.getDrawable with saoYiSaoImg
        // falls back to the bundled icon.
        var result=ContextCompat.getDrawable(context,R.drawable.icon_home_sacn_code) //默认
        if(ConstantUtils.SWITCHSKIN==1){
            result=ContextCompat.getDrawable(context,R.drawable.icon_home_sacn_code) //纯色皮肤
        }
        if(ConstantUtils.SWITCHSKIN==2){
            try {
                result=SkinSelectorUtil.getDrawable(context, ConstantUtils.saoYiSaoImg)
                if(result==null){
                    result=ContextCompat.getDrawable(context,R.drawable.icon_home_sacn_code)
                }
            }catch (e:Exception){
                result=ContextCompat.getDrawable(context,R.drawable.icon_home_sacn_code)
            }
        }
        // ContextCompat.getDrawable returns a nullable Drawable, so the result is asserted to meet
        // the non-null return type.
        return result!!
    }

    /**搜索全文字*/
    fun homeSearchImg(context: Context):Drawable{
        // Follows the same pattern as homeScanQRCode. The default is ic_search_gray and mode 1
        // uses ic_search_transparent. Mode 2 reads searchImg and falls back to ic_search_gray on a
        // null result or an exception.
        var result=ContextCompat.getDrawable(context,R.drawable.ic_search_gray) //默认

        if(ConstantUtils.SWITCHSKIN==1){
            result=ContextCompat.getDrawable(context, R.drawable.ic_search_transparent) //纯色皮肤
        }
        if(ConstantUtils.SWITCHSKIN==2){
            try {
                result=SkinSelectorUtil.getDrawable(context, ConstantUtils.searchImg)
                if(result==null){
                    result=ContextCompat.getDrawable(context, R.drawable.ic_search_gray)
                }
            }catch (e:Exception){
                result=ContextCompat.getDrawable(context, R.drawable.ic_search_gray)
            }
        }
        return result!!
    }
    /**搜索栏字*/
    fun homeSearchTvColor(context: Context):Int{
        // Mode 2 resolves the default color_24FFFFFF first and passes it with searchHomeTxtColor
        // to the two-argument stringToColor. Mode 1 uses color_52FFFFFF.
        return when (ConstantUtils.SWITCHSKIN) {
            1 -> {
                ContextCompat.getColor(context,R.color.color_52FFFFFF) //纯色皮肤
            }
            2 -> {
                val defaultColor=ContextCompat.getColor(context,R.color.color_24FFFFFF)
                SkinSelectorUtil.stringToColor(defaultColor,ConstantUtils.searchHomeTxtColor)
            }
            else -> {  //默认
                ContextCompat.getColor(context,R.color.color_24FFFFFF)
            }
        }
    }

    /**
     * 我的页面 字体颜色
     */
    fun mineTvColor():Int{
        // Returns a resolved color, looked up against the application context: color_333333 in
        // mode 1 and white otherwise.
        return ContextCompat.getColor(BaseApplication.getBaseApplication(),
            if(ConstantUtils.SWITCHSKIN==1) R.color.color_333333 else R.color.color_white)
    }

    /**
     * 我的页面 数量背景
     */
    fun mineTVMBg():Int{
        // Returns a drawable resource id, not a Drawable: the red badge in mode 1 and bg_ordernum
        // otherwise.
        return if(ConstantUtils.SWITCHSKIN==1)R.drawable.bg_ordernum_red else R.drawable.bg_ordernum
    }

    /**
     * 个人中心点击图片
     */
    fun mDrawableResImg(ai:Int):Int{
        // Looks up a drawable resource id by index, with the same index naming the same slot in
        // both tables. For example, 6 gives ic_mine_dingdan_black in mode 1 and ic_mine_dingdan
        // otherwise. An index outside 0 to 10 returns 0, which Android never assigns as a resource
        // id, so callers must check for it.
        if(ConstantUtils.SWITCHSKIN==1){
            return when (ai) {
                0 -> R.drawable.ic_mine_red_download
                4 -> R.drawable.ic_mine_gouwuche_black
                1 -> R.drawable.ic_mine_red_buy
                6 -> R.drawable.ic_mine_dingdan_black
                2 -> R.drawable.ic_mine_red_lishi
                7 -> R.drawable.ic_mine_black_set
                3 -> R.drawable.ic_mine_red_like
                8 -> R.drawable.ic_mine_help_black
                5 -> R.drawable.ic_mine_more_grey
                10 -> R.drawable.ic_search_white
                9 -> R.drawable.ic_search_red_bottom_bg
                else -> 0
            }
        }
        return when (ai) {
            0 -> R.drawable.ic_mine_download
            4 -> R.drawable.ic_mine_gouwuche
            1 -> R.drawable.ic_mine_buy
            6 -> R.drawable.ic_mine_dingdan
            2 -> R.drawable.ic_mine_lishi
            7 -> R.drawable.ic_mine_set
            3 -> R.drawable.ic_mine_like
            8 -> R.drawable.ic_mine_help
            5 -> R.drawable.ic_mine_more
            9 -> R.drawable.ic_search_bottom_bg
            10 -> R.drawable.ic_search_gray
            else -> 0
        }
    }

    /**
     * 设置我的字体颜色
     */
    fun setTxtColorResId(code:Int):Int{

       // Returns a resolved color int, not a resource id, looked up against the application
       // context. For example, code 7 gives color_BD7E10 in mode 1 and color_FFE4B6 otherwise, and
       // any unlisted code gives color_222222 in both.
       return if(ConstantUtils.SWITCHSKIN==1){

            when (code) {
        0 -> ContextCompat.getColor( BaseApplication.getBaseApplication(),R.color.color_EBA42A )
                1,3,4,6 -> ContextCompat.getColor( BaseApplication.getBaseApplication(),R.color.color_333333 )
                2 -> ContextCompat.getColor( BaseApplication.getBaseApplication(),R.color.color_999999 )
                5 -> ContextCompat.getColor( BaseApplication.getBaseApplication(),R.color.white )
                7 -> ContextCompat.getColor( BaseApplication.getBaseApplication(),R.color.color_BD7E10 )
                else -> ContextCompat.getColor( BaseApplication.getBaseApplication(),R.color.color_222222 )
            }
        }else{
            when (code) {
                0,7 -> ContextCompat.getColor( BaseApplication.getBaseApplication(),R.color.color_FFE4B6 )
                1 -> ContextCompat.getColor( BaseApplication.getBaseApplication(),R.color.color_white )
                3 -> ContextCompat.getColor( BaseApplication.getBaseApplication(),R.color.color_989898 )
                2,4,5 -> ContextCompat.getColor( BaseApplication.getBaseApplication(),R.color.color_838383)
                6 -> ContextCompat.getColor( BaseApplication.getBaseApplication(),R.color.color_999999)
                else -> ContextCompat.getColor( BaseApplication.getBaseApplication(),R.color.color_222222 )
            }
        }
    }


    /**
     * 设置多种模板
     */
    fun setTxtBg():Int{
       // Returns a drawable resource id: bg_eba42a_round_empty in mode 1 and bg_ffe4b6_round_empty
       // otherwise.
       return if(ConstantUtils.SWITCHSKIN==1)  R.drawable.bg_eba42a_round_empty else R.drawable.bg_ffe4b6_round_empty
    }

    fun setMtColor():Int{
        // s is 1 exactly when the mode is 1, so the result matches the drawable choice in
        // setTextViewDrawable.
        val s =if(ConstantUtils.SWITCHSKIN==1) 1 else 0

        return if(s==1) R.drawable.bg_bd7e10_round_empty else R.drawable.bg_ffe4b6_round_empty
    }

    /**
     * 获取音乐分类背景
     */
    fun setMusicPackageBg():Int{
        return  if(ConstantUtils.SWITCHSKIN==1) R.drawable.bg_music_package_class_red else R.drawable.bg_music_package_class_grid
    }

    /**
     * Codes taken by getIcClassImg; each value keys one entry in both of its tables.
     */
    const val classAllImg = 0
    const val classSirenImg = 1
    const val classChinaImg = 2
    const val classMingJiaImg = 3
    const val classQinXianImg = 4
    const val classShengYueImg = 5
    const val classJiaoXiangImg = 6
    const val classLifeImg = 7
    const val classKidsImg = 8
    const val classFengJingImg = 9
    const val classOtherImg = 10
    const val classOperaImg = 11
    const val classRoomImg = 12
    const val classDuZouImg = 13

    fun getIcClassImg(code: Int): Int {

        // For example, classOperaImg (11) returns ic_class_opera_golden in mode 1 and
        // ic_class_opera otherwise. Codes outside 0 to 13 return 0.
        return if (ConstantUtils.SWITCHSKIN == 1) {

            when (code) {
                0 -> R.mipmap.ic_class_all_golden
                10 -> R.mipmap.ic_class_other_golden
                3 -> R.mipmap.ic_class_mingjia_golden
                11 -> R.mipmap.ic_class_opera_golden
                6 -> R.mipmap.ic_class_jiaoxiang_golden
                4 -> R.mipmap.ic_class_qinxian_golden
                12 -> R.mipmap.ic_class_room_golden
                5 -> R.mipmap.ic_class_shengyue_golden
                7 -> R.mipmap.ic_class_life_golden
                1 -> R.mipmap.ic_class_siren_golden
                9 -> R.mipmap.ic_class_fengjing_golden
                2 -> R.mipmap.ic_class_china_golden
                8 -> R.mipmap.ic_class_kids_golden
                13 -> R.mipmap.ic_class_duzou_golden
                else -> 0
            }
        }else{
            when (code) {
                0 -> R.mipmap.ic_class_all
                10 -> R.mipmap.ic_class_other
                3 -> R.mipmap.ic_class_mingjia
                11 -> R.mipmap.ic_class_opera
                6 -> R.mipmap.ic_class_jiaoxiang
                4 -> R.mipmap.ic_class_qinxian
                12 -> R.mipmap.ic_class_room
                5 -> R.mipmap.ic_class_shengyue
                7 -> R.mipmap.ic_class_life
                1 -> R.mipmap.ic_class_siren
                9 -> R.mipmap.ic_class_fengjing
                2 -> R.mipmap.ic_class_china
                8 -> R.mipmap.ic_class_kids
                13 -> R.mipmap.ic_class_duzou
                else -> 0
            }
        }

    }

    fun SkinUiUtils() {}

    /**
     * Default-skin music package cell background: the checked grid drawable when selected, the
     * plain grid otherwise.
     */
    fun getDefDwBg(isSelected: Boolean): Int {

        return if(isSelected) R.drawable.bg_music_package_class_grid_checked else R.drawable.bg_music_package_class_grid
    }

    /**
     * Mode-1 counterpart of getDefDwBg. An unselected cell uses bg_music_package_class_tan_red
     * rather than a grid drawable.
     */
    fun getRedDwBg(isSelected: Boolean): Int {

        return  if(isSelected) R.drawable.bg_music_package_class_grid_checked_red else R.drawable.bg_music_package_class_tan_red
    }

}
