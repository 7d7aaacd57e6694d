package com.km.kmbaselib.business.bean

/**
 * 速成会员权益详情：权益 id、联系人电话、购票电话
 */
data class LiveSuchengDetailBean(
    var equityId: String? = null,
    var liaisonPhone: String? = null,
    var ticketPhone: String? = null
)
