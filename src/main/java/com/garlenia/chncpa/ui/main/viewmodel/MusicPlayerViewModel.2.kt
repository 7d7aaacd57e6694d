package com.garlenia.chncpa.ui.main.viewmodel

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.MemeberInfoDto
import com.km.kmbaselib.business.bean.requset.ParamsPayCardInfoData
import com.km.kmbaselib.business.bean.requset.PayCardInfoCommon
import com.km.kmbaselib.business.bean.requset.QuanQuKuData
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class MusicPlayerViewModel : KmBaseViewModel() {
    var isSearchManBuMusic = false
    var mLastMusicBean: MusicBean? = null
    var KEY_INDEX_MODE: MutableLiveData<String> = MutableLiveData<String>()
    var isBuy: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var isFree: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var tiShiString: MutableLiveData<String> = MutableLiveData<String>()
    var isPlaying: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    var isPlayingBtn: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var isPlayratestrNull: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var playrateenable: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var musicId: MutableLiveData<String> = MutableLiveData<String>()
    var isNeedPayTag: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    var hintTextNeedPayState: MutableLiveData<Int> = MutableLiveData<Int>()
    var isCollected: MutableLiveData<CollectionStatusBean> = MutableLiveData<CollectionStatusBean>()
    var mOrderId: SingleLiveEvent<String> = SingleLiveEvent<String>()
    val mpm: NcpaMusicPlayerManager = NcpaMusicPlayerManager.getInstance()
    val mPayBody: SingleLiveEvent<String> = SingleLiveEvent<String>()


    //歌曲介绍
    val musicDesc = MutableLiveData<String>()

    val userid: MutableLiveData<String> = MutableLiveData<String>()

    /** 未登录状态下 推流单曲/歌单 **/
    var noLoginNoProgram: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val searchHasNewImageUrl = MutableLiveData<String>()
    private val homeRepository: AppDataRepository by lazy { AppDataRepository.getInstance() }
    var getIsCollect: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    fun getQianQuKuData() {
        var token = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        var nonce = System.currentTimeMillis()
        // The sign is computed over the nonce's decimal string, so the same nonce value must go
        // into the header.
        var sign = nonce.toString().getSignString(ConstantUtils.HUIYUAN_SERCET)
        val requestHeader = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            sign!!, nonce
        )
        // The member lookup only runs with a non-empty uuid. Otherwise nothing is written, and
        // getIsQuanQuku keeps reading whatever was stored before.
        if (token!!.length > 0) {
            val data = ParamsPayCardInfoData(
                ConstantUtils.HUIYUAN_PRODUCTID!!,
                token,
                Build.MANUFACTURER,
                "1",
                2
            )
            val ppi= PayCardInfoCommon(
                requestHeader,
                data,
                ConstantUtils.HUIYUAN_TOKEN
            )
            //发送网络请求
            val body =
                RequestBody.create(
                    "application/json; charset=UTF-8".toMediaTypeOrNull(),
                    Gson().toJson(ppi)
                )
            callAuthForApiRequest<MemeberInfoDto> {
                sendRequestApi { homeRepository.getMemberInfoData(body) }
                startNetworkRequest { showDialog() }
                loadDataSuccess { data, msg ->
                    val payCardList = data?.memberPayCardsRelationRespList!!
                    if (payCardList.isNotEmpty()) {
                        for (ss in payCardList) {
                            // The card id is turned into a string for the comparison. Each
                            // matching card overwrites SP_USERINFO, so with duplicates the last
                            // one in the list wins.
                            if(ConstantUtils.HUIYUAN_QUANKU == ("" + ss.payCardInfoId)){
                                var data= QuanQuKuData(ss.payCardInfoId, ss.expiredTime > System.currentTimeMillis() ,ss.expiredTime)
                                MMKV.defaultMMKV()?.encode(ConstantUtils.SP_USERINFO, Gson().toJson(data))

                                if(getIsQuanQuku()){
                                    if(mpm?.musicInfo != null){
                                        isFree.value = false
                                        isBuy.value = true //这里是购买过
                                        mpm?.musicInfo?.isBuy ="1"
                                        mpm.pause()
                                        mpm.start()
                                    }else{
                                        finishClick
                                    }
                                }
                            }
                        }
                    }

                }
                loadDataFailure { _, _, _ ->

                }
                endNetworkRequest { }
            }
        }

    }

    /** 根据到期时间判断是否是会员 **/
    fun getIsQuanQuku() : Boolean{
        try{
            var data = Gson().fromJson(
                MMKV.defaultMMKV()?.decodeString(
                    ConstantUtils.SP_USERINFO),
                QuanQuKuData::class.java
            )
            // expiredTime is compared in milliseconds against the clock at call time, so an
            // expired card reads false even though a true flag was stored. A missing or unparsable
            // entry also gives false.
            return data != null && (data!!.expiredTime > System.currentTimeMillis())
        }catch (e : Exception){
            e.printStackTrace()
            return false
        }
    }

    fun getTishiText() {
        var token = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (!TextUtils.isEmpty(token) && token!!.length > 0)
            tiShiString.value = " 购买"
        else
            tiShiString.value = " 登录"
    }



    fun initMusicInfo() {
        // isPlaying is a one-shot event, while isPlayingBtn keeps the state for observers that
        // attach later.
        isPlaying.value = mpm.isPlaying()
        isPlayingBtn.value = mpm.isPlaying()
        if ("1" == mpm?.musicInfo?.isBuy) {
            isFree.value = false
            isBuy.value = true //这里是购买过
        } else if ("2" == mpm?.musicInfo?.isBuy) {//这里是需要付费
            var p = false
            // A missing or non-numeric price parses to null and counts as free. For example,
            // "0.00" or "abc" gives p = false, while "6.5" gives p = true.
            val price = mpm?.musicInfo?.price?.toDoubleOrNull()
            if (price != null && price > 0.0)
                p = true
            // Only an explicit false counts. If isNeedPayTag was never set (null), the track falls
            // through to the paid branch.
            if (isNeedPayTag.value == false && p.not()) {//免费
                isFree.value = true
                isBuy.value = false
            } else {
                isFree.value = false
                isBuy.value = false
            }
        } else {
            if (mpm.musicInfo != null) { //这里是免费
                isFree.value = true
                isBuy.value = false
            } else {
                isFree.value = false
                isBuy.value = false
            }
        }
        // These overrides run after the isBuy branches, so they win even over a purchased track:
        // when no payment tag is set and the mode is "1", the track is shown as free.
        if (isNeedPayTag.value == false && KEY_INDEX_MODE.value == "1") {
            isFree.value = true
            isBuy.value = false
        }
        // Checked last, so sourceType 12 is always free, whatever isBuy, price or mode say.
        if (mpm?.musicInfo?.sourceType == 12) { //音视汇 免费
            isFree.value = true
            isBuy.value = false
        }
        /** 底部文字变换 **/
        setSomeStr()
        // Called after the free/bought flags are final, so it sees the overrides above.
        updateAudioData()
    }



    internal fun updateCollectionStatus() {
        // The collection status is only queried for a logged-in user.
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            callForApiRequestGuoTai<CollectionStatusBean> {
                sendRequestApiGuoTai { homeRepository.getCollectionStatus("", collectionSourceId) }
                startNetworkRequest { }
                loadDataSuccess { t, msg ->
                    isCollected.value = t
                    // A null result or any status other than 1 counts as not collected.
                    getIsCollect.value = isCollected.value?.status == 1
                }
                loadDataFailure { _, _, _ ->

                }
                endNetworkRequest { }
            }
        }
    }
}
