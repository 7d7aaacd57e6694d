package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.repository.HomeRepository
import com.garlenia.chncpa.ui.main.activity.MusicPlayerActivity
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.BottomVipJumpBean
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.Rule
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

class MusicPlayerViewModel (application: Application) : KmBaseViewModel(application){

    var isWanos =MutableLiveData(false)
    var imgurl= MutableLiveData<String>()
    var pageShareUrl :MutableLiveData<String> = MutableLiveData()
    var KEY_INDEX_MODE :MutableLiveData<String> = MutableLiveData()
    var mMusicBean: SingleLiveEvent<MusicBean> = SingleLiveEvent()

    var isShowBg :MutableLiveData<Boolean> = MutableLiveData()
    var  isBuy :MutableLiveData<Boolean> = MutableLiveData()
    var  isFree :MutableLiveData<Boolean> = MutableLiveData()
    var tiShiString :MutableLiveData<String> = MutableLiveData()
    var tiShiIsExpired :MutableLiveData<Boolean> = MutableLiveData()

    var isPlaying: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var isPlayingBtn: MutableLiveData<Boolean> = MutableLiveData()
    val showShareDialog = SingleLiveEvent<Boolean>()
    val showHistoryDialog = SingleLiveEvent<Boolean>()
    var playMode: SingleLiveEvent<Int> = SingleLiveEvent()

     var startTime :MutableLiveData<String> = MutableLiveData()
    var endTime :MutableLiveData<String> = MutableLiveData()    //播放进度相关
    var playProgress  :MutableLiveData<Int> = MutableLiveData()
    var maxProgress  :MutableLiveData<Int> = MutableLiveData()
    var isHasCopyrightProtection  :MutableLiveData<Boolean> = MutableLiveData()

    var playratestr: MutableLiveData<String> = MutableLiveData("标清")
    var isPlayratestrNull : MutableLiveData<Boolean> = MutableLiveData()
    private var playrateenable: MutableLiveData<Boolean> = MutableLiveData()
    private var musicId: MutableLiveData<String> = MutableLiveData()  //奏者id
    private var isNeedPayTag: MutableLiveData<Boolean> = MutableLiveData(false)  //显示支付区域
    private var hintTextNeedPayState: MutableLiveData<Int> = MutableLiveData(0)  //是否展示支付信息

     private var isCollected: MutableLiveData<CollectionStatusBean> = MutableLiveData()

    private  var mOrderId: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Singleton player shared with the rest of the app, so playback state here is not owned by
     * this view model.
     */
    val mpm = NcpaMusicPlayerManager.getInstance()
    private val mPayBody = SingleLiveEvent<String>()
    private val musicDesc = MutableLiveData<String>()
    private val userid = MutableLiveData<String>()

    private var noLoginNoProgram :MutableLiveData<Boolean> = MutableLiveData(false)

    private val searchHasNewImageUrl = MutableLiveData<String>()


    var bottomVipJumpBean: BottomVipJumpBean?=null

    /**
     * 初始化请求仓库类
     */
    private val homeRepository by lazy { HomeRepository() }
    private var mLastMusicBean: MusicBean? = null
    private var musicPlayerActivity: MusicPlayerActivity? = null
    private var isSearchManBuMusic: Boolean = false
    /**
     * Runs during construction, before every property declared below it is initialized, so this
     * call must not rely on any of them.
     */
    init {
        getTishiText()
    }

    var getIsCollect = SingleLiveEvent<Boolean>()  //获取收藏状态


