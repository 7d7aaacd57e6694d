/*
 * Wraps a one-tap phone-number login SDK in a singleton. initAuth must run first: its result is
 * kept in isInitSuccess, and getLoginToken does nothing while that is false. isCanUse checks a
 * config switch, then the CPU type, then the SDK's own availability. getLoginToken installs the
 * custom auth page from getCustomConfigBuilder; on success it hands the token to loginDJY, which
 * posts it to the server, and otherwise it closes the auth page. newTicketUserInfo separately
 * posts a ticket and reports through a Boolean callback.
 */
package com.km.kmbaselib.manager

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.R
import com.km.kmbaselib.business.network.newa.FunctionUtils
import com.km.kmbaselib.business.network.newa.NewApiRequests
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.drarano.allnetlogin.sdk.AbstractViewDelegate
import com.drarano.allnetlogin.sdk.AuthManager
import com.drarano.allnetlogin.sdk.auth.AuthUiConfig
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URLEncoder
import org.json.JSONObject

object AuthLoginManager {

    private const val appId: Int = 0
    private const val appKey = "YOUR_APP_KEY"

    /**
     * Holds the last value returned by AuthManager.init; it stays false until initAuth succeeds.
     */
    private var isInitSuccess = false
    fun initAuth(context: Context) {
        isInitSuccess= AuthManager.init(context, appId, appKey)
        MyLogger.i(this::class.java.simpleName, "isInitSuccess===============>" + isInitSuccess)
    }

    fun setLogEnable(context: Context, isEnable: Boolean) {
        AuthManager.setLogEnabled(context, isEnable)
    }

    /**
     * Reads the ro.product.cpu.abi system property through a getprop process and sorts it into one
     * of three buckets.
     */
    fun getCPUABI(): String {
        return try {
            val process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi")
            //获取返回结果
            val prop = try {
                // If the process prints nothing, readLine gives null and the contains call below
                // throws, so the catch returns "armeabi".
                BufferedReader(InputStreamReader(process.inputStream)).use { it.readLine() }
            } finally {
                process.destroy()
            }
            // For example, "x86_64" maps to "x86", "arm64-v8a" to "armeabi-v7a", and any other
            // value to "armeabi".
            if (prop.contains("x86")) "x86" else if (prop.contains("armeabi-v7a") || prop.contains(
                    "arm64-v8a"
                )
            ) "armeabi-v7a" else "armeabi"
        } catch (ex: Throwable) {
            "armeabi"
        }
    }

    /**
     * The cheap checks come first, so the SDK is queried only when the switch is on and the device
     * is not x86.
     */
    fun isCanUse(context: Context): Boolean {
        if (!ConstantUtils.isAuthLoginOpen) return false
        if (getCPUABI().contains("x86")) return false
        return AuthManager.isAvailable(context)
    }

    fun getLoginAccessCode(context: Context) {
        AuthManager.getLoginAccessCode(context) { isSuccess, result ->
            MyLogger.i(
                this::class.java.simpleName,
                "getLoginAccessCode===========>isSuccess:" + isSuccess + ";result:" + result
            )
        }
    }

    fun getLoginToken(context: Context) {
        if (!isInitSuccess){
            MyLogger.e(this::class.java.simpleName, "当前环境不支持使用一键登录")
            return
        }
        // A new UI config is applied before every token request, so the auth page always uses the
        // current layout and privacy links.
        AuthManager.setAuthUiConfig(context, getCustomConfigBuilder(context).build())
        AuthManager.getLoginToken(context) { isSuccess, result ->
            MyLogger.i(
                this::class.java.simpleName,
                "getLoginToken===========>isSuccess:" + isSuccess
            )
            // Invalid JSON falls into the catch below, which closes the auth page just as a
            // failure code does.
            try {

                JSONObject(result).apply {
                    // Only the exact string "80000" goes on to the server login. A missing
                    // resultCode reads as an empty string and takes the else branch.
                    if (optString("resultCode") == "80000") {
                        val token=optString("token")
                        loginDJY(token, LoginTicketCallback(context))
                    } else {
                        AuthManager.finishAuthActivity(context)
                    }
                }
            } catch (ve: Throwable) {
                AuthManager.finishAuthActivity(context)
            }
        }
    }

