/*
 * Mutable data class holding eleven nullable strings, such as start and end times, ids, title,
 * image links and description, with generated equality and copy.
 */
package com.km.kmbaselib.rxbus.event

data class LiveDataBean(
        var starttime: String?,
        var endtime: String?,
        var mid: String?,
        var itemId: String?,
        var title: String?,
        var imgurl: String?,
        var shareImg: String?,
        var imgurlDz: String?,
        var liveId: String?,
        var description: String?,
        var ncpavip: String?
)
