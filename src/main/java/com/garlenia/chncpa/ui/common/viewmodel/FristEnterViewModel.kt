/*
 * Runs the first-entry screen and the startup loading of remote configuration. Two binding
 * commands route by ARouter path to the SMS login screen or the main screen and then call
 * finish(). getConfigData first picks the config URL: test builds may switch to the test URL, and
 * other builds clear leftover test keys. It then downloads the config with the io scheduler
 * transformer and saves a brace-wrapped body in MMKV. Only after that save does it call
 * initUrlConfig, which reads the stored copy back, applies it and registers the Retrofit domain
 * names.
 */
package com.garlenia.chncpa.ui.common.viewmodel

import android.app.Application
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.manager.APPConfigManager
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.tencent.mmkv.MMKV
import io.reactivex.observers.DisposableObserver
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.ResponseBody

class FristEnterViewModel(application: Application) : KmBaseViewModel(application) {

    /**
     * Bound to the login control: opens the SMS login route, then ends this screen.
     */
    var loginClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            finish()
        }
    })

    /**
     * Bound to the visit control: opens the main route without logging in, then ends this screen.
     */
    var visitClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            ARouter.getInstance().build("/app/MainActivity").navigation()
            finish()
        }
    })

    fun getConfigData(){
        if(ConstantUtils.isTestDebug){
            // decodeBool defaults to true, so a missing key keeps the default URL. Only an
            // explicit false stored under SP_TEST_API_ENV switches to URL_TEST_CONFIG.
            if(MMKV.defaultMMKV()?.run { !decodeBool(ConstantUtils.SP_TEST_API_ENV,true) }==true){
                ConstantUtils.URL_CONFIG = ConstantUtils.URL_TEST_CONFIG
            }
        }else{
            // In non-test builds the test switches are removed, so values saved by a test build do
            // not linger.
            if(MMKV.defaultMMKV()?.containsKey(ConstantUtils.SP_TEST_API_ENV)==true){
                MMKV.defaultMMKV()?.remove(ConstantUtils.SP_TEST_API_ENV)
            }
            if(MMKV.defaultMMKV()?.containsKey(ConstantUtils.SP_TEST_H5_LOGCAT)==true){
                MMKV.defaultMMKV()?.remove(ConstantUtils.SP_TEST_H5_LOGCAT)
            }
        }
        AppInjection.provideAppDataRepository().downFileByUrl(ConstantUtils.URL_CONFIG)
                .compose(RxSchedulersHelper.io_Scheduler())
                .subscribe(object : DisposableObserver<ResponseBody>() {
                    override fun onNext(t: ResponseBody) {
                        try {
                            // Reading the body can throw. The catch below prints the exception and
                            // leaves the stored config unchanged.
                            val response = t.string()
                            // This is only a shape check, not JSON parsing. For example, "{}"
                            // passes, while "[1]" or an empty body logs a failure and skips both
                            // the save and initUrlConfig.
                            if (!TextUtils.isEmpty(response) && response.trim().startsWith("{") && response.trim().endsWith(
                                            "}"
                                    )) {
                                MyLogger.e("保存配置信息成功tag")
                                MMKV.defaultMMKV()?.encode(ConstantUtils.SP_URL_CONFIG, response)
                                initUrlConfig()
                            } else {
                                MyLogger.e("保存配置信息失败tag")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {}
                })
    }

    private  fun initUrlConfig() {
        if(MMKV.defaultMMKV()?.containsKey(ConstantUtils.SP_URL_CONFIG)==true){
            val response = MMKV.defaultMMKV()?.getString(ConstantUtils.SP_URL_CONFIG, "") ?: ""
            // A missing MMKV instance or value falls back to "", which fails this check and logs
            // the read failure.
            if(!TextUtils.isEmpty(response) && response.trim().startsWith("{") && response.trim().endsWith(
                    "}")){
                APPConfigManager.getInstance().updateConfig(response)
            }else{
                MyLogger.e("读取配置信息失败tag")
            }
        }
        // The domain names are registered whether or not the stored config was applied.
        RetrofitUrlManager.getInstance().putDomain("base", ConstantUtils.BASE_URL)
        RetrofitUrlManager.getInstance().putDomain("vdn", ConstantUtils.Play_VodVdnUrl)
        RetrofitUrlManager.getInstance().putDomain("guotaiother", ConstantUtils.BASE_URL_GUOTAI_SEARCH)
        RetrofitUrlManager.getInstance().setDebug(true)
        RetrofitUrlManager.getInstance().startAdvancedModel(ConstantUtils.baseUrl)
        RetrofitUrlManager.getInstance().putDomain("authlogin", ConstantUtils.base_AUTH_URL)
        RetrofitUrlManager.getInstance().putDomain("huiyuan", ConstantUtils.HUIYUAN_BASE_URL)
        RetrofitUrlManager.getInstance().putDomain("huiyuan_yinle", ConstantUtils.HUIYUAN_MUSIC_BASE_URL)

        val appChannal = SPUtils.getString(ConstantUtils.SP_APP_CHANNL)

        // An empty stored channel string ends the screen; any other value leaves it open.
        if(appChannal!!.isEmpty()){
            finish()
        }
    }
}
