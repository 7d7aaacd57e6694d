/*
 * Request parameters for one music package, paged by startNo and endNo; source defaults to "1"
 * when the caller omits it.
 */
package com.km.kmbaselib.business.bean.requset

data class ParamsMusicPackageDetalisData(
    val uid :String,
    val musicPackageId :String ,  //歌单ID
    val startNo :String,
    val endNo :String,
    val productId :String,
    var source:String="1" //设备来源
)
