/*
 * Backs a column (album) detail screen. It loads the column's details and the user's collection
 * status, toggles that status, and starts a membership purchase, pushing results into LiveData and
 * one-shot events that the screen observes. getData needs serviceId to be set first. It fills
 * productId, which buyClick later passes to getPayCardInfoData; that method turns the first
 * membership rule into a NewPayParagramBean and emits it on gotoNewSureOrder. Collection toggling
 * first reads the server status, then calls cancleCollection or addCollection. Each of those
 * updates isCollected and uploads an analytics event.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import androidx.lifecycle.viewModelScope
import android.app.Application
import android.text.Html
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.widget.VideoHintType
import com.google.gson.Gson
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.VisitHistoryManager
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.ColumnBean
import com.km.kmbaselib.business.bean.HistorNormalBean
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.PayGoodsBean
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.ParamsPayVmsData
import com.km.kmbaselib.business.bean.requset.PayCardInfoTypeCommon
import com.km.kmbaselib.business.bean.requset.Rule
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.callForApiRequest
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class ChenliViewModel(application: Application) : KmBaseViewModel(application) {

    /**
     * Holds the first rule of the first membership entry returned by getPayCardInfoData. It is
     * read back with a non-null assertion when the order bean is built.
     */
    var mRule: Rule? = null

    //标题
    var title = MutableLiveData<String>()

    //标题2
    var title2 = MutableLiveData<String>()

    //是否用户已支付
    var purchasedState = MutableLiveData<Boolean>()


    //会员类型
    var mVideoHintType = VideoHintType.DefaultVip

    //服务id
    var serviceId = MutableLiveData<String>()

    //产品id
    var productId = MutableLiveData<String>()

    //栏目信息实体类
    var mColumnBean = MutableLiveData<ColumnBean>()

    //专辑缩略图
    var imgurl = MutableLiveData<String>()

    //专辑缩略图2
    var imgurl2 = MutableLiveData<String>()

    //专辑简介
    var desc = MutableLiveData<CharSequence>()

    //专辑简介2
    var desc2 = MutableLiveData<CharSequence>()

    //分享链接
    var shareUrl = MutableLiveData<String>()

    //价格
    var price = MutableLiveData<String>()

    //专辑数量
    var musicSize = MutableLiveData<String>()

    //专辑作者
    var composerName = MutableLiveData<String>()

    //是否展示加载动画
    var isShowLoading = MutableLiveData<Boolean>()

    //是否开始播放
    var isPlaying = MutableLiveData<Boolean>()

    //音乐名称
    var musicName = MutableLiveData<String>()

    //缩略图
    var imgMusicurl = MutableLiveData<String>()

    //去支付界面
    val gotoSureOrder = SingleLiveEvent<PayParagramBean>()

    //当前专辑收藏状态
    var isCollected = MutableLiveData<CollectionStatusBean>()

    //显示分享弹窗
    val showShareDialog = SingleLiveEvent<Boolean>()

    // 改变列表视图类别点击
    val changeViewState = SingleLiveEvent<Boolean>()

    //跳转到音乐播放器页面
    val goToMusicPlayer = SingleLiveEvent<Boolean>()

    //收藏状态
    var collectionState = MutableLiveData<Boolean>()

    //最终懒加载使用-》有单例功能
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    //关闭界面点击事件
    var finishClick = BindingCommand<Boolean>(BindingAction {
        finish()
    })

    //分享点击事件
    var shareClick = BindingCommand<Boolean>(BindingAction {
        showShareDialog.call()
    })

    //购买点击事件
    var buyClick = BindingCommand<Boolean>(BindingAction {
            // Both callbacks handed to judgeIsBindPhone run the same purchase query, so the query
            // goes ahead on whichever path that check takes. It uses the productId that getData
            // stored.
            judgeIsBindPhone({ getPayCardInfoData(productId.value) }, { getPayCardInfoData(productId.value) })
    })

    //会员数据
    var mHuiYuanData = SingleLiveEvent<HuiYuanData>()

    //去支付页面 新的
    val gotoNewSureOrder = SingleLiveEvent<NewPayParagramBean>()

    //收藏点击事件
    var addCollectionClick = BindingCommand<Boolean>(BindingAction {
        // Only one callback is given here, so toggling the collection depends on the phone-binding
        // check passing.
        judgeIsBindPhone { handleCollection() }
    })

    //跳转播放器页点击事件
    var gotoMusicPlayClick = BindingCommand<Boolean>(BindingAction {
        // Opening the player screen needs a current track in the shared player manager; otherwise
        // the user sees a toast instead.
        if (NcpaMusicPlayerManager.getInstance().musicInfo == null) {
            "请先选择您要播放的曲目".showToast()
        } else {
            goToMusicPlayer.call()
        }
    })

    //播放暂停事件
    var playOnClick = BindingCommand<Boolean>(ChenliPlayOnClickAction())

    //下一首点击事件
    var nextOnClick = BindingCommand<Boolean>(ChenliNextOnClickAction())


    /**
     * Placeholder values shown before the column details arrive. getData later replaces musicSize
     * with the real track count.
     */
    init {
        musicSize.value = "共0首曲目（可试听）"
        price.value = "免费"
        imgMusicurl.value = ""
    }

    /**
     * 改变列表视图分类点击方法
     */
    fun changeViewState() {
        changeViewState.call()
    }

    /**
     * Copies the player's current track name and retentionB into LiveData. Both become null when
     * no track is loaded.
     */
    fun setMusicInfo() {
        musicName.value = NcpaMusicPlayerManager.getInstance().musicInfo?.musicName
        imgMusicurl.value = NcpaMusicPlayerManager.getInstance().musicInfo?.retentionB
    }

    /**
     * 获取会员支付信息数据
     */
    fun getPayCardInfoData(productId: String?) {
        var userID = SPUtils.getString(ConstantUtils.SP_USER_UUID)//已登录的用户id
        // One timestamp feeds both the signature and the header, so the two stay consistent.
        val timeStamp = System.currentTimeMillis()
        val s = ConstantUtils.HUIYUAN_SERCET
        val signString = getSignString((timeStamp).toString(), s)

        // A null signature is sent as an empty string rather than aborting the request.
        val commandHeader = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            signString ?: "",
            timeStamp
        )

        if (userID!!.isEmpty()) {
            userID = ""
        }

        // A null productId exits the method before any request is sent. For example, buy is
        // pressed before getData has filled productId.
        val paramsDataOLD = ParamsPayVmsData(
            ConstantUtils.HUIYUAN_PRODUCTID,
            userID,
            "",
            "",
            productId ?: return
        )
        val purchaseMemberType =
            PayCardInfoTypeCommon(commandHeader, paramsDataOLD, ConstantUtils.HUIYUAN_TOKEN)

        val json = Gson().toJson(
            purchaseMemberType
        )
        Log.e("json===", "" + json)
        val requestBody =
            RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), json)


        // Failure handlers are empty, so errors only end the loading dialog that
        // startNetworkRequest showed.
        viewModelScope.callAuthForApiRequest<ArrayList<HuiYuanData>> {
            sendRequestApi { homeRepository.getPayCardInfoData(requestBody) }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { t, msg ->
                if (!t.isNullOrEmpty()){
                    // Only the first membership entry and its first rule are used. An empty
                    // response or an empty ruleList emits nothing, and no order screen opens.
                    val huiYuanData = t[0]
                    mHuiYuanData.value = huiYuanData
                    if (huiYuanData.ruleList.isNotEmpty()) {
                        mRule = huiYuanData.ruleList[0]

                        // The order carries a single goods line built from the current price text
                        // and the loaded column's name and image. Empty strings stand in when the
                        // column has not loaded.
                        val payGoodsBean = PayGoodsBean(
                            price.value ?: "",
                            mColumnBean.value?.columnName ?: "",
                            mColumnBean.value?.imgUrl ?: ""
                        )
                        val payGoodsBeanList = arrayListOf<PayGoodsBean>()
                        payGoodsBeanList.add(payGoodsBean)

                        val number = SPUtils.getString(ConstantUtils.SP_USER_PHONE)

                        val newPayParagramBean = NewPayParagramBean(
                            price.value ?: "",
                            1,
                            "" + number,
                            "购买账号",
                            mHuiYuanData.value!!,
                            mRule!!,
                            payGoodsBeanList
                        )
                        gotoNewSureOrder.value = newPayParagramBean
                    }
                }
            }
            loadDataFailure { _, _, _ -> }
            loadNetErrorFailure { _, _, _ -> }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * 处理收藏
     */
    fun handleCollection() {

        // Fetches the current status from the server, with resource type "10", instead of trusting
        // the cached isCollected. A status of 1 leads to cancelling; anything else, including
        // null, leads to adding.
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai { homeRepository.getCollectionStatus("10", serviceId.value ?: "") }
            startNetworkRequest { showDialog() }
            loadDataSuccess { t, msg ->
                isCollected.value = t
                if (isCollected.value?.status == 1) {
                    cancleCollection()
                } else {
                    addCollection()
                }
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * 取消收藏
     */
    fun cancleCollection() {
        viewModelScope.callForApiRequestGuoTai<Any> {
            // Cancels by the id from the status that handleCollection just fetched, so it relies
            // on isCollected having been set by that query.
            sendRequestApiGuoTai { homeRepository.cancleCollection(isCollected.value?.id.toString()) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { t, msg ->
                val map = HashMap<String, String>()
                // Analytics event 910001 with bt_fav "0" records an un-collect. addCollection
                // sends the same code with "1".
                map["v_n"] = mColumnBean.value?.columnName ?: ""
                map["v_id"] = serviceId.value ?: ""
                map["bt_fav"] = "0"
                val atmEvent = ATMEvent()
                atmEvent.eventArgs = map
                atmEvent.eventCode = "910001"
                AtmManager.getInstance().uploadCommonEvent(atmEvent)

                "取消成功".showToast()
                // Updates the stored status locally after a cancel instead of querying the server
                // again.
                isCollected.value = CollectionStatusBean(0, 0L)
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * 添加收藏
     */
    fun addCollection() {
        // Sends the column's name, description, image and share link along with serviceId, so the
        // collection entry can be shown without reloading the column.
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                homeRepository.addCollectionGlobal(
                    "10",
                    serviceId.value ?: "",
                    mColumnBean.value?.columnName ?: "",
                    mColumnBean.value?.columnDesc ?: "",
                    mColumnBean.value?.imgUrl ?: "",
                    shareUrl.value ?: ""
                )
            }
            startNetworkRequest { showDialog() }
            loadDataSuccess { t, msg ->
                "收藏成功".showToast()
                // Marks the returned bean as collected before publishing it. A null response is
                // published as null.
                t?.status = 1
                isCollected.value = t

                val map = HashMap<String, String>()
                map["v_id"] = serviceId.value ?: ""
                map["v_n"] = mColumnBean.value?.columnName ?: ""
                map["bt_fav"] = "1"
                val atmEvent = ATMEvent()
                atmEvent.eventArgs = map
                atmEvent.eventCode = "910001"
                AtmManager.getInstance().uploadCommonEvent(atmEvent)
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest { dismissDialog() }
        }
    }

    fun getData() {

        // Collection status is requested only when a user uuid is stored. The detail request below
        // runs either way. The two requests run at the same time, and only the detail request
        // shows a loading dialog.
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            //未登录不要去请求
            viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
                sendRequestApiGuoTai {
                    homeRepository.getCollectionStatus(
                        "10",
                        serviceId.value ?: ""
                    )
                }
                startNetworkRequest({ })
                loadDataSuccess { t, msg ->
                    isCollected.value = t
                }
                loadDataFailure { _, _, _ -> }
                endNetworkRequest({ })
            }
        }

        viewModelScope.callForApiRequest<ColumnBean> {
            sendRequestApi { homeRepository.getColumnInfoDetalis(serviceId.value ?: "") }
            startNetworkRequest { showDialog() }
            loadDataSuccess { t, msg ->
                t?.let {
                    // Saves the column's productId for buyClick, which has nothing to buy until
                    // this succeeds.
                    productId.value = it.productId
                    mColumnBean.value = it
                    title.value = it.columnName
                    shareUrl.value = it.webUrl
                    dataIsEmpty.value = false
                    title.value = it.columnName
                    shareUrl.value = it.webUrl
                    val bean = HistorNormalBean(
                        serviceId.value ?: "",
                        it.columnName,
                        it.imgUrl,
                        it.webUrl
                    )
                    // Records the visit under the "VisitHistoryCOLUMNlist" key, using serviceId as
                    // the entry's identifier.
                    VisitHistoryManager.addVisitHistoryBean("VisitHistoryCOLUMNlist", bean)
                    // The description arrives as HTML and is converted to styled text, which is
                    // why desc holds a CharSequence.
                    desc.value = Html.fromHtml(it.columnDesc)
                    // For example, 12 entries in dataList give "共12首曲目". This replaces the
                    // trial-listen wording set in init.
                    musicSize.value = "共" + it.dataList.size + "首曲目"
                    imgurl.value = it.imgUrl
                    val share = it.share
                    // Share fields are optional. When share is null, all three share LiveData
                    // values are set to null.
                    title2.value = share?.title
                    desc2.value = share?.description
                    imgurl2.value = share?.imgUrl
                }
            }
            loadDataFailure { _, _, _ -> }
            // Only a network-level error sets netIsError. A data failure leaves the screen as it
            // is.
            loadNetErrorFailure { t, stateCode, msg ->
                netIsError.value = true
            }
            endNetworkRequest({
                dismissDialog()
            })
        }
    }

    /**
     * Refreshing reruns both requests in getData after the base class handles its own refresh.
     */
    override fun dataRefresh() {
        super.dataRefresh()
        getData()
    }
}
