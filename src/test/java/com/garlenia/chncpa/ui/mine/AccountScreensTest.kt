package com.garlenia.chncpa.ui.mine

import android.os.Looper
import com.brilerio.stub.ApiStandIn
import com.garlenia.chncpa.ui.common.viewmodel.LoginSmsViewModel
import com.garlenia.chncpa.ui.mine.viewmodel.AppSettingViewModel
import com.garlenia.chncpa.ui.mine.viewmodel.CollectionAudioListViewModel
import com.garlenia.chncpa.ui.mine.viewmodel.ResetPwdViewModel
import com.garlenia.chncpa.ui.mine.viewmodel.UserinfoViewModel
import com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryNormalListViewModel
import com.km.kmbaselib.business.bean.data.SendCodeType
import com.km.kmbaselib.business.network.AppInjection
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The jobs of the login, account and "mine" screens, through the view models that the screens bind,
 * against the API stand-in (the screens themselves inflate once the data-binding mappers are built).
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
            assertTrue("timed out waiting for $what (${ShadowToast.getTextOfLatestToast()})", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The SMS login screen's steps: slider check, text code (as the stand-in texts it), agree, login. */
    private fun signIn(phone: String): LoginSmsViewModel {
        val vm = LoginSmsViewModel(app)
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
    fun loginRefusesAWrongCode() {
        val vm = LoginSmsViewModel(app)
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
        val vm = ResetPwdViewModel(app)
        var finished = false
        vm.uiChangeListener.finishEvent!!.observeForever { finished = true }
        vm.phoneTextChanged.execute(phone)
        vm.getSmsCode("{\"x\":1,\"y\":20}", "token")
        waitFor("the text code") { ApiStandIn.get().smsCodeFor(phone) != null }
        vm.smscode.value = ApiStandIn.get().smsCodeFor(phone)
        vm.pwd.value = "abcd12345"
        vm.againpwd.value = "abcd12345"
        vm.setpwdClick.execute()
        waitFor("the reset") { finished }
    }

    @Test
    fun logoutClearsTheSessionAndCacheIsCleared() {
        signIn("13800000024")
        val vm = AppSettingViewModel(app)
        var closed = false
        vm.finishActivity.observeForever { closed = true }
        vm.editAppClick.execute()
        waitFor("the logout") { closed }
        assertTrue(SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrEmpty())

        val cached = File(app.cacheDir, "page.bin").apply { writeBytes(ByteArray(4096)) }
        vm.clearAcheClick.execute()
        assertFalse(cached.exists())
    }

    @Test
    fun collectionListAndClearAll() {
        signIn("13800000025")
        runBlocking { AppInjection.provideAppDataRepository().addCollectionGlobal("2", "m1", "Symphony No. 5", "", "", "") }
        val vm = CollectionAudioListViewModel(app)
        vm.getData(null)
        waitFor("the collected track") { vm.observableList.size == 1 }
        vm.deleteAll()
        waitFor("the emptied list") { vm.dataIsEmpty.value == true }
    }

    @Test
    fun nicknameChangeIsSent() {
        signIn("13800000026")
        val vm = UserinfoViewModel(app)
        assertEquals(SPUtils.getString(ConstantUtils.SP_USER_NICKNAME), vm.nickname.value)
        vm.alterNickName("听众")
        waitFor("the answer") { ShadowToast.getTextOfLatestToast()?.toString()?.contains("昵称") == true }
    }

    @Test
    fun visitHistoryListsAndClears() {
        HistoryManager.addMusicHistory(MusicBean("m2", "Goldberg Variations", "", ""))
        val vm = VisitHistoryNormalListViewModel(app)
        vm.type.value = "VisitHistoryMusiclist"
        vm.getData()
        assertEquals(listOf("Goldberg Variations"), vm.observableList.map { it.title })
        vm.deleteAll()
        vm.getData()
        assertTrue(vm.dataIsEmpty.value == true)
    }
}
