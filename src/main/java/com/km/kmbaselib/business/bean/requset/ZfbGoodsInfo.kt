/*
 * Mutable goods record whose defaults of empty strings and zeros allow construction with no
 * arguments.
 */
package com.km.kmbaselib.business.bean.requset

data class ZfbGoodsInfo(
    var goodsDesc: String = "",
    var goodsProduct: String = "",
    var num: Int = 0,
    var payCardInfoId: Int = 0,
    var payCardRuleId: Int = 0
)
