/*
 * Downloads media for DownloadEntity records one at a time on a single background thread. start
 * queues a task and schedules runNext, which moves the head of the queue into current, calls
 * download, and reschedules itself so the queue drains in order. download parses the playlist,
 * fetches missing segments into a per-pid folder, joins them into one file and writes each state
 * change to the record store. stop and delete reach the running task only through the volatile
 * stopPid flag. Every listener callback is posted to the main thread.
 */
package com.km.kmbaselib.m3u8

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.km.kmbaselib.m3u8.bean.M3u8
import com.km.kmbaselib.m3u8.bean.M3u8State
import com.km.kmbaselib.m3u8.bean.M3u8Ts
import com.km.kmbaselib.m3u8.entity.DownloadEntity
import com.km.kmbaselib.m3u8.listener.OnM3u8DeleteListener
import com.km.kmbaselib.m3u8.listener.OnM3u8DownloadListener
import com.km.kmbaselib.m3u8.util.DownloadDBManager
import com.km.kmbaselib.utils.AppPath
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.LinkedList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * m3u8 下载：任务排队逐个下载。先取 m3u8 列表，逐个下载分片到 <下载目录>/<pid>/，
 * 再按顺序合并为 <下载目录>/<pid>.ts（fileName）；地址不是 m3u8 列表时整个文件当作一个分片。
 * 状态与进度写入下载记录库，并在主线程通知监听者。
 */
class M3u8Manager private constructor(context: Context) {
    private val dbManager = DownloadDBManager.getInstance(context)
    private val client = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()
    /**
     * A single thread means at most one download runs at a time.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val queue = LinkedList<DownloadEntity>()
    /**
     * Copied inside post on the main thread, so a listener may unregister during its own callback.
     */
    private val downloadListeners = mutableListOf<OnM3u8DownloadListener>()
    private val deleteListeners = mutableListOf<OnM3u8DeleteListener>()

    @Volatile
    private var current: DownloadEntity? = null

    /**
     * Stop request for the running pid; download checks it before each segment, so the segment in
     * flight finishes first.
     */
    @Volatile
    private var stopPid: String? = null

    /** 排队中和正在下载的任务数 */
    val queueSize: Int
        get() = synchronized(queue) { queue.size + if (current != null) 1 else 0 }

    fun registerDownloadListeners(listener: OnM3u8DownloadListener) {
        if (!downloadListeners.contains(listener)) downloadListeners.add(listener)
    }

    fun unregisterDownloadListeners(listener: OnM3u8DownloadListener) {
        downloadListeners.remove(listener)
    }

    fun registerDeleteListeners(listener: OnM3u8DeleteListener) {
        if (!deleteListeners.contains(listener)) deleteListeners.add(listener)
    }

    fun unregisterDeleteListeners(listener: OnM3u8DeleteListener) {
        deleteListeners.remove(listener)
    }

    /**
     * 下载一首：已有下载记录时不再添加并回调 false，否则记入下载库、开始下载并回调 true
     */
    fun downloadSingleVideo(entity: DownloadEntity, callback: (Boolean) -> Unit) {
        // An existing record in any state blocks a second download of the same pid.
        if (dbManager.isDownloadExistsByPid(entity.pid)) {
            callback(false)
            return
        }
        entity.state = M3u8State.STATE_NON
        entity.startTime = System.currentTimeMillis()
        dbManager.insertDownload(entity)
        start(entity)
        callback(true)
    }

    /** 把任务排入下载队列 */
    fun start(entity: DownloadEntity) {
        synchronized(queue) {
            // A pid that is already running or queued is ignored, and no onStarPre is posted.
            if (current?.pid == entity.pid || queue.any { it.pid == entity.pid }) return
            queue.add(entity)
        }
        post { it.onStarPre(entity) }
        // Extra runNext calls find the queue empty or a task current and return.
        executor.execute { runNext() }
    }

