/*
 * Plain mutable holder for share content. Every field is nullable except shareType, which defaults
 * to 0.
 */
package com.garlenia.chncpa.share

/**
 * 分享内容：标题、描述、链接、图片、内容 id；shareType 2 为视频（微博发图文）。
 */
class ShareModel {
    var title: String? = null
    var desc: String? = null
    var url: String? = null
    var image: String? = null
    var uuid: String? = null
    var shareType: Int = 0
}
