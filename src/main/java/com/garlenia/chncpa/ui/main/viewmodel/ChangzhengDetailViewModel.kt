/*
 * Backs a column detail screen. getData loads a ColumnBean by serviceId, fills the title,
 * description and share fields, and records a visit-history entry. It then turns the column's
 * dataList into ChangzhengChildViewModel rows for the list binding, and keeps a parallel
 * videoList. Price, expiry and buy-mode state for the bottom bar come from a private
 * BottomVipViewModel, which is fed each loaded column before its pay-card query. Collection of the
 * whole column and of each video goes through a status check and then an add or cancel repository
 * call, with a progress dialog around each request.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.R
import com.garlenia.chncpa.utils.TimeUtils
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.VisitHistoryManager
import com.km.kmbaselib.business.bean.BigImgBean
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.ColumnBean
import com.km.kmbaselib.business.bean.HistorNormalBean
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.ext.callForApiRequest
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ChangzhengDetailViewModel(
    application: Application
) : KmBaseViewModel(application) {
    //底部购买条：价格、有效期与购买方式按 BottomVipViewModel 的规则查询
    private val bottomVip = BottomVipViewModel(application)

    //当前商品是否到期
    val goodsExpireState get() = bottomVip.goodsExpireState
    /**
     * Each getter reads the current object from bottomVip on every access, so the view binds to
     * the same LiveData that BottomVipViewModel updates.
     */
    val paymentMode get() = bottomVip.paymentMode
    val isCanBuy get() = bottomVip.isCanBuy
    val originalPriceStr get() = bottomVip.originalPriceStr
    val memberPriceStr get() = bottomVip.memberPriceStr
    val showOriginalPriceTV get() = bottomVip.showOriginalPriceTV
    val showMemberPriceTV get() = bottomVip.showMemberPriceTV
    val showExclusiveIcon get() = bottomVip.showExclusiveIcon
    val timestr get() = bottomVip.timeStr
    /**
     * Set from the column image on every successful load, unlike imageUrl, which is only set when
     * the column has at least one video.
     */
    val imgaeUrl = MutableLiveData<String>()
    val gotoNewSureOrder = SingleLiveEvent<NewPayParagramBean>()
    /**
     * Records whether the last purchase emitted through gotoNewSureOrder used the member price;
     * buy sets it just before emitting.
     */
    var choiceMemberPrice = false
    val goSaleClick = bottomVip.goSaleClick
    val originBuyClick = BindingCommand<Boolean>(BindingAction { buy(bottomVip.originalPrice, false) })
    /**
     * When ConstantUtils.IS_MAIN_HUIYUAN is false, the member button does not buy; it runs the
     * shared goSaleClick command instead.
     */
    val memberBuyClick = BindingCommand<Boolean>(BindingAction {
        if (ConstantUtils.IS_MAIN_HUIYUAN) buy(bottomVip.memberPrice, true) else goSaleClick.execute()
    })

    /**
     * Returns without any feedback until bottomVip has a pay bean. The bean is the same object
     * bottomVip holds, so allPrice is overwritten in place with the price of the chosen button.
     */
    private fun buy(price: String, memberPrice: Boolean) {
        val bean = bottomVip.mPayParagramBean ?: return
        judgeIsBindPhone {
            bean.allPrice = price
            choiceMemberPrice = memberPrice
            gotoNewSureOrder.value = bean
        }
    }

    //标题
    val title = MutableLiveData<String>()
    val mColumnDesc = MutableLiveData<String>()
    val serviceId = MutableLiveData<String>()
    val columnId = MutableLiveData<String>()
    val imageUrl = MutableLiveData<String>()
    val gotoSureOrder: SingleLiveEvent<PayParagramBean> = SingleLiveEvent()

    //视频介绍的汇总字符
    val allWord = MutableLiveData<String>()

    /**
     * Holds the last loaded column; the collection requests, analytics arguments and the
     * more-button check read its value directly.
     */
    var mColumnBean: SingleLiveEvent<ColumnBean> = SingleLiveEvent()
    var shareUrl = MutableLiveData<String>()
    /**
     * Cleared and refilled on each successful load; toChangDetailActivity navigates only while it
     * is non-empty.
     */
    var videoList = ArrayList<BigImgBean>()
    val observableList = ObservableArrayList<ChangzhengChildViewModel>()

    /**
     * Every row uses the item_changzheng_video layout under binding variable id 41.
     */
    val itemBinding = ItemBinding.of<ChangzhengChildViewModel>(
        41, R.layout.item_changzheng_video
    )
    val showActionDialog = SingleLiveEvent<Boolean>()
    //分享子项
    val shareVideoDialog = SingleLiveEvent<BigImgBean>()

    /**
     * A status of 1 means collected; any other status, or no value, leads handleCollection to add.
     */
    val isCollected = MutableLiveData<CollectionStatusBean>()

    val showBuyMemberDialog = SingleLiveEvent<Boolean>() //购买会员对话框

    val homeRepository by lazy { AppInjection.provideAppDataRepository() }

    /**
     * Decides from the cached isCollected value without asking the server first, unlike the
     * per-video overload further down.
     */
    fun handleCollection() {
        judgeIsBindPhone {
            if (isCollected.value != null && isCollected.value!!.status == 1) {//已收藏
                cancelCollection()
            } else {
                addCollection()
            }
        }
    }

    //取消专栏
    private fun cancelCollection() {
        // The id is converted with toString on a nullable value, so with no status loaded the
        // request carries the text "null".
        viewModelScope.callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai {
                homeRepository.cancleCollection(isCollected.value?.id.toString())
            }
            startNetworkRequest {
                showDialog()
            }
            // Status and id are changed on the held bean rather than by posting a new value, so
            // observers of isCollected are not notified by this step. The analytics event then
            // reports bt_fav "0".
            loadDataSuccess { _, _ ->
                showToast("取消成功")
                isCollected.value?.status = 0//收藏状态 0代表没收藏
                isCollected.value?.id = 0
                val map: MutableMap<String, String> = HashMap()
                map["v_n"] = mColumnBean.value?.columnName ?: ""
                map["v_id"] = mColumnBean.value?.columnId ?: ""
                map["bt_fav"] = "0"
                val event = ATMEvent()
                event.eventArgs = map
                event.eventCode = "910001"
                AtmManager.instance.uploadCommonEvent(event)
            }
            loadDataFailure { _, _, _ ->
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    //添加专栏
    fun addCollection() {
        // Missing column fields are sent as empty strings; the response is not written back to
        // isCollected.
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                homeRepository.addCollectionGlobal(
                    "8",
                    mColumnBean.value?.columnId ?: "",
                    mColumnBean.value?.columnName ?: "",
                    "",
                    mColumnBean.value?.imgUrl ?: "",
                    mColumnBean.value?.webUrl ?: ""
                )
            }
            startNetworkRequest {
                showDialog()
            }
            // Reports the same analytics event code as cancel, but with bt_fav "1".
            loadDataSuccess { _, _ ->
                showToast("收藏成功")
                val map: MutableMap<String, String> = HashMap()
                map["v_n"] = mColumnBean.value?.columnName ?: ""
                map["v_id"] = mColumnBean.value?.columnId ?: ""
                map["bt_fav"] = "1"
                val event = ATMEvent()
                event.eventArgs = map
                event.eventCode = "910001"
                AtmManager.instance.uploadCommonEvent(event)
            }
            loadDataFailure { _, _, _ ->
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * Passes no refresh layout, so only the "刷新中..." dialog marks progress; the endNetworkRequest
     * step in getData dismisses it.
     */
    override fun dataRefresh() {
        super.dataRefresh()
        showDialog("刷新中...")
        getData(null)
    }

    /**
     * The layout is nullable so the same load serves pull-to-refresh and plain refresh; each
     * outcome branch calls finishRefresh on it when present.
     */
    fun getData(mSmartRefreshLayout: SmartRefreshLayout?) {
        viewModelScope.callForApiRequest<ColumnBean> {
            sendRequestApi {
                homeRepository.getColumnInfoDetalis(serviceId.value ?: "")
            }
            startNetworkRequest {
            }
            loadDataSuccess { data, _ ->
                netIsError.value = false
                mSmartRefreshLayout?.finishRefresh()
                // Both lists are cleared before the null check, so a null response leaves an empty
                // list with dataIsEmpty set to true.
                observableList.clear()
                videoList.clear()
                if (data != null) {
                    paymentMode.value = data.productType
                    goodsExpireState.value = TimeUtils.getExpiredState(data.expireTime)
                    imgaeUrl.value = data.imgUrl
                    // bottomVip receives the column before getPayCardInfoData is called with the
                    // product id and two empty arguments.
                    bottomVip.mColumnBean.value = data
                    bottomVip.getPayCardInfoData("", "", data.productId)
                    dataIsEmpty.value = false
                    mColumnBean.value = data
                    title.value = data.columnName
                    mColumnDesc.value = data.columnDesc
                    shareUrl.value = data.imgUrl
                    columnId.value = data.columnId
                    // The history entry is keyed by serviceId, not by columnId.
                    val bean = HistorNormalBean(serviceId.value ?: "", data.columnName, data.imgUrl, data.webUrl)
                    VisitHistoryManager.addVisitHistoryBean("VisitHistoryCOLUMNlist", bean)
                    setDataListData(data)
                } else {
                    dataIsEmpty.value = true
                }
            }
            // A business failure only stops the refresh; netIsError keeps its previous value.
            loadDataFailure { _, _, _ ->
                mSmartRefreshLayout?.finishRefresh()
            }
            // Only a network error sets netIsError to true; a success resets it to false.
            loadNetErrorFailure { _, _, _ ->
                mSmartRefreshLayout?.finishRefresh()
                netIsError.value = true
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * allWord joins the databrief titles, each followed by a newline; titles "A" and "B" give
     * "A\nB\n". When databrief is empty, allWord keeps its previous value.
     */
    private fun setDataListData(data: ColumnBean) {
        if (data.databrief.isNotEmpty()) {
            var stringBuffer = StringBuffer()
            data.databrief.forEach { it ->
                stringBuffer.append(it.title).append("\n")
            }
            allWord.value = stringBuffer.toString()
        }
        if (data.dataList.isNotEmpty()) {
            // Each entry becomes a BigImgBean with empty share title and description. Its desc is
            // then set to the joined summary, so every video carries the same text.
            data.dataList.forEachIndexed { index, bean ->
                val imgBigBean = BigImgBean(
                    bean.title, bean.origialVideoId, bean.imgUrl, bean.duration,//标题，视频ID,图片，时长
                    "", ""//分享标题，描述
                )
                var urlStr = imgBigBean.imgUrl
                if (urlStr != null && !urlStr.startsWith("http")) {
                    urlStr = "https:$urlStr"
                }
                imgBigBean.desc = allWord.value ?: ""
                videoList.add(imgBigBean)
                // The first entry also sets imageUrl to the column image; both branches build the
                // row the same way.
                if (index == 0) { //指定成专栏的封面
                    imageUrl.value = data.imgUrl
                    observableList.add(ChangzhengChildViewModel(this, imgBigBean, imgBigBean.titles, imgBigBean.times, urlStr, MutableLiveData()))
                } else {
                    observableList.add(ChangzhengChildViewModel(this, imgBigBean, imgBigBean.titles, imgBigBean.times, urlStr, MutableLiveData()))
                }
            }
        }
    }

    /**
     * 获取专栏收藏状态
     */
    fun getCollectionStatus(mViewModel: ChangzhengChildViewModel) {
        // Runs without a dialog and writes the result into the row's own status LiveData, which is
        // what cancelCollection(row) later reads its id from.
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                homeRepository.getCollectionStatus("4", mViewModel.data?.guid ?: "")
            }
            startNetworkRequest {
            }
            loadDataSuccess { data, _ ->
                //收藏状态 0代表没收藏
                mViewModel.mCollectionStatusBean.value = data
            }
            loadDataFailure { _, _, _ ->
            }
            endNetworkRequest {
            }
        }
    }

    /**
     * 收藏或取消收藏
     */
    fun handleCollection(mViewModel: ChangzhengChildViewModel) {
        // Fetches a fresh status before choosing between add and cancel, instead of trusting the
        // row's cached value. The add or cancel call then opens its own dialog.
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                homeRepository.getCollectionStatus("4", mViewModel.data?.guid ?: "")
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data, _ ->
                mViewModel.mCollectionStatusBean.value = data
                if (data != null && data.status == 1) {
                    cancelCollection(mViewModel)
                } else {
                    addCollection(mViewModel)
                }
            }
            loadDataFailure { _, _, _ ->
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    //添加收藏
    fun addCollection(mViewModel: ChangzhengChildViewModel) {
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                // The response bean becomes the row's status, so a later cancel has the id the
                // server returned.
                homeRepository.addCollectionGlobal(
                    "4",
                    mViewModel.data?.guid ?: "",
                    mViewModel.data?.titles ?: "",
                    mViewModel.data?.desc ?: "",
                    mViewModel.data?.imgUrl ?: "",
                    mViewModel.data?.playUrl ?: ""
                )
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data, _ ->
                showToast("收藏成功")
                mViewModel.mCollectionStatusBean.value = data
            }
            loadDataFailure { _, _, _ ->
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    //取消收藏
    fun cancelCollection(mViewModel: ChangzhengChildViewModel) {
        viewModelScope.callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai {
                // The id comes from the row's cached status through a string template, so a null
                // status sends the text "null".
                homeRepository.cancleCollection("${mViewModel.mCollectionStatusBean.value?.id}")
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { _, _ ->
                showToast("取消成功")
                // The status and id are changed in place on the row's bean; no new value is
                // posted.
                mViewModel.mCollectionStatusBean.value?.status = 0//收藏状态 0代表没收藏
                mViewModel.mCollectionStatusBean.value?.id = 0
            }
            loadDataFailure { _, _, _ ->
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    //分享子项
    fun shareVideo(data: BigImgBean?) {
        shareVideoDialog.value = data
    }

    fun toChangDetailActivity() {
        if (videoList.isNotEmpty()) {
            // Passes serviceId under the guid key, so the detail screen opens at the column level.
            // A null columnId or serviceId is sent as the text "null" because of toString.
            ARouter.getInstance().build("/app/ChangZhengVideoDetailActivity")
                .withString(ConstantUtils.bundle_key_columd_with, columnId.value.toString())
                .withString(ConstantUtils.bundle_key_tovideo_withguid, serviceId.value.toString())
                .navigation()

        }
    }

    /**
     * Opens the same route as toChangDetailActivity with the tapped video's guid, or an empty
     * string if none is given.
     */
    fun toChangListDetailActivity(data: BigImgBean?) {
        ARouter.getInstance().build("/app/ChangZhengVideoDetailActivity")
            .withString(ConstantUtils.bundle_key_columd_with, columnId.value.toString())
            .withString(ConstantUtils.bundle_key_tovideo_withguid, data?.guid ?: "")
            .navigation()
    }

    val finishClick = BindingCommand<Boolean>(BindingAction { finish() });
    val toVideoClick = BindingCommand<Boolean>(BindingAction { toChangDetailActivity() });

    /**
     * For a logged-in user this does nothing until a column has loaded. Once it has, the status
     * request result is passed to onCollectionStatusLoaded, and showDialogAction runs when the
     * request starts.
     */
    val toMoreClick = BindingCommand<Boolean>(BindingAction {
        // An empty stored user UUID means no logged-in user, so the action dialog is shown without
        // a collection status.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            showActionDialog.call()
        } else {
            if (mColumnBean.value != null) {
                viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
                    sendRequestApiGuoTai {
                        requestCollectionStatus()
                    }
                    startNetworkRequest {
                        showDialogAction()
                    }
                    loadDataSuccess(this@ChangzhengDetailViewModel::onCollectionStatusLoaded)
                    loadDataFailure { _, _, _ ->
                    }
                    endNetworkRequest {
                        dismissDialog()
                    }
                }
            }
        }

    });

    /**
     * Pull-to-refresh hands its layout to getData so the load can end the refresh animation.
     */
    var onRefresh = BindingCommand<SmartRefreshLayout>(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(t: SmartRefreshLayout) {
            getData(t)
        }
    })
}