    /** 停止一个任务（排队中的移出队列，正在下载的在当前分片后停下） */
    fun stop(pid: String) {
        post { it.onStopPre(pid) }
        val removed = synchronized(queue) { queue.removeAll { it.pid == pid } }
        // The running task is only flagged; download itself writes STATE_STOP and posts onStop
        // when it sees the flag.
        if (current?.pid == pid) {
            stopPid = pid
        } else if (removed) {
            dbManager.updateDownloadStateByPid(pid, M3u8State.STATE_STOP)
            val m3u8 = M3u8(pid, "", taskDir(pid).absolutePath)
            post { it.onStop(m3u8) }
        }
    }

    /** 停止全部任务 */
    fun stop() {
        // Copying and clearing under the lock keeps queued tasks from starting in the meantime.
        val stopped = synchronized(queue) {
            val list = LinkedList(queue)
            queue.clear()
            list
        }
        current?.let {
            stopPid = it.pid
            stopped.add(it)
        }
        stopped.forEach { dbManager.updateDownloadStateByPid(it.pid, M3u8State.STATE_STOP) }
        post { it.onStop(stopped) }
    }

    /**
     * 删除任务：停下它，删掉下载记录；deleteFile 为 true 时也删掉文件；isNotify 为 true 时通知监听者
     */
    fun delete(entity: DownloadEntity, deleteFile: Boolean, isNotify: Boolean) {
        // Like stop(pid), this removes or flags the task, but it writes no state and posts no stop
        // callback.
        synchronized(queue) { queue.removeAll { it.pid == entity.pid } }
        if (current?.pid == entity.pid) stopPid = entity.pid
        dbManager.deleteDownloadByPid(entity.pid)
        if (deleteFile) {
            taskDir(entity.pid).deleteRecursively()
            File(AppPath.getDownloadPath(), mergedName(entity.pid)).delete()
        }
        if (isNotify) mainHandler.post { deleteListeners.toList().forEach { it.onDelete(entity.pid) } }
    }

    private fun runNext() {
        val entity = synchronized(queue) {
            if (current != null) return
            queue.poll()?.also { current = it }
        } ?: return
        try {
            download(entity)
        } finally {
            // Runs after success, stop or failure, so the next queued task always gets a turn.
            current = null
            // Clears a stop request that arrived after the last segment check, so a later run of
            // this pid is not halted at once.
            if (stopPid == entity.pid) stopPid = null
            executor.execute { runNext() }
        }
    }

    private fun download(entity: DownloadEntity) {
        // A null url becomes an empty string, which makes building the request throw and ends in
        // STATE_ERROR.
        val m3u8 = M3u8(entity.pid, entity.url ?: "", taskDir(entity.pid).absolutePath)
        var currentTs: M3u8Ts? = null
        try {
            dbManager.updateDownloadStateByPid(entity.pid, M3u8State.STATE_DOWNLOAD)
            post { it.onStart(m3u8) }
            m3u8.tsList = parse(m3u8.url)
            val dir = File(m3u8.dirPath).apply { mkdirs() }
            val total = m3u8.tsList.size
            m3u8.tsList.forEachIndexed { index, ts ->
                if (stopPid == entity.pid) {
                    // The flag is consumed and download returns; segment files stay on disk for a
                    // later restart.
                    stopPid = null
                    dbManager.updateDownloadStateByPid(entity.pid, M3u8State.STATE_STOP)
                    post { it.onStop(m3u8) }
                    return
                }
                currentTs = ts
                val file = File(dir, ts.name)
                val begin = System.currentTimeMillis()
                // A non-empty file counts as finished and reports 0 bytes; partial data only ever
                // sits in fetch's .tmp file.
                val bytes = if (file.exists() && file.length() > 0) 0L else fetch(ts.urlPath, file)
                // Bytes per second, with elapsed time at least 1 ms: 500000 bytes in 250 ms gives
                // 2000000.
                val speed = bytes * 1000 / maxOf(1L, System.currentTimeMillis() - begin)
                val current = index + 1
                // Integer percent of finished segments: with 3 segments it records 33, 66, then
                // 100.
                dbManager.updateDownloadProgressByPid(entity.pid, current * 100 / total)
                post { it.onProgress(m3u8, ts, total, current, speed) }
            }
            post { it.onMerge(m3u8) }
            val merged = File(AppPath.getDownloadPath(), mergedName(entity.pid))
            // Segments are appended in playlist order into <pid>.ts, replacing any older file with
            // that name.
            merged.outputStream().use { out ->
                m3u8.tsList.forEach { ts -> File(dir, ts.name).inputStream().use { it.copyTo(out) } }
            }
            dir.deleteRecursively()
            entity.state = M3u8State.STATE_SUCCESS
            entity.downProgress = 100
            entity.fileName = merged.name
            entity.m3u8Path = m3u8.url
            entity.totalSize = merged.length()
            entity.endTime = System.currentTimeMillis()
            dbManager.updateDownloadByPid(entity)
            post { it.onSuccess(m3u8) }
        } catch (e: Exception) {
            // Any exception in parsing, fetching or merging lands here; currentTs is null if
            // parsing failed, and existing segment files are kept.
            dbManager.updateDownloadStateByPid(entity.pid, M3u8State.STATE_ERROR)
            val ts = currentTs
            post { it.onError(m3u8, ts, e) }
        }
    }

