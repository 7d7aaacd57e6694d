/*
 * Runs the sign-in, password and phone-binding screens against ApiStandIn, whose smsCodeFor gives
 * the text code issued for a phone. Each test starts from a cleared SPUtils and an app started by
 * ScreenTests. Most tests begin with signIn, which passes the SMS screen's captcha through
 * solveCaptcha and waits until a user uuid is saved. Screens are opened by route or built from an
 * Intent and driven through their view models' commands. They are judged by toasts, by
 * isFinishing, and by the phone and uuid that SPUtils holds.
 */
package com.garlenia.chncpa.ui.common

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.brilerio.stub.ApiStandIn
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ScreenTests.build
import com.garlenia.chncpa.ScreenTests.open
import com.garlenia.chncpa.ScreenTests.waitFor
import com.garlenia.chncpa.ui.common.activity.BindPhoneActivity
import com.garlenia.chncpa.ui.common.activity.ForgetPwdActivity
import com.garlenia.chncpa.ui.common.activity.LoginPwdActivity
import com.garlenia.chncpa.ui.common.activity.LoginSmsActivity
import com.garlenia.chncpa.ui.common.activity.SetPwdActivity
import com.garlenia.chncpa.ui.common.activity.VeriftyPhoneActivity
import com.garlenia.chncpa.ui.common.fragment.CaptchaDialogFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Password sign-in, setting and resetting a password, binding a phone and the captcha dialog, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class PasswordScreensTest {
    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Clearing first leaves no sign-in or phone from an earlier test in SPUtils.
        SPUtils.clear()
        ScreenTests.startApp(config = false)
    }

    @After
    fun stop() = ScreenTests.stopApp()

    /** The captcha dialog that the screen's "send code" button opens: once the puzzle's pieces are shown, the slider is let go. */
    private fun solveCaptcha(screen: FragmentActivity) {
        // single() fails unless exactly one CaptchaDialogFragment is attached, so the send-code
        // click must already have opened it.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<CaptchaDialogFragment>().single()
        // The puzzle has come from the server (the pieces' pictures do not decode here).
        val puzzle = CaptchaDialogFragment::class.java.getDeclaredField("puzzle").apply { isAccessible = true }
        // The private puzzle field is read by reflection; a non-null value shows that the server's
        // answer has arrived.
        waitFor("the puzzle") { puzzle.get(dialog) != null }
        val bar = dialog.requireView().findViewById<SeekBar>(R.id.sb_captcha)
        // Half of max is the drop position; onStopTrackingTouch is called on the shadow's listener
        // directly, because setting progress alone does not end a drag.
        bar.progress = bar.max / 2
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
    }

    /** SMS sign-in through the captcha dialog of the screen's "send code" button. */
    private fun signIn(phone: String) {
        val screen = open("/base/LoginSmsActivity") as LoginSmsActivity
        // The view model must be set once open returns; !! fails the test otherwise.
        val vm = screen.viewModel!!
        vm.phoneTextChanged.execute(phone)
        vm.getSmsCodeClick.execute()
        // Idling the main looper lets the send-code click open the dialog before solveCaptcha
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        solveCaptcha(screen)
        // Waits until the server has issued a code for this phone; that same code is typed in
        // below.
        waitFor("the text code") { ApiStandIn.get().smsCodeFor(phone) != null }
        // The send is answered with no result: the screen tells so and counts down.
        waitFor("the sent notice") { ShadowToast.getTextOfLatestToast() == "发送成功，有效期180秒" }
        // The get-code button must be disabled after a successful send.
        assertEquals(false, vm.enableGetCode.value)
        vm.smscodeTextChanged.execute(ApiStandIn.get().smsCodeFor(phone)!!)
        vm.checkIsAgree.execute(true)
        vm.loginClick.execute()
        // Sign-in counts as done once a non-empty user uuid is saved.
        waitFor("the login") { !SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrEmpty() }
    }

    @Test
    fun smsLoginCodeIsSentThroughTheCaptchaDialog() {
        signIn("13800000031")
        // The phone typed on the SMS screen is what SPUtils keeps for the user.
        assertEquals("13800000031", SPUtils.getString(ConstantUtils.SP_USER_PHONE))
    }

    @Test
    fun verifiedPhoneGoesOnToSetThePasswordThatPasswordLoginTakes() {
        val phone = "13800000032"
        signIn(phone)
        // Built from a plain Intent while signed in; no captcha is solved here, so this screen's
        // send must reach the server by itself.
        val verify = build(VeriftyPhoneActivity::class.java, Intent(app, VeriftyPhoneActivity::class.java)).get()
        val vvm = verify.viewModel!!
        vvm.phoneTextChanged.execute(phone)
        vvm.getSmsCodeClick.execute()
        waitFor("the text code") { ApiStandIn.get().smsCodeFor(phone) != null }
        vvm.smscodeTextChanged.execute(ApiStandIn.get().smsCodeFor(phone)!!)
        vvm.gotoSetPwdClick.execute()
        // gotoSetPwdClick must start SetPwdActivity, and that started Intent, with whatever it
        // carries, builds the next screen.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SetPwdActivity::class.java.name, next.component!!.className)
        val set = build(SetPwdActivity::class.java, next).get()
        set.viewModel!!.pwdTextChanged.execute("abcd12345")
        set.viewModel!!.againpwdTextChanged.execute("abcd12345")
        set.viewModel!!.setpwdClick.execute()
        // The screen finishing is taken as the server having accepted the password.
        waitFor("the password set") { set.isFinishing }

        // Clearing SPUtils signs the user out, so password login has to save the uuid again.
        SPUtils.clear()
        // the SMS sign-in screen's link to the password sign-in
        (open("/base/LoginSmsActivity") as LoginSmsActivity).viewModel!!.gotoLoginPwdClick.execute()
        shadowOf(Looper.getMainLooper()).idle()
        val login = build(LoginPwdActivity::class.java, shadowOf(app).nextStartedActivity).get()
        val vm = login.viewModel!!
        vm.phoneTextChanged.execute(phone)
        // A password that differs only in its last digit must be refused with the server's toast
        // and leave no uuid saved.
        vm.pwdTextChanged.execute("abcd12346")
        vm.checkIsAgree.execute(true)
        vm.loginClick.execute()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "phone number or password wrong" }
        assertTrue(SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrEmpty())
        // The right password then signs in; the screen finishing and the saved phone confirm it.
        vm.pwdTextChanged.execute("abcd12345")
        vm.loginClick.execute()
        waitFor("the login") { login.isFinishing }
        assertEquals(phone, SPUtils.getString(ConstantUtils.SP_USER_PHONE))
    }

    @Test
    fun forgottenPasswordIsSetAgainWithTheTextCode() {
        val phone = "13800000033"
        signIn(phone)
        // The reset then runs with no one signed in.
        SPUtils.clear()
        val verify = build(VeriftyPhoneActivity::class.java, Intent(app, VeriftyPhoneActivity::class.java)).get()
        verify.viewModel!!.phoneTextChanged.execute(phone)
        verify.viewModel!!.getSmsCodeClick.execute()
        waitFor("the text code") { ApiStandIn.get().smsCodeFor(phone) != null }
        // ForgetPwdActivity takes the phone and the issued code as its phone and smsToken extras.
        val extras = Bundle().apply {
            putString("phone", phone)
            putString("smsToken", ApiStandIn.get().smsCodeFor(phone))
        }
        val screen = build(ForgetPwdActivity::class.java, Intent(app, ForgetPwdActivity::class.java).putExtras(extras)).get()
        screen.viewModel!!.pwdTextChanged.execute("abcd12345")
        // The mismatched confirmation (abcd12345 against abcd1234) must give its toast at once,
        // with no wait for the server.
        screen.viewModel!!.againpwdTextChanged.execute("abcd1234")
        screen.viewModel!!.setpwdClick.execute()
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast())
        screen.viewModel!!.againpwdTextChanged.execute("abcd12345")
        screen.viewModel!!.setpwdClick.execute()
        waitFor("the reset") { screen.isFinishing }
        assertEquals("找回成功,请重新登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bindPhoneSendsTheCodeThroughTheCaptchaAndBinds() {
        // Signed in with one phone, the test binds a second one and expects SPUtils to hold the
        // new phone afterwards.
        signIn("13800000034")
        val screen = open("/base/BindPhoneActivity") as BindPhoneActivity
        val vm = screen.viewModel!!
        val phone = "13800000035"
        vm.phoneTextChanged.execute(phone)
        vm.getSmsCodeClick.execute()
        shadowOf(Looper.getMainLooper()).idle()
        solveCaptcha(screen)
        waitFor("the text code") { ApiStandIn.get().smsCodeFor(phone) != null }
        vm.smscodeTextChanged.execute(ApiStandIn.get().smsCodeFor(phone)!!)
        vm.bindPhoneClick.execute()
        waitFor("the binding") { screen.isFinishing }
        assertEquals(phone, SPUtils.getString(ConstantUtils.SP_USER_PHONE))
    }
}
