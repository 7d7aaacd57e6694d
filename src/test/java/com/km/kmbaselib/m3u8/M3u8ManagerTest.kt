/*
 * Runs one audio download through M3u8Manager against a local HttpServer that serves a two-segment
 * playlist and its segments, and answers 404 for any other path. The registered listener records
 * percent progress and sets done on success or error. The test then pumps the main looper every 20
 * ms for up to 10 seconds until done. Afterwards it checks the add callback, the exact progress
 * steps, the record's state in DownloadDBManager and the text of the merged file.
 */
package com.km.kmbaselib.m3u8

import android.app.Application
import android.os.Looper
import com.km.kmbaselib.m3u8.bean.M3u8
import com.km.kmbaselib.m3u8.bean.M3u8State
import com.km.kmbaselib.m3u8.bean.M3u8Ts
import com.km.kmbaselib.m3u8.entity.DownloadEntity
import com.km.kmbaselib.m3u8.listener.OnM3u8DownloadListener
import com.km.kmbaselib.m3u8.util.DownloadDBManager
import com.km.kmbaselib.utils.AppPath
import com.km.kmbaselib.utils.Utils
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetSocketAddress

/** A download runs through M3u8Manager to one file and is listed as done in the download records. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class M3u8ManagerTest {
    private lateinit var server: HttpServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A playlist of two 5-second segments with an end tag; the segment URIs are relative, so
        // they resolve under /audio/.
        val files = mapOf(
            "/audio/list.m3u8" to "#EXTM3U\n#EXTINF:5.0,\nseg0.ts\n#EXTINF:5.0,\nseg1.ts\n#EXT-X-ENDLIST\n",
            "/audio/seg0.ts" to "first-",
            "/audio/seg1.ts" to "second"
        )
        server.createContext("/") { exchange ->
            val body = files[exchange.requestURI.path]
            if (body == null) {
                // A length of -1 sends the 404 without a body.
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.sendResponseHeaders(200, body.length.toLong())
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
            // Closing the exchange finishes the response in both branches, including the 404 that
            // wrote no body.
            exchange.close()
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun downloadsSegmentsIntoOneFileAndRecordsIt() {
        val url = "http://127.0.0.1:${server.address.port}/audio/list.m3u8"
        val entity = DownloadEntity("pid1", "Track", "m1", "2", M3u8State.STATE_NON, url, null, "03:00",
            0, null, "page", false, null)
        val progress = mutableListOf<Int>()
        var done = false
        val manager = M3u8Manager.getInstance(app)
        manager.registerDownloadListeners(object : OnM3u8DownloadListener {
            override fun onStart(m3u8: M3u8) {}
            override fun onStart(m3u8s: MutableList<DownloadEntity>) {}
            override fun onStarPre(m3u8: DownloadEntity) {}
            // An error also ends the wait, so a failed download fails on the assertions rather
            // than by waiting out the deadline.
            override fun onError(m3u8: M3u8, ts: M3u8Ts?, error: Throwable?) { done = true }
            override fun onStopPre(m3u8: String) {}
            override fun onStop(m3u8: M3u8) {}
            override fun onStop(m3u8s: MutableList<DownloadEntity>) {}
            override fun onSuccess(m3u8: M3u8) { done = true }
            override fun onProgress(m3u8: M3u8, ts: M3u8Ts, total: Int, current: Int, speed: Long) {
                // Integer percent: segment 1 of 2 gives 1*100/2 = 50, and segment 2 gives 100.
                progress.add(current * 100 / total)
            }
            override fun onMerge(m3u8: M3u8) {}
        })
        var added = false
        manager.downloadSingleVideo(entity) { added = it }
        val deadline = System.currentTimeMillis() + 10000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(added)
        // The exact list also requires exactly one progress call per segment.
        assertEquals(listOf(50, 100), progress)
        // single() fails if the records hold no entry, or more than one, for pid1.
        val record = DownloadDBManager.getInstance(app).downloadList.single { it.pid == "pid1" }
        assertEquals(M3u8State.STATE_SUCCESS, record.state)
        // The segments are joined in playlist order, so "first-" then "second" gives
        // "first-second".
        assertEquals("first-second", File(AppPath.getDownloadPath(), record.fileName!!).readText())
    }
}
