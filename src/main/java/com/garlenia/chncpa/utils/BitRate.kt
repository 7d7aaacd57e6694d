package com.garlenia.chncpa.utils

/**
 * Ordered from lowest to highest quality, as chosen by getRateByBandWidth.
 */
enum class BitRate {
    FAST,//流畅
    STAND,//标清
    HIGH,//高清
    SUPER //超高清
}
