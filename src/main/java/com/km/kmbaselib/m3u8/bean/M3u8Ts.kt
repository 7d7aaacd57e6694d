package com.km.kmbaselib.m3u8.bean

data class M3u8Ts(
    var urlPath: String = "",
    var seconds: Float = 0f,       // 小片段的长度, 单位是 s
    var position: Int = 0,        // 该小片段所在的位置
) {
    // Zero-padded position, keeping the extension of urlPath when it has one
    val name: String
        get() {
            val list = urlPath.substringBefore("?").substringBefore("#").substringAfterLast("/").split(".")
            return if (list.size == 1) {
                String.format("%05d", position)
            } else {
                // Position 7 and "seg.ts" give "00007.ts"; positions above 99999 print more than
                // five digits.
                String.format("%05d.%s", position, list[list.size - 1])
            }
        }

    val fileName: String
        get() {
            val list = urlPath.split("/")
            // Without a slash this returns the whole urlPath.
            return list[list.size - 1]
        }
}
