/*
 * Every field is nullable, so readers must check data and both ids.
 */
package com.km.kmbaselib.business.bean

/**
 * 单个音频的专辑信息：所属专辑 id（逗号分隔）和原专辑 id
 */
data class AudioSingleCollectionDataBean(val data: Data?) {
    data class Data(val album_ids: String?, val origin_album_id: String?)
}
