/*
 * Checks the SDK app key with a server and caches the answer. auth() resets the shared mAuthInfo,
 * marks it authorized when the last successful check is under thirty days old, then starts a read
 * of the cached JSON file and a fresh HTTP request without waiting for the read. A parsed cache is
 * reported through onCacheSuccess. The server reply is reported through onSuccess or onFailure. A
 * successful reply stores its timestamp in SharedPreferences and rewrites
 * filesDir/player_config/<fileName>.json, which feed the next run's expiry check and cache read.
 */
package cntv.sdk.player.authenticate

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import cntv.sdk.player.Info.VideoErrorInfoHelper
import cntv.sdk.player.config.CNPlayer
import cntv.sdk.player.ext.setGetParams
import cntv.sdk.player.http.HttpUtils
import cntv.sdk.player.http.listener.JsonHttpListener
import cntv.sdk.player.tool.LogUtils
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AuthManager {

    private val mContext: Application? by lazy { CNPlayer.appContext }
    private var mAuthInfo: AuthInfo? = null
    /**
     * Retries left for AUTH_ERROR replies. It is only ever decremented, so one retry is allowed
     * per process, not per auth() call.
     */
    private var requestCount = 1

    /**
     * Describe: 启动鉴权
     */
    fun auth(param: AuthParam, listener: IAuthInitListener) {
        CoroutineScope(Dispatchers.Main).launch {
            mAuthInfo = AuthInfo()
            mAuthInfo?.param = param

            // With no stored timestamp the default is 0, so a first run always counts as overdue
            // and isAuth stays false.
            if (!isFileAuthOverdue(param.fileName)) {//数据没有过期,标记为已鉴权
                mAuthInfo?.isAuth = true
            }

            // The cache read runs in its own coroutine, so requestAuth starts without waiting for
            // it.
            readLocalFile(param, listener)
            requestAuth(param, listener)
        }
    }

    /**
     * Describe: 读取本地数据
     */
    private fun readLocalFile(param: AuthParam, listener: IAuthInitListener) {
        mContext?.let { context ->
            CoroutineScope(Dispatchers.Main).launch {
                // hasCacheFile also creates the player_config directory if it is missing.
                if (!hasCacheFile(context, param.fileName)) return@launch

                val result = kotlin.runCatching {
                    withContext(Dispatchers.IO) {
                        Gson().fromJson(
                            loadFileJson(param.fileName, context), AuthBean::class.java
                        )
                    }
                }
                val authBean = result.getOrNull()
                // A failed parse, a null bean or a bean without config is never reported as
                // cached. Only exceptions are logged, below.
                if (result.isSuccess && authBean?.config != null) {
                    mAuthInfo?.let {
                        it.authBean = authBean
                        listener.onCacheSuccess(it)
                    }
                }
                result.exceptionOrNull()?.let { LogUtils.e("AuthManager", "$it") }
            }
        }
    }

    /**
     * Describe: 请求鉴权
     */
    private fun requestAuth(param: AuthParam, listener: IAuthInitListener) {
        // The timestamp is kept on param so the value signed into the URL is the same one saved on
        // success.
        param.timestamp = System.currentTimeMillis()
        val fullUrl = "https://open.app.pelvania.com/sdk/api/auth?".setGetParams(
            hashMapOf(
                "accessKey" to param.appKey,
                "timestamp" to param.timestamp.toString(),
                "sn" to param.sn()
            )
        )
        LogUtils.i("AuthManager", fullUrl)
        HttpUtils.exec(fullUrl, object : JsonHttpListener<AuthBean>() {
            // A transport failure still sets isAuth true, so the caller may keep playing, but
            // errorInfo carries the auth error.
            override fun onFailure(exception: Exception?, resopnseStr: String) {
                mAuthInfo?.let {
                    it.errorInfo = VideoErrorInfoHelper.getAuthErrorCode(1012, this)
                    it.isAuth = true
                    listener.onFailure(it, url.toString())
                }
            }

            override fun onSuccess(data: AuthBean) {
                LogUtils.i("AuthManager", "$data")
                // Codes not handled here produce no listener callback at all.
                when (data.code) {
                    HttpConstants.SUCCESS -> {
                        // The timestamp is saved before the file is written. The file write runs
                        // asynchronously on the IO dispatcher.
                        authPutTimestamp(param.fileName, param.timestamp)
                        saveFile(param.fileName, data)
                        mAuthInfo?.let {
                            it.authBean = data
                            it.isAuth = true
                            listener.onSuccess(it)
                        }
                    }

                    // Rejections set isAuth false, even when the cache was still fresh.
                    HttpConstants.PARAM_ERROR -> {
                        mAuthInfo?.isAuth = false
                        sendErrorInfo("9001", "参数错误", listener)
                    }

                    HttpConstants.AK_NO_FIND -> {
                        mAuthInfo?.isAuth = false
                        sendErrorInfo("9003", "AK未找到", listener)
                    }

                    HttpConstants.AK_HAS_DISABLED -> {
                        mAuthInfo?.isAuth = false
                        sendErrorInfo("9004", "AK已停用", listener)
                    }

                    HttpConstants.AK_HAS_EXPIRED -> {
                        mAuthInfo?.isAuth = false
                        sendErrorInfo("9005", "AK已过期", listener)
                    }

                    HttpConstants.AK_ERROR -> {
                        mAuthInfo?.isAuth = false
                        sendErrorInfo("9010", "AK鉴权不通过", listener)
                    }

                    // First AUTH_ERROR: requestCount goes from 1 to 0 and a new request with a new
                    // timestamp is sent. A later AUTH_ERROR reports onSuccess with whatever
                    // authBean is already set, possibly the cached one or null.
                    HttpConstants.AUTH_ERROR -> {
                        if (requestCount >= 1) {
                            requestCount -= 1
                            requestAuth(param, listener)
                        } else {
                            mAuthInfo?.let {
                                it.isAuth = true //请求失败的时候，返回true表示可以继续使用
                                listener.onSuccess(it)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Describe: 保存鉴权信息的文件
     */
    private fun saveFile(fileName: String, authBean: AuthBean) {
        // Without an application context nothing is written.
        mContext?.let {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val json = Gson().toJson(authBean)
                    // The directory must exist before writeText, which does not create parent
                    // directories.
                    if (!File(it.filesDir, "player_config").exists()) {
                        File(it.filesDir, "player_config").mkdirs()
                    }
                    val file = File(it.filesDir, "player_config/$fileName.json")
                    file.writeText(json)
                } catch (e: Exception) {
                    LogUtils.e("AuthManager", e.message)
                }
            }
        }
    }

    /**
     * Describe: 检查文件是否存在
     */
    private fun hasCacheFile(context: Context, fileName: String): Boolean {
        val cacheFile = File(context.filesDir, "player_config")
        if (!cacheFile.exists() || !cacheFile.isDirectory) {
            // mkdir makes only one level, which is enough because filesDir already exists.
            cacheFile.mkdir()
        }
        val authFile = File(context.filesDir, "player_config/${fileName}.json")
        return authFile.exists()
    }

    /**
     * Describe: 检查是否过期
     */
    private fun isFileAuthOverdue(fileName: String): Boolean {
        val timestamp = sharedPreferences?.getLong(fileName, 0L) ?: 0L
        // 3600*24*30 = 2,592,000 fits in an Int. Multiplying by 1000L makes the result a Long,
        // 2,592,000,000 ms, which would overflow an Int.
        val exceedThirtyDay = 3600 * 24 * 30 * 1000L
        return System.currentTimeMillis() - timestamp > exceedThirtyDay
    }

    /**
     * Describe: 保存时间戳到共享配置里面
     */
    private fun authPutTimestamp(key: String, timestamp: Long) {
        // apply() writes asynchronously. Without preferences (no context), no timestamp is stored
        // and every run counts as overdue.
        sharedPreferences?.edit()?.putLong(key, timestamp)?.apply()
    }

    /**
     * Describe: 本地获取json文件
     */
    private fun loadFileJson(fileName: String, context: Context): String {
        val file = File(context.filesDir, "player_config/$fileName.json")
        // readText throws if the file is missing or unreadable. readLocalFile catches this through
        // runCatching.
        return file.readText()
    }

    /**
     * Describe: 鉴权返回错误信息
     */
    private fun sendErrorInfo(errorCode: String, errorMsg: String, listener: IAuthInitListener) {
        // The listener receives an empty URL string for server-side rejections, unlike transport
        // failures, which pass the request URL.
        val authErrorInfo = VideoErrorInfoHelper.getAuthErrorInfo(1012, errorCode, errorMsg)
        mAuthInfo?.let {
            it.errorInfo = authErrorInfo
            listener.onFailure(it, "")
        }
    }

    /**
     * Lazy, so it is created on first use. It is null when CNPlayer.appContext is null.
     */
    private val sharedPreferences: SharedPreferences? by lazy {
        mContext?.getSharedPreferences("authenticate", Context.MODE_PRIVATE)
    }

    /**
     * Status codes in the server's JSON reply, matched in requestAuth.
     */
    private object HttpConstants {
        const val SUCCESS = 200  //成功
        const val AUTH_ERROR = 1002 //鉴权异常,需重新请求
        const val AK_NO_FIND = 1003 // AK未找到
        const val AK_HAS_DISABLED = 1004 // AK已经停用
        const val AK_HAS_EXPIRED = 1005 // AK 已过期
        const val PARAM_ERROR = 1001 // 请求参数错误
        const val AK_ERROR = 1010 // AK校验失败
    }
}
