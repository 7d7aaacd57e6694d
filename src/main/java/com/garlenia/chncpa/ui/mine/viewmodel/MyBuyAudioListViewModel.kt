/*
 * Loads the user's purchased single tracks page by page into a bindable list, and starts playback
 * of a chosen track. Pull-to-refresh, load-more and dataRefresh all go through getData. getData
 * reads the shared startNo counter to decide whether a reply replaces the list or is appended to
 * it. getMusicData is separate: it fetches one track, hands it to the shared
 * NcpaMusicPlayerManager, then fires goToMusicPlayer so the view can open the player.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import com.garlenia.chncpa.R
import com.google.gson.Gson
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.NewOrderBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.MyOrderCommon
import com.km.kmbaselib.business.bean.requset.ParamMyOrderData
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.callForApiRequest
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.tatarka.bindingcollectionadapter2.ItemBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 我的购买-单曲：已购单曲分页列表，点击播放
 */
class MyBuyAudioListViewModel(application: Application) : KmBaseViewModel(application) {

    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    /**
     * Page counter shared by all three loaders; 1 means the next successful reply replaces the
     * list, higher values append.
     */
    var startNo = 1
    val pageSize = 10

    val goToMusicPlayer = SingleLiveEvent<Boolean>()

    val observableList = ObservableArrayList<MyBuyAudioListItemViewModel>()
    val itemBinding = ItemBinding.of<MyBuyAudioListItemViewModel>(41, R.layout.item_mybuy_audiolist)

    var onRefresh = BindingCommand<SmartRefreshLayout>(BindingConsumer<SmartRefreshLayout> {
        startNo = 1
        // Load-more is switched back on because an earlier empty page may have turned it off.
        it.setNoMoreData(false)
        getData(it)
    })

    var onLoadMore = BindingCommand<SmartRefreshLayout>(BindingConsumer<SmartRefreshLayout> {
        // Advanced before the request; loadDataFailure steps it back so the same page is asked for
        // again next time.
        startNo++
        getData(it)
    })

    override fun dataRefresh() {
        super.dataRefresh()
        // Called with no layout, so the finishRefresh, finishLoadMore and setNoMoreData calls are
        // skipped.
        startNo = 1
        getData(null)
    }

    /**
     * 已购单曲（订单类型 1）
     */
    fun getData(layout: SmartRefreshLayout?) {
        // One timestamp is both signed and sent in the header, so both must come from the same
        // reading.
        val time = System.currentTimeMillis()
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET) ?: "", time
        )
        // Order type 1 is sent with no order-status or gift-status filter.
        val params = ParamMyOrderData(
            SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: "", 1, startNo, pageSize,
            orderStatus = null, presentStatus = null
        )
        val body = Gson().toJson(MyOrderCommon(header, params, ConstantUtils.HUIYUAN_TOKEN))
            .toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<NewOrderBean>(false) {
            sendRequestApi { homeRepository.getNewMemberByList(body) }
            startNetworkRequest { }
            loadDataSuccess { data, _ ->
                netIsError.value = false
                layout?.finishRefresh()
                layout?.finishLoadMore()
                if (startNo == 1) observableList.clear()
                val list = data?.list ?: emptyList()
                // An empty page after the first marks the end of the data; an empty first page is
                // shown through dataIsEmpty instead.
                if (startNo > 1 && list.isEmpty()) layout?.setNoMoreData(true)
                list.forEach {
                    val info = it.payMemberBuyGoodsMusicInfo
                    // The title falls back from musicName to goodsName to an empty string; a null
                    // info gives an empty title, composer and image.
                    observableList.add(
                        MyBuyAudioListItemViewModel(
                            this@MyBuyAudioListViewModel, it, info?.musicName ?: info?.goodsName ?: "",
                            info?.composerName ?: "", info?.imgUrl ?: ""
                        )
                    )
                }
                dataIsEmpty.value = observableList.isEmpty()
            }
            // A failed page after the first steps startNo back: a failed load-more that moved it
            // from 2 to 3 returns it to 2, so the next load-more asks for page 3 again.
            loadDataFailure { _, _, _ ->
                if (startNo > 1) startNo--
                layout?.finishRefresh()
                layout?.finishLoadMore()
            }
            loadNetErrorFailure { _, _, _ -> netIsError.value = true }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * 取已购单曲的播放信息，加入播放列表并打开播放器
     */
    fun getMusicData(musicId: String) {
        viewModelScope.callForApiRequest<MusicBean>(false) {
            sendRequestApi { homeRepository.getMusicInfoData(musicId) }
            startNetworkRequest { showDialog("获取中...") }
            // A null bean ends the handler early, so the player is not touched and goToMusicPlayer
            // does not fire.
            loadDataSuccess { bean, _ ->
                bean ?: return@loadDataSuccess
                // The track is marked as bought before it reaches the player manager.
                bean.buy = "1"
                NcpaMusicPlayerManager.getInstance().addMusic(bean)
                NcpaMusicPlayerManager.getInstance().player(bean, -2)
                goToMusicPlayer.call()
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest { dismissDialog() }
        }
    }
}
