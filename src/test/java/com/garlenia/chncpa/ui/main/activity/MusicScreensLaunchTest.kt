/*
 * Opens each music screen by its route with the extras its callers pass. ScreenTests.shows waits
 * for a given text and returns the screen's texts, which are then checked to contain it. Only the
 * introduce test goes on to click. It follows the recommender's profile line to
 * EditorDetailActivity and checks that screen's texts as well.
 */
package com.garlenia.chncpa.ui.main.activity

import android.os.Bundle
import android.os.Looper
import android.view.View
import com.garlenia.chncpa.ScreenTests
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
        ScreenTests.startApp(player = true)
    }

    @After
    fun stop() = ScreenTests.stopApp()

    @Test
    fun allMusic() {
        // Unlike the other tests here, this one initialises SPUtils and stores a user uuid before
        // opening the screen.
        SPUtils.init(app)
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u1")
        assertTrue(shows(open("/base/AllMusicActivity", Bundle()), "6首").contains("6首"))
    }

    @Test
    fun musicPackageDetail() {
        // An empty cmsId is passed alongside the package id, the same pair the gift test in
        // DialogScreensTest uses.
        assertTrue(shows(open("/app/MusicPackageDetailActivity", Bundle().apply { putString("musicpackId", "p1"); putString("cmsId", "") }), "共3首曲目（可试听）").contains("共3首曲目（可试听）"))
    }

    @Test
    fun musicPackageDetailIntroduceShowsItsRecommender() {
        val a = open("/app/MusicPackageDetailActivity", Bundle().apply { putString("musicpackId", "p1"); putString("cmsId", "") })
        shows(a, "Music editor.")
        // The recommender's profile line is the introduce button.
        val found = ArrayList<View>()
        // findViewsWithText with FIND_VIEWS_WITH_TEXT can return hidden copies as well, so only a
        // shown match is clicked.
        a.window.decorView.findViewsWithText(found, "Music editor.", View.FIND_VIEWS_WITH_TEXT)
        found.first { it.isShown }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the intent started by the click, checks its target class, and builds
        // EditorDetailActivity from it.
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
        // The player is opened as a paid track with an empty share url, for the track with id m5.
        assertTrue(shows(open("/base/MusicPlayerActivity", Bundle().apply {
            putBoolean("isNeedPay", true)
            putString(ConstantUtils.bundle_key_tomusicplayer_withshareurl, "")
            putString(ConstantUtils.bundle_key_totemplatelist_withid, "m5")
        }), "Goldberg Variations: Aria").contains("Goldberg Variations: Aria"))
    }

    @Test
    fun chenli() {
        // The serviceId extra selects the column whose title and track count are expected.
        assertTrue(shows(open("/base/ChenliActivity", Bundle().apply { putString("serviceId", "col1") }), "共4首曲目").containsAll(listOf("Symphony hall", "共4首曲目")))
    }
}
