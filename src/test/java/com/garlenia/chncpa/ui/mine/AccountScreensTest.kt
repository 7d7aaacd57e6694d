/*
 * Opens the login, registration, password, settings, collection, user info and visit history
 * screens by their routes. It drives each one through its view model, its buttons or its tabs.
 * ScreenTests supplies opening, signing in, tapping, reading texts and waiting. SPUtils is cleared
 * before startApp, so every test starts with no saved preferences, and stopApp runs after it.
 * Tests that need an account sign in with their own phone number. Some add data through the
 * repository or HistoryManager before the screen opens, so the screen has something to list.
 */
package com.garlenia.chncpa.ui.mine

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.brilerio.stub.ApiStandIn
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ScreenTests.open
import com.garlenia.chncpa.ScreenTests.signIn
import com.garlenia.chncpa.ScreenTests.tap
import com.garlenia.chncpa.ScreenTests.texts
import com.garlenia.chncpa.ScreenTests.waitFor
import com.garlenia.chncpa.MainActivity
import com.garlenia.chncpa.MyApplication
import com.garlenia.chncpa.ui.common.activity.LoginQRCodeActivity
import com.garlenia.chncpa.ui.main.activity.PrivacyPolicyWebviewActivity
import com.garlenia.chncpa.ui.main.activity.ScanQRCodeActivity
import com.garlenia.chncpa.ui.main.fragment.HomeFragment
import com.garlenia.chncpa.ui.common.activity.LoginSmsActivity
import com.garlenia.chncpa.ui.common.activity.RegisterActivity
import com.garlenia.chncpa.ui.mine.activity.AppSettingActivity
import com.garlenia.chncpa.ui.mine.activity.CollectionActivity
import com.garlenia.chncpa.ui.mine.activity.ResetPwdActivity
import com.garlenia.chncpa.ui.mine.activity.UserinfoActivity
import com.garlenia.chncpa.ui.mine.activity.VisitHistoryActivity
import com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryNormalListViewModel
import com.garlenia.chncpa.ui.mine.fragment.CollectionAudioListFragment
import com.garlenia.chncpa.ui.mine.fragment.CollectionNewsListFragment
import com.garlenia.chncpa.ui.mine.fragment.CollectionVideoListFragment
import com.garlenia.chncpa.ui.mine.fragment.VisitHistoryNormalListFragment
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.data.SendCodeType
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.manager.APPConfigManager
import com.km.kmbaselib.manager.HistoryManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.Constants
import com.km.kmbaselib.utils.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The jobs of the login, account and "mine" screens: each screen opened by its route, as the app opens it,
 * and driven through the view model it binds, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * A getter, so every read returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        SPUtils.clear()
        ScreenTests.startApp(config = false)
    }

    @After
    fun stop() = ScreenTests.stopApp()

    @Test
    fun smsLoginSavesTheUser() {
        // signIn must leave the phone number and a non-empty token in preferences.
        signIn("13800000021")
        assertEquals("13800000021", SPUtils.getString(ConstantUtils.SP_USER_PHONE))
        assertFalse(SPUtils.getString(ConstantUtils.SP_TOKEN).isNullOrEmpty())
    }

    @Test
    fun homeScanButtonOpensTheScannerWhoseLoginCodeIsConfirmedOrCancelled() {
        signIn("13800000022")
        // The privacy flag is saved and initFullMode is run before MainActivity is built.
        SPUtils.save(ConstantUtils.SP_IS_AGREE_PRIVACY, true)
        (app as MyApplication).initFullMode()
        val main = ScreenTests.build(MainActivity::class.java).get()
        lateinit var home: HomeFragment
        // HomeFragment sits inside a child fragment manager, so the fragments of every top-level
        // fragment are searched, and home is assigned inside the condition once it is found.
        waitFor("the home tab") { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HomeFragment>().firstOrNull()?.also { home = it } != null }
        home.viewModel!!.toScanCodeClick.execute()
        val scan = ScreenTests.started() as ScanQRCodeActivity
        // Code "q1" is paired with the "确认登录" button and "q2" with "取消登录".
        for ((word, code) in listOf("确认登录" to "q1", "取消登录" to "q2")) {
            // The scanner receives the URL as a decoded result. With type=ncpalogin and a qrcode
            // parameter it must start LoginQRCodeActivity.
            scan.onResultCallback("https://www.music-hall.example/login?type=ncpalogin&qrcode=$code")
            val login = ScreenTests.started() as LoginQRCodeActivity
            val found = ArrayList<View>()
            login.window.decorView.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT)
            // The word can appear on more than one view, so only the shown one is clicked; single
            // fails if none or several are shown.
            found.single { it.isShown }.performClick()
            // Confirming is refused with that toast text, while cancelling must close the screen.
            if (code == "q1") waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "only text-code sign-in is available here" }
            else assertTrue(login.isFinishing)
        }
    }

    @Test
    fun registerANewNumber() {
        val phone = "13800000027"
        val vm = (open("/app/RegisterActivity") as RegisterActivity).viewModel!!
        vm.phoneTextChanged.execute(phone)
        // The captcha check's success callback stores its result as the register token and then
        // asks for the register text code.
        vm.valideCaptcha(phone, SendCodeType.REGISTER_TYPE.value, {}) {
            vm.mobileTokenRegister.value = it?.toString()
            vm.getRegisterSmsCode(phone, SendCodeType.REGISTER_TYPE)
        }
        waitFor("the text code") { ApiStandIn.get().smsCodeFor(phone) != null }
        // The code is read from ApiStandIn once it has been issued for this phone.
        vm.smscodeTextChanged.execute(ApiStandIn.get().smsCodeFor(phone)!!)
        vm.checkIsAgree.execute(true)
        vm.loginClick.execute()
        // The new phone number saved as the user's phone marks a successful registration.
        waitFor("the new account") { SPUtils.getString(ConstantUtils.SP_USER_PHONE) == phone }
    }

    @Test
    fun loginRefusesAWrongCode() {
        val vm = (open("/base/LoginSmsActivity") as LoginSmsActivity).viewModel!!
        vm.phoneTextChanged.execute("13800000022")
        vm.smscodeTextChanged.execute("12345")
        vm.checkIsAgree.execute(true)
        vm.loginClick.execute()
        // The five-digit code is refused at once, with no waiting. The six-digit wrong code is
        // then refused by a toast, and no user id is saved.
        assertEquals("验证码错误", vm.smscodeErrorTxt.value)
        vm.smscodeTextChanged.execute("000000")
        vm.loginClick.execute()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrEmpty())
    }

    @Test
    fun resetPasswordWithTheTextCode() {
        val phone = "13800000023"
        val screen = open("/base/ResetPwdActivity") as ResetPwdActivity
        val vm = screen.viewModel!!
        vm.phoneTextChanged.execute(phone)
        // The captcha answer and token are passed to getSmsCode directly instead of coming from
        // the captcha view.
        vm.getSmsCode("{\"x\":1,\"y\":20}", "token")
        waitFor("the text code") { ApiStandIn.get().smsCodeFor(phone) != null }
        vm.smscode.value = ApiStandIn.get().smsCodeFor(phone)
        vm.pwd.value = "abcd12345"
        vm.againpwd.value = "abcd12345"
        vm.setpwdClick.execute()
        // The screen finishing marks a successful reset.
        waitFor("the reset") { screen.isFinishing }
    }

    @Test
    fun logoutClearsTheSessionAndCacheIsCleared() {
        signIn("13800000024")
        val screen = open("/base/AppSettingActivity") as AppSettingActivity
        val vm = screen.viewModel!!
        assertTrue(texts(screen.window.decorView).containsAll(listOf("清除缓存", "退出登录")))
        // Logout is done by tapping the label. The screen must finish and the user id must be
        // cleared.
        tap(screen.window.decorView, "退出登录")
        waitFor("the logout") { screen.isFinishing }
        assertTrue(SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrEmpty())

        // A 4096-byte file is placed in the cache directory, and it must be gone as soon as the
        // clear-cache command returns.
        val cached = File(app.cacheDir, "page.bin").apply { writeBytes(ByteArray(4096)) }
        vm.clearAcheClick.execute()
        assertFalse(cached.exists())
    }

    @Test
    fun collectionListAndClearAll() {
        signIn("13800000025")
        // A track is collected under type "11" before the screen opens, so the audio tab starts
        // with exactly one entry.
        runBlocking { AppInjection.provideAppDataRepository().addCollectionGlobal("11", "m1", "Symphony No. 5", "", "", "") }
        val screen = open("/app/CollectionActivity") as KmBaseActivity<*, *>
        val vm = screen.supportFragmentManager.fragments.filterIsInstance<CollectionAudioListFragment>().single().viewModel!!
        waitFor("the collected track") { vm.observableList.size == 1 }
        vm.deleteAll()
        // After deleteAll the view model's empty flag marks the list as cleared.
        waitFor("the emptied list") { vm.dataIsEmpty.value == true }
    }

    @Test
    fun collectedVideoAndNewsListedAndDeleted() {
        signIn("13800000028")
        runBlocking {
            val repo = AppInjection.provideAppDataRepository()
            // as the video page and the news page collect them
            repo.addCollectionGlobal("1", "vm1", "Symphony No. 5, concert film", "", "", "")
            repo.addCollectionGlobal("7", "n1", "New season opens with Beethoven", "", "", "")
        }
        val screen = open("/app/CollectionActivity") as CollectionActivity
        // Deleting asks for confirmation in a dialog, and this clicks its tv_normalupdate view.
        fun confirmDelete() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_normalupdate).performClick()

        // The video list is on page 1 and the news list on page 2. Each one is checked both in its
        // data and in the window's texts before an entry is deleted.
        screen.viewDataBinding!!.viewPager.setCurrentItem(1, false) // 视频
        val video = screen.supportFragmentManager.fragments.filterIsInstance<CollectionVideoListFragment>().single()
        waitFor("the collected video") { video.dataList.map { it.title } == listOf("Symphony No. 5, concert film") }
        waitFor("the video shown") { texts(screen.window.decorView).contains("Symphony No. 5, concert film") }
        video.showDeleteNotice(video.dataList[0])
        confirmDelete()
        // Both the fragment's data and its view model's empty flag must clear.
        waitFor("the video removed") { video.dataList.isEmpty() && video.viewModel!!.dataIsEmpty.value == true }

        screen.viewDataBinding!!.viewPager.setCurrentItem(2, false) // 资讯
        val news = screen.supportFragmentManager.fragments.filterIsInstance<CollectionNewsListFragment>().single()
        waitFor("the collected news") { news.dataList.map { it.mNewsListBean.title } == listOf("New season opens with Beethoven") }
        waitFor("the news shown") { texts(screen.window.decorView).contains("New season opens with Beethoven") }
        news.showDeleteNotice(news.dataList[0])
        confirmDelete()
        waitFor("the news removed") { news.dataList.isEmpty() && news.viewModel!!.dataIsEmpty.value == true }
    }

    @Test
    fun settingsOpenTheTermsAndThePrivacyPolicy() {
        // The config is loaded first so the terms and privacy URLs are set; each of them must
        // start with http.
        APPConfigManager.instance.updateConfig(AppInjection.provideAppDataRepository().downFileByUrl(ConstantUtils.URL_CONFIG).blockingFirst().string())
        val settings = open("/base/AppSettingActivity")
        for ((page, name) in listOf(ConstantUtils.H5_termsOfService to "用户服务协议", ConstantUtils.H5_privacyPolicy to "隐私政策")) {
            tap(settings.window.decorView, name)
            // Each tap starts the web screen, which is built from the recorded intent. Its title
            // must be the row's name, and the WebView that is the content's first child must have
            // loaded that URL.
            val screen = Robolectric.buildActivity(PrivacyPolicyWebviewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            assertTrue(page, page.startsWith("http"))
            assertEquals(name, screen.title)
            assertEquals(page, shadowOf(screen.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl)
        }
    }

    @Test
    fun contactRowOpensTheLiaisonPage() {
        signIn("13800000029")
        val settings = open("/base/AppSettingActivity")
        assertTrue(texts(settings.window.decorView).contains("联系我们"))
        tap(settings.window.decorView, "联系我们")
        val url = shadowOf(app).nextStartedActivity.getStringExtra("url")!!
        // The contact link must start with LIAISON_LINK followed by a liaisonPhone query; only
        // that prefix is checked.
        assertTrue(url, url.startsWith(Constants.getInstance().LIAISON_LINK + "?liaisonPhone="))
    }

    @Test
    fun nicknameChangeIsSent() {
        signIn("13800000026")
        val screen = open("/base/UserinfoActivity") as UserinfoActivity
        val vm = screen.viewModel!!
        // The nickname field must start with the nickname signIn saved, and that nickname must be
        // shown.
        assertEquals(SPUtils.getString(ConstantUtils.SP_USER_NICKNAME), vm.nickname.value)
        assertTrue(texts(screen.window.decorView).contains(vm.nickname.value))
        vm.alterNickName("听众")
        // Any toast that mentions "昵称" is taken as the answer to the change.
        waitFor("the answer") { ShadowToast.getTextOfLatestToast()?.toString()?.contains("昵称") == true }
    }

    @Test
    fun visitHistoryListsAndClears() {
        // History is written straight through HistoryManager, so this test needs no sign-in.
        HistoryManager.addMusicHistory(MusicBean("m2", "Goldberg Variations", "", ""))
        val screen = open("/app/VisitHistoryActivity") as VisitHistoryActivity
        // The track tab's view model is told apart by type "VisitHistoryMusiclist". vm is assigned
        // once that view model lists exactly the one track.
        screen.viewDataBinding!!.viewPager.setCurrentItem(4, false) // the "单曲" tab
        lateinit var vm: VisitHistoryNormalListViewModel
        waitFor("the track listed") {
            screen.supportFragmentManager.fragments.filterIsInstance<VisitHistoryNormalListFragment>()
                .mapNotNull { it.viewModel }.firstOrNull { it.type.value == "VisitHistoryMusiclist" }
                ?.also { vm = it }?.observableList?.map { it.title } == listOf("Goldberg Variations")
        }
        vm.deleteAll()
        // getData reloads after deleteAll, and the empty flag must be set right after it, with no
        // waiting.
        vm.getData()
        assertTrue(vm.dataIsEmpty.value == true)
    }

    /** Turned, the screen brings its tabs back through their no-argument constructors: the 单曲 tab still lists the tracks. */
    @Test
    fun visitHistoryTabKeepsItsListWhenTheScreenIsRecreated() {
        HistoryManager.addMusicHistory(MusicBean("m2", "Goldberg Variations", "", ""))
        // A controller is kept so the activity can be recreated. After recreate, get() returns the
        // new activity, whose restored tab must list the track again.
        val screen = ScreenTests.openController<VisitHistoryActivity>("/app/VisitHistoryActivity")
        screen.get().viewDataBinding!!.viewPager.setCurrentItem(4, false) // 单曲
        waitFor("the track listed") { texts(screen.get().window.decorView).contains("Goldberg Variations") }
        screen.recreate()
        waitFor("the track listed again") { texts(screen.get().window.decorView).contains("Goldberg Variations") }
    }
}
