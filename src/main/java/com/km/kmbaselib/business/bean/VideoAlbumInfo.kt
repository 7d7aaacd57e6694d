/*
 * Wraps a single AllAlbumBean under one mutable data property.
 */
package com.km.kmbaselib.business.bean

data class VideoAlbumInfo(var data: AllAlbumBean)
