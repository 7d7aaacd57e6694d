package com.garlenia.chncpa.ui.main.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.brilerio.stub.ApiStandIn
import com.garlenia.chncpa.MainActivity
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ScreenTests.build
import com.garlenia.chncpa.ScreenTests.open
import com.garlenia.chncpa.ScreenTests.shows
import com.garlenia.chncpa.ScreenTests.signIn
import com.garlenia.chncpa.ScreenTests.started
import com.garlenia.chncpa.ScreenTests.texts
import com.garlenia.chncpa.ScreenTests.waitFor
import com.garlenia.chncpa.widget.GiveInfoInputDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.km.kmbaselib.business.bean.PayGoodsBean
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.manager.APPConfigManager
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The screens' inline dialogs, opened from the buttons and events that open them in the app, on the API stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class DialogScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        SPUtils.init(app)
        SPUtils.clear()
        SPUtils.save(ConstantUtils.SP_IS_AGREE_PRIVACY, true)
        ScreenTests.startApp(player = true)
    }

    @After
    fun stop() = ScreenTests.stopApp()

    /** The config as the launcher loads it before any screen opens. */
    private fun loadConfig() {
        val repo = AppInjection.provideAppDataRepository()
        APPConfigManager.instance.updateConfig(repo.downFileByUrl(ConstantUtils.URL_CONFIG).blockingFirst().string())
    }

    /** The next screen of that class the app starts (screens started before it, like the one after sign-in, are passed over). */
    private fun next(cls: Class<out Activity>): Intent {
        var found: Intent? = null
        waitFor { found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }; found != null }
        return found!!
    }

    /** The shown dialog that has the view, once it shows. */
    private fun dialogWith(id: Int): Dialog {
        val find = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null } }
        waitFor { find() != null }
        return find()!!.also { println("== dialog " + texts(it.window!!.decorView)) }
    }

    /** Taps the shown text, as a finger would: the nearest view that takes the click. */
    private fun tap(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var v: View? = found.first { it.isShown && (it as TextView).text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun allMusicCategoryDialogListsTheSecondCategoriesAndTheChosenOneFiltersTheTracks() {
        signIn("13800000073")
        val a = open("/base/AllMusicActivity")
        shows({ a.window.decorView }, "Chamber music")
        tap(a.window.decorView, "Symphony")
        val d = dialogWith(R.id.rv_list)
        assertTrue(shows({ d.window!!.decorView }, "Romantic era").containsAll(listOf("Classical era", "Romantic era")))
        tap(d.window!!.decorView, "Romantic era")
        assertFalse(d.isShowing)
        // the tracks are loaded again for the chosen category
        waitFor { texts(a.window.decorView).let { t -> t.any { it.contains("Pathetique") } && t.none { it.startsWith("Goldberg") } } }
        val shown = texts(a.window.decorView)
        assertTrue(shown.contains("Symphony No. 6 'Pathetique': IV. Finale"))
        assertFalse(shown.any { it.startsWith("Symphony No. 5") || it.startsWith("Goldberg") })
    }

    @Test
    fun allMusicComposerDialogListsTheLettersComposersAndTheChosenOneFiltersTheTracks() {
        signIn("13800000074")
        val a = open("/base/AllMusicActivity")
        shows({ a.window.decorView }, "Chamber music")
        tap(a.findViewById(R.id.rv_sort), "B")
        val d = dialogWith(R.id.rv_list)
        val composers = shows({ d.window!!.decorView }, "Bach")
        assertTrue(composers.containsAll(listOf("Ludwig van Beethoven", "Johann Sebastian Bach")))
        assertFalse(composers.contains("Wolfgang Amadeus Mozart"))
        tap(d.window!!.decorView, "Johann Sebastian Bach")
        assertFalse(d.isShowing)
        // the tracks are loaded again for the chosen composer
        waitFor { texts(a.window.decorView).let { t -> t.any { it.contains("Goldberg") } && t.none { it.startsWith("Symphony No.") } } }
        val shown = texts(a.window.decorView)
        assertTrue(shown.contains("Goldberg Variations: Aria"))
        assertFalse(shown.any { it.startsWith("Symphony No.") })
    }

    @Test
    fun digitalRecordShowsItsNoticeOnceLoadedAndItsButtonClosesIt() {
        val a = open("/app/DigitalRecordDetailActivity", Bundle().apply { putString(ConstantUtils.bundle_key_totemplatelist_withid, "p1") })
        val d = dialogWith(R.id.tv_share)
        assertTrue(texts(d.window!!.decorView).containsAll(listOf(app.getString(R.string.dialogs_permiss_notice), app.getString(R.string.dialogs_know))))
        d.findViewById<View>(R.id.tv_share).performClick()
        assertFalse(d.isShowing)
        assertFalse(a.isFinishing)
    }

    @Test
    fun musicPackageGiftAsksForTheFriendThenItsHintSendsTheGiftToTheOrder() {
        signIn("13800000071")
        val a = open("/app/MusicPackageActivity", Bundle().apply { putString("ownCategoryId", "pc1"); putString("title", "Symphonies") })
        shows({ a.window.decorView }, "Great symphonies")
        // The package's "more" dialog picks the package, then the gift button asks for the friend.
        val row = a.findViewById<RecyclerView>(R.id.mScrollView).getChildAt(0) as ViewGroup
        row.getChildAt(row.childCount - 1).performClick()
        dialogWith(R.id.tv_share).dismiss()
        a.findViewById<View>(R.id.tv_action1).performClick()
        waitFor { ShadowDialog.getLatestDialog() is GiveInfoInputDialog }
        val friend = ShadowDialog.getLatestDialog()
        friend.findViewById<EditText>(R.id.edit_phone).setText("13900000001")
        friend.findViewById<EditText>(R.id.edit_name).setText("Wang")
        friend.findViewById<View>(R.id.tv_sure).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The hint, then the gift is sent.
        val hint = dialogWith(R.id.tv_content)
        assertTrue(texts(hint.window!!.decorView).contains(app.getString(R.string.dialogs_send_notice)))
        hint.findViewById<View>(R.id.tv_sure).performClick()
        assertFalse(hint.isShowing)
        val order = build(SureOrderActivity::class.java, next(SureOrderActivity::class.java)).get()
        val bean = order.intent.getSerializableExtra("PayParagramBean") as PayParagramBean
        assertEquals("Wang", bean.giftName)
        assertEquals("13900000001", bean.mobile)
        assertTrue(shows({ order.window.decorView }, "￥5.00").containsAll(listOf("Wang", "￥5.00")))
    }

    @Test
    fun packageDetailGiftShowsTheHintFirstThenAsksForTheFriendAndOrders() {
        signIn("13800000072")
        val a = open("/app/MusicPackageDetailActivity", Bundle().apply { putString("musicpackId", "p1"); putString("cmsId", "") })
        shows({ a.window.decorView }, "共3首曲目")
        a.findViewById<View>(R.id.tv_music_package_give).performClick()
        val hint = dialogWith(R.id.tv_content)
        hint.findViewById<View>(R.id.tv_sure).performClick()
        assertFalse(hint.isShowing)
        waitFor { ShadowDialog.getLatestDialog() is GiveInfoInputDialog }
        val friend = ShadowDialog.getLatestDialog()
        friend.findViewById<EditText>(R.id.edit_phone).setText("13900000002")
        friend.findViewById<EditText>(R.id.edit_name).setText("Zhao")
        friend.findViewById<View>(R.id.tv_sure).performClick()
        val bean = next(SureOrderActivity::class.java).getSerializableExtra("PayParagramBean") as PayParagramBean
        assertEquals("Zhao", bean.giftName)
        assertEquals("13900000002", bean.mobile)
    }

    @Test
    fun sureOrderPayButtonAsksFirstItsDisclaimerOpensAndSureOffersThePayWays() {
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u1")
        val order = runBlocking { AppInjection.provideAppDataRepository().immediatelyBuy("2", "m1") }.result
        ARouter.getInstance().build("/base/SureOrderActivity")
            .withSerializable("PayParagramBean", PayParagramBean("1.00", order.orderId, order.orderNo, "13800000000", "Li", 1,
                arrayListOf(PayGoodsBean("1.00", "m1", "")), "", "g1", "i1"))
            .navigation()
        val a = started() as SureOrderActivity
        tap(a.window.decorView, app.getString(R.string.dialogs_pay))
        val d = dialogWith(R.id.tv_book)
        val words = texts(d.window!!.decorView)
        assertTrue(words.containsAll(listOf(app.getString(R.string.dialogs_cancel), app.getString(R.string.dialogs_buy_sure))))
        d.findViewById<View>(R.id.tv_book).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val web = shadowOf(app).nextStartedActivity
        assertEquals("免责声明", web.getStringExtra(ConstantUtils.bundle_key_towebshow_withtitle))
        assertEquals(ConstantUtils.DISCLAIMERS_H5_URL, web.getStringExtra(ConstantUtils.bundle_key_towebshow_withurl))
        d.findViewById<View>(R.id.tv_sure).performClick()
        assertFalse(d.isShowing)
        assertNotNull(dialogWith(R.id.rg_choice_paystyle))
    }

    @Test
    fun mineTestEntryOpensTheSwitchesAndQuitKeepsThem() {
        ConstantUtils.isHttpLog = true
        try {
            val main = build(MainActivity::class.java)
                .newIntent(Intent(app, MainActivity::class.java).putExtra("key", "4")).get()
            waitFor { main.findViewById<View>(R.id.tv_test)?.isShown == true }
            ShadowDialog.getShownDialogs().forEach { it.dismiss() }
            main.findViewById<View>(R.id.tv_test).performClick()
            val d = dialogWith(R.id.sw_dev)
            assertTrue(d.findViewById<SwitchCompat>(R.id.sw_dev).isChecked)
            assertTrue(texts(d.window!!.decorView).containsAll(listOf(app.getString(R.string.dialogs_test_api), app.getString(R.string.dialogs_test_h5))))
            d.findViewById<SwitchCompat>(R.id.sw_dev).isChecked = false
            d.findViewById<View>(R.id.tv_quit).performClick()
            assertFalse(d.isShowing)
            assertFalse(MMKV.defaultMMKV()!!.containsKey(ConstantUtils.SP_TEST_API_ENV))
        } finally {
            ConstantUtils.isHttpLog = false
        }
    }

    @Test
    fun mainAsksForPushOnceAndNotNowTurnsPushOff() {
        SPUtils.save(ConstantUtils.SP_IS_Showed_PushDialog, false)   // a first run (a sign-out keeps it)
        val main = build(MainActivity::class.java).get()
        val d = dialogWith(R.id.tv_normalupdate)
        assertTrue(texts(d.window!!.decorView).containsAll(listOf("开启消息通知", "暂不开启", "开启")))
        d.findViewById<View>(R.id.tv_quit).performClick()
        assertFalse(d.isShowing)
        assertTrue(JPushInterface.isPushStopped(app))
        assertTrue(SPUtils.getBoolean(ConstantUtils.SP_IS_CLOSE_PUSH, false))
        main.finish()
        // Asked once: the next start shows no push dialog.
        ShadowDialog.reset()
        build(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.tv_quit) != null })
    }

    /** The server's update info names a newer version: the config the launcher loads. */
    private fun newerVersion() {
        val routes = ApiStandIn::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(ApiStandIn.get())
        val data = routes.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(routes) as JsonObject
        val info = "{\"versionCode\":331,\"versionName\":\"3.3.1\",\"forceUpdate\":0,\"url\":\"${ApiStandIn.get().selfUrl()}/media/audio/m1-0.wav\"}"
        (data.get("config") as JsonArray).map { it as JsonObject }.first { it.get("title").asString == "UPDATE_INFO" }.addProperty("url", info)
        loadConfig()
    }

    @Test
    fun onlyANewerVersionAsksToUpdateThenDownloadsAndInstalls() {
        SPUtils.save(ConstantUtils.SP_IS_Showed_PushDialog, true)
        // The stand-in's own version is the app's: no prompt.
        build(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.iv_close) != null })
        newerVersion()
        build(MainActivity::class.java).get()
        val d = dialogWith(R.id.iv_close)
        assertTrue(texts(d.window!!.decorView).contains("发现新版本v3.3.1,请前往更新"))
        d.findViewById<View>(R.id.tv_normalupdate).performClick()
        assertFalse(d.isShowing)
        val downing = dialogWith(R.id.pb_progress)
        waitFor { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_INSTALL_PACKAGE }
        assertTrue(downing.isShowing)
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }
}
