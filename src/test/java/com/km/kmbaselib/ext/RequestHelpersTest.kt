/*
 * Checks the request DSL helpers end to end against a local HttpServer that returns the current
 * answer string with status 200 for every path. setUp initialises Utils, MMKV and ARouter, starts
 * the server on a free port, points base_AUTH_URL at it and builds AppApiService through Retrofit
 * with KmGsonConverterFactory. Each test sets answer, runs one helper inside runBlocking and
 * supervisorScope, and records what the success, failure, net-error and end callbacks receive.
 * ConfigApi adds a plain response type and an auth response type for the helpers that do not use
 * AppApiService.
 */
package com.km.kmbaselib.ext

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.business.network.AppApiService
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.http.KmGsonConverterFactory
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.Utils
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.supervisorScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.http.GET
import java.net.InetSocketAddress

/** The request helpers hand a server's answers and codes to the DSL callbacks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestHelpersTest {
    private lateinit var server: HttpServer
    private lateinit var api: AppApiService
    private lateinit var base: String
    /**
     * Read on every request, so a test changes the response just by assigning this before the
     * call.
     */
    private var answer = ""

    interface ConfigApi {
        @GET("config")
        suspend fun config(): com.km.kmbaselib.http.BaseResponse<String>

        @GET("member")
        suspend fun member(): BaseAuthResponse<String>
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        MMKV.initialize(app)
        ARouter.init(app)
        // Port 0 lets the system pick a free port, which is read back from server.address when
        // base is built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A single catch-all context gives every path the same body, so the request path never
        // changes the answer.
        server.createContext("/") { exchange ->
            val bytes = answer.toByteArray()
            // The declared length is the byte count of the body, which is not its character count
            // when the body contains non-ASCII text.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}/"
        ConstantUtils.base_AUTH_URL = base
        api = retrofit().create(AppApiService::class.java)
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * Each call builds a new Retrofit, so a test can create ConfigApi on the same base and
     * converter as api.
     */
    private fun retrofit() = Retrofit.Builder().baseUrl(base)
        .addConverterFactory(KmGsonConverterFactory.create()).build()

    @Test
    fun guoTaiSuccessDeliversResult() {
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u1")
        answer = """{"code":"000000","msg":"ok","result":"bound"}"""
        var data: String? = null
        var ended = false
        // supervisorScope waits for any work the helper launches before the assertions run, and a
        // failing child does not cancel runBlocking.
        runBlocking { supervisorScope {
            callForApiRequestGuoTai<String> {
                // The full URL is passed so the request goes to the local server.
                sendRequestApiGuoTai { api.isAuth("${base}openapi/v2/user/isAuth", "verifycode=v") }
                startNetworkRequest { }
                loadDataSuccess { result, _ -> data = result }
                loadDataFailure { _, _, _ -> }
                endNetworkRequest { ended = true }
            }
        } }
        assertEquals("bound", data)
        assertEquals(true, ended)
    }

    @Test
    fun guoTaiNoLoginClearsSessionAndFails() {
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u1")
        // Answers with the no-login code. The failure callback must receive that code with the
        // fixed message, and the saved user uuid must be cleared.
        answer = """{"code":"${NetCodeRuleGuoTai.CODE_no_login}","msg":"x","result":null}"""
        var failure: Pair<String?, String?>? = null
        runBlocking { supervisorScope {
            callForApiRequestGuoTai<String> {
                sendRequestApiGuoTai { api.isAuth("${base}openapi/v2/user/isAuth", "verifycode=v") }
                startNetworkRequest { }
                loadDataSuccess { _, _ -> }
                loadDataFailure { _, code, msg -> failure = code to msg }
                endNetworkRequest { }
            }
        } }
        assertEquals(NetCodeRuleGuoTai.CODE_no_login to "未登录", failure)
        // ?: "" treats a removed key and an empty value alike.
        assertEquals("", SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: "")
    }

    @Test
    fun checkCode0TakesZeroAsSuccess() {
        // With checkCode0 = true, a numeric code of 0 must count as success.
        answer = """{"code":0,"msg":null,"result":"cfg"}"""
        var data: String? = null
        val configApi = retrofit().create(ConfigApi::class.java)
        runBlocking { supervisorScope {
            callForApiRequest<String>(checkCode0 = true) {
                sendRequestApi { configApi.config() }
                startNetworkRequest { }
                loadDataSuccess { result, _ -> data = result }
                loadDataFailure { _, _, _ -> }
                endNetworkRequest { }
            }
        } }
        assertEquals("cfg", data)
    }

    @Test
    fun unreadableAnswerFailsWithTheConvertersMessage() {
        // HTML is not JSON, so conversion fails; the helper must report code 1001 with its
        // message.
        answer = "<html>busy</html>"
        var failure: Pair<Int?, String?>? = null
        val configApi = retrofit().create(ConfigApi::class.java)
        runBlocking { supervisorScope {
            callForApiRequest<String> {
                sendRequestApi { configApi.config() }
                startNetworkRequest { }
                loadDataSuccess { _, _ -> }
                loadDataFailure { _, code, msg -> failure = code to msg }
                endNetworkRequest { }
            }
        } }
        assertEquals(1001 to "解析错误", failure)
    }

    @Test
    fun authRequestReportsConnectionFailure() {
        val configApi = retrofit().create(ConfigApi::class.java)
        // The server is stopped after configApi is built, so the call fails when it connects and
        // the connection-error path runs.
        server.stop(0)
        var failure: Triple<Any?, Int?, String?>? = null
        var netCode: Int? = null
        runBlocking { supervisorScope {
            callAuthForApiRequest<String>(false) {
                sendRequestApi { configApi.member() }
                startNetworkRequest { }
                loadDataSuccess { _, _ -> }
                loadDataFailure { result, code, msg -> failure = Triple(result, code, msg) }
                loadNetErrorFailure { _, code, _ -> netCode = code }
                endNetworkRequest { }
            }
        } }
        // The failure callback gets a null result and -1, while loadNetErrorFailure separately
        // gets -520.
        assertNull(failure?.first)
        assertEquals(-1, failure?.second)
        assertEquals("网络连接异常", failure?.third)
        assertEquals(-520, netCode)
    }
}
