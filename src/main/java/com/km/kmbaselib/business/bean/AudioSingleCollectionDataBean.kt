package com.km.kmbaselib.business.bean

/**
 * 单曲所属专辑：album_ids 为逗号分隔的专辑 id，origin_album_id 为原专辑
 */
data class AudioSingleCollectionDataBean(
    val data: AudioSingleCollectionData?
) {
    /** 专辑 id */
    data class AudioSingleCollectionData(
        val album_ids: String?,
        val origin_album_id: String?
    )
}
