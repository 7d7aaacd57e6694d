/*
 * Opens the image through the content resolver, decodes it into a bitmap and passes it to the
 * ZXing-based decoder.
 */
package com.garlenia.chncpa.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.king.zxing.util.CodeUtils

/**
 * 解析相册图片中的二维码，返回其内容；图片读不出或没有二维码时返回 null。
 */
object QRCodeUtils {
    fun parseQRCode(context: Context, uri: Uri): String? {
        // A null stream or an image that cannot be decoded returns null before any QR decoding is
        // tried.
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return null
        return CodeUtils.parseQRCode(bitmap)
    }
}
