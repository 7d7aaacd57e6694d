/*
 * Runs the launch screen: it waits out a short startup countdown, then shows cached, still-valid
 * ads for a timed period before leaving for the main screen or the first-run privacy screen. A
 * template request starts as soon as the ViewModel is built and caches the ad list and show time
 * in MMKV; initAdData reads that cache only after the countdown begun by startLauncherTime
 * completes. getConfigData separately downloads a config file, caches it and applies it through
 * initUrlConfig, which also registers Retrofit domain keys and starts auth login. The skip
 * command, a banner click and timer expiry all end in jumpToMain, so each of them cancels the ad
 * timer first.
 */
package com.km.kmbaseui.viewmodel

import android.app.Application
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.PageBean
import com.km.kmbaselib.business.bean.TemplateContentBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.NetCodeRule
import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.http.BaseResponse
import com.km.kmbaselib.manager.APPConfigManager
import com.km.kmbaselib.manager.AuthLoginManager
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.OnItemClickUtils
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.kmSchedulersMainTransformer
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.ResponseBody
import org.json.JSONException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class LauncherViewModel constructor(application: Application) : KmBaseViewModel (application) {
    /**
     * Created only in getAdDate; the click commands and onCleared cancel it so that onFinish
     * cannot call jumpToMain again.
     */
    var countDownTimer: CountDownTimer? = null
    lateinit var jumpClick: BindingCommand<Boolean>
    lateinit var bannerClick: BindingCommand<TemplateContentBean>
    /**
     * Holds the startup interval subscription from startActivityAction, so getAdDate and onCleared
     * can dispose it.
     */
    var mDisposable: Disposable? = null
    /**
     * Holds only the ads whose time window contains the current time.
     */
    var bannerList = MutableLiveData<ArrayList<TemplateContentBean>>()
    /**
     * Whole seconds left on the ad timer, e.g. 2500 ms left shows "2".
     */
    var timeTxt = MutableLiveData<String>()
    /**
     * Per-banner display time in ms, set only when more than one ad is shown.
     */
    var bannerLong = MutableLiveData<Int>()
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }
    /**
     * Fires only when the privacy agreement flag is set; otherwise jumpToMain routes to the
     * first-run screen.
     */
    var goMain = SingleLiveEvent<Boolean>()
    init {
        // The ad request runs alongside the startup countdown, so a fast response can already be
        // in the cache when initAdData reads it.
        getAdData()
        jumpClick = BindingCommand(object : BindingAction {
            override fun call() {
                countDownTimer?.cancel()
                jumpToMain()
            }
        })
        bannerClick = BindingCommand(object : BindingConsumer<TemplateContentBean> {
            override fun call(
                t: TemplateContentBean
            ) {
                countDownTimer?.cancel()
                jumpToMain()
                // The clicked item's target is opened only after jumpToMain has routed away and
                // finished this screen.
                OnItemClickUtils.templateOnclick(t,t.title)
            }
        })
    }

    /**
     * Loads the cached ad list and hands it to getAdDate; every missing, malformed or empty case
     * goes straight to jumpToMain.
     */
    private fun initAdData() {
        val defaultMMKV = MMKV.defaultMMKV()
        // SP_AD_SHOWTIME is written only when getTemplateById succeeds, so before the first
        // successful fetch no ad is ever shown.
        if (defaultMMKV != null && defaultMMKV.containsKey(ConstantUtils.SP_AD_SHOWTIME)) {
            val adDate = defaultMMKV.getString(ConstantUtils.SP_URL_AD, "")?:""
            val adtimmer = defaultMMKV.getString(ConstantUtils.SP_AD_SHOWTIME, "3000")?:"3000"
            // Text not shaped like a JSON array is rejected before Gson sees it.
            if (!TextUtils.isEmpty(adDate) && adDate.trim().startsWith("[") && adDate.trim().endsWith("]")) {
                try {
                    val listdata: ArrayList<TemplateContentBean> = Gson().fromJson(adDate, object : TypeToken<ArrayList<TemplateContentBean>>() {}.type)
                    if(listdata.isNotEmpty()){
                        MyLogger.e("读取广告信息成功tag" + listdata.size)
                        // A show time that is not a number becomes 0 ms.
                        getAdDate(listdata,adtimmer.toLongOrNull()?:0)
                    } else {
                        MyLogger.e("读取广告信息失败无数据tag")
                        jumpToMain()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    MyLogger.e("读取广告信息失败异常tag")
                    jumpToMain()
                }
            } else{
                MyLogger.e("读取广告信息失败tag")
                jumpToMain()
            }
        } else{
            jumpToMain()
        }
    }

    /**
     * Keeps ads that are live right now, spreads the total show time over them and starts a
     * one-second-tick timer that ends in jumpToMain.
     */
    private fun getAdDate(dataList: ArrayList<TemplateContentBean>,adTime:Long) {
        val mProList: ArrayList<TemplateContentBean> = ArrayList()
        for (bean in dataList){
            try {
                val startData = bean.startTime?:0
                val endDate = bean.endTime?:0
                val nowTime = System.currentTimeMillis()
                // A missing endTime becomes 0, so that ad is never live; with startTime 1000 and
                // endTime 5000, now 3000 is kept and now 1000 is not, because the start is
                // compared as startTime + 1.
                val bisNowData = startData+1 <= nowTime && nowTime<endDate
                if(bisNowData){
                    mProList.add(bean)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (mProList.isNotEmpty()) {
            // Stops the startup interval if it is still running, so it cannot call initAdData
            // again.
            mDisposable?.let {
                it.dispose()
            }
            // With 3000 ms and 2 ads each banner gets 1500 ms; with 4 ads, 750 ms falls below the
            // 1000 ms floor and becomes 1000.
            if(mProList.size>1){
                if(((adTime)/(mProList.size)).toInt()>1000){
                    bannerLong.value = (adTime/(mProList.size)).toInt()
                } else{
                    bannerLong.value = 1000
                }
            }
            bannerList.value = mProList
            // For 3000 ms the timer ticks about once a second and calls jumpToMain when it
            // finishes.
            countDownTimer = object : CountDownTimer(adTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    timeTxt.value = (millisUntilFinished / 1000).toString()
                }

                override fun onFinish() {
                    jumpToMain()
                }
            }
            countDownTimer?.start()
        } else {
            jumpToMain()
        }
    }

    /**
     * Applies the cached config, registers the Retrofit domain keys and starts auth login; it ends
     * this screen when no channel name is stored.
     */
    private fun initUrlConfig() {
        val defaultMMKV = MMKV.defaultMMKV()
        if (defaultMMKV != null && defaultMMKV.containsKey(ConstantUtils.SP_URL_CONFIG)) {
            val configdata = defaultMMKV.getString(ConstantUtils.SP_URL_CONFIG, "")?:""
            // Only object-shaped text reaches APPConfigManager, but the domains below are
            // registered either way.
            if (!TextUtils.isEmpty(configdata) && configdata.trim().startsWith("{") && configdata.trim().endsWith("}")){
                APPConfigManager.getInstance().updateConfig(configdata)
            } else{
                MyLogger.e("读取配置信息失败tag")
            }

        }
        // These keys are the domain names RetrofitUrlManager uses to swap base URLs per request.
        RetrofitUrlManager.getInstance().putDomain("base", ConstantUtils.BASE_URL)
        RetrofitUrlManager.getInstance().putDomain("vdn", ConstantUtils.Play_VodVdnUrl)
        RetrofitUrlManager.getInstance().putDomain("guotaiother", ConstantUtils.BASE_URL_GUOTAI_SEARCH)
        RetrofitUrlManager.getInstance().putDomain("guotai", ConstantUtils.BASE_URL_GUOTAI)
        RetrofitUrlManager.getInstance().setDebug(true)
        RetrofitUrlManager.getInstance().startAdvancedModel(ConstantUtils.baseUrl)
        RetrofitUrlManager.getInstance().putDomain("authlogin", ConstantUtils.base_AUTH_URL)
        RetrofitUrlManager.getInstance().putDomain("huiyuan", ConstantUtils.HUIYUAN_BASE_URL)
        RetrofitUrlManager.getInstance().putDomain("huiyuan_yinle", ConstantUtils.HUIYUAN_MUSIC_BASE_URL)
        // Auth login starts only when AuthLoginManager reports it can be used on this device.
        if(AuthLoginManager.isCanUse(getApplication())){
            AuthLoginManager.initAuth(getApplication())
            AuthLoginManager.getLoginAccessCode(getApplication())
        }
        val channel_name = SPUtils.getString(ConstantUtils.SP_APP_CHANNL)!!
        if(channel_name.isEmpty()){
            finish()
        }
    }

    /**
     * The screen must call this; without it the startup countdown never completes and initAdData
     * never runs.
     */
    fun startLauncherTime(){
        startActivityAction();
    }

    /**
     * Fetches the ad template and caches its items. The request steps run here in the coroutine
     * instead of inside SendRequestAction.
     */
    fun getTemplateById() {
        val action = SendRequestAction<PageBean>(false)
        action.sendRequestApi {
            homeRepository.getTemplateById(ConstantUtils.TEMPLATE_ID_AD)
        }
        action.startNetworkRequest {

        }
        action.loadDataSuccess { page, _ ->
            // 缓存广告，下次启动时由 initAdData 读出显示
            val items = page.templates.firstOrNull()?.items ?: arrayListOf()
            MMKV.defaultMMKV()?.apply {
                encode(ConstantUtils.SP_URL_AD, Gson().toJson(items))
                // The show time is always stored as 3000 ms, whatever the server returns.
                encode(ConstantUtils.SP_AD_SHOWTIME, "3000")
            }
        }
        action.loadNetErrorFailure { _, _, _ ->

        }
        action.loadDataFailure { _, _, _ ->
        }
        action.endNetworkRequest {

        }
        // Because checkCode0 is false, a response counts as success only with
        // NetCodeRule.CODE_sucess.
        val checkCode0 = false
        // If the request throws, endNetworkRequest still runs; the failure callbacks do not.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            action.endNetworkRequest.invoke()
        }
        viewModelScope.launch(exceptionHandler){
            // A request that needs login with no stored user id goes to the SMS login screen
            // without calling the API.
            if(action.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                action.loadFailure(null, AuthNetCodeRule.CODE_no_login, "未登录")
                action.endNetworkRequest.invoke()
                return@launch
            }
            action.startNetworkRequest.invoke()
            // A null response has no code, so it falls to the last branch and loadFailure gets all
            // nulls.
            val e:BaseResponse<PageBean>? = action.sendRequestApi.invoke()
            if(checkCode0 && null!=e &&e.code == 0){
                action.loadSuccess(e.result, e.message ?:"请求成功")
            } else if (e?.code == NetCodeRule.CODE_sucess) {
                action.loadSuccess(e!!.result, e.message ?: "请求成功")
            } else if (e?.code == NetCodeRule.CODE_no_login || e?.code == NetCodeRule.CODE_login_pass_time) {
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                action.loadFailure(e?.result, e?.code, e?.message)
            } else if (e?.code == NetCodeRule.CODE_login_other) {
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                action.loadFailure(e?.result, e?.code, e?.message)
            } else{
                action.loadFailure(e?.result, e?.code, e?.message)
            }
            action.endNetworkRequest.invoke()
        }
    }
    //加载广告
    fun getAdData() {
        getTemplateById()
    }

    //加载配置信息
    fun getConfigData() {
        // In test builds, a stored false for SP_TEST_API_ENV switches the config URL to the test
        // config (the default is true).
        if(ConstantUtils.isTestDebug){
            val defaultMMKV = MMKV.defaultMMKV()
            val isCanTest = defaultMMKV?.decodeBool(ConstantUtils.SP_TEST_API_ENV, true)?:true
            if(!isCanTest){
                ConstantUtils.URL_CONFIG = ConstantUtils.URL_TEST_CONFIG
            }
        } else{
            // In other builds, any leftover test-environment and H5 logging flags are removed.
            val defaultMMKV = MMKV.defaultMMKV()
            if (defaultMMKV!= null && defaultMMKV.containsKey(ConstantUtils.SP_TEST_API_ENV)){
                defaultMMKV.remove(ConstantUtils.SP_TEST_API_ENV)
            }
            if (defaultMMKV!= null && defaultMMKV.containsKey(ConstantUtils.SP_TEST_H5_LOGCAT)){
                defaultMMKV.remove(ConstantUtils.SP_TEST_H5_LOGCAT)
            }
        }
        // Downloads the config file; only a body shaped like a JSON object is cached and applied,
        // and errors are only printed.
        AppInjection.provideAppDataRepository().downFileByUrl(ConstantUtils.URL_CONFIG)
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object: DisposableObserver<ResponseBody>(){
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
                override fun onNext(responBody: ResponseBody) {
                    try {
                        val adJsonData = responBody.string()
                        if(!TextUtils.isEmpty(adJsonData) && adJsonData.trim().startsWith("{") && adJsonData.trim().endsWith("}")){
                            MyLogger.e("保存配置信息成功tag")
                            val defaultMMKV = MMKV.defaultMMKV()
                            defaultMMKV?.encode(ConstantUtils.SP_URL_CONFIG,adJsonData)
                            // initUrlConfig reads the value just written back from MMKV, so the
                            // encode must come first.
                            initUrlConfig()
                        }else{
                            MyLogger.e("保存配置信息失败tag")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Startup countdown: interval(0, 1s).take(3) emits 3, 2, 1 at 0 s, 1 s and 2 s, then completes
     * at about 2 s.
     */
    fun startActivityAction(){
        val count = 3L
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(count)
            .map { t -> count - t }
            .kmSchedulersMainTransformer()
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so that getAdDate and onCleared can dispose it.
                    mDisposable = d
                }

                override fun onNext(t: Long) {

                }

                override fun onError(e: Throwable) {
                    // If the countdown fails, the ads are skipped and the app goes straight to the
                    // main flow.
                    jumpToMain()
                }

                override fun onComplete() {
                    // Ad display begins only once the countdown has completed.
                    initAdData()
                }
            })
    }

    /**
     * Routes to the first-run screen until privacy is agreed, otherwise signals goMain; both paths
     * finish this screen.
     */
    fun jumpToMain(){
        val agreeData = SPUtils.getBoolean(ConstantUtils.SP_IS_AGREE_PRIVACY, false)
        if(!agreeData){
            ARouter.getInstance().build("/app/FristEnterActivity").navigation()
        }else{
            goMain.call()
        }
        finish()
    }

    /**
     * Stops the ad timer and the startup interval so neither calls jumpToMain after the ViewModel
     * is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
        mDisposable?.dispose()
    }

}
