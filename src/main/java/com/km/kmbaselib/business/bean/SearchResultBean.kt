/*
 * Holds one search result as a mutable Kotlin data class whose properties all have defaults, empty
 * strings or zero, so an instance can be built with no arguments and filled in field by field.
 */
package com.km.kmbaselib.business.bean

/**
 * Being a data class, equality, hashCode, toString and copy cover every constructor property.
 * COLUMNTYPE, TOPFLAG and VIPFLAG are the only Int fields, and every other field is a String.
 */
data class SearchResultBean(
        var ID: String = "",
        var DRETITLE: String = "",
        var IMAGELINK2: String = "",
        var PLAYTIME: String = "",
        var DURATION: String = "",
        var IMAGELINK: String = "",
        var goodsImg: String = "",
        var VIDEOCOUNT: String = "",
        var PAGELINK: String = "",
        var ALBUMIMAGELINK: String = "",
        var ALBUMID: String = "",
        var SOURCEDB_ID: String = "",
        var DETAILSID: String = "",
        var DRECONTENT: String = "",
        var COLUMNTYPE: Int = 0,
        var DIRECTOR: String = "",
        var TOPFLAG: Int = 0,
        var VIPFLAG: Int = 0,
        var OBJECTTYPE: String = "",
        var PUBTIME: String = "",
        var price: String = "",
        var VIDEOTYPE: String = "",
        var originalPrice:String="",
        var FEE_TYPE: String = "",
        var VTYPE: String = "",
        var XWID: String = "",
        var isBuy: String = "",
        var TITLE_EN: String = ""
)
