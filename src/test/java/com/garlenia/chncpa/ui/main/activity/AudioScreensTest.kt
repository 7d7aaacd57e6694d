/*
 * Opens the audio screens by route on data from ApiStandIn and checks what they show and what
 * their buttons and rows do. Each test starts from cleared preferences with the privacy terms
 * accepted and the player started. Screens come from open() or started(), and playback is read
 * through NcpaMusicPlayerManager.getInstance(), which gives the same manager to every screen in a
 * test. Dialogs are found through ShadowDialog and popups through the application's shadow.
 * Several tests pause the Choreographer so that short tracks do not end between steps.
 */
package com.garlenia.chncpa.ui.main.activity

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ScreenTests.open
import com.garlenia.chncpa.ScreenTests.shows
import com.garlenia.chncpa.ScreenTests.signIn
import com.garlenia.chncpa.ScreenTests.texts
import com.garlenia.chncpa.ScreenTests.waitFor
import com.garlenia.chncpa.widget.GiveInfoInputDialog
import com.bumptech.glide.request.Request
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The audio screens (immersive list, audio detail, programme tabs, music packages, the player's pages, the column's album info), opened by their routes on the API stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class AudioScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // SPUtils is bound to the application before it is cleared and written to.
        SPUtils.init(app)
        SPUtils.clear()
        // The privacy terms were accepted on the first run, before any of these screens opens.
        SPUtils.save(ConstantUtils.SP_IS_AGREE_PRIVACY, true)
        ScreenTests.startApp(player = true)
    }

    @After
    fun stop() = ScreenTests.stopApp()

    /**
     * Returns the latest dialog, which must still be showing.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /**
     * The share popup counts as shown when the latest popup window is showing and its WeChat share
     * item is visible.
     */
    private fun sharePopupShown() {
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        assertTrue(popup.contentView.findViewById<View>(R.id.tv_share_wechat).isShown)
    }

    /** The image views under [v] whose Glide request has loaded its picture. */
    private fun loadedImages(v: View): List<ImageView> = when (v) {
        is ImageView -> listOf(v).filter { (it.getTag(R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true }
        is ViewGroup -> (0 until v.childCount).flatMap { loadedImages(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun atmosListsTheImmersiveAlbumsWithTheirTracks() {
        val a = open("/app/AtmosActivity")
        val shown = shows(a, "Symphonies in immersive sound")
        assertTrue(shown.containsAll(listOf("Symphonies in immersive sound", "Keyboard in immersive sound")))
        // Track titles are matched as parts of longer texts.
        assertTrue(shown.any { it.contains("Symphony No. 5 in C minor") })
        // the albums' pictures, loaded from the stand-in by Glide
        waitFor { loadedImages(a.window.decorView).size >= 2 }
        assertTrue(loadedImages(a.window.decorView).size >= 2)
    }

    @Test
    fun atmosRowOpensThePlayerOnThatTrack() {
        // Frames wait for the clock, so that a track doesn't end and hand on to the next before it is checked.
        ShadowChoreographer.setPaused(true)
        val a = open("/app/AtmosActivity") as AtmosActivity
        shows(a, "Symphonies in immersive sound")
        for (title in listOf("Symphony No. 40 in G minor: I. Molto allegro", "Goldberg Variations: Aria")) {
            // Takes the row with this title from among all the albums' tracks; single fails if
            // there are none or more than one.
            a.viewModel!!.observable.flatMap { it.observable }.single { it.mSongTitle.value == title }.itemClick.execute()
            val player = ScreenTests.started()
            // The player manager must hold the chosen track, and the player screen must show its
            // title.
            assertEquals(title, NcpaMusicPlayerManager.getInstance().musicInfo?.musicName)
            assertTrue(shows(player, title).contains(title))
        }
    }

    @Test
    fun playModeButtonTakesTheNextMode() {
        // After list mode is set, the player screen reports it as mode 2.
        NcpaMusicPlayerManager.getInstance().setPlayerMode(NcpaMusicPlayerManager.getInstance().PLAY_MODE_LIST)
        openAudioDetail().viewModel!!.gotoMusicPlayClick.execute()
        val a = ScreenTests.started() as MusicPlayerActivity
        assertEquals(2, a.viewModel!!.playMode.value)
        // Each tap moves to the next mode with its toast: 2 goes to 3, then 3 goes to 1.
        for ((mode, word) in listOf(3 to "切换至单曲播放", 1 to "切换至随机播放")) {
            a.findViewById<View>(R.id.iv_playmode).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(mode, NcpaMusicPlayerManager.getInstance().getPlayerMode())
            assertEquals(word, ShadowToast.getTextOfLatestToast())
        }
        // the history list's title names the same mode
        a.viewModel!!.historyClick.execute()
        shadowOf(Looper.getMainLooper()).idle()
        // The history dialog is the latest showing dialog that contains rv_list.
        val history = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.rv_list) != null }
        val list = history.findViewById<View>(R.id.rv_list).parent as ViewGroup
        // Its title is the sibling of the list with id tv_title, and for mode 1 it reads 随机播放.
        val title = (0 until list.childCount).map { list.getChildAt(it) }.single { it.id == R.id.tv_title } as TextView
        assertEquals("随机播放", title.text.toString())
    }

    @Test
    fun playerNextPreviousAndAHistoryRowLoadAndPlayTheirTracks() {
        // Frames wait for the clock: by default Robolectric moves its clock a frame on each frame request, and the
        // player's spinning cover asks for frames without end, so its 2-second tracks would end before they are seen.
        ShadowChoreographer.setPaused(true)
        // the package's tracks played in turn from its list queue them, the first last
        val pkg = open("/app/MusicPackageDetailActivity", Bundle().apply { putString("musicpackId", "p1"); putString("cmsId", "") }) as MusicPackageDetailActivity
        shows(pkg, "共3首曲目（可试听）")
        for (row in pkg.viewModel!!.observableList.reversed()) row.itemClick.execute()
        pkg.viewModel!!.gotoMusicPlayClick.execute()
        val a = ScreenTests.started() as MusicPlayerActivity
        val mpm = NcpaMusicPlayerManager.getInstance()
        val first = mpm.musicInfo!!.musicId
        // Next and then previous bring playback back to the first track.
        for (step in listOf(a.viewModel!!.playNextClick, a.viewModel!!.playLastClick)) {
            val before = mpm.musicInfo!!.musicId
            step.execute()
            // the other track loads ("加载中...") and then plays with its length, the loading notice gone
            waitFor("a track after $before") {
                mpm.musicInfo!!.musicId != before && mpm.isPlaying() && (a.viewModel!!.maxProgress.value ?: 0) > 0 &&
                    ShadowDialog.getShownDialogs().none { it.isShowing && texts(it.window!!.decorView).contains("加载中...") }
            }
        }
        assertEquals(first, mpm.musicInfo!!.musicId)
        // a row of the history list loads and plays its track as well
        a.viewModel!!.historyClick.execute()
        shadowOf(Looper.getMainLooper()).idle()
        val history = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.rv_list) != null }
        // Picks the first history entry whose track differs from the first one, so playing it is a
        // visible change.
        val other = mpm.playerHistory.first { it.musicId != first }.musicName
        shows({ history.window!!.decorView }, other)
        // Taps the row inside the history dialog's own window.
        ScreenTests.tap(history.window!!.decorView, other)
        waitFor("the history's track") {
            mpm.musicInfo!!.musicId != first && mpm.isPlaying() && (a.viewModel!!.maxProgress.value ?: 0) > 0 &&
                ShadowDialog.getShownDialogs().none { it.isShowing && texts(it.window!!.decorView).contains("加载中...") }
        }
    }

    @Test
    fun aHistoryRowsDeleteTappedTwiceQuicklyRemovesThatRowOnce() {
        ShadowChoreographer.setPaused(true)
        val pkg = open("/app/MusicPackageDetailActivity", Bundle().apply { putString("musicpackId", "p1"); putString("cmsId", "") }) as MusicPackageDetailActivity
        shows(pkg, "共3首曲目（可试听）")
        for (row in pkg.viewModel!!.observableList.reversed()) row.itemClick.execute()
        pkg.viewModel!!.gotoMusicPlayClick.execute()
        val a = ScreenTests.started() as MusicPlayerActivity
        val mpm = NcpaMusicPlayerManager.getInstance()
        // At least two entries are needed so that one remains after the deletion.
        val count = mpm.playerHistory.size
        assertTrue(count >= 2)
        a.viewModel!!.historyClick.execute()
        shadowOf(Looper.getMainLooper()).idle()
        val history = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.rv_list) != null }
        shows({ history.window!!.decorView }, mpm.playerHistory[0].musicName)
        val rows = history.findViewById<RecyclerView>(R.id.rv_list)
        // The delete button of the first laid-out row must be shown with a non-zero size.
        val delete = rows.getChildAt(0).findViewById<View>(R.id.iv_delete)
        assertTrue(delete.isShown && delete.width > 0 && delete.height > 0)
        // the second tap comes before the list is laid out again
        delete.performClick()
        delete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Both the manager's history and the list's adapter must lose exactly one entry, not two.
        assertEquals(count - 1, mpm.playerHistory.size)
        assertEquals(count - 1, rows.adapter!!.itemCount)
    }

    private fun openAudioDetail(): AudioDetailActivity {
        // Package p1 is opened as an audio detail; its first track's title appearing shows that it
        // has loaded.
        val a = open("/app/AudioDetailActivity", Bundle().apply { putString(ConstantUtils.bundle_key_totemplatelist_withid, "p1") }) as AudioDetailActivity
        shows(a, "Symphony No. 5 in C minor: I. Allegro con brio")
        return a
    }

    @Test
    fun audioDetailShowsTheAlbumPlaysItsFirstProgrammeAndSharesFromMore() {
        val a = openAudioDetail()
        assertTrue(texts(a.window.decorView).containsAll(listOf("Great symphonies", "Three symphony movements.", "Symphony No. 5 in C minor: I. Allegro con brio")))
        // Opening the detail makes m1 the player's current track.
        assertEquals("m1", NcpaMusicPlayerManager.getInstance().musicInfo?.musicId)
        // The more button opens a dialog whose share item opens the share popup.
        a.findViewById<View>(R.id.iv_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog().findViewById<View>(R.id.tv_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sharePopupShown()
    }

    @Test
    fun audioDetailShowsTheCoverOfItsPlayingProgramme() {
        val vm = openAudioDetail().viewModel!!
        waitFor("the playing programme's cover") { !vm.imgMusicurl.value.isNullOrEmpty() }
        // The playing programme's cover must equal the album picture.
        assertEquals(vm.imgurl.value, vm.imgMusicurl.value)
    }

    /** Taps the row that shows [text] on [a] and starts the screen it opens. */
    private fun tap(a: android.app.Activity, text: String): android.app.Activity {
        val found = ArrayList<View>()
        a.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // Matches shown views whose text contains text, ignoring case. The loop then climbs to the
        // nearest ancestor with a click listener, and !! fails if there is none.
        var v: View? = found.first { it.isShown }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        return ScreenTests.started()
    }

    @Test
    fun audioProgramListsCollectionsAndProgrammesInItsTwoTabsAndTheirRowsOpenTheirPackage() {
        val a = open("/app/AudioProgramActivity")
        assertTrue(shows(a, "Great symphonies").contains("Great symphonies"))
        // A collection row opens AudioPackageDetailActivity, which shows 共3个节目.
        val collection = tap(a, "Great symphonies")
        assertTrue(collection is AudioPackageDetailActivity)
        assertTrue(shows(collection, "共3个节目").contains("共3个节目"))
        // Page 1 of vpAudio lists the programmes.
        a.findViewById<ViewPager>(R.id.vpAudio).setCurrentItem(1, false)
        assertTrue(shows(a, "Goldberg Variations").contains("Goldberg Variations: Aria"))
        // a programme opens the package that holds it
        val programme = tap(a, "Goldberg Variations: Aria")
        assertTrue(programme is AudioDetailActivity)
        assertTrue(shows(programme, "Keyboard favourites").contains("Keyboard favourites"))
    }

    /** Turned, the screen brings its tabs back through their no-argument constructors: the programme tab still lists programmes. */
    @Test
    fun audioProgramTabsKeepTheirKindWhenTheScreenIsRecreated() {
        // Keeping the controller lets the test recreate the screen later.
        val screen = ScreenTests.openController<AudioProgramActivity>("/app/AudioProgramActivity")
        shows(screen.get(), "Great symphonies")
        screen.recreate()
        // The pager is read again from the new activity after the recreation.
        screen.get().findViewById<ViewPager>(R.id.vpAudio).setCurrentItem(1, false)
        assertTrue(shows(screen.get(), "Goldberg Variations").contains("Goldberg Variations: Aria"))
    }

    @Test
    fun musicPackageListsTheCategoryItsGiftButtonAsksForTheFriendAndMoreShares() {
        // The user is signed in before the gift button is tapped.
        signIn("13800000061")
        val a = open("/app/MusicPackageActivity", Bundle().apply { putString("ownCategoryId", "pc1"); putString("title", "Symphonies") })
        assertTrue(shows(a, "Great symphonies").containsAll(listOf("Symphonies", "Great symphonies")))
        // tv_action1 is the gift button, and the dialog it opens must be a GiveInfoInputDialog.
        a.findViewById<View>(R.id.tv_action1).performClick()
        waitFor { ShadowDialog.getLatestDialog() is GiveInfoInputDialog }
        assertTrue(dialog() is GiveInfoInputDialog)
        dialog().dismiss()
        // A package's "more" button, then share.
        val row = a.findViewById<RecyclerView>(R.id.mScrollView).getChildAt(0) as ViewGroup
        row.getChildAt(row.childCount - 1).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_share) != null }
        dialog().findViewById<View>(R.id.tv_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sharePopupShown()
    }

    @Test
    fun playerPagesShowTheCoverTheVisualizerTheDescriptionAndTheHistory() {
        openAudioDetail().viewModel!!.gotoMusicPlayClick.execute()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        // The player is built from the intent that the detail screen started, through
        // Robolectric's full setup.
        val a = Robolectric.buildActivity(MusicPlayerActivity::class.java, next).setup().get()
        assertTrue(shows(a, "Symphony No. 5 in C minor: I. Allegro con brio").contains("Symphony No. 5 in C minor: I. Allegro con brio"))
        // The cover's button: the notice first, the visualizer once recording is allowed.
        a.findViewById<View>(R.id.sl_img).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without recording permission, the cover's button first shows a notice containing 去开启.
        val notice = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).contains("去开启") }
        assertTrue(notice != null)
        notice!!.dismiss()
        // Once RECORD_AUDIO is granted, the same tap opens the visualizer dialog.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        a.findViewById<View>(R.id.sl_img).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // (an unbought track's pay hint may stand on top of it)
        val visualizer = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.visualizerView) != null }
        assertTrue(visualizer != null)
        visualizer!!.dismiss()
        // Page 1 of the player shows the track's description.
        a.findViewById<ViewPager>(R.id.view_pager).setCurrentItem(1, false)
        assertTrue(shows(a, "Three symphony movements.").contains("Three symphony movements."))
        a.viewModel!!.historyClick.execute()
        shadowOf(Looper.getMainLooper()).idle()
        // Any showing dialog may be the history, and one of them must show the first track.
        val history = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        assertTrue(history.any { d -> shows({ d }, "Symphony No. 5").contains("Symphony No. 5 in C minor: I. Allegro con brio") })
    }

    @Test
    fun chenliAlbumInfoShowsTheColumnsBrief() {
        val a = open("/base/ChenliActivity", Bundle().apply { putString("serviceId", "col1") })
        shows(a, "共4首曲目")
        // The tabs are built once the purchase bar's own request has ended, after the track count shows.
        val pager = a.findViewById<ViewPager>(R.id.view_pager)
        // The pager has two tabs once it is built, and tab 1 holds the brief.
        waitFor { pager.adapter?.count == 2 }
        pager.setCurrentItem(1, false)
        assertTrue(shows(a, "About this column").any { it.startsWith("About this column: symphony movements") })
    }

    @Test
    fun chenliTrackListShowsTheColumnsTracks() {
        val a = open("/base/ChenliActivity", Bundle().apply { putString("serviceId", "col1") })
        shows(a, "共4首曲目")
        // The track list is on the first tab.
        waitFor { a.findViewById<ViewPager>(R.id.view_pager).adapter?.count == 2 }
        assertTrue(shows(a, "Symphony No. 40 in G minor: I. Molto allegro").contains("Symphony No. 40 in G minor: I. Molto allegro"))
    }

    @Test
    fun packageOfMoreThanTenTracksListsThemAll() {
        // twelveTrackPackage is called before p1 opens, and the header must then count all 12
        // tracks.
        ScreenTests.twelveTrackPackage()
        val pkg = open("/app/MusicPackageDetailActivity", Bundle().apply { putString("musicpackId", "p1"); putString("cmsId", "") }) as MusicPackageDetailActivity
        assertTrue(shows(pkg, "共12首曲目（可试听）").contains("共12首曲目（可试听）"))
    }
}
