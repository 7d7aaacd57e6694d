/*
 * Paged order-list parameters; uid, type, page and size are required, and every other field has a
 * default.
 */
package com.km.kmbaselib.business.bean.requset

import com.km.kmbaselib.business.network.newa.NewCommonUtil
import com.km.kmbaselib.business.network.newa.NewDeviceUtil
import com.km.kmbaselib.utils.ConstantUtils

/**
 * Defaults are evaluated per instance whenever omitted; ip, source, orderStatus and presentStatus
 * are var, and both status filters start as null.
 */
data class ParamMyOrderData(
    val uid: String,
    val type: Int,
    val page: Int,
    val size: Int,
    var ip: String = NewCommonUtil.getIPAddress(true),
    val productId: String = ConstantUtils.HUIYUAN_PRODUCTID,
    val deviceNo: String = NewDeviceUtil.getUniqueDeviceId(),
    var source: String = "1",
    var orderStatus: String? = null,
    var presentStatus: String? = null
)
