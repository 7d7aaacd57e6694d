/*
 * Pairs a submitted cart's order id, order number, insert time and account with mutable lists of
 * music, packages and services.
 */
package com.km.kmbaselib.business.bean

import com.km.kmbaselib.player.MusicBean

data class SubmitShopCartBean(
    var orderId: String, // 订单ID
    var orderNo: String, // 订单号
    var insertTime: String,
    var account: String,
    var musicList: ArrayList<MusicBean>,
    var musicPackageList: ArrayList<MusicPackageBean>,
    var musicServiceList: ArrayList<MusicServiceBean>
)
