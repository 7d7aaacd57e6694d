package com.km.kmbaselib.business.network.newa

import com.km.kmbaselib.utils.MD5

/** 16 位 MD5（32 位的中间 16 位） */
object MD5Utils {
    @JvmStatic
    fun md5for16(text: String): String = MD5.md5(text).substring(8, 24)
}
