/*
 * Request parameters for a music search by queryStr and dataType, paged by startNo and endNo;
 * source defaults to "1".
 */
package com.km.kmbaselib.business.bean.requset

data class ParamsMusicSearchData(
    val productId: String,
    val uid: String,
    val queryStr: String,
    val dataType: Int,
    val startNo: String,
    val endNo: String,
    var source:String="1" //设备来源
)
