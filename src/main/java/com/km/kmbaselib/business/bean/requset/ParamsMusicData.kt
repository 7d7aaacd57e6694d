package com.km.kmbaselib.business.bean.requset

//获取音乐集数

data class ParamsMusicData(
    val uid: String,          // 用户ID
    val composerId: String,     //作曲家ID
    val musicCategoryId: String,//分类ID
    val startNo: Int,//请求开始位置
    val endNo: Int,//请求结束位置
    val productId:String,//产品标识
    var source: String = "1",
)
