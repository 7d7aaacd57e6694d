package com.garlenia.chncpa.ui.mine

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.brilerio.stub.ApiStandIn
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.main.activity.PrivacyPolicyWebviewActivity
import com.garlenia.chncpa.ui.common.activity.LoginSmsActivity
import com.garlenia.chncpa.ui.common.activity.RegisterActivity
import com.garlenia.chncpa.ui.common.viewmodel.LoginSmsViewModel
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
import java.time.Duration

/**
 * The jobs of the login, account and "mine" screens: each screen opened by its route, as the app opens it,
 * and driven through the view model it binds, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // One JVM runs several tests: ARouter keeps the context it was first started with.
        for (cls in listOf("com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter")) {
            runCatching { Class.forName(cls).getDeclaredField("mContext").apply { isAccessible = true }.set(null, app) }
        }
        SPUtils.clear()
        ApiStandIn.start()
    }

    @After
    fun stop() = ApiStandIn.stop()

    private fun waitFor(what: String, cond: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            // The screens' delayed posts (a closing page waits 400 ms) run on the looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /** The texts a screen shows. */
    private fun texts(v: View): List<String> = when {
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the route as the app does and starts the screen it leads to. */
    @Suppress("UNCHECKED_CAST")
    private fun <A : Activity> open(path: String, extras: Bundle? = null): A {
        ARouter.getInstance().build(path).with(extras).navigation()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity as A
    }

    /** The SMS login screen's steps: slider check, text code (as the stand-in texts it), agree, login. */
    private fun signIn(phone: String): LoginSmsViewModel {
        val vm = open<LoginSmsActivity>("/base/LoginSmsActivity").viewModel!!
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
        return vm
    }

    @Test
    fun smsLoginSavesTheUser() {
        signIn("13800000021")
        assertEquals("13800000021", SPUtils.getString(ConstantUtils.SP_USER_PHONE))
        assertFalse(SPUtils.getString(ConstantUtils.SP_TOKEN).isNullOrEmpty())
    }

    @Test
    fun registerANewNumber() {
        val phone = "13800000027"
        val vm = open<RegisterActivity>("/app/RegisterActivity").viewModel!!
        vm.phoneTextChanged.execute(phone)
        vm.valideCaptcha(phone, SendCodeType.REGISTER_TYPE.value, {}) {
            vm.mobileTokenRegister.value = it?.toString()
            vm.getRegisterSmsCode(phone, SendCodeType.REGISTER_TYPE)
        }
        waitFor("the text code") { ApiStandIn.get().smsCodeFor(phone) != null }
        vm.smscodeTextChanged.execute(ApiStandIn.get().smsCodeFor(phone)!!)
        vm.checkIsAgree.execute(true)
        vm.loginClick.execute()
        waitFor("the new account") { SPUtils.getString(ConstantUtils.SP_USER_PHONE) == phone }
    }

    @Test
    fun loginRefusesAWrongCode() {
        val vm = open<LoginSmsActivity>("/base/LoginSmsActivity").viewModel!!
        vm.phoneTextChanged.execute("13800000022")
        vm.smscodeTextChanged.execute("12345")
        vm.checkIsAgree.execute(true)
        vm.loginClick.execute()
        assertEquals("验证码错误", vm.smscodeErrorTxt.value)
        vm.smscodeTextChanged.execute("000000")
        vm.loginClick.execute()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrEmpty())
    }

    @Test
    fun resetPasswordWithTheTextCode() {
        val phone = "13800000023"
        val screen = open<ResetPwdActivity>("/base/ResetPwdActivity")
        val vm = screen.viewModel!!
        vm.phoneTextChanged.execute(phone)
        vm.getSmsCode("{\"x\":1,\"y\":20}", "token")
        waitFor("the text code") { ApiStandIn.get().smsCodeFor(phone) != null }
        vm.smscode.value = ApiStandIn.get().smsCodeFor(phone)
        vm.pwd.value = "abcd12345"
        vm.againpwd.value = "abcd12345"
        vm.setpwdClick.execute()
        waitFor("the reset") { screen.isFinishing }
    }

    @Test
    fun logoutClearsTheSessionAndCacheIsCleared() {
        signIn("13800000024")
        val screen = open<AppSettingActivity>("/base/AppSettingActivity")
        val vm = screen.viewModel!!
        vm.editAppClick.execute()
        waitFor("the logout") { screen.isFinishing }
        assertTrue(SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrEmpty())

        val cached = File(app.cacheDir, "page.bin").apply { writeBytes(ByteArray(4096)) }
        vm.clearAcheClick.execute()
        assertFalse(cached.exists())
    }

    @Test
    fun collectionListAndClearAll() {
        signIn("13800000025")
        runBlocking { AppInjection.provideAppDataRepository().addCollectionGlobal("11", "m1", "Symphony No. 5", "", "", "") }
        val screen = open<KmBaseActivity<*, *>>("/app/CollectionActivity")
        val vm = screen.supportFragmentManager.fragments.filterIsInstance<CollectionAudioListFragment>().single().viewModel!!
        waitFor("the collected track") { vm.observableList.size == 1 }
        vm.deleteAll()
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
        val screen = open<CollectionActivity>("/app/CollectionActivity")
        fun confirmDelete() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_normalupdate).performClick()

        screen.viewDataBinding!!.viewPager.setCurrentItem(1, false) // 视频
        val video = screen.supportFragmentManager.fragments.filterIsInstance<CollectionVideoListFragment>().single()
        waitFor("the collected video") { video.dataList.map { it.title } == listOf("Symphony No. 5, concert film") }
        waitFor("the video shown") { texts(screen.window.decorView).contains("Symphony No. 5, concert film") }
        video.showDeleteNotice(video.dataList[0])
        confirmDelete()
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
        APPConfigManager.instance.updateConfig(AppInjection.provideAppDataRepository().downFileByUrl(ConstantUtils.URL_CONFIG).blockingFirst().string())
        val vm = open<AppSettingActivity>("/base/AppSettingActivity").viewModel!!
        for ((link, page, name) in listOf(Triple(vm.appVersionsClick009, ConstantUtils.H5_termsOfService, "用户服务协议"),
                Triple(vm.appVersionsClick010, ConstantUtils.H5_privacyPolicy, "隐私政策"))) {
            link.execute()
            val screen = Robolectric.buildActivity(PrivacyPolicyWebviewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            assertTrue(page, page.startsWith("http"))
            assertEquals(name, screen.title)
            assertEquals(page, shadowOf(screen.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl)
        }
    }

    @Test
    fun nicknameChangeIsSent() {
        signIn("13800000026")
        val screen = open<UserinfoActivity>("/base/UserinfoActivity")
        val vm = screen.viewModel!!
        assertEquals(SPUtils.getString(ConstantUtils.SP_USER_NICKNAME), vm.nickname.value)
        assertTrue(texts(screen.window.decorView).contains(vm.nickname.value))
        vm.alterNickName("听众")
        waitFor("the answer") { ShadowToast.getTextOfLatestToast()?.toString()?.contains("昵称") == true }
    }

    @Test
    fun visitHistoryListsAndClears() {
        HistoryManager.addMusicHistory(MusicBean("m2", "Goldberg Variations", "", ""))
        val screen = open<VisitHistoryActivity>("/app/VisitHistoryActivity")
        screen.viewDataBinding!!.viewPager.setCurrentItem(4, false) // the "单曲" tab
        lateinit var vm: VisitHistoryNormalListViewModel
        waitFor("the track listed") {
            screen.supportFragmentManager.fragments.filterIsInstance<VisitHistoryNormalListFragment>()
                .mapNotNull { it.viewModel }.firstOrNull { it.type.value == "VisitHistoryMusiclist" }
                ?.also { vm = it }?.observableList?.map { it.title } == listOf("Goldberg Variations")
        }
        vm.deleteAll()
        vm.getData()
        assertTrue(vm.dataIsEmpty.value == true)
    }
}
