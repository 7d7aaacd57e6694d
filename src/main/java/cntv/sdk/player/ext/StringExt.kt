/*
 * String helpers for building GET URLs, checking JSON text, producing MD5 hex digests, swapping a
 * URL's host, parsing numbers with fallbacks, and reading a stream as text. setGetParams relies on
 * builderUrl to leave the URL ending in "?" or "&", then appends unencoded key=value pairs and
 * trims the final "&".
 */
package cntv.sdk.player.ext

import android.net.Uri

import cntv.sdk.player.tool.LogUtils

import com.google.gson.JsonParser

import java.io.InputStream
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * 组装链接
 */
fun String.builderUrl(): String {
    // Makes the URL ready for another query pair, e.g. "a.com/p" becomes "a.com/p?", "a.com/p?x=1"
    // becomes "a.com/p?x=1&", and "a.com/p?" or "a.com/p?x=1&" stay unchanged.
    var url = this
    if (!url.contains("?")) {
        url += "?"
    } else if (url.contains("?") && !url.endsWith("&") && !url.endsWith("?")) {
        url += "&"
    }
    return url
}

/**
 * 判断JSON是否合法
 */
fun String.isJsonString(): Boolean {
    try {
        val content = this
        // Blank or whitespace-only text counts as invalid before Gson is asked to parse it.
        if (content.isBlank()) return false
        JsonParser.parseString(content)
        return true
    } catch (e: Exception) {
        return false
    }
}

/**
 * MD5摘要
 */
fun String.md5(): String {
    val input = this
    return try {
        val digest = MessageDigest.getInstance("MD5")
        // Kotlin's toByteArray encodes as UTF-8, so the digest is of the UTF-8 bytes.
        val result: ByteArray = digest.digest(input.toByteArray())
        val sb = StringBuffer()
        for (b in result) {
            // Masking with 0xff maps the signed byte to 0..255, and single digits are zero-padded,
            // e.g. byte 10 gives "a" then "0a", so the result is 32 lowercase hex characters.
            var wq = Integer.toHexString(b.toInt() and 0xff)
            if (wq.length < 2) {
                wq = "0$wq"
            }
            sb.append(wq)
        }
        sb.toString()
    } catch (e: java.lang.Exception) {
        LogUtils.e("MD5", e.toString())
        // On failure the input itself is returned, not a digest.
        input
    }
}

/**
 * 替换Url hostName
 */
@Suppress("FunctionName")
fun replaceHostUrl(inputContent: String, url: String): String {
    try {
        val host = Uri.parse(url).host
        // 无主机时原样返回
        if (host.isNullOrEmpty()) {
            return url
        }
        // String.replace swaps every occurrence of the host text in the whole URL for
        // inputContent.
        return url.replace(host?.toString() ?: "", inputContent)
    } catch (exception: Exception) {
        return url
    }
}

/**
 * Returns -2 for text that is not a valid Int, including "", "12a" and values outside the Int
 * range.
 */
fun String.safeToInt(): Int =
    this.toIntOrNull() ?: -2

/**
 * Returns 0 for text that is not a valid Long.
 */
fun String.safeToLong(): Long =
    this.toLongOrNull() ?: 0

/**
 * 设置GET参数
 */
fun String.setGetParams(params: java.util.HashMap<String, String>): String {
    var url = this
    val builder = StringBuilder(url.builderUrl())
    if (params.isNotEmpty()) {
        if (!builder.endsWith("?") && !builder.endsWith("&")) {
            builder.append("?")
        }
    }
    // Values are appended without URL encoding, in HashMap iteration order, e.g. "a.com" with
    // {id=5} builds "a.com?id=5&".
    params.forEach { it ->
        val key = it.key
        val value = it.value
        builder.append(
            "$key=$value&"
        )
    }
    url = builder.toString()
    url =
        if (url.endsWith("&")) builder!!.subSequence(0, builder.lastIndex).toString() else builder.toString()
    return url
}

/**
 * Read the entire content of the stream into a string.
 * @param charset character set to use.
 * By default uses UTF-8 charset.
 * @return the entire content of the stream as a String.
 */
fun InputStream.text(charset: Charset = Charsets.UTF_8): String = readBytes().toString(charset)
