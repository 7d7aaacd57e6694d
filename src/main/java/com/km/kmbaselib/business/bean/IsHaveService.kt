package com.km.kmbaselib.business.bean

/**
 * @Des：判断是否已订购的后台bean
 *        isService : 是否已订购
 *        serviceDeadline：到期时间
 *
 */

data class IsHaveService (
        var isService: String,
        var serviceDeadline: String
                     )
