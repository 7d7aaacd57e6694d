package com.garlenia.chncpa.ui.video

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cntv.sdk.player.CNVideoView
import com.alibaba.android.arouter.launcher.ARouter
import com.brilerio.stub.ApiStandIn
import com.garlenia.chncpa.MainActivity
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ui.main.activity.VideoDetailActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The VOD screens, opened as the app opens them, playing the API stand-in's films. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class VodScreensTest {
    /**
     * A getter rather than a stored value, so each access returns the application Robolectric
     * created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Runs before the consent is saved below, so the clear cannot wipe it.
        SPUtils.clear()
        SPUtils.save(ConstantUtils.SP_IS_AGREE_PRIVACY, true)
        // On wifi the players start by themselves (on mobile data they ask first).
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // Called last, once the preferences and the wifi network are in place.
        ScreenTests.startApp(player = true)
    }

    /**
     * Runs after every test, pairing the startApp call in start.
     */
    @After
    fun stop() = ScreenTests.stopApp()

    /**
     * Polls cond until it holds, and fails the test with "timed out: " plus what() once 20 seconds
     * of real time have passed. Each round advances the main looper's simulated clock by 20 ms and
     * sleeps 10 ms of real time so that other threads can make progress. what() runs on every
     * round where cond is false, so the message describes the state at the moment of timing out.
     */
    private fun waitFor(what: () -> String, cond: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        // cond is checked first, so a condition that already holds returns without advancing the
        // clock.
        while (!cond()) {
            assertTrue("timed out: " + what(), System.currentTimeMillis() < until)
            // ExoPlayer's playback thread schedules its work by the (simulated) system clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The real sleep gives threads other than the main looper time to run between clock
            // steps.
            Thread.sleep(10)
        }
    }

    /**
     * Opens a screen the way the app does. It builds an ARouter card for path, adds each pair as a
     * string extra, navigates and idles the looper so the start request is recorded. It then
     * rebuilds the started intent's activity through setup(). Robolectric only records started
     * activities, which is why the intent is replayed by hand.
     */
    private fun route(path: String, vararg extras: Pair<String, String>): Activity {
        val card = ARouter.getInstance().build(path)
        extras.forEach { card.withString(it.first, it.second) }
        card.navigation()
        shadowOf(Looper.getMainLooper()).idle()
        // Declared non-null, so a navigation that started no activity fails here.
        val next: Intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
    }

    /** The film plays: its stream (from the stand-in) is the player's address and the kernel has prepared it. */
    private fun waitForPlay(view: CNVideoView, guid: String) = waitFor({ "url=" + view.currentVideoInfo?.playMode?.playUrl + " state=" + view.currentVideoState }) {
        // Both conditions must hold: the URL contains /media/hls/<guid>/ (for vm1, an address such
        // as .../media/hls/vm1/850.m3u8 matches), and the view reports a playback state. A null
        // info or play mode counts as not yet playing.
        view.currentVideoInfo?.playMode?.playUrl?.contains("/media/hls/$guid/") == true && view.isInPlaybackState
    }

    /**
     * Posts a form to a path under base_AUTH_URL and returns the response body as text. The form
     * string is written as raw bytes, so callers pass it already encoded. An error status makes
     * inputStream throw, which fails the test.
     */
    private fun post(path: String, form: String): String {
        val c = URL(ConstantUtils.base_AUTH_URL + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    @Test
    fun videoDetailPlaysTheFilmByGuid() {
        val a = route("/app/VideoDetailActivity", ConstantUtils.bundle_key_tovideo_withguid to "vm1") as VideoDetailActivity
        waitForPlay(a.findViewById(R.id.video_view), "vm1")
        // the set's two films and the two other sets (related videos) fill the list below the player
        waitFor({ "list" }) { (a.rvVideo?.adapter?.itemCount ?: 0) == 4 }
    }

    @Test
    fun definitionSwitchPlaysTheChosenBitrate() {
        val a = route("/app/VideoDetailActivity", ConstantUtils.bundle_key_tovideo_withguid to "vm1") as VideoDetailActivity
        val view = a.findViewById<CNVideoView>(R.id.video_view)
        waitForPlay(view, "vm1")
        // Captured before any choice, as the baseline for the member-only check.
        val played = view.currentVideoInfo.playMode
        // Opens the definition panel through its label and clicks the radio button whose text
        // equals title, then idles the looper so the work posted by the switch runs. first()
        // throws if no button has that title.
        fun choose(title: String) {
            a.findViewById<View>(R.id.tv_resolvingpower).performClick()
            val group = a.findViewById<android.widget.RadioGroup>(R.id.rg_choice_resolvingpower)
            (0 until group.childCount).map { group.getChildAt(it) as android.widget.RadioButton }.first { it.text == title }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // the highest bitrate is for members only: a visitor's choice changes nothing
        choose("超清")
        assertEquals(played, view.currentVideoInfo.playMode)
        choose("标清")
        // Waits for the URL to end with vm1's 850 variant, not just contain vm1, because the
        // earlier stream matched vm1 as well.
        waitFor({ "url=" + view.currentVideoInfo?.playMode?.playUrl + " state=" + view.currentVideoState }) {
            view.currentVideoInfo.playMode.playUrl.endsWith("/media/hls/vm1/850.m3u8") && view.isInPlaybackState
        }
        assertEquals("标清", a.findViewById<TextView>(R.id.tv_resolvingpower).text)
    }

    /**
     * Depth-first, pre-order search that returns the first view, the root included, that is an
     * instance of type, or null if there is none.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? {
        if (type.isInstance(v)) return type.cast(v)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun castDefinitionSwitchCastsTheChosenBitrate() {
        val a = route("/app/VideoDetailActivity", ConstantUtils.bundle_key_tovideo_withguid to "vm1") as VideoDetailActivity
        val view = a.findViewById<CNVideoView>(R.id.video_view)
        waitForPlay(view, "vm1")
        // cast: the variants are read, the projection screen opens and its receiver is chosen
        a.findViewById<View>(R.id.iv_projection).performClick()
        // The intent is saved inside the wait because nextStartedActivity removes the intent it
        // returns, so a second read would not find it.
        var next: Intent? = null
        waitFor({ "the projection screen" }) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        // Granted before the projection activity is built, so the permission is in place during
        // its setup.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // An unlaid-out RecyclerView has no child views, so the list is measured and laid out by
        // hand at 1080x1920 to give child 0 a view to click.
        val devices = find(screen.window.decorView, RecyclerView::class.java)!!
        devices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        devices.layout(0, 0, 1080, 1920)
        devices.getChildAt(0).performClick()
        // The controller's isProjection flag is the casting state that the next waits poll.
        val controller = a.viewDataBinding!!.videoView.videoController as com.garlenia.chncpa.widget.VodVideoController
        waitFor({ "casting" }) { controller.isProjection }
        Thread.sleep(1100)   // the cast button takes one tap a second
        a.findViewById<View>(R.id.tv_projection_exchange_definition).performClick()
        // The definition choices appear in a dialog, so the most recent dialog is searched for its
        // RadioGroup.
        val group = find(ShadowDialog.getLatestDialog().window!!.decorView, android.widget.RadioGroup::class.java)!!
        (0 until group.childCount).map { group.getChildAt(it) as android.widget.RadioButton }.first { it.text == "标清" }.performClick()
        // Waits for casting to hold again after the choice; the message prints the cast URL.
        waitFor({ "recast: " + com.garlenia.chncpa.ui.main.viewmodel.lelinkUrl }) { controller.isProjection }
        // The cast URL must be vm1's 850 variant as an absolute address.
        assertEquals("http://hls.example.com/media/hls/vm1/850.m3u8", com.garlenia.chncpa.ui.main.viewmodel.lelinkUrl)
        // the phone's own player follows the chosen bitrate
        assertTrue(view.currentVideoInfo.playMode.playUrl.endsWith("/media/hls/vm1/850.m3u8"))
    }

    @Test
    fun titleDetailsOpenFromTheTitleAndClose() {
        val a = route("/app/VideoDetailActivity", ConstantUtils.bundle_key_tovideo_withguid to "vm1") as VideoDetailActivity
        // The title is clicked only after the details have loaded into the view model.
        waitFor({ "details" }) { a.viewModel?.videoDetails?.value != null }
        a.findViewById<View>(R.id.tv_video_detail).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Looked up by tag; !! fails the test if the click added no fragment.
        val details = a.supportFragmentManager.findFragmentByTag("VideoTitleDetailsFragment")!!
        assertEquals("Symphony No. 5, concert film", details.requireView().findViewById<TextView>(R.id.tvDetailsTitle).text)
        details.requireView().findViewById<View>(R.id.ivDetailsClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A null lookup after the close click shows the fragment was removed.
        assertNull(a.supportFragmentManager.findFragmentByTag("VideoTitleDetailsFragment"))
    }

    @Test
    fun collectAndCancelTheFilmFromTheDetailMenu() {
        post("openapi/v2/user/verification/sms/code", "mobile=13800000008")
        val login = post("openapi/v2/user/quickLogin", "mobile=13800000008&sms_code=" + ApiStandIn.get().smsCodeFor("13800000008"))
        // The regex takes the verify code out of the login JSON: "verifycode":"abc" gives abc. The
        // code is saved together with user uuid u8 before the screen opens.
        SPUtils.save(ConstantUtils.SP_VERIFYCODE_KEY, Regex("\"verifycode\":\"([^\"]+)\"").find(login)!!.groupValues[1])
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u8")
        val a = route("/app/VideoDetailActivity", ConstantUtils.bundle_key_tovideo_withguid to "vm1") as VideoDetailActivity
        // The menu button is used only after the page reports success.
        waitFor({ "page" }) { a.viewModel?.dataState?.value == ConstantUtils.DATA_STATE_SUCCESS }
        // The same menu is used twice: the first tap collects the film and the second cancels it.
        // Each round waits for the view model's flag, then checks the repository status, 1 and
        // then 0.
        for (collect in listOf(true, false)) {
            a.findViewById<View>(R.id.iv_play).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The latest dialog that is still showing and has a like entry is the detail menu;
            // older dialogs are skipped.
            ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.tv_like) != null }.findViewById<TextView>(R.id.tv_like).performClick()
            waitFor({ "collected=" + a.viewModel?.collected?.value }) { a.viewModel?.collected?.value == collect }
            assertEquals(if (collect) 1 else 0, runBlocking { AppInjection.provideAppDataRepository().getCollectionStatus("1", "vm1").result.status })
        }
    }

    /**
     * Reaches the video tab through the nav host's child fragment manager. The safe cast gives
     * null while another fragment, or none, is primary.
     */
    private fun videoTab(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        ?.childFragmentManager?.primaryNavigationFragment as? com.garlenia.chncpa.ui.video.fragment.VideoFragment

    @Test
    fun videoTabPlaysAFilmInItsList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bnv_bottombar).selectedItemId = R.id.videoFragment
        waitFor({ "the video tab" }) { videoTab(main) != null }
        val list = videoTab(main)!!.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        // The wait is on child views rather than adapter items, because only laid-out rows can be
        // clicked.
        waitFor({ "the video list: " + list.childCount + " " + list.adapter?.itemCount + " " + list.height }) { list.childCount > 0 }
        val item = list.getChildAt(0)
        // Each row has its own CNVideoView, and the row's play button starts it.
        item.findViewById<View>(R.id.video_play00).performClick()
        waitForPlay(item.findViewById(R.id.video_view), "vm1")
    }

    @Test
    fun changZhengDetailPlaysTheFirstFilmOfItsColumn() {
        // Only the column col3 is passed, and the test expects its first film, vm1, to play.
        val a = route("/app/ChangZhengVideoDetailActivity", ConstantUtils.bundle_key_columd_with to "col3")
        waitForPlay(a.findViewById(R.id.video_view), "vm1")
    }
}
