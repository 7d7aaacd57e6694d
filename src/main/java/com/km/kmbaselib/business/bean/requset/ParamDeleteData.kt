/*
 * Parameters for deleting an order: callers must supply uid and orderId, and every other field has
 * a default.
 */
package com.km.kmbaselib.business.bean.requset

import com.km.kmbaselib.business.network.newa.NewCommonUtil
import com.km.kmbaselib.business.network.newa.NewDeviceUtil
import com.km.kmbaselib.utils.ConstantUtils

/**
 * Each default expression, such as the ip and device id calls, runs again for every construction
 * that omits it; ip and source stay mutable afterwards.
 */
data class ParamDeleteData(
    val uid: String,
    val orderId: String,
    var ip: String = NewCommonUtil.getIPAddress(true),
    val productId: String = ConstantUtils.HUIYUAN_PRODUCTID,
    val deviceNo: String = NewDeviceUtil.getUniqueDeviceId(),
    var source: String = "1"
)
