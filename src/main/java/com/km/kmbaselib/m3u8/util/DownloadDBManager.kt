/*
 * Singleton that forwards every read and write of download records to DownloadDBHelper without
 * adding logic, so all callers share one helper.
 */
package com.km.kmbaselib.m3u8.util

import android.content.Context
import com.km.kmbaselib.m3u8.entity.DownloadEntity

/**
 * 下载记录库（download.db）的单例入口
 */
class DownloadDBManager private constructor(context: Context) {
    /**
     * The helper gets the application context, so an Activity passed to getInstance is not
     * retained.
     */
    private val helper = DownloadDBHelper(context.applicationContext)

    /**
     * Each read of this property calls the helper again; no list is cached here.
     */
    val downloadList: MutableList<DownloadEntity>
        get() = helper.getDownloadList()

    fun getDownloadByPid(pid: String): DownloadEntity? = helper.getDownloadByPid(pid)

    fun isDownloadExistsByPid(pid: String): Boolean = helper.isDownloadExistsByPid(pid)

    fun insertDownload(entity: DownloadEntity) = helper.insertDownload(entity)

    fun updateDownloadByPid(entity: DownloadEntity) = helper.updateDownloadByPid(entity)

    fun updateDownloadStateByPid(pid: String, state: Int) = helper.updateDownloadStateByPid(pid, state)

    fun updateDownloadProgressByPid(pid: String, progress: Int) = helper.updateDownloadProgressByPid(pid, progress)

    fun deleteDownloadByPid(pid: String) = helper.deleteDownloadByPid(pid)

    companion object {
        @Volatile
        private var instance: DownloadDBManager? = null

        // Double-checked locking on the companion; the Volatile field makes the built instance
        // visible to other threads. The first caller's context is used, and later contexts are
        // ignored.
        @JvmStatic
        fun getInstance(context: Context): DownloadDBManager =
            instance ?: synchronized(this) {
                instance ?: DownloadDBManager(context).also { instance = it }
            }
    }
}
