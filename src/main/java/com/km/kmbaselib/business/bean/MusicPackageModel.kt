package com.km.kmbaselib.business.bean

/**
 * Counts, price and flags are all Strings that callers must parse, and every var feeds equals and
 * hashCode.
 */
data class MusicPackageModel(
        var musicPackageId: String,// 相册ID
        var musicPackageName: String,// 相册名称
        var musicNo: String,// 音乐数量
        var sale: String,
        var view: String,
        var price: String,// 售价
        var isPromotion: String,// 是否促销
        var isBuy: String,// 是否购买
        var isCollection: String,// 是否收藏
        var urlPic: String,// 封面
        var musicPackageDesc: String,// 描述
        var editorId: String,// 更新者ID
        var editor: String,// 更新者名称
        var editorPic: String,// 更新者头像
        var keywords: String// 分类ID集合
)
