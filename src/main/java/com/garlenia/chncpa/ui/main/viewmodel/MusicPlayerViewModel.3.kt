package com.garlenia.chncpa.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garlenia.chncpa.config.GetConfigByNetwork
import com.garlenia.chncpa.utils.AudioRequestManager
import com.google.gson.Gson
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.NewsDetailModelBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.ParamsQueryPayData
import com.km.kmbaselib.business.bean.requset.PayQueryTypeCommon
import com.km.kmbaselib.business.bean.requset.QueryOrderStatus
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.business.network.newa.NewCommonUtil
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.callForApiRequest
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.AppPath
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import io.reactivex.observers.DisposableObserver
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import kotlin.text.Regex

// Music player view model. Covers playback mode text, music and query data
// loading, and the quality and free-play checks.
class MusicPlayerViewModel : KmBaseViewModel() {
    private val mpm: NcpaMusicPlayerManager = NcpaMusicPlayerManager.getInstance()
    private var isSearchManBuMusic = false
    private var imgurl = MutableLiveData<String>()
    private lateinit var mMusicBean: SingleLiveEvent<MusicBean>
    private lateinit var playratestr: MutableLiveData<String>
    private lateinit var isPlayratestrNull: MutableLiveData<Boolean>
    private lateinit var musicId: MutableLiveData<String>

    private fun updateAudioData() {
        mMusicBean.value?.let {
            // Source type 12 with a musicId starting "VIDE" must first be resolved to a source id
            // before group data is fetched; a blank result stops the chain.
            if (it.sourceType == 12 && !it.musicId.isNullOrBlank() && it.musicId.startsWith("VIDE")) {
                MyLogger.i("=====>${it.musicName};${it.musicId};${it.pageid}")
                AudioRequestManager.getVIDAWithVIDE(it.musicId, ::updateAudioDataFailure) { mSourceId ->
                    if (mSourceId.isNotBlank()) {
                        AudioRequestManager.getAudioGroupData(mSourceId, ::updateAudioDataGroupEmpty) {
                            updateAudioDataGroupResult(mSourceId)
                        }
                    }
                }
            } else {
                // Other tracks need no lookup, so collection status and cover image update
                // directly.
                updateCollectionStatus()
                imgurl.postValue(it.imageUrl)
            }
        }
    }

    private fun updateAudioDataFailure(msg: Any?) {}

    private fun updateAudioDataGroupResult(mSourceId: String) {}

    private fun updateAudioDataGroupEmpty(msg: Any?) {}

    fun setSomeStr() {
        // Reset before the snapshot below so setPlayBitModeTxt does not return early with the old
        // label.
        isPlayratestrNull.value = false
        mMusicBean.value = mpm.musicInfo
        setPlayBitModeTxt()
        setTime()
    }

    fun setPlayBitModeTxt() {
        // Once a label has been set, later calls leave it untouched; setSomeStr clears the flag
        // first so a new track gets a fresh label.
        if(isPlayratestrNull.value==true) return
        if(mMusicBean.value?.isWanos == true){
            // For Wanos tracks the label comes only from mWanosType (12 gives the spatial-audio
            // text), whatever playBitMode holds.
            if(mpm.playBitMode!=null || mpm.playBitMode==null){
                if(mpm.mWanosType==12) playratestr.value="空间音效"
                else playratestr.value="全景声"
                isPlayratestrNull.value = true
                return
            }
        }
        // With no bit mode yet, the flag stays false so a later call can still fill in the label.
        if(mpm.playBitMode==null){
            isPlayratestrNull.value = false
            return
        }
        isPlayratestrNull.value = true
        // A URL under the download path is a local file, so its stored title decides the quality;
        // streamed URLs count as high quality only when they contain "320.".
        if(mpm.playBitMode?.playUrl?.contains(AppPath.getDownloadPath()) == true){
            playratestr.value = if(mpm.playBitMode?.title=="高清")"高清" else "标清"
        }else{
            playratestr.value = if(mpm.playBitMode?.playUrl?.contains("320.") == true)"高清" else "标清"
        }
    }

