/*
 * Backs one row of the purchased music-package list, and a click passes the package bean to the
 * parent MyBuyMusicPackageListViewModel. For the single fixed service name, isExitBoolean and
 * getServiceDateTime both read the JSON stored in MMKV under ConstantUtils.SP_USERINFO, parse it
 * as QuanQuKuData and compare its expiredTime with the current clock. Any other service gets false
 * and an empty string.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.garlenia.chncpa.utils.DateUtlis
import com.google.gson.Gson
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.PayMemberBuyGoodsInfo
import com.km.kmbaselib.business.bean.PayMemberBuyGoodsMusicPackageInfo
import com.km.kmbaselib.business.bean.requset.QuanQuKuData
import com.km.kmbaselib.utils.ConstantUtils
import com.tencent.mmkv.MMKV

class MyBuyMusicPackageListItemViewModel(parent: KmBaseViewModel, var mMusicPackageBean: PayMemberBuyGoodsMusicPackageInfo?, var payMemberBuyGoodsInfo: PayMemberBuyGoodsInfo?,
                                         val title: String, val desc: String, val imgurl: String, val serviceName:String) : KmItemViewModel<KmBaseViewModel>(parent) {

    // True while the stored full-library subscription has not yet expired
    val isExitBoolean = if("全曲库" == serviceName){
        // This runs once at construction, so the flag stays the same while the row is shown even
        // if the stored expiry passes, and any parse error gives false.
        try {
            val mkv = MMKV.defaultMMKV()
            val strJson = mkv?.decodeString(ConstantUtils.SP_USERINFO)
            val userInfo = Gson().fromJson(strJson,QuanQuKuData::class.java)
            // expiredTime is compared in epoch milliseconds, and an expiry equal to now counts as
            // expired.
            userInfo != null && userInfo.expiredTime > System.currentTimeMillis()
        }catch (e:Exception){
            false
        }
    }else{
        false
    }

    var itemClick = BindingCommand<Boolean>(BindingAction {
        (parent as MyBuyMusicPackageListViewModel).getMusicPackageData(mMusicPackageBean)
    })

    /**
     * Unlike isExitBoolean, this reads storage again on every call.
     */
    fun getServiceDateTime():String{
        return if("全曲库" == serviceName){
            try {
                val mkv = MMKV.defaultMMKV()
               val strJson = mkv?.decodeString(ConstantUtils.SP_USERINFO)
               val userInfo = Gson().fromJson(strJson,QuanQuKuData::class.java)
                userInfo?.let {
                    // A future expiredTime gives its yyyy-MM-dd date followed by the expiry
                    // suffix, a past or equal time gives the expired label, and stored data that
                    // is missing parses to null and gives an empty string.
                    if (it.expiredTime > System.currentTimeMillis()) DateUtlis.formatDate("yyyy-MM-dd", it.expiredTime) + "到期" else "已过期"
                }?: ""
            }catch (e:Exception){
                ""
            }
        }else{
            ""
        }
    }
}
