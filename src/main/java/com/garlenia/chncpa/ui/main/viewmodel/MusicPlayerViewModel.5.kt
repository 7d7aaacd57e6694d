package com.garlenia.chncpa.ui.main.viewmodel

import android.graphics.drawable.Drawable
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.R
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.BottomVipJumpBean
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.io.Serializable

class MusicPlayerViewModel : KmBaseViewModel() {

    private var playMode: SingleLiveEvent<Int>? = SingleLiveEvent()

    /**
     * Builds a new LiveData on each call, so it reflects playMode only at the time of the call.
     * Mode 0, an unset mode or any value outside 1..3 gives a null drawable.
     */
    fun getPlayModeImg(showedWhite: Boolean): MutableLiveData<Drawable?> {
        return when (playMode?.value) {
            0 -> {
                MutableLiveData(null)
            }
            1 -> {
                if (showedWhite) {
                    MutableLiveData(
                        BaseApplication.baseApplication.getDrawable(
                            R.drawable.ic_play_suiji_white
                        )
                    )
                } else {
                    MutableLiveData(
                        BaseApplication.baseApplication.getDrawable(
                            R.drawable.ic_play_suiji_white
                        )
                    )
                }
            }
            2 -> {
                if (showedWhite) {
                    MutableLiveData(
                        BaseApplication.baseApplication.getDrawable(
                            R.drawable.ic_play_xunhuan_white
                        )
                    )
                } else {
                    MutableLiveData(
                        BaseApplication.baseApplication.getDrawable(
                            R.drawable.ic_play_xunhuan_white
                        )
                    )
                }
            }
            3 -> {
                if (showedWhite) {
                    MutableLiveData(
                        BaseApplication.baseApplication.getDrawable(
                            R.drawable.ic_danqu_white
                        )
                    )
                } else {
                    MutableLiveData(
                        BaseApplication.baseApplication.getDrawable(
                            R.drawable.ic_danqu_white
                        )
                    )
                }
            }
            else -> {
                MutableLiveData(null)
            }
        }
    }

    /**
     * These lateinit commands must be set through their setters before the getters are read, or
     * access throws.
     */
    private lateinit var playModeClick: BindingCommand<Boolean>
    fun getPlayModeClick() = playModeClick

    fun setPlayModeClick(command: BindingCommand<Boolean>){
        playModeClick = command
    }

    private lateinit var playRateClick: BindingCommand<Boolean>
    fun getPlayRateClick() = playRateClick

    fun setPlayRateClick(command: BindingCommand<Boolean>){
        playRateClick = command
    }

    private lateinit var addCollectionClick: BindingCommand<Boolean>
    fun getAddCollectionClick() = addCollectionClick

    fun setAddCollectionClick(command: BindingCommand<Boolean>){
        addCollectionClick = command
    }

    // VIDA pages of source type 12 are collected by page id; bought or Wanos items by music id
    private fun getCollectionSourceId(): String {
        return if (mMusicBean.value?.sourceType == 12 && mMusicBean.value?.pageid?.startsWith("VIDA") == true) {
            mMusicBean.value?.pageid ?: ""
        } else {
            // Falls back to an empty string when the needed id is null.
            if (mMusicBean.value?.isBuy == "2" || mMusicBean.value?.isBuy == "1" || mMusicBean.value?.isWanos == true) {
                mMusicBean.value?.musicId ?: ""
            } else {
                mMusicBean.value?.pageid ?: ""
            }
        }
    }

    fun handleCollection() {
        lateinit var r: SendRequestActionGuoTai<CollectionStatusBean>
        r = SendRequestActionGuoTai<CollectionStatusBean>(true).apply {
            sendRequestApiGuoTai {
                getHomeRepository().getCollectionStatus("", getCollectionSourceId())
            }
            startNetworkRequest { showDialog() }
            loadDataSuccess { bean: CollectionStatusBean?, message ->
                isCollected.value = bean
                // This acts as a toggle. Status 1 means already collected, so it un-collects. Any
                // other status, including a null bean, adds the item.
                if (1 == isCollected.value?.status) {
                    cancleCollection()
                } else {
                    addCollection()
                }
            }
            loadDataFailure { msg, _, _ -> msg.showToast() }
            endNetworkRequest { dismissDialog() }
        }
        // Exceptions escaping the request coroutine are only logged here, so they do not crash the
        // app. Request errors reach loadDataFailure and show a toast instead.
        viewModelScope.launch(CoroutineExceptionHandler { coroutineContext, throwable -> Log.d("MusicPlayerViewModel", "协程取消异常==${throwable.message}") }) {
            r.invoke()
        }
    }

