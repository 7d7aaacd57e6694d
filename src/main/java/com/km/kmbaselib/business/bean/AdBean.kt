/*
 * One ad entry: link and image URLs, ipad variants, plus start and end times.
 */
package com.km.kmbaselib.business.bean

data class AdBean(var url:String?,var imgUrl:String?,var ipadUrl:String?,var ipadimgUrl:String?,var startTime:String?,var endTime:String?)
