/*
 * Each constant's type string is compared by SearchAllTypeModel with a tab's tabType to pick the
 * matching result list.
 */
package com.garlenia.chncpa.ui.main.viewmodel

/**
 * 搜索分类：type 是搜索接口的 type 参数，也是结果的 OBJECTTYPE 和分类标签的 tabType
 */
enum class SearchType(val type: String) {
    ALL("all"),
    RECOMMEND("recommend"),
    QUANQUKU("quanquku"),
    VIDEO("video"),
    VIDEO_LIST("videolist"),
    AUDIO("audio"),
    AUDIO_LIST("audiolist"),
    YIN_YUE_AUDIO("yinyuechongaudio"),
    YIN_YUE_AUDIO_LIST("yinyuechongaudiolist"),
    ARTICLE("article"),
    FEE_AUDIO("fee_audio"),
    FEE_AUDIO_LIST("fee_audiolist"),
    FEE_CLOLUMN("fee_clolumn")
}