     var finishClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
                 finish()
        }
    })
    var shareClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {  showShareDialog.call()
        }
    })

    var playModeClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // Cycles 1 → 2 → 3 → 1, showing the new mode in a toast. Any other value, including
            // null before a mode is set, leaves the mode unchanged.
            when (playMode.value) {
                1 -> {
                    playMode.value = 2
                    showToast("切换至列表循环")
                }
                2 -> {
                    playMode.value = 3
                    showToast("切换至单曲播放")
                }
                3 -> {
                    playMode.value = 1
                    showToast("切换至随机播放")
                }
            }
                      }
    })

    var playRateClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {

            newChangeBitrateMode()

        }
    })

     var addCollectionClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
             judgeIsBindPhone {
             }
         }
    })
     val goSaleClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
        }
    })
     val originBuyClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // If gotoNewSureOrder has no value yet, the price is not applied, but buyClick still
            // runs.
            gotoNewSureOrder.value?.setAllPrice(originalPrice)
            buyClick()

        }
    })
     val memberBuyClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // Only main members are charged memberPrice. Everyone else is routed through
            // goSaleClick instead of buying.
            if(ConstantUtils.IS_MAIN_HUIYUAN == true){
                gotoNewSureOrder.value?.setAllPrice(memberPrice)
                buyClick()
            }else{
                goSaleClick.execute(  )
            }

        }
    })

    //加入购物车
     var addCarshopClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            judgeIsBindPhone({ }, { })

        }
    })
    val showPayDialog = SingleLiveEvent<Boolean>()

    private var mHuiYuanData : MutableLiveData<HuiYuanData> = MutableLiveData()
    private var mPayRule : MutableLiveData<Rule> = MutableLiveData()
    private var orderChaXun : SingleLiveEvent<Boolean> = SingleLiveEvent()

    private lateinit var historyClick : BindingCommand<Boolean>
    private lateinit var playClick : BindingCommand<Boolean>
    private lateinit var playLastClick : BindingCommand<Boolean>
    private lateinit var playNextClick : BindingCommand<Boolean>
    private lateinit var addDownloadClick : BindingCommand<Boolean>

    /**
     * Runs after the properties above exist, so these commands can capture mpm and mMusicBean. The
     * actions run only when invoked, so reading memberPrice or gotoNewSureOrder inside them later
     * is fine.
     */
    init {
        historyClick=BindingCommand( object : BindingAction {
            override fun call() {
                showHistoryDialog.call()
            }
        })
        //开始/暂停
        playClick = BindingCommand( object : BindingAction {
            override fun call() {
                if (mpm.isPlaying) {
                    mpm.pause()
                } else {

                    // A null musicInfo means the manager has nothing loaded, so the current bean
                    // is queued and started. Otherwise the loaded track is resumed with start().
                    if (mpm.musicInfo == null) {
                        // With no current bean, the click does nothing.
                        if (mMusicBean.value != null) {
                            // isBuy "1" and any unlisted value play directly. "2" plays only when
                            // a preview url is present.
                            if ("1" == mMusicBean.value?.isBuy) {
                                mpm.addMusic(mMusicBean.value)
                                mpm.player(mMusicBean.value, -2)
                            } else if ("2" == mMusicBean.value?.isBuy) {
                                // preview-only items play only when a preview url exists
                                if (!TextUtils.isEmpty(mMusicBean.value?.previewUrl)) {
                                    mpm.addMusic(mMusicBean.value)
                                    mpm.player(mMusicBean.value, -2)
                                }
                            } else {
                                mpm.addMusic(mMusicBean.value)
                                mpm.player(mMusicBean.value, -2)
                            }
                        }
                    } else {
                        start()
                    }
                }
            }
        })

        playLastClick = BindingCommand( object : BindingAction {
            override fun call() {

                // Uses the cover of the bean current before the switch, or an empty string when
                // the bean or its image is null.
                imgurl.value = mMusicBean?.value?.imageUrl?:""
                // Always steps in list order, whatever playMode holds.
                NcpaMusicPlayerManager.getInstance().prve(NcpaMusicPlayerManager.getInstance().PLAY_MODE_LIST)
            }
        })
        playNextClick = BindingCommand( object : BindingAction {
            override fun call() {
                imgurl.value = mMusicBean?.value?.imageUrl?:""
                NcpaMusicPlayerManager.getInstance().next(NcpaMusicPlayerManager.getInstance().PLAY_MODE_LIST)
            }
        })
        addDownloadClick =BindingCommand( object : BindingAction {
            override fun call() {
                // A missing or empty stored user uuid counts as logged out and opens the SMS login
                // screen.
                var isLogin = SPUtils.getString(ConstantUtils.SP_USER_UUID)
                if(TextUtils.isEmpty(isLogin)){
                    showToast("请先登录")
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                }else{
                    // Only an explicit false blocks downloading. A null flag or a null bean still
                    // reaches downMusicHandle().
                    if (mMusicBean?.value?.isHasCopyrightProtection==false) {
                        showToast("暂不支持下载")
                        return
                    }
                    downMusicHandle()
                }

            }
        })

    }

    var memberPrice: String = ""

    var originalPrice: String = ""

    val gotoNewSureOrder = SingleLiveEvent<NewPayParagramBean>()

}
