/*
 * Wraps one VideoCollectionDataListBean under a single mutable data property.
 */
package com.km.kmbaselib.business.bean

data class VideoCollectionDataBean(var data: VideoCollectionDataListBean)
