/*
 * Holds two checks for the main screen. getUpdateAppInfo parses the update description held in
 * ConstantUtils.UPDATE_INFO with Gson. When the parsed versionCode is higher than the installed
 * one, it publishes the bean through gotoVersonupdate for the UI to observe. refreshToken requests
 * a new verify code once the stored timestamp is more than a day old, then saves the code with a
 * fresh timestamp.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.UpdataInfoBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.AppUtils
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.Utils

import kotlinx.coroutines.launch

class MainViewModel(application: Application) :
    KmBaseViewModel(application) {

    /**
     * 版本更新提示
     */
    var gotoVersonupdate = SingleLiveEvent<UpdataInfoBean>()

    val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    fun getUpdateAppInfo() {
        if (TextUtils.isEmpty(ConstantUtils.UPDATE_INFO)) return
        // Only a string that, once trimmed, starts with { and ends with } is handed to Gson.
        // Anything else ends the check silently.
        if (!ConstantUtils.UPDATE_INFO.trim().startsWith("{") || !ConstantUtils.UPDATE_INFO.trim().endsWith("}")) return
        val mUpdataInfoBean =
            Gson().fromJson(ConstantUtils.UPDATE_INFO, UpdataInfoBean::class.java)
        MyLogger.e("mUpdataInfoBean--->", "----${mUpdataInfoBean}")
        // Strict less-than: installed 12 and remote 13 posts the event, while equal codes or a
        // newer installed build only log.
        if (AppUtils.getVersionCode(Utils.getContext()) < mUpdataInfoBean.versionCode) {
            MyLogger.e("mUpdataInfoBean", "版本号不同 ,提示用户升级 ")
            launchOnUI {
                gotoVersonupdate.value = mUpdataInfoBean
            }
        } else {
            MyLogger.e("mUpdataInfoBean", "版本号相同无需升级")
        }
    }

    /**
     * 判断token过期时间到1天时使用刷新Token接口
     */
    fun refreshToken() {
        // Both times are cut to whole seconds before subtracting. A token saved 90000 seconds ago
        // exceeds the 86400-second limit and is refreshed; one saved 80000 seconds ago is not.
        if ((System.currentTimeMillis() / 1000) - (SPUtils.getLong(ConstantUtils.SP_TIMESTAMP_KEY) / 1000) > 24 * 60 * 60) {
            viewModelScope.launch {
                val verifyCode =
                    "verifycode=" + SPUtils.getString(ConstantUtils.SP_VERIFYCODE_KEY)
                val response = try {
                    homeRepository.refreshToken(verifyCode)
                } catch (e: Exception) {
                    MyLogger.e("refreshToken", "----${e.message}")
                    return@launch
                }
                if (response.isSuccessful) {
                    val verifycode = response.headers()["Verifycode"]
                    // The code and timestamp are saved only when this header is present. A
                    // successful reply without it leaves the old timestamp, so the next call tries
                    // again.
                    if (verifycode != null) {
                        //更新Token
                        SPUtils.save(ConstantUtils.SP_VERIFYCODE_KEY, verifycode)
                        SPUtils.save(ConstantUtils.SP_TIMESTAMP_KEY, System.currentTimeMillis())
                    }
                }
            }
        }
    }

}
