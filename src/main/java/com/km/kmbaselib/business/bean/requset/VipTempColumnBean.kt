package com.km.kmbaselib.business.bean.requset

/**
 * 会员专区栏目：各模板的数据
 */
data class VipTempColumnBean(
    var dataList: ArrayList<VipTempDataListBean>
)
