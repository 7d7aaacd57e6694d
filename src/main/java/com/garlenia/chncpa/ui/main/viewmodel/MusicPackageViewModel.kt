/*
 * Backs a category's music package list, which is paged twenty at a time through pull-to-refresh
 * and load-more, with startNo as the shared offset. The "more" action stores the chosen package in
 * showActionDialog. Collection, cart, purchase, download, gift and analytics calls then all read
 * their package from that field. The full-library button goes through initUserService, which
 * either plays or hands off to getPayCardInfoData with the card id. Most requests build the same
 * signed JSON body: a timestamped header, the parameters and a token.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import android.os.Build
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.R
import com.google.gson.Gson
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.MusicPackageBean
import com.km.kmbaselib.business.bean.NewDataListBean
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.OrderBean
import com.km.kmbaselib.business.bean.PayGoodsBean
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.business.bean.UserGiftMusicBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.MemeberInfoDto
import com.km.kmbaselib.business.bean.requset.MusicPackageDataCommon
import com.km.kmbaselib.business.bean.requset.MusicPackageDetalisCommon
import com.km.kmbaselib.business.bean.requset.ParamsMusicPackageData
import com.km.kmbaselib.business.bean.requset.ParamsMusicPackageDetalisData
import com.km.kmbaselib.business.bean.requset.ParamsPayCardInfoData
import com.km.kmbaselib.business.bean.requset.ParamsPayVmsData
import com.km.kmbaselib.business.bean.requset.PayCardInfoCommon
import com.km.kmbaselib.business.bean.requset.PayCardInfoTypeCommon
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.tatarka.bindingcollectionadapter2.ItemBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 音乐包列表（按分类）viewmodel：列表、全曲库购买、音乐包的收藏/购物车/购买/下载/分享/赠送
 */
class MusicPackageViewModel(application: Application) : KmBaseViewModel(application) {

    val title = MutableLiveData<String>()
    val ownCategoryId = MutableLiveData<String>()
    var keyword = MutableLiveData<String>()
    var keyboardShow = MutableLiveData<Boolean>()
    /**
     * The label becomes play or buy once initUserService has learned the membership state.
     */
    val btnStr = MutableLiveData<String>("立即购买")

    // "3": 未查询会员，"1": 已开通全曲库，"2": 未开通
    val serviceState = MutableLiveData<String>("3")

    val isCollected = MutableLiveData<CollectionStatusBean>()

    // 当前操作的音乐包（“更多”弹框）
    val showActionDialog = SingleLiveEvent<MusicPackageBean>()
    val showSendDialog = SingleLiveEvent<Boolean>()
    val showShareDialog = SingleLiveEvent<Boolean>()
    val goToMusicPlayer = SingleLiveEvent<Boolean>()
    val gotoSureOrder = SingleLiveEvent<PayParagramBean>()
    var mHuiYuanData = SingleLiveEvent<HuiYuanData>()
    var mGotoNewSureOrder = SingleLiveEvent<NewPayParagramBean>()

    /**
     * Every list request asks for a window of this many packages, starting at startNo.
     */
    private val pageSize = 20
    /**
     * The offset for the next list request: 0 for a refresh, the current list size for load-more.
     */
    private var startNo = 0

    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    val observableList = ObservableArrayList<MusicPackageAllStyleItemViewModel>()
    val itemBinding = ItemBinding.of<MusicPackageAllStyleItemViewModel>(41, R.layout.item_music_package_list)

    var finishClick = BindingCommand<Boolean>(BindingAction { finish() })

    var toSearchClick = BindingCommand<Boolean>(BindingAction {
        // A keyword that is empty after trimming only shows a toast; otherwise the trimmed keyword
        // goes to the search page.
        if (TextUtils.isEmpty(keyword.value?.trim())) {
            showToast("请先输入您要搜索的曲目")
            return@BindingAction
        }
        ARouter.getInstance().build("/base/SearchMusicStoreActivity")
            .withString("keyword", keyword.value?.trim())
            .navigation()
    })

    /**
     * Keeps keyword in step with every text change so the search reads the latest input.
     */
    var keyTextChanged = BindingCommand<String>(BindingConsumer<String> { keyword.value = it })