    /** 取 m3u8 列表的分片地址（相对地址按列表地址补全）；不是列表时整个地址为一个分片 */
    private fun parse(url: String): MutableList<M3u8Ts> {
        // The URL is requested even when it is not a playlist; use closes the response on every
        // path.
        val text = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}: $url")
            val body = response.body ?: throw IOException("empty body: $url")
            // Only the path before ? decides: for a/b.mp3?x=1 the whole URL becomes one segment
            // with duration 0 and index 0, and the body is left unread.
            if (!url.substringBefore('?').endsWith(".m3u8")) return mutableListOf(M3u8Ts(url, 0f, 0))
            body.string()
        }
        if (!text.trimStart().startsWith("#EXTM3U")) throw IOException("not an m3u8 list: $url")
        val list = mutableListOf<M3u8Ts>()
        var seconds = 0f
        text.lines().map { it.trim() }.forEach { line ->
            when {
                // #EXTINF:9.97,title sets 9.97 for the next URI line; the value is never reset, so
                // a URI without its own tag reuses the last one.
                line.startsWith("#EXTINF:") -> seconds = line.substringAfter(':').substringBefore(',').toFloatOrNull() ?: 0f
                line.isNotEmpty() && !line.startsWith("#") -> {
                    // Relative entries resolve against the list URL, so seg1.ts listed in
                    // .../p/list.m3u8 becomes .../p/seg1.ts; the third argument is the segment's
                    // position.
                    list.add(M3u8Ts(URI(url).resolve(line).toString(), seconds, list.size))
                }
            }
        }
        if (list.isEmpty()) throw IOException("no segments: $url")
        return list
    }

    private fun fetch(url: String, file: File): Long {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}: $url")
            // Writing to .tmp first means an interrupted transfer never leaves a non-empty file
            // under the final name.
            val tmp = File(file.path + ".tmp")
            val length = tmp.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
            tmp.renameTo(file)
            return length
        }
    }

    private fun taskDir(pid: String) = File(AppPath.getDownloadPath(), pid)

    private fun mergedName(pid: String) = "$pid.ts"

    private fun post(block: (OnM3u8DownloadListener) -> Unit) {
        mainHandler.post { downloadListeners.toList().forEach(block) }
    }

    companion object {
        @Volatile
        private var instance: M3u8Manager? = null

        /**
         * Double-checked locking; only the application context is kept, so the singleton holds no
         * Activity.
         */
        @JvmStatic
        fun getInstance(context: Context): M3u8Manager =
            instance ?: synchronized(this) {
                instance ?: M3u8Manager(context.applicationContext).also { instance = it }
            }
    }
}
