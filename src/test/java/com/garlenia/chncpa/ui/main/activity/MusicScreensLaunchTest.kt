package com.garlenia.chncpa.ui.main.activity

import android.app.Activity
import cntv.sdk.player.config.CNPlayer
import cntv.sdk.player.config.CNPlayerConfig
import cntv.sdk.player.exo.ExoPlayerFactory
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.brilerio.stub.ApiStandIn
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.manager.APPConfigManager
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The music screens, opened by their routes with the extras that their callers pass, on the API stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class MusicScreensLaunchTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        for (cls in listOf("com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter")) {
            runCatching { Class.forName(cls).getDeclaredField("mContext").apply { isAccessible = true }.set(null, app) }
        }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        ApiStandIn.start()
        // The launcher loads the app's config (the album and page URLs) before any screen opens.
        val repo = AppInjection.provideAppDataRepository()
        APPConfigManager.instance.updateConfig(repo.downFileByUrl(ConstantUtils.URL_CONFIG).blockingFirst().string())
        // No track left playing by another test of this JVM; the player SDK set up as the playback tests do, since the
        // player screen's track may start after its test has ended.
        NcpaMusicPlayerManager.getInstance().resetAllMusic()
        CNPlayer.playConfig = CNPlayerConfig.Builder().setAppContext(app).setEnableAuth(false).setAutoDefVdn(false)
            .setExoFactory(ExoPlayerFactory()).build()
    }

    @After
    fun stop() {
        CNPlayer.playConfig = null
        ApiStandIn.stop()
    }

    private fun open(path: String, extras: Bundle): Activity {
        ARouter.getInstance().build(path).with(extras).navigation()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertNotNull("route $path started nothing", next)
        @Suppress("UNCHECKED_CAST")
        val c = Class.forName(next.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(c, next).setup().get()
    }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return out
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString().trim())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun shows(a: Activity, what: String): List<String> {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (texts(a.window.decorView).any { it.contains(what) }) break
            Thread.sleep(50)
        }
        println("== ${a.javaClass.simpleName}: " + texts(a.window.decorView))
        return texts(a.window.decorView)
    }

    @Test
    fun allMusic() {
        SPUtils.init(app)
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u1")
        assertTrue(shows(open("/base/AllMusicActivity", Bundle()), "6首").contains("6首"))
    }

    @Test
    fun musicPackageDetail() {
        assertTrue(shows(open("/app/MusicPackageDetailActivity", Bundle().apply { putString("musicpackId", "p1"); putString("cmsId", "") }), "共3首曲目（可试听）").contains("共3首曲目（可试听）"))
    }

    @Test
    fun musicPackageDetailIntroduceShowsItsRecommender() {
        val a = open("/app/MusicPackageDetailActivity", Bundle().apply { putString("musicpackId", "p1"); putString("cmsId", "") })
        shows(a, "Music editor.")
        // The recommender's profile line is the introduce button.
        val found = ArrayList<View>()
        a.window.decorView.findViewsWithText(found, "Music editor.", View.FIND_VIEWS_WITH_TEXT)
        found.first { it.isShown }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(EditorDetailActivity::class.java.name, next.component!!.className)
        val e = Robolectric.buildActivity(EditorDetailActivity::class.java, next).setup().get()
        assertTrue(shows(e, "推荐人").containsAll(listOf("Editor Li", "Music editor.", "Great symphonies | 推荐人")))
    }

    @Test
    fun audioPackageDetail() {
        assertTrue(shows(open("/app/AudioPackageDetailActivity", Bundle().apply { putString(ConstantUtils.bundle_key_totemplatelist_withid, "p1"); putString("cmsId", "") }), "共3个节目").contains("共3个节目"))
    }

    @Test
    fun musicPlayer() {
        assertTrue(shows(open("/base/MusicPlayerActivity", Bundle().apply {
            putBoolean("isNeedPay", true)
            putString(ConstantUtils.bundle_key_tomusicplayer_withshareurl, "")
            putString(ConstantUtils.bundle_key_totemplatelist_withid, "m5")
        }), "Goldberg Variations: Aria").contains("Goldberg Variations: Aria"))
    }

    @Test
    fun chenli() {
        assertTrue(shows(open("/base/ChenliActivity", Bundle().apply { putString("serviceId", "col1") }), "共4首曲目").containsAll(listOf("Symphony hall", "共4首曲目")))
    }
}
