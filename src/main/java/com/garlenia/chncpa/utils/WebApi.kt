/*
 * Bridges script running in a WebView to native app actions: page script calls the
 * @JavascriptInterface methods, which open screens through ARouter, post EventBus events, start
 * payment through the host WebViewActivity's view model, and add, remove or look up calendar
 * reminders. Results go back to the page by calling the page's global functions loginSucceed and
 * checkReservation through evaluateJavascript. Bridge methods are invoked off the main thread, so
 * every WebView call is wrapped in runOnUiThread. The only state kept is the host activity, the
 * WebView references, the starting URL and three timestamps.
 */
package com.garlenia.chncpa.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.ui.common.activity.WebViewActivity
import com.garlenia.chncpa.ui.main.activity.LiveDetailActivity
import com.garlenia.chncpa.widget.CalendarReminderUtils
import com.google.gson.Gson
import com.km.kmbaselib.business.bean.AppointBean
import com.km.kmbaselib.business.bean.TemplateContentBean
import com.km.kmbaselib.business.bean.UserInfoToH5Bean
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.LiveDataBean
import com.km.kmbaselib.rxbus.event.LiveDataEvent
import com.km.kmbaselib.rxbus.event.LoginSuccess
import com.km.kmbaselib.utils.AppUtils
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.OnItemClickUtils
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.Utils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * webView is the view whose page receives results; webViewUrl fixes the only host that user data
 * may be sent to.
 */
