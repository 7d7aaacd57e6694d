package com.km.kmbaselib.business.bean

import java.util.ArrayList

/**
 * 支付信息
 */
data class OrderBean(
    var orderId: String,
    var orderNo: String,
    var amount: String,
    var isPay: String,
    var orderDesc: String,
    var orderStatus: String,
    var insertTime: String,
    var account: String,
    var payTypeList: ArrayList<PayTypeBean>,
    var cartContentModel: SearchBean
)
