/*
 * Holds sixteen read-only, non-null string fields with no defaults, so each must be given when
 * constructing; going by their names, they hold image, colour and text values for a screen.
 */
package com.km.kmbaselib.business.bean

data class Mine(
    val headImg: String,
    val headTxtColor: String,
    val mineBuyImg: String,
    val mineDingDanDecBgColor: String,
    val mineDingDanDecColor: String,
    val mineDingDanImg: String,
    val mineDownloadImg: String,
    val mineGwcImg: String,
    val mineHelpImg: String,
    val mineHelpTxt: String,
    val mineLiShiImg: String,
    val mineLikeImg: String,
    val mineMenuBgColor: String,
    val mineMenuTxtColor: String,
    val mineRightRrrow: String,
    val mineSettingImg: String
)
