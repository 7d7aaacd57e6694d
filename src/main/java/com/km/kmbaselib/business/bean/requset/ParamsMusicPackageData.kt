package com.km.kmbaselib.business.bean.requset

//获取音乐套餐数据

data class ParamsMusicPackageData(
    val uid: String,          // 用户ID
    val musicPackageCategoryId: String,     //套餐分类ID
    val startNo: String,//请求开始位置
    val endNo: String,//请求结束位置
    val productId:String,
    var source: String = "1",
)