    fun cancleCollection() {
        lateinit var r: SendRequestActionGuoTai<Any>
        r = SendRequestActionGuoTai<Any>(true).apply {
            sendRequestApiGuoTai { getHomeRepository().cancleCollection(isCollected.value?.id.toString()) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { _, message ->
                "取消成功".showToast()
                getIsCollect.value = false
                // Resets local state to not-collected. The next handleCollection still fetches the
                // status from the server first.
                isCollected.value = CollectionStatusBean(0, 0)

                // Report the un-collect click
                val map = HashMap<String, String>()
                // v_id uses musicId for bought (isBuy "1" or "2") or Wanos items and pageid
                // otherwise. It is an empty string when the bean or field is unset.
                if (mMusicBean.value?.isBuy == "2" || mMusicBean.value?.isBuy == "1" || mMusicBean.value?.isWanos == true) {
                    map["v_id"] = mMusicBean.value?.musicId ?: ""
                } else {
                    map["v_id"] = mMusicBean.value?.pageid ?: ""
                }
                map["v_n"] = mMusicBean.value?.musicName ?: ""
                // A bt_fav value of "0" marks this event as an un-collect.
                map["bt_fav"] = "0"
                val event = ATMEvent()
                event.eventArgs = map
                event.eventCode = "910001"
                AtmManager.instance.uploadCommonEvent(event)
            }
            loadDataFailure { msg, _, _ -> msg.showToast() }
            endNetworkRequest { dismissDialog() }
        }
        viewModelScope.launch(CoroutineExceptionHandler { coroutineContext, throwable -> Log.d("MusicPlayerViewModel", "协程取消异常==${throwable.message}") }) {
            r.invoke()
        }
    }

    private var isWanos = MutableLiveData<Boolean>()

    private var mMusicBean = SingleLiveEvent<MusicBean>()

    private var isBuy = MutableLiveData<Boolean>()

    private var musicId = MutableLiveData<String>()

    private var getIsCollect = SingleLiveEvent<Boolean>()

    private var isCollected = MutableLiveData<CollectionStatusBean>()

    /**
     * Needs both mMusicBean and isWanos to hold values. The !! throws if either is still unset
     * when the command runs.
     */
    private var addCarshopClick : BindingCommand<Boolean> = BindingCommand<Boolean>(this,{
        addToCarshop(mMusicBean.value!!)
    },{!isWanos.value!!})

    fun getAddCarshopClick() =addCarshopClick

    fun setAddCarshopClick(command: BindingCommand<Boolean>){
        addCarshopClick = command
    }

    val goSaleClick = BindingCommand<Boolean>(this, {
        // musicId must be set before this runs, or the !! throws.
        gotoSaleDetail(musicId.value!!)
    })

    /**
     * Both buy buttons share one path. The member price choice comes from
     * ConstantUtils.IS_MAIN_HUIYUAN, not from which button was tapped.
     */
    val originBuyClick = BindingCommand<Boolean>(this, {
        buyClick()
    })

    val memberBuyClick= BindingCommand<Boolean>(this, {
        buyClick()
    })

    private fun buyClick(){
        // Navigation to the order page happens only inside the callback passed to
        // judgeIsBindPhone.
        judgeIsBindPhone {
            ARouter.getInstance().build("/base/SureOrderActivity")
                .withSerializable("newPayParagramBean", getGotoNewSureOrder().value as Serializable?)
                .withBoolean("choiceMemberPrice", ConstantUtils.IS_MAIN_HUIYUAN)
                .withSerializable(
                    "bottomVipJumpBean",
                    bottomVipJumpBean ?: BottomVipJumpBean(
                        5,
                        musicId.value?:""
                    )
                )
                .navigation()
        }
    }

    private var bottomVipJumpBean: BottomVipJumpBean? = null
    fun getBottomVipJumpBean() = bottomVipJumpBean

    fun setBottomVipJumpBean(bottomVipJumpBean : BottomVipJumpBean?){
        this.bottomVipJumpBean = bottomVipJumpBean
    }
}
