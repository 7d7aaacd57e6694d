package com.km.kmbaselib.business.bean

/**
 * 获取音乐礼物响应Body
 */
data class UserGiftMusicBean(
    var mobile: String,
    var contend: String,
    var userGiftId: String,
    var orderId: String,
    var orderNo: String,
    var giftName: String,
    var isPay: String,
    var userGiftInstanceId: String,
    var insertTime: String,
    var sendStatus: String,
    var giftTime: String,
    var orderFlag: String,
    var exchangeCode: String,
    var acceptFlag: String,
    var smsContend: String,
    var cartContentModel: SearchBean
)
