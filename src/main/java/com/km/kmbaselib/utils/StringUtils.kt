/*
 * A helper that strips one pair of surrounding double quotes from a string.
 */
package com.km.kmbaselib.utils

import android.text.TextUtils

class StringUtils {
    companion object {
        //处理字符串带双引号的问题
        fun handleStr(str: String): String {
            if (TextUtils.isEmpty(str)) {
                return ""
            }
            var res = str
            val len: Int = res.length
            // A quote pair is removed only when both ends are quotes and the length is over 1. For
            // example, "\"ab\"" becomes "ab", while a lone "\"" is returned unchanged.
            if (len > 1 && (res[0] == '\"' && res[len - 1] == '\"')) {
                res = res.substring(1, len - 1)
            }
            return res
        }
    }
}
