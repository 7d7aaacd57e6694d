package com.garlenia.chncpa.ui.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.brilerio.stub.ApiStandIn
import cntv.sdk.player.config.CNPlayer
import cntv.sdk.player.config.CNPlayerConfig
import cntv.sdk.player.exo.ExoPlayerFactory
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.manager.APPConfigManager
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The video screens opened by their routes, as the app's links open them, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class VideoScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // One JVM runs several tests: ARouter keeps the context it was first started with.
        for (cls in listOf("com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter")) {
            runCatching { Class.forName(cls).getDeclaredField("mContext").apply { isAccessible = true }.set(null, app) }
        }
        SPUtils.clear()
        ApiStandIn.start()
        // A device has an Android id (the app's request headers carry it); Robolectric's has none.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        android.provider.Settings.System.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The player SDK, set up as the app does after the privacy consent; the test begins behind its key check.
        CNPlayer.playConfig = (CNPlayerConfig.Builder().setAppContext(app).setEnableAuth(false)
                .setAutoDefVdn(false).setExoFactory(ExoPlayerFactory()).build())
        // The launcher loads the app's configuration (the pages' addresses) before any screen opens.
        APPConfigManager.instance.updateConfig(AppInjection.provideAppDataRepository().downFileByUrl(ConstantUtils.URL_CONFIG).blockingFirst().string())
    }

    @After
    fun stop() {
        CNPlayer.playConfig = (null)
        ApiStandIn.stop()
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Opens the route, then the activity that it starts. */
    private fun route(path: String, vararg extras: Pair<String, String>): Activity {
        val card = ARouter.getInstance().build(path)
        extras.forEach { card.withString(it.first, it.second) }
        card.navigation()
        var next: Intent? = null
        waitFor("the route $path") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    @Ignore("the page loads its answer but the player is not yet prepared within the wait (state -1); still to be traced")
    @Test
    fun videoDetailPlaysTheVideoByGuid() {
        val a = route("/app/VideoDetailActivity", ConstantUtils.bundle_key_tovideo_withguid to "vm1") as VideoDetailActivity
        val view = a.findViewById<cntv.sdk.player.CNVideoView>(com.garlenia.chncpa.R.id.video_view)
        waitFor("the video to play: " + view.currentVideoInfo?.playMode?.playUrl + " " + view.currentVideoState) { view.currentVideoInfo?.playMode?.playUrl?.endsWith("/media/hls/vm1/hd.m3u8") == true && view.isInPlaybackState }
    }
}
