/*
 * Wraps one AudioDataModel in a read-only data property.
 */
package com.km.kmbaselib.business.bean

data class AudioDataBean(
    val data: AudioDataModel
)
