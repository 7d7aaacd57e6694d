/*
 * Opens the live page under Robolectric and checks what its player does with the live data.
 * openLive routes to LiveDetailActivity and builds the activity from the started intent. It then
 * attaches a Recorder to the player and passes live data as JSON through the web view's WebApi
 * JavaScript interface. Finally it waits until the player is prepared or its error layout is
 * visible. The tests then check the channel's stream URL, a time-shift replay of a past programme
 * from the programme guide, and the error shown for an unknown channel. waitFor ends silently on
 * timeout, so each test asserts its own outcome afterwards.
 */
package com.garlenia.chncpa.ui.main.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.brilerio.stub.ApiStandIn
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.utils.WebApi
import com.km.kmbaselib.utils.ConstantUtils
import cntv.sdk.player.CNVideoView
import cntv.sdk.player.Constant
import cntv.sdk.player.Info.CNVideoInfo
import cntv.sdk.player.Info.LiveVideoInfo
import cntv.sdk.player.SimpleOnCNVideoListener
import cntv.sdk.player.bean.TimeShiftEpg
import cntv.sdk.player.model.EpgModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The live page, opened by its route with the page address its callers pass; the H5 page hands the live data to the
 * screen through its script interface. The player SDK is set up behind the key check, as StandInVodPlaybackTest does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class LiveScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        ScreenTests.startApp(config = false, player = true)
    }

    @After
    fun stop() = ScreenTests.stopApp()

    /**
     * Records only whether the player reached onPrepared. The flag is volatile so the polling loop
     * sees a write made from any thread.
     */
    private class Recorder : SimpleOnCNVideoListener() {
        @Volatile var prepared = false
        override fun onVideoStatusUpdate(item: CNVideoInfo<*>?, state: Int) {}
        override fun onPrepared() { prepared = true }
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls for at most 20000 ms of wall time. Each round advances the main looper 20 ms,
        // which runs the tasks due in that time, and then sleeps 10 ms so background threads can
        // make progress.
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** Opens the live page for [channel] and hands it the page's live data; returns the page and its player. */
    private fun openLive(channel: String, recorder: Recorder): Pair<LiveDetailActivity, CNVideoView> {
        ARouter.getInstance().build("/base/LiveDetailActivity").withString("url", ApiStandIn.get().selfUrl() + "/live/$channel.html").navigation()
        // Runs ARouter's posted start, so the LiveDetailActivity intent is in the started-activity
        // queue before it is taken.
        shadowOf(Looper.getMainLooper()).idle()
        val page = Robolectric.buildActivity(LiveDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val videoView = page.findViewById<CNVideoView>(R.id.video_view)
        videoView.addVideoListener(recorder)
        // The page registers its WebApi under ConstantUtils.SP_APPKEY. Calling it directly hands
        // over the same data the H5 page would send.
        val api = shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view)).getJavascriptInterface(ConstantUtils.SP_APPKEY) as WebApi
        api.initLiveData("{\"liveId\":\"$channel\",\"title\":\"Concert hall live\",\"mid\":\"m1\"}")
        // Stops waiting on either outcome, so the unknown-channel test does not spend the full
        // timeout.
        waitFor { recorder.prepared || page.findViewById<View>(R.id.ly_error).visibility == View.VISIBLE }
        return page to videoView
    }

    @Test
    fun aLiveChannelPlaysItsStream() {
        val recorder = Recorder()
        val (page, videoView) = openLive("hall1", recorder)

        assertTrue(recorder.prepared)
        assertEquals("Concert hall live", page.findViewById<TextView>(R.id.tv_title).text.toString())
        // The play URL is the channel's HLS playlist on ApiStandIn's own address.
        assertEquals(ApiStandIn.get().selfUrl() + "/media/hls/hall1/hd.m3u8", videoView.currentVideoInfo.playMode.playUrl)
    }

    @Test
    fun aPastProgrammeOfTheGuidePlaysAsTimeShift() {
        val (_, videoView) = openLive("hall1", Recorder())
        var guide: TimeShiftEpg? = null
        // The guide arrives through a callback, so the test waits until it has been set.
        EpgModel().getTimeShiftEpgList("hall1") { _, _, epg -> guide = epg }
        waitFor { guide != null }
        // Guide times are in seconds and are multiplied by 1000 to compare with milliseconds. For
        // example, an endTime of 1200 becomes 1200000 ms. The first programme that has already
        // ended is chosen.
        val past = guide!!.epg.first { it.endTime.toLong() * 1000 < System.currentTimeMillis() }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val recorder = Recorder()
        videoView.addVideoListener(recorder)
        // Builds new video info from the current channel's parameters, so the replay targets the
        // same channel.
        val info = LiveVideoInfo((videoView.currentVideoInfo as LiveVideoInfo).param)
        info.setKernelType(true)
        // The start is given in milliseconds, so startTime is multiplied by 1000 here as well.
        info.setTimeShift(past.startTime.toLong() * 1000)
        videoView.setVideoInfo(info)
        videoView.prepare()
        // Waiting for begintimeabs in the play URL ensures the time-shift request is the one
        // prepared, not the earlier live stream.
        waitFor { recorder.prepared && Constant.currentPlayUrl.contains("begintimeabs") }

        assertTrue(recorder.prepared)
        assertEquals(past.title, info.currentProgram?.title)
        // The expected URL is the live playlist plus begintimeabs in milliseconds. A startTime of
        // 1200 gives "?begintimeabs=1200000".
        assertEquals(ApiStandIn.get().selfUrl() + "/media/hls/hall1/hd.m3u8?begintimeabs=" + past.startTime.toLong() * 1000,
            Constant.currentPlayUrl)
    }

    @Test
    fun aChannelTheServerDoesNotKnowShowsTheErrorOnThePlayer() {
        val recorder = Recorder()
        val (page, _) = openLive("nochannel", recorder)

        assertTrue(!recorder.prepared)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ly_error).visibility)
        // The error label begins with the error-code prefix, followed by the code the player
        // reports.
        assertTrue(page.findViewById<TextView>(R.id.tv_error_code).text.startsWith("错误码："))
    }
}
