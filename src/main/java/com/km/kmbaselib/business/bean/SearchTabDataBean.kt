package com.km.kmbaselib.business.bean

/**
 * 搜索结果的分类标签：tabType 为分类（与 SearchResultTypeBean.OBJTYPES 的 value 对应），num 为条数
 */
data class SearchTabDataBean(
    var title: String,
    var tabType: String,
    var image: String? = null,
    var num: Int = 0
)
