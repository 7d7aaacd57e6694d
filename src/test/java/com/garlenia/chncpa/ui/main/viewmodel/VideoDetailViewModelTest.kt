/*
 * Signs in through ApiStandIn's HTTP endpoints, then runs the collect action twice on one
 * VideoDetailViewModel. After each run it checks both the view model's collected flag and the
 * status the repository reports. post sends form-encoded POSTs straight to base_AUTH_URL. waitFor
 * polls for up to twenty seconds and fails if the condition is still false.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.os.Looper
import com.brilerio.stub.ApiStandIn
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** The video detail's collect button against the API stand-in: the first tap collects the video, the second cancels it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VideoDetailViewModelTest {

    @Before
    fun start() {
        ApiStandIn.start()
    }

    @After
    fun stop() = ApiStandIn.stop()

    private fun post(path: String, form: String): String {
        // Reading inputStream throws on an HTTP error status, which fails the test at the call.
        val c = URL(ConstantUtils.base_AUTH_URL + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    private fun waitFor(done: () -> Boolean) {
        // Sleeps 20 ms, then idles the main looper, so results posted to the main thread arrive
        // before the next check.
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    @Test
    fun collectThenCancelTheVideo() {
        // The text code is requested first, so smsCodeFor can return the code that quickLogin
        // accepts.
        post("openapi/v2/user/verification/sms/code", "mobile=13800000007")
        val login = post("openapi/v2/user/quickLogin", "mobile=13800000007&sms_code=" + ApiStandIn.get().smsCodeFor("13800000007"))
        // The verifycode value is cut out of the login JSON with a regex, and !! fails the test if
        // the answer lacks it.
        SPUtils.save(ConstantUtils.SP_VERIFYCODE_KEY, Regex("\"verifycode\":\"([^\"]+)\"").find(login)!!.groupValues[1])
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u7")

        val vm = VideoDetailViewModel(RuntimeEnvironment.getApplication())
        vm.pageId.value = "v7"
        // The first call collects the video. The repository's getCollectionStatus for type "1" and
        // id "v7" must then report 1, and after the second call it must report 0.
        vm.handleCollection()
        waitFor { vm.collected.value == true }
        assertEquals(1, runBlocking { AppInjection.provideAppDataRepository().getCollectionStatus("1", "v7").result.status })

        vm.handleCollection()
        waitFor { vm.collected.value == false }
        assertEquals(0, runBlocking { AppInjection.provideAppDataRepository().getCollectionStatus("1", "v7").result.status })
    }
}
