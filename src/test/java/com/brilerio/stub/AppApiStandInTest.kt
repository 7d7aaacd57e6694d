/*
 * Checks each kind of answer from ApiStandIn through the app's own client layers. These are the
 * repository from AppInjection, a Retrofit AppApiService, NewApiRequests for the auth calls, the
 * view models of the sign-in, password, package, record and exchange screens, and the older
 * store's HttpTask. authCall posts one form and pumps the main looper until the handler message
 * arrives. signIn builds on it: it requests a code, logs in with the code smsCodeFor reports and
 * saves the verifycode in SPUtils, which later calls read or copy into SP_TOKEN. View-model tests
 * start their work and then poll with waitFor.
 */
package com.brilerio.stub

import android.os.Looper
import com.daldemex.module.http.HttpListener
import com.daldemex.module.http.HttpParams
import com.daldemex.module.http.HttpTask
import com.daldemex.module.http.NetworkUtility
import com.garlenia.chncpa.ui.common.viewmodel.ForgetPwdViewModel
import com.garlenia.chncpa.ui.common.viewmodel.LoginPwdViewModel
import com.garlenia.chncpa.ui.common.viewmodel.SetPwdViewModel
import com.garlenia.chncpa.ui.mine.viewmodel.ExchangeViewModel
import com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeListViewModel
import com.garlenia.chncpa.ui.main.viewmodel.MainViewModel
import com.garlenia.chncpa.ui.main.viewmodel.MusicPackageViewModel
import com.garlenia.chncpa.ui.main.viewmodel.NewsDetailViewModel
import com.km.kmbaselib.business.bean.MusicPackageBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.business.bean.newa.NewLoginModel
import com.km.kmbaselib.business.bean.newa.NewUserInfoModel
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.MusicSearchCommon
import com.km.kmbaselib.business.bean.requset.ParamsMusicSearchData
import com.km.kmbaselib.business.network.AppApiService
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.mode.NewResponseModel
import com.km.kmbaselib.business.network.newa.HandlerListener
import com.km.kmbaselib.business.network.newa.HandlerMessage
import com.km.kmbaselib.business.network.newa.NewApiRequests
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.NetCodeRule
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.http.RetrofitClient
import com.km.kmbaselib.manager.APPConfigManager
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MD5
import com.km.kmbaselib.utils.SPUtils
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each kind of answer of the API stand-in, asked through the app's own repository, Retrofit service and auth client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AppApiStandInTest {
    /**
     * Both are getters, so each use calls provideAppDataRepository or create again instead of
     * keeping one instance.
     */
    private val repo get() = AppInjection.provideAppDataRepository()
    private val api get() = RetrofitClient.instance.create(AppApiService::class.java)

    @Before
    fun start() {
        ApiStandIn.start()
    }

    @After
    fun stop() = ApiStandIn.stop()

    /** Sends one auth-server form through NewApiRequests, as the login screens do, and waits for its message. */
    private fun <T> authCall(type: java.lang.reflect.Type, url: String, form: Map<String, String>, cookie: Int): NewResponseModel<T> {
        // Set from the listener and read by the polling loop below; it stays null until a message
        // is delivered.
        var got: HandlerMessage? = null
        val requests = NewApiRequests(object : HandlerListener {
            override fun handlerMessage(msg: HandlerMessage?) {
                got = msg
            }
        })
        // The cookie argument is 2 for the SMS-code request and 1 for every other call here; the
        // final 1 is the same on every call.
        requests.postSuccessRequest(type, url, HashMap<String, Any>(form), cookie, 1)
        val until = System.currentTimeMillis() + 20_000
        // Each 20 ms round idles the main looper so work posted to it can run. After 20 s the loop
        // gives up, and the assertion below reports whatever object came back, or null.
        while (got == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Fails unless the message object is a NewResponseModel; the cast to T is unchecked, so
        // the caller's type token and T must agree.
        assertTrue("no answer: ${got?.obj}", got?.obj is NewResponseModel<*>)
        @Suppress("UNCHECKED_CAST")
        return got!!.obj as NewResponseModel<T>
    }

    /** Signs in with the code the stand-in texted to the phone, then stores the session as the login screen does. */
    private fun signIn(mobile: String) {
        // The code must be requested first; smsCodeFor then reads the code ApiStandIn issued for
        // this number.
        authCall<String>(object : TypeToken<NewResponseModel<String?>>() {}.type,
            "openapi/v2/user/verification/sms/code?timestamp=1", mapOf("mobile" to mobile), 2)
        val login = authCall<NewLoginModel>(object : TypeToken<NewResponseModel<NewLoginModel?>>() {}.type,
            "openapi/v2/user/quickLogin?timestamp=1",
            mapOf("mobile" to mobile, "sms_code" to ApiStandIn.get().smsCodeFor(mobile)), 1)
        assertEquals("0", login.code)
        // The session rests on this saved verifycode: later tests read it back, copy it into
        // SP_TOKEN, or wait for refreshToken to replace it.
        SPUtils.save(ConstantUtils.SP_VERIFYCODE_KEY, login.data!!.verifycode)
    }

    @Test
    fun homePageFromTheDownloadedConfig() = runBlocking {
        // The downloaded config goes into APPConfigManager first. The home navigation's first
        // template then supplies the pageId for the page request.
        APPConfigManager.instance.updateConfig(repo.downFileByUrl(ConstantUtils.URL_CONFIG).blockingFirst().string())
        val nav = repo.getNavigationByType(ConstantUtils.CHNCPA_HOME)
        val page = repo.getTemplateById(nav.result.templates[0].pageId)
        // Each endpoint family is compared with its own rule's success code: NetCodeRule for home
        // and track detail, NetCodeRuleGuoTai for music lists, collections and passwords, and
        // AuthNetCodeRule for search.
        assertEquals(NetCodeRule.CODE_sucess, page.code)
        assertTrue(page.result.templates.isNotEmpty())
    }

    @Test
    fun musicListIsFilteredByComposerAndPaged() = runBlocking {
        // With c1 as the third argument, total counts 2 tracks while the returned list holds just
        // one, m4, so total is an overall count and not the size of this page.
        val page = repo.getMusicList("", "", "c1", "", "", "1", "5")
        assertEquals(NetCodeRuleGuoTai.CODE_sucess, page.code)
        assertEquals(2, page.result.total)
        assertEquals("m4", page.result.dataList.single().musicId)
    }

    @Test
    fun searchFindsTheKeyword() = runBlocking {
        // The search goes out as a JSON body built with Gson from the request beans, with goldberg
        // as the keyword; exactly m5 must come back.
        val body = Gson().toJson(MusicSearchCommon(CommandHeader("", "", 0),
            ParamsMusicSearchData("", "", "goldberg", 2, "0", "10"), ""))
        val found = repo.getMusicSearchData(body.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull()))
        assertEquals(AuthNetCodeRule.CODE_sucess, found.code)
        assertEquals(listOf("m5"), found.result!!.list.map { it.musicId })
    }

    @Test
    fun detailOfATrack() = runBlocking {
        val detail = repo.getMusicInfoData("m6")
        assertEquals(NetCodeRule.CODE_sucess, detail.code)
        assertTrue(detail.result.musicName!!.contains("Rondo"))
    }

    @Test
    fun signInNeedsTheIssuedCode() {
        authCall<String>(object : TypeToken<NewResponseModel<String?>>() {}.type,
            "openapi/v2/user/verification/sms/code?timestamp=1", mapOf("mobile" to "13800000001"), 2)
        val issued = ApiStandIn.get().smsCodeFor("13800000001")
        val loginType = object : TypeToken<NewResponseModel<NewLoginModel?>>() {}.type
        val refused = authCall<NewLoginModel>(loginType, "openapi/v2/user/quickLogin?timestamp=1",
            mapOf("mobile" to "13800000001", "sms_code" to if (issued == "000000") "111111" else "000000"), 1)
        assertNotEquals("0", refused.code)
        val login = authCall<NewLoginModel>(loginType, "openapi/v2/user/quickLogin?timestamp=1",
            mapOf("mobile" to "13800000001", "sms_code" to issued), 1)
        // The ticket from the accepted login is what userInfoByTicket resolves back to this
        // number.
        val user = authCall<NewUserInfoModel>(object : TypeToken<NewResponseModel<NewUserInfoModel?>>() {}.type,
            "openapi/v2/user/userInfoByTicket?timestamp=1", mapOf("ticket" to login.data!!.ticket!!), 1)
        assertEquals("13800000001", user.data!!.mobile)
    }

    @Test
    fun collectThenUncollect() = runBlocking {
        signIn("13800000002")
        // Runs after signIn. Adding gives a collect-query total of 1, and cancelling by the
        // returned id sets the status for the same pair back to 0.
        val added = repo.addCollectionGlobal("11", "m1", "Symphony No. 5", "", "", "")
        assertEquals(NetCodeRuleGuoTai.CODE_sucess, added.code)
        assertEquals(1, repo.getCollectQuery("1", "10", "2").result.total)
        repo.cancleCollection(added.result.id.toString())
        assertEquals(0, repo.getCollectionStatus("11", "m1").result.status)
    }

    @Test
    fun anOrderStaysUnpaid() = runBlocking {
        // The order is never paid, so the pay check must not say SUCCESS. The list asked for with
        // 2 must hold it, and the list asked for with 1 must have a total of 0.
        val order = repo.immediatelyBuy("1", "p1").result
        assertNotEquals("SUCCESS", api.checkPayReuslt(order.orderId).result.result)
        val unpaid = api.orderList("0", "10", "2").result.dataList
        assertTrue(unpaid.any { it.orderId == order.orderId })
        assertEquals(0, api.orderList("0", "10", "1").result.total)
    }

    @Test
    fun nicknameChangeIsKept() {
        signIn("13800000003")
        // The nickname form carries type N; the info call after it sends an empty form and must
        // still return the new name.
        authCall<Any>(object : TypeToken<NewResponseModel<Any?>>() {}.type,
            "openapi/v2/user/alterNickNameAndFace?timestamp=1", mapOf("type" to "N", "nickname" to "Clara"), 1)
        val user = authCall<NewUserInfoModel>(object : TypeToken<NewResponseModel<NewUserInfoModel?>>() {}.type,
            "openapi/v2/user/info?timestamp=1", mapOf(), 1)
        assertEquals("Clara", user.data!!.nickName)
    }

    @Test
    fun unknownPathAndPlayerKeyCheckAreRefused() {
        // runCatching keeps the failure instead of ending the test; blockingFirst rethrows
        // Retrofit's HttpException, whose code must be 404.
        val missing = runCatching { repo.downFileByUrl(ConstantUtils.BASE_URL_DEFULT + "no/such/path").blockingFirst() }
        assertEquals(404, (missing.exceptionOrNull() as retrofit2.HttpException).code())
        val auth = repo.downFileByUrl("https://open.app.pelvania.com/sdk/api/auth?accessKey=k&timestamp=1&sn=s").blockingFirst()
        assertEquals(1010, Gson().fromJson(auth.string(), Map::class.java)["code"].toString().toDouble().toInt())
    }

    @Test
    fun refreshTokenHandsOverANewVerifycode() {
        signIn("13800000004")
        val old = SPUtils.getString(ConstantUtils.SP_VERIFYCODE_KEY)
        // With the saved timestamp at 0, refreshToken must replace the verifycode within 20 s. The
        // loop idles the main looper while it waits.
        SPUtils.save(ConstantUtils.SP_TIMESTAMP_KEY, 0L)
        MainViewModel(BaseApplication.baseApplication).refreshToken()
        val until = System.currentTimeMillis() + 20_000
        while (SPUtils.getString(ConstantUtils.SP_VERIFYCODE_KEY) == old && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotEquals(old, SPUtils.getString(ConstantUtils.SP_VERIFYCODE_KEY))
        // The replaced verifycode must still identify the same number.
        val user = authCall<NewUserInfoModel>(object : TypeToken<NewResponseModel<NewUserInfoModel?>>() {}.type,
            "openapi/v2/user/info?timestamp=1", mapOf(), 1)
        assertEquals("13800000004", user.data!!.mobile)
    }

    /**
     * Unlike the loop in authCall, this one fails outright at 20 s, and its message carries the
     * latest toast so any error a screen toasted shows in the failure. The main looper is idled
     * before each sleep, so posted work runs between checks.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!cond()) {
            assertTrue("timed out waiting for $what: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun passwordFoundAgainIsTakenByThePasswordSignIn() {
        val mobile = "13800000005"
        signIn(mobile)
        // A second code is requested after signIn, and smsCodeFor below reads it for the reset
        // form.
        authCall<String>(object : TypeToken<NewResponseModel<String?>>() {}.type,
            "openapi/v2/user/verification/sms/code?timestamp=1", mapOf("mobile" to mobile), 2)
        val vm = ForgetPwdViewModel(BaseApplication.baseApplication)
        var finished = false
        // The finish event firing is taken as the reset having gone through; waitFor polls the
        // flag it sets.
        vm.uiChangeListener.finishEvent!!.observeForever { finished = true }
        vm.phone.value = mobile
        vm.smsToken.value = ApiStandIn.get().smsCodeFor(mobile)
        vm.pwd.value = "abcd12345"
        vm.againpwd.value = "abcd12345"
        vm.findPwd()
        waitFor("the new password") { finished }
        // Cleared so the wait below can only pass once the password sign-in stores this number
        // again.
        SPUtils.save(ConstantUtils.SP_USER_PHONE, "")
        val login = LoginPwdViewModel(BaseApplication.baseApplication)
        login.isAgree.value = true
        login.phone.value = mobile
        login.pwd.value = "abcd12345"
        login.newUserLogin()
        waitFor("the password sign-in") { SPUtils.getString(ConstantUtils.SP_USER_PHONE) == mobile }
    }

    @Test
    fun firstPasswordIsChangedOnlyWithIt() = runBlocking {
        signIn("13800000009")
        // The verifycode is copied into SP_TOKEN before the password calls.
        SPUtils.save(ConstantUtils.SP_TOKEN, SPUtils.getString(ConstantUtils.SP_VERIFYCODE_KEY))
        repo.initPassword("first")
        assertEquals(false, api.verifyInitPassword().result.init)
        assertEquals(NetCodeRuleGuoTai.CODE_sucess, repo.modifyPassword("first", "second").code)
        // After first → second, the current password is second, so another change that gives first
        // as the old password is refused with 100006.
        assertEquals("100006", repo.modifyPassword("first", "third").code)
    }

    @Test
    @Config(application = com.garlenia.chncpa.MyApplication::class)   // the older store's client starts with the app
    fun passwordSetAfterSignUpIsComparedAsTheOldStoreSendsIt() {
        val mobile = "13800000008"
        signIn(mobile)
        authCall<String>(object : TypeToken<NewResponseModel<String?>>() {}.type,
            "openapi/v2/user/verification/sms/code?timestamp=1", mapOf("mobile" to mobile), 2)
        val vm = SetPwdViewModel(BaseApplication.baseApplication)
        var finished = false
        vm.uiChangeListener.finishEvent!!.observeForever { finished = true }
        // A user id is saved before register runs, alongside the number, the new code and the
        // password entered twice.
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u")
        vm.phone.value = mobile
        vm.smsToken.value = ApiStandIn.get().smsCodeFor(mobile)
        vm.pwd.value = "sonata2026"
        vm.againpwd.value = "sonata2026"
        vm.register()
        waitFor("the password") { finished }
        // The older store's sign-in, as its login screen sends it: the lower-case MD5 of the password.
        val answers = HashMap<Int, String>()
        // The listener is installed before any request goes out, and answers are keyed by request
        // id, so the order in which the replies arrive doesn't matter. A failure is stored as
        // text, so it also counts toward the two awaited.
        NetworkUtility.setListener(object : HttpListener {
            override fun success(str: String, id: Int) { answers[id] = str }
            override fun failure(statusCode: Int, error: String, id: Int) { answers[id] = "failed $statusCode $error" }
        })
        val app = BaseApplication.baseApplication
        // the app's full start-up (as once the privacy terms are accepted) starts the older modules
        (app as com.garlenia.chncpa.MyApplication).initFullMode()
        // Id 1 sends a password that was never set and id 2 the one set through register. The
        // older store must refuse the first with 100006 and accept the second with 000000.
        for ((id, pwd) in listOf(1 to "sonata2025", 2 to "sonata2026")) {
            HttpTask.getLoginData(HttpParams(app).apply { put("mobile", mobile); put("password", MD5.md5(pwd).lowercase()) }, id)
        }
        waitFor("the logons") { answers.size == 2 }
        assertEquals("100006", com.daldemex.utils.JsonAPI.getResultStatus(answers[1]))
        assertEquals("000000", com.daldemex.utils.JsonAPI.getResultStatus(answers[2]))
    }

    @Test
    fun aGiftIsAnUnpaidOrderForThePackage() {
        signIn("13800000006")
        // The saved user id and the verifycode copied into SP_TOKEN are in place before the view
        // model is made.
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u")
        SPUtils.save(ConstantUtils.SP_TOKEN, SPUtils.getString(ConstantUtils.SP_VERIFYCODE_KEY))
        val vm = MusicPackageViewModel(BaseApplication.baseApplication)
        // The package to give is set as though the action dialog held it, parsed by Gson from JSON
        // carrying only musicPackageId p1.
        vm.showActionDialog.value = Gson().fromJson("{\"musicPackageId\":\"p1\"}", MusicPackageBean::class.java)
        vm.sendSthToSb("13900000000", "Anna")
        // The gift counts as placed once gotoSureOrder has a value; that order's id must then
        // appear in the list asked for with 2.
        waitFor("the order") { vm.gotoSureOrder.value != null }
        // Wrapped in runBlocking because this test body is not itself inside runBlocking.
        val unpaid = runBlocking { api.orderList("0", "10", "2").result.dataList }
        assertTrue(unpaid.any { it.orderId == vm.gotoSureOrder.value!!.orderId })
    }

    @Test
    fun theRecordColumnListsTheFilmsPageByPageFrom0() {
        val vm = com.garlenia.chncpa.ui.main.viewmodel.RecordMovieViewModel(BaseApplication.baseApplication)
        vm.getData(null)
        // The first page fills the list with two films.
        waitFor("the first page") { vm.observableList.isNotEmpty() }
        assertEquals(2, vm.observableList.size)
        // Reset so that the wait below sees only a toast raised by the second request. That
        // request must toast the expected message and leave the list at two, adding nothing.
        org.robolectric.shadows.ShadowToast.reset()
        vm.pagenum++
        vm.getData(null)
        waitFor("the second page") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("暂无更多数据", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(2, vm.observableList.size)
    }

    @Test
    fun aCardCodeExchangesOnceAndIsListed() {
        // Only a user id is saved; this test never signs in.
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u77")
        val vm = ExchangeViewModel(BaseApplication.baseApplication)
        fun exchange(code: String): String? {
            // The reset comes first, so the text returned is this request's toast and not the
            // previous one.
            org.robolectric.shadows.ShadowToast.reset()
            vm.getCardCancelCardData(null, code)
            waitFor("the exchange of $code") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
        }
        // A code works once: its second use gets the failure text, as does an unknown code, while
        // a second valid code succeeds.
        assertEquals("发送成功", exchange("LISTEN2026"))
        assertEquals("发送失败", exchange("LISTEN2026"))
        assertEquals("发送失败", exchange("NO-SUCH-CODE"))
        assertEquals("发送成功", exchange("CHAMBER2025"))
        // The type-1 list must include Season listening card but not Chamber evenings card, so a
        // successful exchange alone doesn't put a card in this list.
        val inForce = MyExchangeListViewModel(BaseApplication.baseApplication).apply { type = 1 }
        inForce.dataRefresh()
        waitFor("the exchange list") { inForce.observableList.isNotEmpty() }
        val names = inForce.observableList.map { it.name }
        assertTrue(names.toString(), "Season listening card" in names && "Chamber evenings card" !in names)
    }
}
