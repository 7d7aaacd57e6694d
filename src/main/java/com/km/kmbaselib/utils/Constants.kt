/*
 * Rebuilds each page address from HUIYUAN_H5_URl on every read, so a later change to that base
 * shows at once; one eagerly built instance is shared.
 */
package com.km.kmbaselib.utils

/** 会员 H5 页面地址 */
class Constants private constructor() {
    /** 速成会员主页 */
    val SHENGRIKA_MAIN_URL: String get() = ConstantUtils.HUIYUAN_H5_URl + "main"
    /** 联系人页面 */
    val LIAISON_LINK: String get() = ConstantUtils.HUIYUAN_H5_URl + "liaison"

    companion object {
        private val instance = Constants()

        @JvmStatic
        fun getInstance(): Constants = instance
    }
}
