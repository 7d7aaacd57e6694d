package com.km.kmbaselib.business.bean.requset

//获取栏目数据

data class ParamsColumnData(
    val uid: String,          // 用户ID
    val columnType: String,     //栏目类型
    val startNo: Int,//请求开始位置
    val endNo: Int,//请求结束位置
    val productId: String,
    var source: String = "1",
)
