/*
 * Holds one order record: amounts, timestamps, status and type codes with their names, and five
 * nested purchase-info objects for different goods kinds. Required values are read-only, while the
 * trailing display fields are mutable, default to empty strings, and all but bianliString accept
 * null.
 */
package com.km.kmbaselib.business.bean

/**
 * Because this is a data class, equals, hashCode and copy cover the mutable var fields too, so
 * changing them after construction changes equality.
 */
data class OrderNewData(
        val actualAmt: Double,
        val businessType: Int,
        val createTime: Long,
        val memberId: String,
        val newTime: Long,
        val orderId: String,
        val orderStatus: Int,
        val orderStatusName: String,
        val orderType: Int,
        val orderTypeName: String,
        val orgId: String,
        val payMemberBuyGoodsInfo: PayMemberBuyGoodsInfo,
        val payMemberBuyGoodsMusicInfo: PayMemberBuyGoodsMusicInfo,
        val payMemberBuyGoodsColumnInfo: PayMemberBuyGoodsColumnInfo,
        val payMemberBuyGoodsLiveInfo: PayMemberBuyGoodsLiveInfo,
        val payMemberBuyGoodsMusicPackageInfo: PayMemberBuyGoodsMusicPackageInfo,
        val payTime: Long,
        val payType: String,
        val preTime: Long,
        val totalAmt: Double,
        val type: Int,
        var bianliString: String = "",
        var phone: String? = "",
        var presentName: String? = "",
        var presentStatus: String? = "",
        var presentShort: String? = ""
)
