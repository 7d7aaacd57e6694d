package com.km.kmbaselib.business.bean

/**
 * One music goods entry for a member purchase. As a data class, equality, hashCode and copy cover
 * every field, including the three Double prices, which are not exact decimal amounts.
 */
data class PayMemberBuyGoodsMusicInfo(
    val actCharge: Double,// 活动优惠价格
    val audioNumber: String,// 音频编号
    val charge: Double,// 售价
    val columnType: Int,// 栏目类型
    val composerId: String,// 作曲家Id
    val composerName: String,// 作曲家名称
    val composerShortCn: String,// 作曲家名称简称
    val duration: String,// 音乐时长
    val expiredTime: Long,// 过期时间
    val goodsDesc: String,// 商品描述
    val goodsName: String,// 商品名称
    val goodsSpec: String,// 商品规格
    val imgUrl: String,// 图片URL
    val isDiscount: Int,// 是否打折
    val musicDesc: String,// 音乐简介
    val musicEnglishName: String, // 		音乐英文名称
    val musicId: String,// 音乐Id
    val musicName: String,// 		音乐名称
    val num: Int,// 数量
    val origialVideoId: String,// 原始视频Id
    val payCardInfoId: Int,// 支付卡信息id
    val payCardRuleId: Int,// 支付卡规则id
    val previewDuration: String,  // 预览时长
    val previewUrl: String,// 预览音乐URL
    val productCharge: Double,// 商品售价
    val productId: String,// 商品ID
    val type: Int,//类型
)
