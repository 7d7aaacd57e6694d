/*
 * Plain holder for a LiveAlbumBaseBean under data; it is not Parcelable itself.
 */
package com.km.kmbaselib.business.bean

data class LiveAlbumInfo(
	var data: LiveAlbumBaseBean
)
