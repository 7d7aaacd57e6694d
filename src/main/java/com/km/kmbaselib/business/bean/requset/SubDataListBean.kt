package com.km.kmbaselib.business.bean.requset

/**
 * 会员专区模板的一项：vtype 跳转类型，itemId、url 跳转目标，img1 图片
 */
data class SubDataListBean(
    var vtype: String?,
    var itemId: String?,
    var url: String?,
    var title: String?,
    var img1: String?
)
