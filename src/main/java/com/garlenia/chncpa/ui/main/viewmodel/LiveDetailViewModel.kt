/*
 * Backs a detail screen with LiveData fields and binding commands, and runs every network call
 * through the viewModelScope request helpers, which show a loading dialog at the start (except
 * getLiveBanner) and dismiss it at the end. Purchases run in a fixed order: getDataQueryType sends
 * a signed JSON query for productId, records isBuy and price, then calls getColumndetail to load
 * the ColumnBean. buyClick needs both of those values before it calls getPayCardInfoData, which
 * stores the first rule in mRule and emits gotoNewSureOrder. Favourite state lives in isCollected,
 * filled by moreActionClick and changed in place by addCollection and cancleCollection.
 * getLiveBanner fills observableList and sets dataState.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import androidx.lifecycle.viewModelScope
import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMEvent
import com.google.gson.Gson
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.ColumnBean
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.PageBean
import com.km.kmbaselib.business.bean.PayGoodsBean
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.business.bean.TemplateContentBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.ParamsPayVmsData
import com.km.kmbaselib.business.bean.requset.ParamsQueryPayData
import com.km.kmbaselib.business.bean.requset.PayCardInfoTypeCommon
import com.km.kmbaselib.business.bean.requset.PayQueryTypeCommon
import com.km.kmbaselib.business.bean.requset.QueryOrderStatus
import com.km.kmbaselib.business.bean.requset.Rule
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.newa.NewCommonUtil
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.callForApiRequest
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.LiveDataBean
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class LiveDetailViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * The same event is raised when no user uuid is stored and again after the favourite status
     * loads, so one observer handles both cases.
     */
    val showActionDialog = SingleLiveEvent<Boolean>()
    val url = MutableLiveData<String>()
    val serviceId = MutableLiveData<String>()
    val mColumnBean = SingleLiveEvent<ColumnBean>()
    /**
     * Starts at "0" and is overwritten by getDataQueryType only while isZaoNiao is not true.
     */
    val price = MutableLiveData<String>("0")
    /**
     * A null or empty value makes getDataQueryType return at once. The same id goes into the
     * pay-card request.
     */
    val productId = SingleLiveEvent<String>()

    val mLiveDataBean = MutableLiveData<LiveDataBean>()

    val gotoSureOrder = SingleLiveEvent<PayParagramBean>()

    /**
     * status 1 means favourited, as read by handleCollection. addCollection and cancleCollection
     * change the held bean's fields in place without setValue, so observers are not notified of
     * those changes.
     */
    val isCollected = MutableLiveData<CollectionStatusBean>()


    val isShowNotice = MutableLiveData<Boolean>()
    val noLogin = MutableLiveData<Boolean>()

    val closeLoginGuide = MutableLiveData<Boolean>(false)

    val isShowVideoImage = MutableLiveData<Boolean>()
    val isShowBuyBtn = MutableLiveData<Boolean>()
    val showNoticeStr = MutableLiveData<String>("该内容为国家大剧院付费内容，当前帐号未购买")

    val showConfirmDialog = SingleLiveEvent<Boolean>()

    /**
     * When true, price keeps its current value and getPayCardInfoData replaces the ColumnBean
     * price with rule.discountPrice.
     */
    val isZaoNiao = MutableLiveData<Boolean>()

    val observableList = ObservableArrayList<TemplateContentBean>()

    /**
     * Set from the purchase query. buyClick starts an order only while this is not true.
     */
    val isBuy = SingleLiveEvent<Boolean>()

    /**
     * Created on first use from AppInjection and shared by every request in this ViewModel.
     */
    val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    /**
     * Passes two lambdas to judgeIsBindPhone: the first raises showConfirmDialog, the second runs
     * the login check and then the purchase check.
     */
    var buyClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            judgeIsBindPhone({
                showConfirmDialog.value = true
            }, {
                //判断是否登录 没有登录去登陆
                if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                    showActionDialog.call()
                } else {
                    //有商详数据且未购买时获取套餐下单
                    if (mColumnBean.value != null && isBuy.value != true) {
                        // A null callback makes getPayCardInfoData build the order and emit
                        // gotoNewSureOrder instead of handing the rule back.
                        getPayCardInfoData(null)
                    }
                }
            })
        }
    })

    var loginGuideClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            ARouter.getInstance().build(ConstantUtils.ACTIVITY_URL_LOGIN).navigation()
        }
    })

    var noticeClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            ARouter.getInstance().build(ConstantUtils.ACTIVITY_URL_ABOUTUS)
                .withString("url", "${ConstantUtils.URL_BASE}/live.html").navigation()
        }
    })

    var finishClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            finish()
        }
    })

    /**
     * Does nothing until mLiveDataBean is set. A logged-out user gets showActionDialog straight
     * away without a status request.
     */
    var moreActionClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            if (mLiveDataBean.value == null) return
            if (TextUtils.isEmpty(
                    SPUtils.getString(
                        ConstantUtils.SP_USER_UUID
                    )
                )
            ) {
                showActionDialog.call()
            } else {
                viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
                    sendRequestApiGuoTai {
                        // The id sent is itemId when it is not blank, otherwise mid. For example,
                        // itemId "" and mid "88" sends "88".
                        homeRepository.getCollectionStatus(
                            "3",
                            if (!mLiveDataBean.value?.itemId.isNullOrBlank()) mLiveDataBean.value?.itemId ?: "" else mLiveDataBean.value?.mid ?: ""
                        )
                    }
                    startNetworkRequest {
                        showDialog()
                    }
                    loadDataSuccess{it,msg->
                        isCollected.value = it
                        showActionDialog.call()
                    }
                    loadDataFailure{_,_,errMessage->
                        showToast(errMessage ?: "")
                    }
                    endNetworkRequest {
                        dismissDialog()
                    }
                }
            }
        }
    })

    /**
     * Only ends the pull-to-refresh animation. No data is reloaded.
     */
    var onRefresh: BindingCommand<SmartRefreshLayout> = BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(smart: SmartRefreshLayout) {
            smart.finishRefresh()
        }
    })

    // 点击收藏 或者 点击取消收藏按钮
    fun handleCollection() {
        // Only status 1 leads to cancel. A null isCollected or any other status leads to
        // addCollection.
        judgeIsBindPhone {
            if (1 == isCollected.value?.status) {
                cancleCollection()
            } else {
                addCollection()
            }
        }
    }

    fun cancleCollection() {
        viewModelScope.callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai {
                // Cancels by the record id held in isCollected, not by the item id.
                homeRepository.cancleCollection("${isCollected.value?.id}")
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess{it,msg->
                showToast("取消成功")
                // Resetting status and id to 0 sends the next handleCollection call to
                // addCollection.
                isCollected.value?.status = 0
                isCollected.value?.id = 0
                // The analytics v_id prefers mid when it is non-empty and falls back to itemId,
                // the reverse of the order used for the request id. bt_fav "0" marks removal.
                val map: MutableMap<String, String> = HashMap()
                //名称 v_n
                map["v_n"] = mLiveDataBean.value?.title ?: ""
                //编号 v_id
                map["v_id"] = if (!TextUtils.isEmpty(mLiveDataBean.value?.mid)) mLiveDataBean.value?.mid
                    ?: "" else mLiveDataBean.value?.itemId ?: ""
                //收藏 bt_fav
                map["bt_fav"] = "0"
                val event = ATMEvent()
                event.eventArgs = map
                event.eventCode = "910001"
                AtmManager.getInstance().uploadCommonEvent(event)
            }
            loadDataFailure{_,_,errMessage->
                showToast(errMessage ?: "")
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    fun addCollection() {
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                // Requires mLiveDataBean to be set before this runs, because the !! throws on
                // null.
                mLiveDataBean.value!!.run {
                    // Inside run the receiver is the LiveDataBean, so this@LiveDetailViewModel
                    // picks the ViewModel's url LiveData explicitly.
                    homeRepository.addCollectionGlobal(
                        "3",
                        if (itemId.isNullOrBlank()) mid ?: "" else itemId ?: "",
                        title ?: "",
                        "大剧院·古典",
                        imgurl ?: "",
                        this@LiveDetailViewModel.url.value ?: ""
                    )
                }
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess{it,msg->
                showToast("收藏成功")
                isCollected.value?.status = 1
                // The record id is updated only when the response carries one. Otherwise the
                // previous id stays, which is 0 after a cancel.
                it?.id?.let { id -> isCollected.value?.id = id }
                val map : MutableMap<String, String> = HashMap()
                //名称 v_n
                map["v_n"] = mLiveDataBean.value?.title ?: ""
                //编号 v_id
                map["v_id"] = if (!TextUtils.isEmpty(mLiveDataBean.value?.mid)) mLiveDataBean.value?.mid ?: "" else mLiveDataBean.value?.itemId?:""
                //收藏 bt_fav
                map["bt_fav"] = "1"
                val event = ATMEvent()
                event.eventArgs = map
                event.eventCode = "910001"
                AtmManager.getInstance().uploadCommonEvent(event)
            }
            loadDataFailure{_,_,errMessage->
                showToast(errMessage ?: "")
            }
            endNetworkRequest {
                dismissDialog()
            }
        }


    }

    /**
     * Holds the first entry of the latest pay-card response.
     */
    var mHuiYuanData: SingleLiveEvent<HuiYuanData> = SingleLiveEvent<HuiYuanData>()
    /**
     * Holds the first rule of that entry. It is read back through getMRule when the order is
     * built.
     */
    private var mRule: Rule? = null

    fun getDataQueryType() {
        // The elvis binds tighter than ==, so this returns when productId is null or empty.
        if (productId.value ?: "" == "") return
        val timeStamp = System.currentTimeMillis()
        // The current timestamp is signed with the secret, and that same timestamp goes into the
        // header next to its signature.
        val sign = getSignString(timeStamp.toString(), ConstantUtils.HUIYUAN_SERCET)
        val signStr = sign ?: ""
        val header = CommandHeader(ConstantUtils.HUIYUAN_APPID, signStr, timeStamp)
        // The stored user uuid, or "" when none is saved.
        val pNumberStr = SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: ""
        val pNumber = if(TextUtils.isEmpty(pNumberStr)) "" else pNumberStr
        val paramsData = ParamsQueryPayData(
            productId.value ?: "",
            pNumber,
            4,
            ConstantUtils.HUIYUAN_PRODUCTID,
            NewCommonUtil.getIPAddress(true),
            "1"
        )
        val produtInfo = PayQueryTypeCommon(header, paramsData, ConstantUtils.HUIYUAN_TOKEN)
        // Serialised with Gson and posted as a UTF-8 JSON body.
        val mRequestBody: RequestBody = Gson().toJson(produtInfo).let {
            val mediaType: MediaType? = "application/json; charset=UTF-8".toMediaTypeOrNull()
            RequestBody.create(mediaType, it)
        }
        viewModelScope.callAuthForApiRequest<QueryOrderStatus> {
            sendRequestApi {
                homeRepository.getQueryPriceData(mRequestBody)
            }
            startNetworkRequest {
                showDialog()
            }

            loadDataSuccess{it,msg->
                if(it!!.isBuy){
                    mColumnBean.value?.purchased = "1"

                }else{
                    mColumnBean.value?.purchased = "2"
                }
                isBuy.value = it.isBuy
                // An early-bird price already in place is kept instead of being replaced by the
                // queried price.
                if(isZaoNiao.value != true){
                    //不是早鸟价格使用原价
                    price.value = it.price
                }

                // Reloads the column detail and passes the purchase flag along for the new
                // ColumnBean.
                getColumndetail(it.isBuy)

            }
            loadDataFailure{_,_,errMessage->
                showToast(errMessage ?: "")
            }
            loadNetErrorFailure{_,_,errMessage->
                showToast(errMessage ?: "")
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    fun getMRule(): Rule? {
        return mRule
    }

    fun setMRule(mRule: Rule?) {
        this.mRule = mRule
    }

    val gotoNewSureOrder = SingleLiveEvent<NewPayParagramBean>()

    /**
     * 获取会员套餐下单需要的数据
     */
    fun getPayCardInfoData( blockData: ((rule: Rule) -> Unit)?) {
        // Works in two modes. With blockData, the first rule goes to the callback and nothing else
        // happens. Without it, an order is built and emitted. The request is signed the same way
        // as in getDataQueryType.
        val timeStamp = System.currentTimeMillis()
        val sign = getSignString(timeStamp.toString(), ConstantUtils.HUIYUAN_SERCET)
        val signStr = sign ?: ""
        val header = CommandHeader(ConstantUtils.HUIYUAN_APPID, signStr, timeStamp)
        val pNumberStr = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // Expects a stored uuid, because !! throws on null. buyClick calls this only after it has
        // found a non-empty uuid.
        val pNumber = if(pNumberStr!!.isEmpty()) "" else pNumberStr
        val paramsData = ParamsPayVmsData(
            ConstantUtils.HUIYUAN_PRODUCTID,
            pNumber,
            "",
            "",
            productId.value?:""
        )
        val produtInfo = PayCardInfoTypeCommon(header, paramsData, ConstantUtils.HUIYUAN_TOKEN)
        val mRequestBody: RequestBody = Gson().toJson(produtInfo).let {
            val mediaType: MediaType? = "application/json; charset=UTF-8".toMediaTypeOrNull()
            RequestBody.create(mediaType, it)
        }
        viewModelScope.callAuthForApiRequest<ArrayList<HuiYuanData>> {
            sendRequestApi {
                homeRepository.getPayCardInfoData(mRequestBody)
            }
            startNetworkRequest {
                showDialog()
            }

            loadDataSuccess{ it,msg->
                if (!it.isNullOrEmpty() && it.size > 0) {
                    val data = it[0]
                    mHuiYuanData.value = data
                    if (!data.ruleList.isNullOrEmpty() && data.ruleList!!.size > 0) {
                        setMRule(data.ruleList!![0])
                        if (blockData != null) {
                            getMRule()?.let { rule -> blockData(rule) }
                            return@loadDataSuccess
                        }
                        // The goods entry copies the ColumnBean price before any early-bird
                        // overwrite. For example, price "100" with discountPrice 80 gives goods
                        // "100" but an order price "80", and the ColumnBean itself then holds
                        // "80".
                        val list = arrayListOf<PayGoodsBean>()
                        val phone = SPUtils.getString(ConstantUtils.SP_USER_PHONE)
                        list.add(
                            PayGoodsBean(
                                mColumnBean.value?.price ?: "",
                                mColumnBean.value?.columnName ?: "",
                                mColumnBean.value?.imgUrl ?: ""
                            )
                        )
                        if(isZaoNiao.value == true){
                            //获取到了早鸟价格，使用早鸟价格下单
                            getMRule()?.let { rule ->
                                mColumnBean.value?.price = "${rule.discountPrice}"
                            }
                        }
                        // The order carries the possibly discounted price, quantity 1, the stored
                        // phone, the first HuiYuanData entry, the rule and the goods list.
                        val paragram = NewPayParagramBean(
                            "${mColumnBean.value?.price ?: ""}",
                            1,
                            "$phone",
                            "购买账号",
                            mHuiYuanData.value!!,
                            getMRule()!!,
                            list
                        )
                        gotoNewSureOrder.value = paragram
                    }
                }
            }
            loadDataFailure{_,_,errMessage->
                showToast(errMessage ?: "")
            }
            loadNetErrorFailure{_,_,errMessage->
                showToast(errMessage ?: "")
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 获取商详
     */
    fun getColumndetail(isBuy: Boolean){
        // Loads the detail for serviceId and replaces mColumnBean, so changes made on the old
        // bean, such as a discounted price, are lost.
        viewModelScope.callForApiRequest<ColumnBean> {
            sendRequestApi {
                homeRepository.getColumnInfoDetalis(serviceId.value?:"")
            }
            startNetworkRequest {
                showDialog()
            }
            startNetworkRequest {
            }
            loadDataSuccess{it,msg->
                mColumnBean.value = it
                // Applies the purchase result from the query onto the new bean.
                mColumnBean.value?.purchased = if(isBuy) "1" else "2"
            }
            loadDataFailure{_,_,errMessage->
                showToast(errMessage ?: "")
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }


    //广告数据
    fun getLiveBanner(){
        // No loading dialog is shown when this starts, unlike the other requests.
        viewModelScope.callForApiRequest<PageBean> {
            sendRequestApi {
                homeRepository.getLiveBannerById(ConstantUtils.URL_LIVE_BANNER)
            }
            startNetworkRequest {
            }
            loadDataSuccess{it,msg->
                observableList.clear()
                it?.templates?.forEach {
                        templateContentBean->
                    //如果展示内容有图片 收到激活开关 UI显示白天黑夜控制
                    if(templateContentBean.fetchCount?:0 > 0 && templateContentBean.items?.size?:0 > 0){
                        if(templateContentBean.getDataItems?.isNullOrEmpty() != true){
                            templateContentBean.getDataItems?.forEach {
                                    itemContentBean ->
                                if(!TextUtils.isEmpty(itemContentBean.img2) && ConstantUtils.SWITCHSKIN != 0){//夜间模式并且img2有值
                                    itemContentBean.img1 = itemContentBean.img2
                                }
                            }
                        }

                    }

                    // Only TEMPLATE_TYPE_BANNER_TWO templates with fetchCount above 0 and
                    // non-empty items add their getDataItems to the list. All other templates are
                    // ignored.
                    if(ConstantUtils.TEMPLATE_TYPE_BANNER_TWO == templateContentBean.templateType  && templateContentBean.fetchCount?:0>0 && templateContentBean.items?.size?:0 > 0){//广告
                        templateContentBean.getDataItems?.let { it1 -> observableList.addAll(it1) }
                    }
                }
                // dataState reports success when at least one banner item was collected and empty
                // otherwise.
                if (observableList.size > 0) {
                    //有数据
                    dataState.setValue(ConstantUtils.DATA_STATE_SUCCESS);
                } else {
                    //无数据
                    dataState.setValue(ConstantUtils.DATA_STATE_ISEMPTY);
                }
            }
            // A data failure only dismisses the dialog and leaves dataState unchanged, while a
            // network error sets the net-error state.
            loadDataFailure{p,errCode,errMessage->
                dismissDialog()
            }
            loadNetErrorFailure{p,errCode,errMessage->
                dataState.setValue(ConstantUtils.DATA_STATE_NET_ERROE)
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }
}