    //全曲库：已开通去播放，否则购买
    var nowbuyClick = BindingCommand<Boolean>(BindingAction {
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            // Passing true makes the membership result either open the player or start the
            // full-library purchase.
            initUserService(true)
        } else {
            showToast("请先登录")
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        }
    })

    var sendClick = BindingCommand<Boolean>(BindingAction {
        // The gift dialog only opens through judgeIsBindPhone, passed in as bindMethod.
        judgeIsBindPhone(bindMethod = { showSendDialog.call() })
    })

    var onRefresh = BindingCommand<SmartRefreshLayout>(BindingConsumer<SmartRefreshLayout> {
        // A refresh restarts at offset 0 and re-enables load-more, which an earlier empty page may
        // have turned off.
        startNo = 0
        it.setNoMoreData(false)
        getData(it)
    })

    var onLoadMore = BindingCommand<SmartRefreshLayout>(BindingConsumer<SmartRefreshLayout> {
        // With 20 packages shown, the next request starts at 20, so the server window is 20 to 40.
        startNo = observableList.size
        getData(it)
    })

    var shareClick = BindingCommand<Boolean>(BindingAction { showShareDialog.call() })

    var addCollectionClick = BindingCommand<Boolean>(BindingAction {
        judgeIsBindPhone(bindMethod = { handleCollection() })
    })

    var addCarshopClick = BindingCommand<Boolean>(BindingAction {
        // Uses the package from the last "more" action, or "" if none is set.
        judgeIsBindPhone(bindMethod = { addGoodsToShopCart(showActionDialog.value?.musicPackageId ?: "") })
    })

    var nowBuyClickBuyMusicPackage = BindingCommand<Boolean>(BindingAction {
        judgeIsBindPhone(bindMethod = { getPayCardInfoData(showActionDialog.value?.musicPackageId ?: "") })
    })

    /**
     * There is no layout to stop here, so the loading dialog shown here, closed in
     * endNetworkRequest, is the only feedback.
     */
    override fun dataRefresh() {
        super.dataRefresh()
        startNo = 0
        showDialog("刷新中...")
        getData(null)
    }

    /**
     * 分类下的音乐包列表
     */
    fun getData(layout: SmartRefreshLayout?) {
        val time = System.currentTimeMillis()
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET) ?: "", time
        )
        // The window is sent as two strings, startNo and startNo + 20; for example, startNo 0
        // sends "0" and "20".
        val params = ParamsMusicPackageData(
            SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: "",
            ownCategoryId.value ?: "", "" + startNo, "" + (startNo + pageSize),
            ConstantUtils.HUIYUAN_PRODUCTID
        )
        val body = Gson().toJson(MusicPackageDataCommon(header, params, ConstantUtils.HUIYUAN_TOKEN))
            .toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<NewDataListBean<MusicPackageBean>>(false) {
            sendRequestApi { homeRepository.getMusicPackageList(body) }
            startNetworkRequest { }
            loadDataSuccess { data, _ ->
                if (startNo == 0) {
                    layout?.finishRefresh()
                    observableList.clear()
                } else {
                    layout?.finishLoadMore()
                }
                val list = data?.list ?: arrayListOf()
                list.forEach {
                    observableList.add(
                        MusicPackageAllStyleItemViewModel(
                            this@MusicPackageViewModel, it, it.musicPackageName,
                            it.musicPackageDesc, it.imgUrl, it.price
                        )
                    )
                }
                // An empty page after the first turns off load-more and shows a toast; an empty
                // first page instead leads to the empty state below.
                if (startNo > 0 && list.isEmpty()) {
                    layout?.setNoMoreData(true)
                    showToast("暂无更多数据")
                }
                // The empty or success state depends on the whole list, not only on the last page.
                dataState.value = if (observableList.isEmpty()) {
                    ConstantUtils.DATA_STATE_ISEMPTY
                } else {
                    ConstantUtils.DATA_STATE_SUCCESS
                }
            }
            // A failure only stops the indicators and keeps the current list.
            loadDataFailure { _, _, _ ->
                layout?.finishRefresh()
                layout?.finishLoadMore()
            }
            // Only network errors set netIsError.
            loadNetErrorFailure { _, _, _ -> netIsError.value = true }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * 查询是否开通全曲库；isDoOtherAction 时随后播放或购买全曲库
     */
    fun initUserService(isDoOtherAction: Boolean) {
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: ""
        // Without a saved uuid the membership query is skipped, and serviceState stays "3" (not
        // queried).
        if (uuid.isEmpty()) return
        val time = System.currentTimeMillis()
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET) ?: "", time
        )
        val params = ParamsPayCardInfoData(ConstantUtils.HUIYUAN_PRODUCTID, uuid, Build.MANUFACTURER, "1", 2)
        val body = Gson().toJson(PayCardInfoCommon(header, params, ConstantUtils.HUIYUAN_TOKEN))
            .toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<MemeberInfoDto> {
            sendRequestApi { homeRepository.getMemberInfoData(body) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { info, _ ->
                var isHave = false
                info?.memberPayCardsRelationRespList?.forEach {
                    if (ConstantUtils.HUIYUAN_QUANKU == "" + it.payCardInfoId) {
                        isHave = it.expiredTime > System.currentTimeMillis()
                    }
                }
                serviceState.value = if (isHave) "1" else "2"
                btnStr.value = if (isHave) "立即播放" else "立即购买"
                // Without isDoOtherAction only serviceState and btnStr are refreshed.
                if (isDoOtherAction) {
                    if (isHave) {
                        goToMusicPlayer.call()
                    } else {
                        // The full library is bought by card id, so the price and name come from
                        // the card rather than from a package.
                        getPayCardInfoData(ConstantUtils.HUIYUAN_QUANKU, true)
                    }
                }
            }
            loadDataFailure(MusicPackageViewModelInitUserServiceToast)
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * 会员卡（购买）信息：isCard 时 id 为卡 id（全曲库），否则为音乐包 id
     */
    fun getPayCardInfoData(id: String, isCard: Boolean = false) {
        val time = System.currentTimeMillis()
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET) ?: "", time
        )
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: ""
        // The id goes in the last field for a card and in the third field for a music package; all
        // other fields are the same.
        val params = if (isCard) {
            ParamsPayVmsData(ConstantUtils.HUIYUAN_PRODUCTID, uuid, "", "", id)
        } else {
            ParamsPayVmsData(ConstantUtils.HUIYUAN_PRODUCTID, uuid, id, "", "")
        }
        val body = Gson().toJson(PayCardInfoTypeCommon(header, params, ConstantUtils.HUIYUAN_TOKEN))
            .toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<ArrayList<HuiYuanData>>(false) {
            sendRequestApi { homeRepository.getPayCardInfoData(body) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { data, _ ->
                val card = data?.firstOrNull() ?: return@loadDataSuccess
                mHuiYuanData.value = card
                val rule = card.ruleList.firstOrNull() ?: return@loadDataSuccess
                val bean = showActionDialog.value
                val list = ArrayList<PayGoodsBean>()
                list.add(
                    PayGoodsBean(
                        if (isCard) "" + rule.price else bean?.price ?: "",
                        if (isCard) card.name else bean?.musicPackageName ?: "",
                        if (isCard) "" else bean?.imgUrl ?: ""
                    )
                )
                mGotoNewSureOrder.value = NewPayParagramBean(
                    if (isCard) "" + rule.price else bean?.price ?: "", 1,
                    SPUtils.getString(ConstantUtils.SP_USER_PHONE) ?: "", "购买账号", card, rule, list
                )
            }
            loadDataFailure { _, _, msg -> showToast(msg) }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * “更多”：登录时先查收藏状态，再弹出操作框
     */
    fun showActionDialog(bean: MusicPackageBean) {
        // Logged-out users get the dialog straight away without a status query, and isCollected
        // keeps its earlier value.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            showActionDialog.value = bean
            return
        }
        // When logged in, the dialog only opens after the status arrives; a failure shows the
        // server message and no dialog.
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai { homeRepository.getCollectionStatus("9", bean.musicPackageId) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { data, _ ->
                isCollected.value = data
                showActionDialog.value = bean
            }
            loadDataFailure { _, _, msg -> showToast(msg) }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * 收藏/取消收藏当前音乐包
     */
    fun handleCollection() {
        // Does nothing unless a package is held from the "more" action.
        val bean = showActionDialog.value ?: return
        // Status 1 cancels by the stored collection id; any other state adds a new collection.
        if (isCollected.value?.status == 1) {
            viewModelScope.callForApiRequestGuoTai<Any> {
                sendRequestApiGuoTai { homeRepository.cancleCollection("${isCollected.value?.id}") }
                startNetworkRequest { showDialog() }
                loadDataSuccess { _, _ ->
                    showToast("取消成功")
                    isCollected.value = CollectionStatusBean(0, 0)
                    uploadEvent("910001", bean, "bt_fav", "0")
                }
                loadDataFailure { _, _, msg -> showToast(msg) }
                endNetworkRequest { dismissDialog() }
            }
        } else {
            viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
                sendRequestApiGuoTai {
                    homeRepository.addCollectionGlobal(
                        "9", bean.musicPackageId, bean.musicPackageName, bean.musicPackageDesc,
                        bean.imgUrl, ConstantUtils.H5_packageShareUrl + bean.musicPackageId
                    )
                }
                startNetworkRequest { showDialog() }
                loadDataSuccess { data, _ ->
                    showToast("收藏成功")
                    // The returned bean is marked status 1 so the next toggle takes the cancel
                    // branch.
                    data?.status = 1
                    isCollected.value = data
                    uploadEvent("910001", bean, "bt_fav", "1")
                }
                loadDataFailure { _, _, msg -> showToast(msg) }
                endNetworkRequest { dismissDialog() }
            }
        }
    }

    /**
     * 音乐包加入购物车
     */
    fun addGoodsToShopCart(dataId: String) {
        viewModelScope.callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai { homeRepository.addGoodsToShopCart("1", dataId) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { _, _ ->
                showToast("加入购物车成功")
                // The cart analytics event is only sent while a package is still held in
                // showActionDialog.
                showActionDialog.value?.let { uploadEvent("910015", it, "bt_shr", "1") }
            }
            loadDataFailure { _, code, msg ->
                when (code) {
                    "000004" -> showToast("该商品已在购物车，请去购物车支付")
                    "000011" -> showToast("购物车内已存在全曲库，如不购买全曲库，请清空购物车后添加其他商品。")
                    "000028" -> showToast("该商品已生成订单了")
                    else -> showToast(msg)
                }
            }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * 下载当前音乐包的全部曲目
     */
    fun downloadMusicPackage() {
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: ""
        if (uuid.isEmpty()) {
            showToast("请先登录")
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            return
        }
        val time = System.currentTimeMillis()
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET) ?: "", time
        )
        // Asks for every track in one request: the range starts at "1" and ends at Int.MAX_VALUE,
        // sent as "2147483647".
        val params = ParamsMusicPackageDetalisData(
            uuid, showActionDialog.value?.musicPackageId ?: "", "1", "" + Int.MAX_VALUE,
            ConstantUtils.HUIYUAN_PRODUCTID
        )
        val body = Gson().toJson(MusicPackageDetalisCommon(header, params, ConstantUtils.HUIYUAN_TOKEN))
            .toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<MusicPackageBean>(false) {
            sendRequestApi { homeRepository.getMusicPackageDetalis(body) }
            startNetworkRequest { showDialog("获取中...") }
            loadDataSuccess { data, _ ->
                data?.musicList?.forEach { NcpaMusicPlayerManager.getInstance().getMusicPlayUrl(it) }
                showToast("开始下载，请稍后在下载列表中查看")
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * 把当前音乐包赠送给他人
     */
    fun sendSthToSb(mobile: String, giftName: String) {
        // The package is read once here, so the order built after the second request still uses it
        // even if showActionDialog changes in between.
        val bean = showActionDialog.value
        viewModelScope.callForApiRequestGuoTai<UserGiftMusicBean> {
            sendRequestApiGuoTai { homeRepository.userGiftMusic(mobile, giftName, "1", bean?.musicPackageId ?: "") }
            startNetworkRequest { showDialog() }
            loadDataSuccess { data, _ ->
                data?.let { submitGiftMusic(it, mobile, giftName, bean) }
            }
            loadDataFailure(MusicPackageViewModelSendSthToSbGiftToast)
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * Turns the submitted gift order into order data for gotoSureOrder, carrying the recipient's
     * mobile, the gift name and the gift ids from the first step, with "" for any missing package
     * field.
     */
    private fun submitGiftMusic(gift: UserGiftMusicBean, mobile: String, giftName: String, bean: MusicPackageBean?) {
        viewModelScope.callForApiRequestGuoTai<OrderBean> {
            sendRequestApiGuoTai { homeRepository.submitGiftMusic(gift.orderId, gift.orderNo) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { data, _ ->
                data?.let {
                    val list = ArrayList<PayGoodsBean>()
                    list.add(PayGoodsBean(bean?.price ?: "", bean?.musicPackageName ?: "", bean?.imgUrl ?: ""))
                    gotoSureOrder.value = PayParagramBean(
                        bean?.price ?: "", it.orderId, it.orderNo, mobile, giftName, 1, list, "",
                        gift.userGiftId, gift.userGiftInstanceId
                    )
                }
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * Sends an analytics event with the package's name (v_n) and id (v_id) plus one extra key and
     * value given by the caller, under the given event code.
     */
    private fun uploadEvent(code: String, bean: MusicPackageBean, key: String, value: String) {
        val map = HashMap<String, String>()
        map["v_n"] = bean.musicPackageName
        map["v_id"] = bean.musicPackageId
        map[key] = value
        val event = ATMEvent()
        event.eventArgs = map
        event.eventCode = code
        AtmManager.instance.uploadCommonEvent(event)
    }
}