class WebApi(
    var context:Activity,
    var webView: WebView?=null,
    var x5WebView: WebView?=null,
    var webViewUrl:String
)  {

    /**
     * Call guard for getUserInfo. It is zero until the first call passes, and once set it is never
     * reset in this class, so only the first call on an instance goes past the guard.
     */
    var c1Time: Long=0

    var c2Time: Long=0

    /**
     * Request code given to requestPermissions; the host activity's permission callback receives
     * this same value.
     */
    val permissionReqCode = 1000

    /**
     * Call guard for getUserInfoNoJumpToLoginPage, working like c1Time.
     */
    var cTime: Long=0

    @JavascriptInterface
    fun initLiveData(liveData: String?){
        MyLogger.e(javaClass.simpleName, "liveData--->$liveData")
        // Gson returns null for null or empty text, so no event is posted then; malformed JSON
        // throws instead.
        Gson().fromJson(liveData, LiveDataBean::class.java)?.let { EventBus.getDefault().post(LiveDataEvent(it)) }
    }

    /**
     * 打开新的网页
     */
    @JavascriptInterface
    fun jumpWeb(url:String?){
        MyLogger.e(javaClass.simpleName, "jumpWeb--->$url")
        // Null or empty URLs are ignored; otherwise the URL is handed to the web view route under
        // the shared bundle key.
        if (!TextUtils.isEmpty(url)){
            ARouter.getInstance().build("/base/WebviewActivity").withString(ConstantUtils.bundle_key_towebshow_withurl, url).navigation()
        }
    }

    @JavascriptInterface
    fun getUserInfoNoJumpToLoginPage(){
        MyLogger.e(javaClass.simpleName, "getUserInfoNoJumpToLoginPage--->")
        // Trace: the first call sees cTime 0 and passes; a call 400 ms later returns here; a call
        // 1500 ms later passes this test but returns at the next check because cTime is no longer
        // 0.
        if (cTime == 0L || (System.currentTimeMillis() - cTime) >= 1000) {
            //已经是大于或等于一秒了
        } else {
            return
        }
        if (cTime != 0L)
            return
        cTime = System.currentTimeMillis()
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: ""
        // An empty uuid means no stored login, and unlike getUserInfo nothing happens: no toast
        // and no login screen.
        if (!TextUtils.isEmpty(uuid)) {
            val token = SPUtils.getString(ConstantUtils.SP_TOKEN) ?: ""
            val contentId = SPUtils.getString(ConstantUtils.SP_AuthDeviceId) ?: ""
            val nickname = SPUtils.getString(ConstantUtils.SP_USER_NICKNAME) ?: ""
            val headPhoto = SPUtils.getString(ConstantUtils.SP_USER_HEADPHOTO) ?: ""
            val mobile_phone = SPUtils.getString(ConstantUtils.SP_USER_PHONE) ?: ""
            val androidID = AppUtils.getAndroidID(Utils.getContext())
            val userInfo =
                UserInfoToH5Bean(contentId, uuid, token, nickname, headPhoto, mobile_phone, androidID, "1")
            // User data is delivered only when the host is a WebViewActivity.
            if (context is WebViewActivity) {
                context.runOnUiThread {
                    //只传给本页打开的网址所在的主机
                    if (Uri.parse(webView?.url ?: "").host?.equals(Uri.parse(webViewUrl).host, true) != true) return@runOnUiThread
                    // The JSON is wrapped in single quotes as a string argument, so the page must
                    // define loginSucceed and parse it itself.
                    webView?.evaluateJavascript("javascript:loginSucceed('" + Gson().toJson(userInfo) + "')"
                    ) {
                    }
                    // The page is reloaded 200 ms after the call is queued; evaluateJavascript
                    // does not wait for the script to finish.
                    webView?.postDelayed(Runnable {
                        webView?.reload()
                    }, 200L)
                }
            }
        }
    }

    /**
     * H5模板跳转
     */
    @JavascriptInterface
    fun jumpNewPage(jsonstr:String?){
        MyLogger.e(javaClass.simpleName, "jsonstr--->$jsonstr")
        if (TextUtils.isEmpty(jsonstr))
            return
        // Only text that starts with "{" and ends with "}" is parsed; anything else is dropped
        // without notice.
        if (jsonstr?.startsWith("{") == true && jsonstr.endsWith("}")) {
            val bean = Gson().fromJson<TemplateContentBean>(jsonstr, TemplateContentBean::class.java)
            if (bean != null) {
                // The template bean and its title go to the shared item-click handler, which
                // decides where to navigate.
                OnItemClickUtils.templateOnclick(bean, bean.title)
            }
        }
    }

    /**
     * 退出登录
     */
    @JavascriptInterface
    fun logout(){
        MyLogger.e(javaClass.simpleName, "jsonstr--->loginOut")
        EventBus.getDefault().post(LoginSuccess(1))
    }

    /**
     * h5调用原生方法，获取用户信息
     */
    @JavascriptInterface
    fun getUserInfo(){
        MyLogger.i(javaClass.simpleName,"getUserInfo.....................")
        // Same throttle as in getUserInfoNoJumpToLoginPage, using c1Time.
        if (c1Time == 0L || (System.currentTimeMillis() - c1Time) >= 1000) {
            //已经是大于或等于一秒了
        } else {
            return
        }
        if (c1Time != 0L)
            return
        c1Time = System.currentTimeMillis()
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)?:""
        // Without a stored uuid a toast is shown and the login screen opens with no transition
        // animation; only a WebViewActivity host passes its URL under HAS_WEBVIEW_URL, marks
        // webApiFinish and closes itself.
        if (TextUtils.isEmpty(uuid)){
            showToast("请先登录")
            if (context is WebViewActivity) {
                ARouter.getInstance()
                    .build("/base/LoginSmsActivity")
                    .withTransition(0,0)
                    .withString("HAS_WEBVIEW_URL",webViewUrl)
                    .withBoolean("SHOW_RESGISTER",false)
                    .navigation(context)
                (context as WebViewActivity).webApiFinish = true
                (context as WebViewActivity).finish()
            } else if(context is LiveDetailActivity){
                ARouter.getInstance()
                    .build("/base/LoginSmsActivity")
                    .withTransition(0,0)
                    .withBoolean("SHOW_RESGISTER",false)
                    .navigation(context)
            }else{
                ARouter.getInstance()
                    .build("/base/LoginSmsActivity")
                    .withTransition(0,0)
                    .withBoolean("SHOW_RESGISTER",false)
                    .navigation(context)
            }

        }else{
            val token = SPUtils.getString(ConstantUtils.SP_TOKEN)?:""
            val contentId = SPUtils.getString(ConstantUtils.SP_AuthDeviceId)?:""
            val nickname = SPUtils.getString(ConstantUtils.SP_USER_NICKNAME)?:""
            val headPhoto = SPUtils.getString(ConstantUtils.SP_USER_HEADPHOTO)?:""
            val mobile_phone = SPUtils.getString(ConstantUtils.SP_USER_PHONE)?:""
            val androidID = AppUtils.getAndroidID(Utils.getContext())
            val userInfo = UserInfoToH5Bean(contentId,uuid,token,nickname,headPhoto,mobile_phone,androidID,"1")
            // Unlike getUserInfoNoJumpToLoginPage, this path sends data from any host activity,
            // still only to the same host as webViewUrl.
            context.runOnUiThread{
                //只传给本页打开的网址所在的主机
                if (Uri.parse(webView?.url ?: "").host?.equals(Uri.parse(webViewUrl).host, true) != true) return@runOnUiThread
                webView?.evaluateJavascript("javascript:loginSucceed('" + Gson().toJson(userInfo) + "')"
                ) {
                }
                webView?.postDelayed(Runnable {
                    webView?.reload()
                }, 200L)
            }
        }
    }

    /**
     * 立即订阅
     */
    @JavascriptInterface
    fun buyNowAndPay(json:String?){
        MyLogger.i(javaClass.simpleName,"buyNowAndPay=================>$json")
        c2Time = System.currentTimeMillis()
        var ref = Gson().fromJson(json, ColumnIdBean::class.java)
        if (context is WebViewActivity) {
            val vm = (context as? WebViewActivity)?.viewModel
            // The view model is given a callback that requests pay card data for productId; when
            // or whether it runs is up to judgeIsBindPhone.
            vm?.judgeIsBindPhone {
                vm.getPayCardInfoData(ref.productId)
            }
        }
    }

    @Throws(ParseException::class)
    @JavascriptInterface
    fun reservation(json:String?){
        // May be null or empty; it is checked only for status 0 and 1, so status 2 works without
        // login.
        val userId = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        val appointBean: AppointBean = Gson().fromJson(json, AppointBean::class.java)
        // Times must match this pattern or parse throws ParseException; they are read in the
        // device's default time zone and turned into epoch milliseconds.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val startTime = sdf.parse(appointBean.starttime)?.time
        val endTime = sdf.parse(appointBean.endtime)?.time
        // With calendar write access, status 0 adds a reminder, 1 removes it and 2 only looks it
        // up; any other status does nothing.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {

            when (appointBean.status) {
                //未预约-去预约
                0 -> if (TextUtils.isEmpty(userId)) {
                    showToast("请先登录")
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                } else {
                    if (startTime != null && endTime != null) {
                        CalendarReminderUtils.getInstance().addCalendarEvent(context, appointBean.title, appointBean.id, startTime, endTime, 0)
                        // Re-reads the calendar after the write, so the page gets the status
                        // actually stored rather than the one it asked for.
                        checkReservation(appointBean, startTime)
                        // Analytics arguments for this tap, sent through ATMEvent.
                        val map = HashMap<String, String>()
                        map["product"] = "h5"
                        map["button"] = "预约"
                        map["snsScene"] = "liveresv"
                        map["pagenme"] = appointBean.title
                        map["pageid"] = appointBean.id
                        ATMEvent().setEventArgs(map)
                    }
                }
                //已预约- 取消预约
                1 -> if (TextUtils.isEmpty(userId)) {
                    showToast("请先登录")
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                } else {
                    if (startTime != null) {
                        CalendarReminderUtils.getInstance()
                            .deleteCalendarDBEvent(context, startTime, appointBean.title)
                        checkReservation(appointBean, startTime)
                        val map = HashMap<String, String>()
                        map["product"] = "h5"
                        map["button"] = "取消预约"
                        map["snsScene"] = "liveresv"
                        map["pagenme"] = appointBean.title
                        map["pageid"] = appointBean.id
                        ATMEvent().setEventArgs(map)
                    }
                }
                //检查预约状态
                2 -> if (startTime != null) {
                    checkReservation(appointBean, startTime)
                }
            }
        } else {
            // Without permission a status check is answered as not reserved (0) without prompting;
            // a request to add or remove only asks for permission, so the page has to call again
            // after it is granted.
            if (appointBean.status == 2) {
                appointBean.status = 0
                if (startTime != null) {
                    context.runOnUiThread {
                        webView?.evaluateJavascript(
                            "javascript:checkReservation('" + Gson().toJson(
                                appointBean
                            ) + "')"
                        ) {
                        }
                    }
                }
                return
            } else {
                requestCalendarPermission()

            }
        }
    }

    /**
     * Sets status to 1 if the calendar holds an event at this start time with this title, else 0,
     * changing param in place, then sends the whole bean to the page's checkReservation function.
     */
    fun checkReservation(param: AppointBean, time: Long) {
        if (CalendarReminderUtils.getInstance().checkCalendarDBEvent(context, time, param.title)) {
            param.status = 1
        } else {
            param.status = 0
        }
        context.runOnUiThread {
            webView?.evaluateJavascript(
                "javascript:checkReservation('" + Gson().toJson(
                    param
                ) + "')"
            ) {
            }
        }
    }

    fun requestCalendarPermission() {
        // Asks for read and write together, since checkReservation reads the calendar and
        // reservation writes to it.
        ActivityCompat.requestPermissions(
            context, arrayOf(
                Manifest.permission.READ_CALENDAR
                , Manifest.permission.WRITE_CALENDAR
            ), permissionReqCode
        )
    }
}
