package com.km.kmbaselib.business.bean

/**
 * 分类搜索的结果：OBJTYPES 为各分类的条数，其余为各分类的数据
 */
data class SearchResultTypeBean(
    var OBJTYPES: List<SearchObjTypeBean>?,
    var video: SearchTypeDataBean?,
    var videolist: SearchTypeDataBean?,
    var audio: SearchTypeDataBean?,
    var audiolist: SearchTypeDataBean?,
    var yinyuechongaudio: SearchTypeDataBean?,
    var yinyuechongaudiolist: SearchTypeDataBean?,
    var article: SearchTypeDataBean?,
    var fee_audio: SearchTypeDataBean?,
    var fee_audiolist: SearchTypeDataBean?,
    var fee_clolumn: SearchTypeDataBean?
)

/** 一个分类的条数 */
data class SearchObjTypeBean(var value: String?, var count: Int)

/** 一个分类的数据 */
data class SearchTypeDataBean(var data: List<SearchResultBean>?, var total: Int = 0)
