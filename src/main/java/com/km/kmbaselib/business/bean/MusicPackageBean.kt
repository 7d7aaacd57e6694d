/*
 * Carries one music package's editor details, descriptions, keywords, price, purchase and
 * collection flags, and its list of tracks.
 */
package com.km.kmbaselib.business.bean

import com.km.kmbaselib.player.MusicBean

/**
 * Only isBuy has a default, the string "2", which is used when a caller leaves it out; the flags
 * and price are kept as strings.
 */
data class MusicPackageBean(
    val editor: String,
    val editorId: String,
    val editorPic: String,//作者顶图
    var editorProfile: String,//作者简介
    val imgUrl: String,
    var isBuy: String = "2",
    val isCollection: String,
    val keywords: String,
    val musicNo: String,
    val musicPackageDesc: String,//包简介
    val musicPackageId: String,
    val musicPackageName: String,
    val price: String,
    var musicList: ArrayList<MusicBean>
)
