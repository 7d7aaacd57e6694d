/*
 * Thin wrappers over java.io.File for deleting, creating and locating paths. The results of delete
 * and mkdirs are not passed back, while createNewFile can throw an IOException.
 */
package com.km.kmbaselib.utils

import android.content.Context
import java.io.File

/** 文件与目录操作 */
object FileUtils {
    @JvmStatic
    fun delFile(path: String?) {
        if (path.isNullOrEmpty()) return
        val file = File(path)
        // A directory path is left untouched here; delDir removes whole trees.
        if (file.isFile) file.delete()
    }

    @JvmStatic
    fun delDir(path: String) {
        File(path).deleteRecursively()
    }

    @JvmStatic
    fun createDir(path: String): File {
        val dir = File(path)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    @JvmStatic
    fun createFile(path: String): File {
        val file = File(path)
        // Parents are created first so that createNewFile does not fail on a missing folder.
        file.parentFile?.mkdirs()
        if (!file.exists()) file.createNewFile()
        return file
    }

    @JvmStatic
    fun getCacheDir(context: Context): String =
        (context.externalCacheDir ?: context.cacheDir).absolutePath
}
