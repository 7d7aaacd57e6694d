/*
 * Robolectric tests that open the music player, a music package detail and a video detail by
 * route. Through readable, each listed word must be among the shown texts, and no text may be
 * drawn over another. Setup clears preferences, records privacy agreement and starts the app with
 * its player, and it is stopped after each test.
 */
package com.garlenia.chncpa.ui.main.activity

import android.app.Activity
import android.os.Bundle
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ScreenTests.covered
import com.garlenia.chncpa.ScreenTests.open
import com.garlenia.chncpa.ScreenTests.shows
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The media screens as their callers open them: no shown text drawn over another, and each art-only control with its word. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class ReadableMediaScreensTest {
    @Before
    fun start() {
        SPUtils.init(RuntimeEnvironment.getApplication())
        SPUtils.clear()
        // Privacy agreement is saved before the app starts, so the screens open as they would for
        // a user who has agreed.
        SPUtils.save(ConstantUtils.SP_IS_AGREE_PRIVACY, true)
        ScreenTests.startApp(player = true)
    }

    @After
    fun stop() = ScreenTests.stopApp()

    /**
     * The words include labels of controls that show only art, so shows must return those as well;
     * covered must return an empty list of overlapping texts.
     */
    private fun readable(a: Activity, vararg words: String) {
        val shown = shows(a, *words)
        assertTrue("${words.toList()} in $shown", shown.containsAll(words.toList()))
        assertEquals(emptyList<String>(), covered(a.window.decorView))
    }

    @Test
    fun musicPlayer() {
        val a = open("/base/MusicPlayerActivity", Bundle().apply {
            // The extras given are the player's callers' own: payment needed, an empty share URL
            // and track m5.
            putBoolean("isNeedPay", true)
            putString(ConstantUtils.bundle_key_tomusicplayer_withshareurl, "")
            putString(ConstantUtils.bundle_key_totemplatelist_withid, "m5")
        })
        readable(a, "Goldberg Variations: Aria", "00:00", "返回", "播放模式", "上一首", "播放", "下一首", "播放列表", "分享", "收藏")
    }

    @Test
    fun musicPackageDetailAndItsTracks() {
        val a = open("/app/MusicPackageDetailActivity", Bundle().apply { putString("musicpackId", "p1"); putString("cmsId", "") })
        readable(a, "共3首曲目（可试听）", "Symphony No. 5 in C minor: I. Allegro con brio", "收藏", "返回", "分享", "播放", "下一首")
    }

    @Test
    fun videoDetailOnMobileData() {
        // Off wifi the player asks first ("使用流量播放").
        val a = open("/app/VideoDetailActivity", Bundle().apply { putString(ConstantUtils.bundle_key_tovideo_withguid, "vm1") })
        readable(a, "使用流量播放", "Symphony No. 5, concert film", "String Quartet No. 14, concert film", "返回", "更多")
    }
}
