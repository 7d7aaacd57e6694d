package com.garlenia.chncpa.ui.main.viewmodel

import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cntv.sdk.player.bean.Definition
import cntv.sdk.player.bean.PlayMode
import com.garlenia.chncpa.R
import com.google.gson.Gson
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.HttpVideoInfoBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.ParamsQueryPayData
import com.km.kmbaselib.business.bean.requset.PayQueryTypeCommon
import com.km.kmbaselib.business.bean.requset.QueryOrderStatus
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.business.network.newa.NewCommonUtil
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import io.reactivex.observers.DisposableObserver
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

class MusicPlayerViewModel : KmBaseViewModel() {
    val mpm: NcpaMusicPlayerManager
    var finishClick:BindingCommand<Boolean>
    var shareClick:BindingCommand<Boolean>

    var pageShareUrl = MutableLiveData("")
    var startTime = MutableLiveData<String>()
    var endTime  = MutableLiveData<String>()
    var playProgress  = MutableLiveData<Int>(0)
    var playratestr  = MutableLiveData<String>("")
    var maxProgress  = MutableLiveData<Int>(0)
    var isFree  = MutableLiveData<Boolean>(true)
    var isBuy  = MutableLiveData<Boolean>(false)

    fun getOrderSuccessLoacalStatus(input: String, is_where: Int) {
        // The same millisecond stamp goes into the signature and the header, so the two must come
        // from this one value.
        val stamp: Long = System.currentTimeMillis()
        val timesstr: String = stamp.toString() + ""
        val sign = getSignString(timesstr, ConstantUtils.HUIYUAN_SERCET)!!
        val header = CommandHeader(ConstantUtils.HUIYUAN_APPID, sign, stamp)
        // A missing user uuid is sent as an empty string, so the !! below cannot fail.
        var userId = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (TextUtils.isEmpty(userId)) {
            userId = ""
        }
        val data = ParamsQueryPayData(
            input, userId!!, 1, ConstantUtils.HUIYUAN_PRODUCTID,
            NewCommonUtil.getIPAddress(true), "1"
        )
        val common = PayQueryTypeCommon(header, data, ConstantUtils.HUIYUAN_TOKEN)
        val json = Gson().toJson(common)
        val body = RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), json)
        callAuthForApiRequest<QueryOrderStatus> {
            sendRequestApi {
                homeRepository.getQueryPriceData(body)
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess{ it,msg ->
                if(mMusicBean.value?.vip_flag.isNullOrBlank() || mMusicBean.value?.vip_flag=="0"){
                    isFree.value = true
                    isBuy.value = true
                }else{
                    if(it!!.isBuy){
                        isFree.value = false
                        isBuy.value = true
                    }else{
                        isFree.value = false
                        isBuy.value = false
                    }
                }
                // Only calls from the player (is_where == 1) write the result into the current
                // track as "1" (bought) or "2" (not bought); setTime reads "2" to show the preview
                // length.
                if (is_where == 1) {//来源是播放器
                    if (it!!.isBuy) {
                        mpm?.musicInfo?.setBuy("1")
                    } else {
                        mpm?.musicInfo?.setBuy("2")
                    }
                }
            }
            loadDataFailure{ _, _, _ ->

            }
            loadNetErrorFailure{ _, _, _ ->

            }
            endNetworkRequest{
                dismissDialog()
            }
        }
    }

    /**
     * Downloads the video info JSON from videourl and builds a MusicBean keyed by pid. Its cover,
     * title and duration come from that JSON, and its share URL from pageShareUrl.
     */
    fun getVideoData(videourl: String, pid: String) {
        showDialog()
        AppInjection.provideAppDataRepository().downFileByUrl(videourl).compose(
            RxSchedulersHelper.io_Scheduler()).subscribe(object :
            DisposableObserver<ResponseBody>() {
            override fun onNext(t: ResponseBody) {
                try {
                    val json = t.string()
                    val gson = Gson()
                    var httpbase =
                        gson.fromJson(json, HttpVideoInfoBean::class.java)

                    // Only the first chapter is read, for both the cover and the duration.
                    val image: String = httpbase?.video?.chapters?.get(0)?.image ?:"" //视频字段封面
                    val times: String? = httpbase?.video?.chapters?.get(0)?.duration ?:""
                    var time = "00:00"
                    if (!times.isNullOrBlank()) {
                        // A duration that already contains ":" is shown as given. Anything else
                        // must parse as a number, or toLong throws and the catch below ends the
                        // load.
                        if (times.contains(":")) {
                            time = times.trim()
                        } else {
                            time = formatDuration(times.trim().toLong(),2)?:"00:00"
                        }
                    }
                    var mBean = MusicBean()
                    mBean.pageid = pid
                    mBean.musicId = pid
                    mBean.origialVideoId = pid
                    mBean.retentionB = image
                    mBean.musicName = httpbase?.title ?: ""
                    mBean.duration = time
                    mBean.composerName = "" //作者
                    mBean.shareurl = pageShareUrl.value ?: ""
                    // The search result image replaces the cover only when it is non-empty.
                    if (!searchHasNewImageUrl.value.isNullOrEmpty()) {
                        mBean.imageUrl = searchHasNewImageUrl.value ?: ""
                    }
                    // mMusicBean and the dialog are updated inside launchOnUI, so the LiveData is
                    // set on the main thread.
                    launchOnUI {
                        dismissDialog()
                        mMusicBean.value = mBean
                    }
                } catch (e: Exception) {
                    dismissDialog()
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                launchOnUI {
                    dismissDialog()
                }
            }

            override fun onComplete() {

            }
        })
    }

    private fun newChangeBitrateMode(){
        val mMusicBean: MusicBean? = mpm!!.musicInfo
        val bra: PlayMode? = mpm!!.playBitMode
        // No switch when there is no current mode, the mode map is empty, or the track is Wanos.
        if (bra == null || mpm!!.playModeMap?.size == 0 || (mMusicBean != null && mMusicBean.isWanos)) {
            return
        }
        val info: MusicBean = mMusicBean ?: run {
            showToast("缺少曲目信息")
            return
        }
        val hasHigh: Boolean = mpm!!.playModeMap.get("高清") != null
        val hasStandard: Boolean = mpm!!.playModeMap.get("标清") != null
        if (bra.definition == Definition.WANOS) {
            return
        }
        // Switching needs both 高清 and 标清 modes; with only one there is nothing to toggle to.
        if (!hasHigh || !hasStandard) {
            return
        }
        // Playback is paused before the mode and bitrate change and the rate switch.
        mpm!!.mCNVideoView?.pause()
        val b: Int = mpm!!.getBitrate(info.origialVideoId ?: "")
        // Toggles quality. A stored bitrate of 320 switches to 标清 and stores 128; any other value,
        // including 128, switches to 高清 and stores 320.
        if (b == 320) {
            mpm!!.mmDefinition = false
            playratestr.value = "标清"
            val playModeHD: PlayMode? = mpm!!.playModeMap.get("标清")
            mpm!!.playBitMode = playModeHD
            mpm!!.setBitrate(info.origialVideoId, 128)
            showToast("切换至标清")
            mpm?.mCNVideoView?.switchRate(
                mpm!!.playModeMap.get("标清")
            )
        } else {
            mpm!!.mmDefinition = true
            playratestr.value = "高清"
            mpm!!.setBitrate(info.origialVideoId, 320)
            showToast("切换至高清")
            val playModeHD: PlayMode? = mpm!!.playModeMap.get("高清")
            mpm!!.playBitMode = playModeHD
            mpm?.mCNVideoView?.switchRate(
                mpm!!.playModeMap.get("高清")
            )
        }
    }

    /**
     * Pushes the player position and duration into the progress bar and the time labels.
     */
    fun setTime() {
        val currentPosition: Int = mpm.getCurrentPosition().toInt()
        val dur: Int = mpm.getDuration().toInt()
        val name: String? = mpm.getMusicInfo()?.getMusicName()
        maxProgress.value = dur
        playProgress.value = currentPosition
        startTime.value = mpm.getFormatDuration(currentPosition)
        // Until the player reports a duration (dur < 1), the end label falls back to the track's
        // own text: previewDuration for unbought tracks, otherwise the full duration.
        if (mpm.getMusicInfo()?.isBuy == "2") { //未购买
            if (dur < 1 && mpm.getMusicInfo() != null) {
                endTime.value = mpm.getMusicInfo()?.previewDuration
            } else {
                endTime.value = mpm.getFormatDuration(dur)
            }
        } else {
            if(dur < 1 && mpm.getMusicInfo() != null){
                endTime.value = mpm.getMusicInfo()?.duration
            }else{
                endTime.value = mpm.getFormatDuration(dur)
            }
        }
    }

    fun getPlayBtnImg(isShowedWhite:Boolean,isPlaying:Boolean): MutableLiveData<Drawable?> {
        MyLogger.e("getPlayBtnImg-->", "isShowedWhite:" + false + ";isPlaying:" + isPlaying)
        return if (isPlaying) {
            if (isShowedWhite) {
                MutableLiveData(BaseApplication.getBaseApplication().getDrawable(R.drawable.ic_play_stop_white))
            } else {
                MutableLiveData(BaseApplication.getBaseApplication().getDrawable(R.drawable.ic_play_stop_white))
            }
        } else {
            if (isShowedWhite) {
                MutableLiveData(BaseApplication.getBaseApplication().getDrawable(R.drawable.ic_play_white))
            } else {
                MutableLiveData(BaseApplication.getBaseApplication().getDrawable(R.drawable.ic_play_white))
            }
        }
    }
}
