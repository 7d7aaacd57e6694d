package com.garlenia.chncpa.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The projection's variant list: each stream of a master playlist keyed by its bandwidth / 1024, with relative paths made absolute. */
class M3u8MainUtilTest {

    @Test
    fun variantsByBandwidth() {
        val master = "#EXTM3U\n" +
            "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=460800\n450/main.m3u8\n" +
            "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=1228800\n/hls/1200/main.m3u8\n"
        val map = M3u8MainUtil.readFile("http://v.example/hls/v7/main.m3u8", master)
        assertEquals(mapOf(450 to "http://v.example/hls/v7/450/main.m3u8", 1200 to "http://v.example/hls/1200/main.m3u8"), map)
    }
}
