package com.km.kmbaselib.business.bean.requset

//商品信息
data class GoodsInfo(
    var goodsDesc:String="",
    var goodsProduct:String="",
    var num: Int = 0,
    var payCardInfoId: Int = -1,
    var payCardRuleId: Int = -1
)
