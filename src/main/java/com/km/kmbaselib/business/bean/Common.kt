/*
 * Holds a fixed set of appearance values as plain strings, with no logic of its own; even the
 * flag-like isGrayImage is a String, so any parsing falls to whoever reads it.
 */
package com.km.kmbaselib.business.bean

/**
 * All 29 properties are non-null Strings with no defaults, so every value must be supplied when an
 * instance is built; equals, hashCode and copy cover all of them.
 */
data class Common(
    val bgBottomIcon: String,
    val bgTopIcon: String,
    val bgcolor: String,
    val changeIcon: String,
    val changeTxtColor: String,
    val home_icon: String,
    val home_normal_icon: String,
    val indicatorNormalTxtColor: String,
    val indicatorTxtColor: String,
    val indicatorTxtlineColor: String,
    val indicatorlineBg: String,
    val indicatorlineColor: String,
    val isGrayImage: String,
    val itemTxtColor: String,
    val leftLogo: String,
    val listTxtColor: String,
    val live__normal_icon: String,
    val live_icon: String,
    val mine_icon: String,
    val mine_normal_icon: String,
    val navigationColor: String,
    val navigationNormalTxtColor: String,
    val navigationTxtColor: String,
    val tagBgColor: String,
    val tagTxtColor: String,
    val audioTagTextAndBorderColor: String,
    val topTitleColor: String,
    val video_icon: String,
    val video_normal_icon: String
)