    /**
     * Each call builds a fresh builder, and its delegate captures the given context for closing
     * the auth page.
     */
    private fun getCustomConfigBuilder(context: Context): AuthUiConfig.UiConfigBuilder {
        return  AuthUiConfig.UiConfigBuilder()
            .setLogBtnText("一键登录")
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnTextSize(15)
            .setNumberSize(21)
            .setNumberColor(Color.WHITE)
            .setNumFieldOffsetY(200)
            .setPrivacyMargin(12)
            .setAppPrivacySize(12)
            .setPrivacyState(true)
            .setAppPrivacyColor(Color.WHITE, Color.parseColor("#4D93E8"))
            .setPrivacyBefore("登录即代表同意")
            .setPrivacyEnd("")
            .setAppPrivacyOne("用户协议", ConstantUtils.H5_termsOfService)
            .setAppPrivacyTwo("隐私政策", ConstantUtils.H5_privacyPolicy)
            .setPrivacyOffsetY_B(120)
            .setStatusBarColor(Color.BLACK)
            .setNavBottomColor(Color.BLACK)
            .setAuthLayoutResID(R.layout.custom_config_layout, object : AbstractViewDelegate() {
                override fun onViewCreated(view: View) {
                    //关闭页面使用 finishAuthActivity 来销毁授权页
                    view.findViewById<View>(R.id.ivCLose)!!.setOnClickListener { AuthManager.finishAuthActivity(context) }
                    view.findViewById<AppCompatTextView>(R.id.tvAuthLoginType)!!.text = getOperatorType(context)
                    // Opens the password login route with SHOW_RESGISTER set to true, then closes
                    // the auth page so it does not stay behind the new screen.
                    view.findViewById<AppCompatTextView>(R.id.tvAuthLoginPwd)!!.setOnClickListener {
                        ARouter.getInstance().build("/base/LoginPwdActivity").withBoolean(
                            "SHOW_RESGISTER",
                            true
                        ).navigation()
                        AuthManager.finishAuthActivity(context)
                    }
                    view.findViewById<AppCompatImageView>(R.id.ivAuthLoginSwitch)!!
                        .setOnClickListener {
                            //切换登录方式时关闭当前授权页
                            AuthManager.finishAuthActivity(context)
                        }
                }
            })
    }

    fun getCheckCode(context: Context) {
        AuthManager.getCheckCode(context) { isSuccess, result ->
            MyLogger.i(
                this::class.java.simpleName,
                "getCheckCode===========>isSuccess:" + isSuccess + ";result:" + result
            )
        }
    }


    fun getOperatorType(context: Context): String {
        val type = AuthManager.getOperatorType(context)
        // Operator codes 1, 2 and 3 each map to a carrier-specific provider line. Any other code,
        // including failure values, gives "未知".
        var carrier = when (type) {
            1 -> "中国移动为您提供认证服务"
            2 -> "中国联通为您提供认证服务"
            3 -> "中国电信为您提供认证服务"
            else -> "未知"
        }
        return carrier
    }

    /*
     *  一键登录：提交 access_code 进行号码认证登录
     */
    private fun loginDJY(access_code: String,  block: (String) -> Unit) {
        val access_code_encode = URLEncoder.encode(access_code, "UTF-8")
        // The timestamp is in whole seconds, so 5999 ms becomes 5, and it goes in the query string
        // rather than the body.
        val timeStamp = System.currentTimeMillis() / 1000
        val dataMap = hashMapOf<String, Any>(
            "appid" to ConstantUtils.ANDROID_APP_ID,
            "access_code" to  access_code,
            "os_type" to  "android"
        )
        // The main looper is passed to the listener together with the caller's block.
        NewApiRequests(LoginDjyListener(block,Looper.getMainLooper()))
            .postSuccessRequest(
                LoginDjyType().type,
                "openapi/v2/user/number/authentication/login?timestamp=$timeStamp",
                dataMap,
                0
            )
    }

    fun newTicketUserInfo( ticket: String, success: (Boolean)->Unit) {
        // When the network check fails, the method shows a toast and returns without ever calling
        // success.
        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("网络连接不可用!")
            return
        }
        val timeStamp = System.currentTimeMillis() / 1000
        var dataMap = HashMap<String, Any>()
        dataMap["appid"] = ConstantUtils.ANDROID_APP_ID
        dataMap["ticket"] = ticket
        NewApiRequests(NewTicketUserInfoListener(success,Looper.getMainLooper()))
            .postSuccessRequest(
                NewTicketUserInfoType().type,
                "openapi/v2/user/userInfoByTicket?timestamp=$timeStamp",
                dataMap,
                1,
                0
            )
    }

}
