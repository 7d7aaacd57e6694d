/*
 * Holds the data for one navigation jump: a required vType code plus optional id, URL, title,
 * source and flag strings that default to empty.
 */
package com.km.kmbaselib.router

data class JumpTypeBean(var vType: String,
                        var itemId: String? = "",
                        var itemUrl: String? = "",
                        var mid: String? = "",
                        var vipFlag: String? = "",//0不可观看  1可观看
                        var title: String? = "",
                        var source: String? = "",
                        var modelBottomId:String? = "",//模板id（区分推荐 底部sourse区分banner等）
                        var cmsId:String? = ""
)
