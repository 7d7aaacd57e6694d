/*
 * Stores download records in one SQLite table and converts them to and from DownloadEntity. Writes
 * go through insertDownload or the pid-keyed update and delete methods, and each one builds a
 * ContentValues from entity fields. Reads run a query, read the cursor column by column, and build
 * DownloadEntity objects by constructor position. pid is the lookup key for every single-record
 * operation, and no method returns _id. All methods share the connection that SQLiteOpenHelper
 * opens on first use, so the first call on a new database file creates the table through onCreate.
 */
package com.km.kmbaselib.m3u8.util

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.km.kmbaselib.m3u8.entity.DownloadEntity

/**
 * Holds one database file whose schema is set by onCreate; SQLiteOpenHelper uses the Context to
 * find and open that file.
 */
class DownloadDBHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        private const val DATABASE_NAME = "download.db"
        /**
         * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which drops
         * and recreates the table, so every stored record is lost.
         */
        private const val DATABASE_VERSION = 1
        private const val TABLE_NAME = "downloads"

        /**
         * Primary key filled in by SQLite on insert; no method writes it, and the DownloadEntity
         * objects returned by reads are built without it.
         */
        private const val COLUMN_ID = "_id"
        /**
         * Key for every update, delete and single-record lookup; the schema gives it no UNIQUE
         * constraint, so several rows may share one pid.
         */
        private const val COLUMN_PID = "pid"
        private const val COLUMN_NAME = "name"
        private const val COLUMN_MUSIC_ID = "music_id"
        private const val COLUMN_TYPE = "type"
        private const val COLUMN_STATE = "state"
        private const val COLUMN_URL = "url"
        private const val COLUMN_IMG_URL = "img_url"
        private const val COLUMN_TIME = "time"
        private const val COLUMN_DOWN_PROGRESS = "down_progress"
        private const val COLUMN_FILE_NAME = "file_name"
        private const val COLUMN_PAGE_ID = "page_id"
        /**
         * Holds a Boolean as 1 for true and 0 for false, since SQLite has no boolean type.
         */
        private const val COLUMN_IS_WAN_OS = "is_wan_os"
        private const val COLUMN_M3U8_PATH = "m3u8_path"
        private const val COLUMN_M3U8_VIDEO_NAME = "m3u8_video_name"
        private const val COLUMN_TOTAL_SIZE = "total_size"
        private const val COLUMN_VIDEO_DURATION = "video_duration"
        private const val COLUMN_DOWN_RATE = "down_rate"
        private const val COLUMN_START_TIME = "start_time"
        private const val COLUMN_END_TIME = "end_time"
    }

    override fun onCreate(db: SQLiteDatabase) {
        // These column declarations must match the put calls in insertDownload and the
        // getColumnIndexOrThrow reads below; a column that is read but never created makes those
        // reads throw IllegalArgumentException.
        db.execSQL("CREATE TABLE $TABLE_NAME (" +
                "$COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$COLUMN_PID TEXT, " +
                "$COLUMN_NAME TEXT, " +
                "$COLUMN_MUSIC_ID TEXT, " +
                "$COLUMN_TYPE TEXT, " +
                "$COLUMN_STATE INTEGER, " +
                "$COLUMN_URL TEXT, " +
                "$COLUMN_IMG_URL TEXT, " +
                "$COLUMN_TIME TEXT, " +
                "$COLUMN_DOWN_PROGRESS INTEGER, " +
                "$COLUMN_FILE_NAME TEXT, " +
                "$COLUMN_PAGE_ID TEXT, " +
                "$COLUMN_IS_WAN_OS INTEGER, " +
                "$COLUMN_M3U8_PATH TEXT, " +
                "$COLUMN_M3U8_VIDEO_NAME TEXT, " +
                "$COLUMN_TOTAL_SIZE INTEGER, " +
                "$COLUMN_VIDEO_DURATION INTEGER, " +
                "$COLUMN_DOWN_RATE TEXT, " +
                "$COLUMN_START_TIME INTEGER, " +
                "$COLUMN_END_TIME INTEGER)" )
    }

    /**
     * Handles any version change by dropping the old table and rebuilding it through onCreate,
     * with no data migration, so stored downloads are gone after an upgrade.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)
    }

    // 插入新的下载记录
    fun insertDownload(downloadEntity: DownloadEntity) {
        // Inserts a new row without checking for an existing pid, so two calls with the same pid
        // leave two rows; isDownloadExistsByPid tells whether a row is already there.
        val db = writableDatabase
        val values = ContentValues().apply {
            put(COLUMN_PID, downloadEntity.pid)
            put(COLUMN_NAME, downloadEntity.name)
            put(COLUMN_MUSIC_ID, downloadEntity.musicId)
            put(COLUMN_TYPE, downloadEntity.type)
            put(COLUMN_STATE, downloadEntity.state)
            put(COLUMN_URL, downloadEntity.url)
            put(COLUMN_IMG_URL, downloadEntity.imgUrl)
            put(COLUMN_TIME, downloadEntity.time)
            put(COLUMN_DOWN_PROGRESS, downloadEntity.downProgress)
            put(COLUMN_FILE_NAME, downloadEntity.fileName)
            put(COLUMN_PAGE_ID, downloadEntity.pageId)
            put(COLUMN_IS_WAN_OS, if (downloadEntity.isWanOs) 1 else 0)
            put(COLUMN_M3U8_PATH, downloadEntity.m3u8Path)
            put(COLUMN_M3U8_VIDEO_NAME, downloadEntity.m3u8VideoName)
            put(COLUMN_TOTAL_SIZE, downloadEntity.totalSize)
            put(COLUMN_VIDEO_DURATION, downloadEntity.videoDuration)
            put(COLUMN_DOWN_RATE, downloadEntity.downRate)
            put(COLUMN_START_TIME, downloadEntity.startTime)
            put(COLUMN_END_TIME, downloadEntity.endTime)
        }
        // SQLiteDatabase.insert returns the new row id, or -1 on failure; that value is not passed
        // back to the caller.
        db.insert(TABLE_NAME, null, values)
    }

    // 根据 pid 更新下载记录
    fun updateDownloadByPid(downloadEntity: DownloadEntity) {
        // Overwrites every column except pid and _id, so any field left at its default on the
        // entity replaces the stored value.
        val db = writableDatabase
        val values = ContentValues().apply {
            put(COLUMN_NAME, downloadEntity.name)
            put(COLUMN_MUSIC_ID, downloadEntity.musicId)
            put(COLUMN_TYPE, downloadEntity.type)
            put(COLUMN_STATE, downloadEntity.state)
            put(COLUMN_URL, downloadEntity.url)
            put(COLUMN_IMG_URL, downloadEntity.imgUrl)
            put(COLUMN_TIME, downloadEntity.time)
            put(COLUMN_DOWN_PROGRESS, downloadEntity.downProgress)
            put(COLUMN_FILE_NAME, downloadEntity.fileName)
            put(COLUMN_PAGE_ID, downloadEntity.pageId)
            put(COLUMN_IS_WAN_OS, if (downloadEntity.isWanOs) 1 else 0)
            put(COLUMN_M3U8_PATH, downloadEntity.m3u8Path)
            put(COLUMN_M3U8_VIDEO_NAME, downloadEntity.m3u8VideoName)
            put(COLUMN_TOTAL_SIZE, downloadEntity.totalSize)
            put(COLUMN_VIDEO_DURATION, downloadEntity.videoDuration)
            put(COLUMN_DOWN_RATE, downloadEntity.downRate)
            put(COLUMN_START_TIME, downloadEntity.startTime)
            put(COLUMN_END_TIME, downloadEntity.endTime)
        }
        // pid is bound as an argument rather than pasted into the SQL text, so quotes inside a pid
        // cannot change the statement.
        val whereClause = "$COLUMN_PID = ?"
        val whereArgs = arrayOf(downloadEntity.pid)
        // Updates every row whose pid matches; if none matches, nothing is written and no row is
        // created, so this call cannot replace insertDownload.
        db.update(TABLE_NAME, values, whereClause, whereArgs)
    }

    // 根据 pid 更新下载进度
    fun updateDownloadProgressByPid(pid: String, downProgress: Int) {
        // Writes only the progress column; every other column keeps its stored value.
        val db = writableDatabase
        val values = ContentValues().apply {
            put(COLUMN_DOWN_PROGRESS, downProgress)
        }
        val whereClause = "$COLUMN_PID = ?"
        val whereArgs = arrayOf(pid)
        db.update(TABLE_NAME, values, whereClause, whereArgs)
    }

    // 根据 pid 更新下载状态
    fun updateDownloadStateByPid(pid: String, newState: Int) {
        // Same single-column update as the progress method, but it changes only state.
        val db = writableDatabase
        val values = ContentValues().apply {
            put(COLUMN_STATE, newState)
        }
        val whereClause = "$COLUMN_PID = ?"
        val whereArgs = arrayOf(pid)
        db.update(TABLE_NAME, values, whereClause, whereArgs)
    }

    // 根据 pid 删除下载记录
    fun deleteDownloadByPid(pid: String) {
        val db = writableDatabase
        val whereClause = "$COLUMN_PID = ?"
        val whereArgs = arrayOf(pid)
        // Removes every row with this pid; a pid with no row changes nothing.
        db.delete(TABLE_NAME, whereClause, whereArgs)
    }

    // 根据 pid 检查下载是否存在
    fun isDownloadExistsByPid(pid: String): Boolean {
        val db = readableDatabase
        // Only _id is fetched because the method only needs to know whether a row exists, not what
        // it holds.
        val columns = arrayOf(COLUMN_ID)
        val selection = "$COLUMN_PID = ?"
        val selectionArgs = arrayOf(pid)
        // SQLiteDatabase.query takes the limit as the text of the LIMIT clause; one row is enough
        // to answer the question.
        val limit = "1"

        val cursor = db.query(TABLE_NAME, columns, selection, selectionArgs, null, null, null, limit)
        // moveToFirst returns false for an empty result, so a missing pid gives false; the null
        // checks also fall back to false.
        val exists = cursor?.moveToFirst() ?: false
        cursor?.close()

        return exists
    }

    // 根据 pid 查询下载记录
    fun getDownloadByPid(pid: String): DownloadEntity? {
        val db = readableDatabase
        val selection = "$COLUMN_PID = ?"
        val selectionArgs = arrayOf(pid)
        val limit = "1"

        // A null column array selects every column, which the getColumnIndexOrThrow calls below
        // depend on.
        val cursor = db.query(TABLE_NAME, null, selection, selectionArgs, null, null, null, limit)
        var downloadEntity: DownloadEntity? = null

        // With no matching row this block is skipped and downloadEntity stays null, so the caller
        // gets null back.
        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ID))
            val name = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME))
            val musicId = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MUSIC_ID))
            val type = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TYPE))
            val state = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_STATE))
            val url = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URL))
            val imgUrl = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_IMG_URL))
            val time = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TIME))
            val downProgress = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_DOWN_PROGRESS))
            val fileName = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_FILE_NAME))
            val pageId = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PAGE_ID))
            // Reverses the 1/0 encoding written by insertDownload; any stored value other than 1
            // reads as false.
            val isWanOs = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_IS_WAN_OS)) == 1
            val m3u8Path = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_M3U8_PATH))
            val m3u8VideoName = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_M3U8_VIDEO_NAME))
            // Size, duration and the two time columns are read as Long; SQLite stores INTEGER
            // values in up to 64 bits, so they fit.
            val totalSize = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_TOTAL_SIZE))
            val videoDuration = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_VIDEO_DURATION))
            val downRate = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DOWN_RATE))
            val startTime = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_START_TIME))
            val endTime = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_END_TIME))

            // Arguments are positional and must follow the DownloadEntity constructor order; the
            // pid argument of the method is reused rather than read back from the row.
            downloadEntity = DownloadEntity(
                pid, name, musicId, type, state, url, imgUrl, time, downProgress, fileName, pageId,
                isWanOs, m3u8Path, m3u8VideoName, totalSize, videoDuration, downRate, startTime, endTime
            )
        }

        // Closed by hand here, while the list queries below rely on Cursor.use to close their
        // cursors.
        cursor?.close()
        return downloadEntity
    }

    // 查询所有下载记录
    fun getDownloadList(): MutableList<DownloadEntity> {
        // Starts empty, so an empty table gives an empty list rather than null.
        val downloadList = mutableListOf<DownloadEntity>()
        val db = readableDatabase
        // With no selection and no orderBy, every row comes back in whatever order SQLite returns
        // them.
        val cursor = db.query(TABLE_NAME, null, null, null, null, null, null)

        // use closes the cursor when the block ends, also when a getColumnIndexOrThrow call
        // throws.
        cursor?.use {
            // A new cursor sits before the first row, so moveToNext both moves forward and reports
            // whether a row exists; the loop ends after the last row.
            while (it.moveToNext()) {
                val id = it.getInt(it.getColumnIndexOrThrow(COLUMN_ID))
                val pid = it.getString(it.getColumnIndexOrThrow(COLUMN_PID))
                val name = it.getString(it.getColumnIndexOrThrow(COLUMN_NAME))
                val musicId = it.getString(it.getColumnIndexOrThrow(COLUMN_MUSIC_ID))
                val type = it.getString(it.getColumnIndexOrThrow(COLUMN_TYPE))
                val state = it.getInt(it.getColumnIndexOrThrow(COLUMN_STATE))
                val url = it.getString(it.getColumnIndexOrThrow(COLUMN_URL))
                val imgUrl = it.getString(it.getColumnIndexOrThrow(COLUMN_IMG_URL))
                val time = it.getString(it.getColumnIndexOrThrow(COLUMN_TIME))
                val downProgress = it.getInt(it.getColumnIndexOrThrow(COLUMN_DOWN_PROGRESS))
                val fileName = it.getString(it.getColumnIndexOrThrow(COLUMN_FILE_NAME))
                val pageId = it.getString(it.getColumnIndexOrThrow(COLUMN_PAGE_ID))
                val isWanOs = it.getInt(it.getColumnIndexOrThrow(COLUMN_IS_WAN_OS)) == 1
                val m3u8Path = it.getString(it.getColumnIndexOrThrow(COLUMN_M3U8_PATH))
                val m3u8VideoName = it.getString(it.getColumnIndexOrThrow(COLUMN_M3U8_VIDEO_NAME))
                val totalSize = it.getLong(it.getColumnIndexOrThrow(COLUMN_TOTAL_SIZE))
                val videoDuration = it.getLong(it.getColumnIndexOrThrow(COLUMN_VIDEO_DURATION))
                val downRate = it.getString(it.getColumnIndexOrThrow(COLUMN_DOWN_RATE))
                val startTime = it.getLong(it.getColumnIndexOrThrow(COLUMN_START_TIME))
                val endTime = it.getLong(it.getColumnIndexOrThrow(COLUMN_END_TIME))

                // Same positional mapping as getDownloadByPid, but pid is read from the row
                // because the query returns rows with many different pids.
                val downloadEntity = DownloadEntity(
                    pid, name, musicId, type, state, url, imgUrl, time, downProgress, fileName, pageId,
                    isWanOs, m3u8Path, m3u8VideoName, totalSize, videoDuration, downRate, startTime, endTime
                )
                downloadList.add(downloadEntity)
            }
        }

        return downloadList
    }

    // 根据下载状态查询下载记录
    fun getDownloadsByState(state: Int): MutableList<DownloadEntity> {
        val downloadList = mutableListOf<DownloadEntity>()
        val db = readableDatabase
        // Matching rows are mapped the same way as in getDownloadList.
        val selection = "$COLUMN_STATE = ?"
        // The state is bound as text, but the column has INTEGER affinity, so SQLite turns a value
        // such as "3" into 3 before comparing and numeric matches still work.
        val selectionArgs = arrayOf(state.toString())
        val cursor = db.query(TABLE_NAME, null, selection, selectionArgs, null, null, null)

        cursor?.use {
            while (it.moveToNext()) {
                val id = it.getInt(it.getColumnIndexOrThrow(COLUMN_ID))
                val pid = it.getString(it.getColumnIndexOrThrow(COLUMN_PID))
                val name = it.getString(it.getColumnIndexOrThrow(COLUMN_NAME))
                val musicId = it.getString(it.getColumnIndexOrThrow(COLUMN_MUSIC_ID))
                val type = it.getString(it.getColumnIndexOrThrow(COLUMN_TYPE))
                // Read into s because state is the parameter name; for every returned row it
                // equals that parameter.
                val s = it.getInt(it.getColumnIndexOrThrow(COLUMN_STATE))
                val url = it.getString(it.getColumnIndexOrThrow(COLUMN_URL))
                val imgUrl = it.getString(it.getColumnIndexOrThrow(COLUMN_IMG_URL))
                val time = it.getString(it.getColumnIndexOrThrow(COLUMN_TIME))
                val downProgress = it.getInt(it.getColumnIndexOrThrow(COLUMN_DOWN_PROGRESS))
                val fileName = it.getString(it.getColumnIndexOrThrow(COLUMN_FILE_NAME))
                val pageId = it.getString(it.getColumnIndexOrThrow(COLUMN_PAGE_ID))
                val isWanOs = it.getInt(it.getColumnIndexOrThrow(COLUMN_IS_WAN_OS)) == 1
                val m3u8Path = it.getString(it.getColumnIndexOrThrow(COLUMN_M3U8_PATH))
                val m3u8VideoName = it.getString(it.getColumnIndexOrThrow(COLUMN_M3U8_VIDEO_NAME))
                val totalSize = it.getLong(it.getColumnIndexOrThrow(COLUMN_TOTAL_SIZE))
                val videoDuration = it.getLong(it.getColumnIndexOrThrow(COLUMN_VIDEO_DURATION))
                val downRate = it.getString(it.getColumnIndexOrThrow(COLUMN_DOWN_RATE))
                val startTime = it.getLong(it.getColumnIndexOrThrow(COLUMN_START_TIME))
                val endTime = it.getLong(it.getColumnIndexOrThrow(COLUMN_END_TIME))

                // Uses the same constructor order as the other read methods, passing s in the
                // state position.
                val downloadEntity = DownloadEntity(
                    pid, name, musicId, type, s, url, imgUrl, time, downProgress, fileName, pageId,
                    isWanOs, m3u8Path, m3u8VideoName, totalSize, videoDuration, downRate, startTime, endTime
                )
                downloadList.add(downloadEntity)
            }
        }

        return downloadList
    }

    // 根据下载状态不等于某个值查询下载记录
    fun getDownloadsByStateNotEqualTo(state: Int): MutableList<DownloadEntity> {
        val downloadList = mutableListOf<DownloadEntity>()
        val db = readableDatabase
        // Under SQL comparison rules, != never matches a NULL state, so the query skips rows whose
        // state is NULL as well as rows equal to the argument. Example: with states 1, 2 and 4
        // stored, passing 2 returns the rows holding 1 and 4.
        val selection = "$COLUMN_STATE != ?"
        val selectionArgs = arrayOf(state.toString())
        // The state is bound as text here too, and the same INTEGER-affinity conversion applies
        // before the != test.
        val cursor = db.query(TABLE_NAME, null, selection, selectionArgs, null, null, null)

        cursor?.use {
            while (it.moveToNext()) {
                val id = it.getInt(it.getColumnIndexOrThrow(COLUMN_ID))
                val pid = it.getString(it.getColumnIndexOrThrow(COLUMN_PID))
                val name = it.getString(it.getColumnIndexOrThrow(COLUMN_NAME))
                val musicId = it.getString(it.getColumnIndexOrThrow(COLUMN_MUSIC_ID))
                val type = it.getString(it.getColumnIndexOrThrow(COLUMN_TYPE))
                val s = it.getInt(it.getColumnIndexOrThrow(COLUMN_STATE))
                val url = it.getString(it.getColumnIndexOrThrow(COLUMN_URL))
                val imgUrl = it.getString(it.getColumnIndexOrThrow(COLUMN_IMG_URL))
                val time = it.getString(it.getColumnIndexOrThrow(COLUMN_TIME))
                val downProgress = it.getInt(it.getColumnIndexOrThrow(COLUMN_DOWN_PROGRESS))
                val fileName = it.getString(it.getColumnIndexOrThrow(COLUMN_FILE_NAME))
                val pageId = it.getString(it.getColumnIndexOrThrow(COLUMN_PAGE_ID))
                val isWanOs = it.getInt(it.getColumnIndexOrThrow(COLUMN_IS_WAN_OS)) == 1
                val m3u8Path = it.getString(it.getColumnIndexOrThrow(COLUMN_M3U8_PATH))
                val m3u8VideoName = it.getString(it.getColumnIndexOrThrow(COLUMN_M3U8_VIDEO_NAME))
                val totalSize = it.getLong(it.getColumnIndexOrThrow(COLUMN_TOTAL_SIZE))
                val videoDuration = it.getLong(it.getColumnIndexOrThrow(COLUMN_VIDEO_DURATION))
                val downRate = it.getString(it.getColumnIndexOrThrow(COLUMN_DOWN_RATE))
                val startTime = it.getLong(it.getColumnIndexOrThrow(COLUMN_START_TIME))
                val endTime = it.getLong(it.getColumnIndexOrThrow(COLUMN_END_TIME))

                // Same positional mapping as the other list queries.
                val downloadEntity = DownloadEntity(
                    pid, name, musicId, type, s, url, imgUrl, time, downProgress, fileName, pageId,
                    isWanOs, m3u8Path, m3u8VideoName, totalSize, videoDuration, downRate, startTime, endTime
                )
                downloadList.add(downloadEntity)
            }
        }

        // Returns an empty list when the table is empty or every row holds the excluded state.
        return downloadList
    }
}
