@file:JvmName("ProjectionViewModelKt")

package com.garlenia.chncpa.ui.main.viewmodel

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo


//用于最终的投屏时使用的LelinkServiceInfo
public var useLelinkServiceInfo: LelinkServiceInfo? = null

//全局数组
public var lelinkMap = mutableMapOf<Int, String>()

//用于表明将要投屏到电视的链接
public var lelinkUrl: String = ""
