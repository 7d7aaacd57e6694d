/*
 * Holds one album in a mutable data property that can be replaced after construction.
 */
package com.km.kmbaselib.business.bean

data class AudioAlbumInfo(var data: AudioAlbumBean)