    /**
     * 获取音乐数据
     */
    fun getMusicData(isNeedPay: Boolean) {
        // The search flag selects the API route; otherwise the pay flag picks between the detail
        // file and plain video data.
        if(isSearchManBuMusic){
            showDialog()
            //加载中
            callForApiRequest<MusicBean> {
                sendRequestApi {
                    getHomeRepository().getMusicInfoData(musicId.value ?: "")
                }
                startNetworkRequest {
                    showDialog("获取中...")
                }
                loadDataSuccess { requestData, errorHandler ->
                    getMusicDataSuccess(isNeedPay)
                }
                loadDataFailure { _, _, _ ->

                }
                endNetworkRequest {
                    dismissDialog()
                }
            }
        }else{
            //需要播放的数据
            if (isNeedPay) {
                //需要支付播放
                val audioUrl = ConstantUtils.NEWS_DETAIL_URL.replace(Regex("ID"), "" + musicId.value)
                MyLogger.e("audioUrl",audioUrl)
                AppInjection.provideAppDataRepository().downFileByUrl(audioUrl)
                    .compose(RxSchedulersHelper.io_Scheduler())
                        .subscribe(object :DisposableObserver<ResponseBody>(){
                            override fun onNext(t: ResponseBody) {
                                // The body can be read only once; parsing happens on the IO
                                // scheduler and only the result is handed to the UI thread.
                                var requestData = Gson().fromJson(t.string(),NewsDetailModelBean::class.java)
                                launchOnUI {
                                    getMusicDataOnNext(requestData)
                                }
                            }
                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                launchOnUI {
                                    getMusicDataOnError()
                                }
                            }

                            override fun onComplete() {
                                dismissDialog()
                            }

                        })
            } else {
                //不需要支付直接基础数据
                getVideoData(GetConfigByNetwork.getVideoUrl(musicId.value ?: ""), musicId.value ?: "")
            }
        }
    }

    private fun getMusicDataSuccess(isNeedPay: Boolean) {}

    private fun getMusicDataOnNext(data: NewsDetailModelBean?) {}

    private fun getMusicDataOnError() {}

    fun getDataQueryType(data: MusicBean){
        // One timestamp feeds both the signature and the header so the two match; the !! throws if
        // signing returns null.
        val time = System.currentTimeMillis()
        val signString = getSignString(time.toString(),ConstantUtils.HUIYUAN_SERCET)!!
        //请求头data
        val commandHeader = CommandHeader(ConstantUtils.HUIYUAN_APPID,signString,time)

        // A user with no stored UUID is sent as an empty string.
        val paramsQueryPrice = ParamsQueryPayData(data.origialVideoId,SPUtils.getString(ConstantUtils.SP_USER_UUID)?:"",1,ConstantUtils.HUIYUAN_PRODUCTID,
            NewCommonUtil.getIPAddress(true),"1")
        val queryTypeCommon = PayQueryTypeCommon(commandHeader,paramsQueryPrice,ConstantUtils.HUIYUAN_TOKEN)
        val json = Gson().toJson(queryTypeCommon)
        val requestBody = RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), json)
        callAuthForApiRequest<QueryOrderStatus> {
            sendRequestApi {
                getHomeRepository().getQueryPriceData(requestBody)
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { requestData, errorHandler ->
                getDataQueryTypeSuccess(data)
            }
            loadDataFailure { _, _, _ ->

            }
            loadNetErrorFailure { _, _, _ ->
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    private fun getDataQueryTypeSuccess(data: MusicBean) {

    }

    fun queryMusicImgId(mMusicData: MusicBean) {
        // Every "ID" in the template is replaced with the music id.
        val url = ConstantUtils.OBTAIN_VIDEO_LIST_BY_ID.replace(Regex("ID"), mMusicData.musicId)
        MyLogger.e("url",url)
        AppInjection.provideAppDataRepository().changePrefixByUrl(url).compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : DisposableObserver<ResponseBody>(){
                override fun onNext(t: ResponseBody) {
                    // The response is handed to the UI thread before it is handled.
                    launchOnUI {
                        queryMusicImgIdOnNext(t, mMusicData)
                    }
                }
                override fun onError(e: Throwable) {
                    launchOnUI {
                        queryMusicImgIdOnError(mMusicData)
                    }
                    e.printStackTrace()
                }

                override fun onComplete() {
                }

            })
    }

    private fun queryMusicImgIdOnNext(body: ResponseBody, mMusicData: MusicBean) {}

    private fun queryMusicImgIdOnError(mMusicData: MusicBean) {}


    /**
     * 试听
     */
    private fun playFree() {
        // Preview playback runs only when vip_flag is null, blank or "0"; paid tracks are not
        // queued here.
        if (mMusicBean.value?.vip_flag.isNullOrBlank() || mMusicBean.value?.vip_flag == "0") {
            NcpaMusicPlayerManager.getInstance().addMusic(mMusicBean.value)
            // The track is added to the queue first, then played with -2.
            NcpaMusicPlayerManager.getInstance().player(mMusicBean.value, -2)
        }
    }
}
