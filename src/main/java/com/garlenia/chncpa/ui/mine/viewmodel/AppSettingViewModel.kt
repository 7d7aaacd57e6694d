/*
 * Backs the settings screen with LiveData for login state, version text, cache-size text and
 * update events, plus click commands bound from the layout. Most commands treat an empty stored
 * user UUID as logged out and route to the SMS login screen; otherwise they open a routed screen
 * or a web page whose URL is built from Constants and stored IDs. Logout fills a
 * SendRequestActionGuoTai with callbacks, then a coroutine runs them in the order start, request,
 * success or failure by response code, end. On success it wipes web storage, cookies and playback,
 * clears preferences and fires finishActivity. The init block seeds the displayed values, and the
 * UI must call getUpdateAppInfo itself to compare the stored update JSON with the installed
 * version.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMAnalytics
import com.garlenia.chncpa.ui.main.activity.PrivacyPolicyWebviewActivity
import com.garlenia.chncpa.utils.CacheManager
import com.google.gson.Gson
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.UpdataInfoBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.router.RouterActivityPath
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.AppUtils
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.Constants
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.OutLinkKeyConfig
import com.km.kmbaselib.utils.ResponseCodeUtils
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.Utils
import com.km.kmbaselib.web.XWebViewMyActivity
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AppSettingViewModel(application: Application) : KmBaseViewModel(application) {

    var appVersions = MutableLiveData<String>()
    /**
     * Read by appVersionsClick to choose between raising updataApp and showing the up-to-date
     * toast.
     */
    var needUpdate: MutableLiveData<Boolean> = MutableLiveData(false)
    var updataApp: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set by getUpdateAppInfo with the parsed update info when the installed version code is
     * lower.
     */
    var gotoVersonupdate = SingleLiveEvent<UpdataInfoBean>()
    /**
     * Shows "0.0M" only until init replaces it with the measured size; clearAcheClick refreshes it
     * after deleting.
     */
    var mAcheStr = MutableLiveData("0.0M")
    /**
     * Computed once in init from whether a user UUID is stored; nothing in this class updates it
     * afterwards.
     */
    var appIsLogin: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    //通知ui关闭页面
    val finishActivity = SingleLiveEvent<Boolean>()

    //     决定使用哪一个仓库
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    //关闭页面
    var finishClick = BindingCommand<Boolean>(BindingAction {
        finish()
    })
    //进入个人信息,未登录则去登录
    var gotoUserinfoClick = BindingCommand<Boolean>(BindingAction {
        // An empty stored UUID means no one is logged in, and the same test guards the other
        // account-related commands.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {//为登录 ,就跳转到登录页面
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        } else
            ARouter.getInstance().build("/base/UserinfoActivity").navigation()
    })
    //     检查版本更新
    var appVersionsClick = BindingCommand<Boolean>(BindingAction {

        // needUpdate holds a nullable Boolean, so it is compared with true and a null value counts
        // as no update.
        if (needUpdate.value == true) {
            updataApp.value = true
        } else {
            showToast("已经是最新版本")
        }
    })

    //     用户服务协议
    var appVersionsClick009 = BindingCommand<Boolean>(BindingAction {
        // The activity is started from the application context, not from an Activity, so Android
        // requires FLAG_ACTIVITY_NEW_TASK.
        Utils.context.startActivity(Intent(Utils.context, PrivacyPolicyWebviewActivity::class.java)
                .putExtra("webviewTpye", OutLinkKeyConfig.OUT_LINK_KEY_BY_USER_PROTOCOL).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
        )
    })

    //     隐私政策
    var appVersionsClick010 = BindingCommand<Boolean>(BindingAction {
        // Same launch as the user agreement, with a different link key under the extra name
        // "webviewTpye", which the receiving activity must read with that exact spelling.
        Utils.context.startActivity(Intent(Utils.context, PrivacyPolicyWebviewActivity::class.java)
                .putExtra("webviewTpye", OutLinkKeyConfig.OUT_LINK_KEY_BY_SERVICE_AGREEMENT).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
        )
    })

    //     重置密码
    var gotoResetPwdClick = BindingCommand<Boolean>(BindingAction {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {//为登录 ,就跳转到登录页面
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        } else
            ARouter.getInstance().build("/base/ResetPwdActivity").navigation()
    })

    //     清除缓存
    var clearAcheClick = BindingCommand<Boolean>(BindingAction {
        // The cache is deleted before it is re-measured, so the size shown afterwards counts only
        // the files that remain.
        clearAllCache(BaseApplication.Companion.baseApplication)
        showToast("清除成功")
        mAcheStr.value = CacheManager.getTotalCacheSize(BaseApplication.Companion.baseApplication)
    })

    //退出登录editApp
    var editAppClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // isNeedLogin = true makes the launch block below check for a stored UUID before any
        // request is sent.
        var mSendRequestActionGuoTai = SendRequestActionGuoTai<Any>( //为了写解决异常的方法
            isNeedLogin = true  //写上登录需要注意的
        ).apply {
            //            网络请求     设置请求的api接口
            sendRequestApiGuoTai {
                // The lambda is only stored here; it runs when the coroutine invokes
                // sendRequestApi.
                homeRepository.logout()
            }
            //            网络请求开始的吹尲 主要做加载框
            startNetworkRequest { //开启网络加载的代码
            }
            // Runs only when the response code equals CODE_sucess, and receives the response
            // result.
            loadDataSuccess { data, msg ->
                //成功
                ATMAnalytics.updateUserAccount("", "") //清除

                // Removes WebView local storage so pages opened later do not keep the previous
                // user's data.
                WebStorage.getInstance().deleteAllData();

                // The sync manager instance is created before getInstance is called on it in the
                // pre-Lollipop branch.
                CookieSyncManager.createInstance(BaseApplication.Companion.baseApplication);
                //情况cookeis
                val instance = CookieManager.getInstance()
                // From API 21 on, flush writes the cleared cookie store to disk; older releases
                // need CookieSyncManager.sync to do that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    instance.removeSessionCookies(null)
                    instance.removeAllCookie()
                    instance.flush();
                } else {
                    instance.removeSessionCookies(null)
                    instance.removeAllCookie();
                    CookieSyncManager.getInstance().sync();
                }
                //取消音频播放
                        NcpaMusicPlayerManager.getInstance()
                                .stopPlayback()
                        SPUtils.clear() //清除所有数据
                showToast("退出成功")
                // call() fires the event without a value; the observing UI closes the screen.
                finishActivity.call()
            }
            //        网络请求失败
            loadDataFailure { data: Any?, code: String?, tint: String? ->

            }
            //            网络请求完成
            endNetworkRequest {
            }
        }

        //发起请求并按返回码分发结果
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            mSendRequestActionGuoTai.loadFailure.invoke(null, null, throwable.message ?: "")
            // If anything in the launch block throws, failure is reported with the throwable's
            // message, or an empty string if it has none, and then the end callback runs.
            mSendRequestActionGuoTai.endNetworkRequest.invoke()
        }) {
            // With no stored UUID, the request is skipped. The code routes to login, reports the
            // no-login code as a failure and calls the end callback itself, because the return
            // skips the shared end call.
            if (mSendRequestActionGuoTai.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                mSendRequestActionGuoTai.loadFailure.invoke(null, "" + NetCodeRuleGuoTai.CODE_no_login, "未登录")
                mSendRequestActionGuoTai.endNetworkRequest.invoke()
                return@launch
            }
            // The start callback runs before the suspend request, so any loading UI appears first.
            mSendRequestActionGuoTai.startNetworkRequest.invoke()
            // A null response leaves code null, which matches no branch and falls through to else.
            val response = mSendRequestActionGuoTai.sendRequestApi.invoke()
            val code = response?.code
            when (code) {
                NetCodeRuleGuoTai.CODE_sucess -> {
                    // The !! is reached only when the code matched, which means the response was
                    // not null.
                    mSendRequestActionGuoTai.loadSuccess.invoke(response!!.result, "请求成功")
                }
                NetCodeRuleGuoTai.CODE_no_login -> {
                    // Codes that end the session clear preferences, route to login and report the
                    // failure with a fixed message.
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    mSendRequestActionGuoTai.loadFailure.invoke(response?.result, response?.code, "未登录")
                }
                NetCodeRuleGuoTai.CODE_login_pass_time -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    mSendRequestActionGuoTai.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
                }
                NetCodeRuleGuoTai.CODE_login_other -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    mSendRequestActionGuoTai.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
                }
                NetCodeRuleGuoTai.CODE_Have_Collection -> {
                    mSendRequestActionGuoTai.loadFailure.invoke(response?.result, response?.code, "收藏资源已存在")
                }
                "000048" -> {
                    // These codes map to fixed user-facing messages passed to loadFailure instead
                    // of the server text.
                    mSendRequestActionGuoTai.loadFailure.invoke(response?.result, response?.code, "验证信息1小时内只能发送2次，请稍后再试")
                }
                "000045" -> {
                    mSendRequestActionGuoTai.loadFailure.invoke(response?.result, response?.code, "验证信息已发送5次，超过今天限制")
                }
                "000046" -> {
                    mSendRequestActionGuoTai.loadFailure.invoke(response?.result, response?.code, "验证码输入错误")
                }
                "100005" -> {
                    mSendRequestActionGuoTai.loadFailure.invoke(response?.result, response?.code, "验证码错误")
                }
                "100004" -> {
                    mSendRequestActionGuoTai.loadFailure.invoke(response?.result, response?.code, "验证码已过期")
                }
                "000001" -> {
                    mSendRequestActionGuoTai.loadFailure.invoke(response?.result, response?.code, "数据格式异常")
                }
                "100008" -> {
                    mSendRequestActionGuoTai.loadFailure.invoke(response?.result, response?.code, "手机号未曾注册")
                }
                "100000" -> {
                    mSendRequestActionGuoTai.loadFailure.invoke(response?.result, response?.code, "手机号码已注册")
                }
                "000012" -> {
                    // Unlike the other branches, these two codes only show a toast and do not
                    // invoke loadFailure.
                    showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
                }
                "000014" -> {
                    showToast("订单不存在")
                }
                "000018" -> {
                    mSendRequestActionGuoTai.loadFailure.invoke(response?.result, response?.code, "订单状态转换异常,请重试")
                }
                else -> {
                    // Any other code takes its message from ResponseCodeUtils.getTint, built from
                    // the code and the server message.
                    mSendRequestActionGuoTai.loadFailure.invoke(response?.result, response?.code,
                        ResponseCodeUtils.getTint(response?.code, response?.message))
                }
            }
            // Runs after every branch of the when, so the end callback fires once for each request
            // that was actually sent.
            mSendRequestActionGuoTai.endNetworkRequest.invoke()
        }
    })

    //     去生日卡
    var gotoAppCardClick = BindingCommand<Boolean>(BindingAction {

            // Logged-out users are sent to login instead of the card page.
            if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {//为登录 ,就跳转到登录页面
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            } else {
                /**
                 * 拼接 URL
                 * @param openId 【必传】用户身份标识ID
                 * @param equityId 【必传】权益ID
                 * @param newPayInterface 【必传】判断是新接口还是老接口调用
                 * 例如:新接口xxxx?equityId=55&openId=12345&newPayInterface=1
                 * 老接口xxxx?equityId=55&openId=12345&newPayInterface=0
                 */
                var mLogin =Constants.getInstance().SHENGRIKA_MAIN_URL + "?equityId=" +(ConstantUtils.LIVE_SUCHENG_DETAIL_DATA?.equityId?:"") +
                     "&openId="+ SPUtils.getString(ConstantUtils.SP_OPENID)+"&newPayInterface=1"
                // For example, with equityId 55 and openId 12345 the page opens at the base URL
                // plus "?equityId=55&openId=12345&newPayInterface=1". Without detail data,
                // equityId is left empty.
                XWebViewMyActivity.startActivity(Utils.context, mLogin)
            }

    })

    //     关于我们
    var gotoAboutUsClick = BindingCommand<Boolean>(BindingAction {
            ARouter.getInstance().build(RouterActivityPath.MineCenter.AboutUsActivity).navigation()
    })

    //     联系我们
    var gotoContantUsClick = BindingCommand<Boolean>(BindingAction {

            if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {//为登录 ,就跳转到登录页面
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            } else {
                //获取手机
                var mPhone =ConstantUtils.LIVE_SUCHENG_DETAIL_DATA?.liaisonPhone
                //获取委托人的
                if(TextUtils.isEmpty(mPhone)) {
                   // Phone lookup order: liaisonPhone from the detail data, then the stored agent
                   // phone, then ticketPhone, each used only if the earlier one is empty.
                   mPhone = SPUtils.getString(ConstantUtils.SP_USER_AWENT_PHONE_NUMBER)
                    if(TextUtils.isEmpty(mPhone)){
                        mPhone =ConstantUtils.LIVE_SUCHENG_DETAIL_DATA?.ticketPhone
                    }
                }
                // A null phone becomes an empty string so the URL does not contain the text
                // "null".
                if (mPhone==null)mPhone=""
                // With no phone found and no detail data, the query starts
                // "?liaisonPhone=&parentEquityId=&openId=" followed by the stored openId.
                var mLogin = Constants.getInstance().LIAISON_LINK +
                     "?liaisonPhone="+mPhone +
                     "&parentEquityId="+(ConstantUtils.LIVE_SUCHENG_DETAIL_DATA?.equityId?:"") +
                "&openId="+ SPUtils.getString(ConstantUtils.SP_OPENID)+"&newPayInterface=1"

                XWebViewMyActivity.startActivity(Utils.context, mLogin)
            }
    })

    //检查是否有新版本,有则通知ui提示升级
    fun getUpdateAppInfo() {
        // Gson is called only when the trimmed text starts with "{" and ends with "}", so empty or
        // non-object text is ignored silently.
        if (!TextUtils.isEmpty(ConstantUtils.UPDATE_INFO) && ConstantUtils.UPDATE_INFO.trim().toString().startsWith("{")&&  ConstantUtils.UPDATE_INFO.trim().toString().endsWith("}")) {
            var mUpdataInfoBean = Gson().fromJson(ConstantUtils.UPDATE_INFO, UpdataInfoBean::class.java)
            MyLogger.e("mUpdataInfoBean--->","----"+mUpdataInfoBean)
            var mCurrencode = AppUtils.getVersionCode(Utils.context)
            // For example, installed code 10 and server code 12 posts the update event; codes 12
            // and 12, or higher locally, only log.
            if (mCurrencode < mUpdataInfoBean!!.versionCode) {
                MyLogger.e("mUpdataInfoBean", "版本号不同 ,提示用户升级 ")
                launchOnUI {
                    gotoVersonupdate.value  = mUpdataInfoBean
                }
            } else {
                MyLogger.e("mUpdataInfoBean", "版本号相同无需升级")
            }
        }
    }

    /**
     * The internal cache directory is always processed; the external one only when external
     * storage is mounted.
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * Depth first: children are deleted before their parent because File.delete fails on a
     * directory that is not empty. The first failure stops the walk and returns false, and a null
     * directory counts as success.
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            if (children != null) {
                for (i in children.indices) {
                    val success = deleteDir(File(dir, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
        }
        // For a plain file this deletes the file itself; for a directory it runs only after all
        // its children are gone.
        return dir == null || dir.delete()
    }

    init {
        var mPhont = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // Login state is just whether a UUID string is stored.
        appIsLogin.value = !TextUtils.isEmpty(mPhont)

        appVersions.value = "已是最新版 V3.3.0"

        // The cache size is measured once at creation; only clearAcheClick updates it later.
        mAcheStr.value = CacheManager.getTotalCacheSize(BaseApplication.Companion.baseApplication)

    }

}
