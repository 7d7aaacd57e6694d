/*
 * Resolves each named folder under the external files directory, or under the internal files
 * directory when that returns null.
 */
package com.km.kmbaselib.utils

import android.content.Context
import java.io.File

/**
 * 应用文件目录：下载、音频缓存、皮肤、json；都以分隔符结尾，并在取用时建好
 */
object AppPath {
    private fun dir(name: String, context: Context = Utils.getContext()): String {
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        val dir = File(root, name)
        if (!dir.exists()) dir.mkdirs()
        // The trailing separator lets callers append a file name directly, as in ".../download/" +
        // "a.mp3".
        return dir.absolutePath + File.separator
    }

    @JvmStatic
    fun getDownloadPath(): String = dir("download")

    @JvmStatic
    fun getAudioPath(): String = dir("audio")

    @JvmStatic
    fun getSkinPath(): String = dir("skin")

    @JvmStatic
    fun getJsonPath(context: Context): String = dir("json", context)
}
