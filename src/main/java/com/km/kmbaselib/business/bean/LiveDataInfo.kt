/*
 * Plain holder pairing LiveContentData with a code string; it is not Parcelable itself.
 */
package com.km.kmbaselib.business.bean

data class LiveDataInfo(
	var data: LiveContentData,
	var code: String
)
