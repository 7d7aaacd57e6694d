package com.garlenia.chncpa

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import cntv.sdk.player.config.CNPlayer
import cntv.sdk.player.config.CNPlayerConfig
import cntv.sdk.player.exo.ExoPlayerFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.brilerio.stub.ApiStandIn
import com.garlenia.chncpa.ui.common.activity.LoginSmsActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garlenia.chncpa.ui.common.viewmodel.LoginSmsViewModel
import com.km.kmbaselib.business.bean.data.SendCodeType
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.manager.APPConfigManager
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * What the screen tests share: the app as the launcher leaves it, screens opened from the routes their callers build,
 * waits that let posted work and frames run, and the texts that have a size on screen.
 */
object ScreenTests {
    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /**
     * Starts the API stand-in; [config]: the launcher's config (the list, album and page addresses) is loaded;
     * [player]: no track is left queued by another test of this JVM, and the player SDK is set up behind its key
     * check (the stand-in refuses the key), since a track may start after its test has ended.
     */
    fun startApp(config: Boolean = true, player: Boolean = false) {
        // One JVM runs several tests: ARouter keeps the context it was first started with.
        for (cls in listOf("com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter")) {
            runCatching { Class.forName(cls).getDeclaredField("mContext").apply { isAccessible = true }.set(null, app) }
        }
        // A device has an Android id (the app's request headers carry it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        ApiStandIn.start()
        if (config) {
            val repo = AppInjection.provideAppDataRepository()
            APPConfigManager.instance.updateConfig(repo.downFileByUrl(ConstantUtils.URL_CONFIG).blockingFirst().string())
        }
        if (player) {
            NcpaMusicPlayerManager.getInstance().resetAllMusic()
            CNPlayer.playConfig = CNPlayerConfig.Builder().setAppContext(app).setEnableAuth(false).setAutoDefVdn(false)
                .setExoFactory(ExoPlayerFactory()).build()
        }
    }

    /** Closes the screens opened here (their subscriptions and posted work would reach the next test), then the stand-in. */
    fun stopApp() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
        // The player outlives this test's application: its view lets go of the receiver it registered here.
        NcpaMusicPlayerManager.getInstance().mCNVideoView?.stopPlayback()
        CNPlayer.playConfig = null
        ApiStandIn.stop()
    }

    /** Starts the screen as the system does; it is closed after the test. */
    fun <A : Activity> build(cls: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(cls, intent).also { screens.add(it) }.setup().also { shadowOf(Looper.getMainLooper()).idle() }

    /** Starts the screen that the app last started. */
    @Suppress("UNCHECKED_CAST")
    fun started(): Activity {
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertNotNull("nothing was started", next)
        return build(Class.forName(next.component!!.className) as Class<out Activity>, next).get()
    }

    /** Opens the route as its callers do and starts the screen it leads to. */
    fun open(path: String, extras: Bundle? = null): Activity {
        ARouter.getInstance().build(path).with(extras).navigation()
        return started()
    }

    /** As [open], handing back the screen's controller: its recreate() brings the screen back as a turn of the phone does. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> openController(path: String, extras: Bundle? = null): ActivityController<A> {
        ARouter.getInstance().build(path).with(extras).navigation()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        return build(Class.forName(next.component!!.className) as Class<A>, next)
    }

    /**
     * The SMS sign-in as the login screen does it, with the code the stand-in texts; returns the screen's view model.
     * The login screen closes, and the starts of the main screen that its closing asks for when none is open are taken
     * off, so that the test's next step reads the screen which that step opens.
     */
    /** Twelve tracks (copies of the first under ids big1..big12, streams bigv1..bigv12) make the stand-in's first package, in the calling test's data only. */
    fun twelveTrackPackage() {
        val routes = ApiStandIn::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(ApiStandIn.get())
        val data = routes.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(routes) as JsonObject
        val tracks = data.getAsJsonArray("tracks")
        val ids = JsonArray()
        for (i in 1..12) tracks.add(tracks[0].deepCopy().asJsonObject.apply {
            addProperty("musicId", "big$i"); addProperty("origialVideoId", "bigv$i"); ids.add("big$i") })
        data.getAsJsonArray("packages")[0].asJsonObject.add("musicIds", ids)
    }

    fun signIn(phone: String): LoginSmsViewModel {
        val login = open("/base/LoginSmsActivity") as LoginSmsActivity
        val vm = login.viewModel!!
        vm.phoneTextChanged.execute(phone)
        vm.checkPhoneNumValid(phone, SendCodeType.LOGIN_FAST_TYPE.value, {}) {
            vm.valideCaptcha(phone, SendCodeType.LOGIN_FAST_TYPE.value, {}) {
                vm.mobileToken.value = it?.toString()
                vm.getLoginSmsCode(phone, SendCodeType.LOGIN_FAST_TYPE)
            }
        }
        waitFor("the text code") { ApiStandIn.get().smsCodeFor(phone) != null }
        vm.smscodeTextChanged.execute(ApiStandIn.get().smsCodeFor(phone)!!)
        vm.checkIsAgree.execute(true)
        vm.loginClick.execute()
        waitFor("the login") { !SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrEmpty() }
        waitFor("the login screen to close") { login.isFinishing }
        shadowOf(Looper.getMainLooper()).idle()
        // the login event and the view model each close the screen, and each closing asks for a main screen
        while (shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name) shadowOf(app).nextStartedActivity
        return vm
    }

    /** The texts on screen: only views that are shown and have a size on it count. */
    fun texts(v: View?): List<String> = ArrayList<String>().also { if (v != null) AppDriver.collect(v, it) }

    /** Taps the shown text [text] under [root] as a finger would: the nearest view that takes the click. */
    fun tap(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var v: View? = found.firstOrNull { it.isShown && (it as TextView).text.toString() == text }
        assertNotNull("no $text shown", v)
        while (v != null && !v.hasOnClickListeners() && v !is CompoundButton) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets posted work, frames and the app's threads run until [done], for up to 10 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** As [waitFor], for up to 20 s, failing with [what] and the last message shown when it doesn't come. */
    fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out waiting for $what (last message: ${ShadowToast.getTextOfLatestToast()})", System.currentTimeMillis() < until)
            // The screens' delayed posts (a closing page waits 400 ms) run on the looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /** Waits until each of [what] stands in a text on screen and returns the texts. */
    fun shows(root: () -> View?, vararg what: String): List<String> {
        waitFor { texts(root()).let { t -> what.all { w -> t.any { it.contains(w) } } } }
        return texts(root()).also { println("== $it") }
    }

    fun shows(a: Activity, vararg what: String) = shows({ a.window.decorView }, *what)

    /** Pairs of shown texts under [root] that are drawn over one another ("a / b"), as a reader can't read them. */
    fun covered(root: View): List<String> {
        val shown = ArrayList<Pair<TextView, Rect>>()
        fun walk(v: View) {
            val r = Rect()
            if (!v.isShown || !v.getGlobalVisibleRect(r)) return
            if (v is TextView && v.text.isNotBlank()) shown.add(v to r)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return shown.flatMapIndexed { i, (a, ra) ->
            shown.drop(i + 1).filter { (_, rb) -> Rect.intersects(ra, rb) }.map { (b, _) -> "${a.text} / ${b.text}" }
        }
    }
}
