package com.km.kmbaselib.business.bean

/**
 * 描述: 数字专辑: 音乐列表
 */
data class DigitalDetailMusicListBean (
    var videoAlbum: ArrayList<VideoAlbumBean>,
    var videoList: ArrayList<VideoListBean>
)
