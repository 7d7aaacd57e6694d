/*
 * Backs a column's video detail screen. getData loads the column by serviceId, records a
 * visit-history entry, and turns the column's entries into BigImgBean items. initVideoList then
 * fills observableList and picks the current video into mVideoBean, either the one whose guid
 * matches or else the first. Pull-to-refresh runs getData again. handleCollection reads
 * isCollected and either adds or cancels the collection for the current video; each success posts
 * a CollectionEvent and uploads an ATM event with code 910001, with bt_fav set to 1 or 0.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.R
import com.garlenia.chncpa.widget.VideoHintType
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
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.ext.callForApiRequest
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.CollectionEvent
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.tatarka.bindingcollectionadapter2.ItemBinding
import org.greenrobot.eventbus.EventBus

//点播模块
class ChangzhengVideoDetailViewModel : KmBaseViewModel {

    val imgurl = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val productId = MutableLiveData<String>() //系列产品ID
    val isVisiable = MutableLiveData<Boolean>()
    val desc = MutableLiveData<String>()
    /**
     * Must be set before the list arrives, because initVideoList compares each item's guid with
     * this value to choose the current video.
     */
    val guid = MutableLiveData<String>()  //预传参数

    //大图id
    val serviceId = MutableLiveData<String>()
    //视频对象
    val mVideoBean = SingleLiveEvent<BigImgBean>()
    //分享配置
    val showActionDialog = SingleLiveEvent<Boolean>()

    /**
     * 视频列表
     */
    val observableList = ObservableArrayList<ChangzhengVideoItemViewModel>()
    // 41 is the binding variable id of the item view model
    val itemBinding: ItemBinding<ChangzhengVideoItemViewModel> =
        ItemBinding.of(41,R.layout.item_relate_video_changzheng)


    constructor(application: Application):super(application){
    }

    /**
     * Created on the first request that uses it, not when the view model is built.
     */
    val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }
    /**
     * 是否收藏过了
     */
    val isCollected = MutableLiveData<CollectionStatusBean>()

    /**
     * 收藏/取消收藏
     */
    public fun handleCollection() {
        // Status 1 means collected and leads to a cancel; a null isCollected or any other status
        // leads to an add.
        judgeIsBindPhone {
            if (isCollected.value != null && isCollected.value!!.status == 1) {
                //已收藏
                cancleCollection()
            } else {
                //未收藏
                addCollection()
            }
        }
    }

    /**
     * 取消收藏
     */
    fun cancleCollection() {
        viewModelScope.callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai { homeRepository.cancleCollection("" + isCollected.value?.id) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { _: Any?, msg ->
                showToast("取消成功")
                //所有附加属性
                val atmArgs: MutableMap<String, String> = HashMap()
                // The same three keys are sent when adding; only bt_fav differs, "0" here and "1"
                // on add.
                atmArgs["v_n"] = mVideoBean.value?.titles ?: ""
                atmArgs["v_id"] = mVideoBean.value?.guid ?: ""
                atmArgs["bt_fav"] = "0"
                val atmEvent = ATMEvent()
                atmEvent.setEventArgs(atmArgs)
                atmEvent.setEventCode("910001")
                AtmManager.instance.uploadCommonEvent(atmEvent)
                // Changes the bean in place so the next handleCollection adds again without
                // fetching. Setting a property does not reassign the LiveData value, so observers
                // are not notified.
                isCollected.value?.status = 0
                isCollected.value?.id = 0
                // Posts the current video's guid, or an empty string when there is no current
                // video.
                EventBus.getDefault().post(CollectionEvent(mVideoBean.value?.guid?:""))
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest { dismissDialog() }
        }
    }


    /**
     * A null bean sets title, desc, imgurl and mVideoBean to null.
     */
    fun initData(mBigImgBean: BigImgBean?){
        title.value = mBigImgBean?.titles
        desc.value = mBigImgBean?.desc
        var url = mBigImgBean?.imgUrl
        if (url != null && !url.startsWith("http")) url = "https:$url"
        imgurl.value = url
        mVideoBean.value = mBigImgBean
    }

    /**
     * Appends to observableList without clearing it; getData clears the list before calling this.
     * If several items share the guid, initData runs for each one and the last one wins.
     */
    fun initVideoList(databigImg: ArrayList<BigImgBean>?) {
        if (databigImg != null) {
            for (bigImgBean in databigImg) {
                if (guid.value == bigImgBean.guid) {
                    initData(bigImgBean)
                }
                var url = bigImgBean?.imgUrl
                if (url != null && !url.startsWith("http"))
                    url = "https:$url"
                observableList.add(ChangzhengVideoItemViewModel(this, bigImgBean, bigImgBean.titles, bigImgBean.times, url))
            }
            // Falls back to the first item when no guid matches. For example, a null guid with
            // three items that all have guids selects item 0.
            if (observableList.isNotEmpty() && databigImg.none { it.guid == guid.value }) {
                initData(observableList[0].data)
            }
        }
    }

    /**
     * Starts as DefaultVip; nothing in this class changes it.
     */
    var mVideoHintType: VideoHintType = VideoHintType.DefaultVip

    //关闭
    public var finishClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            finish()
        }
    })
    //展示分享
    public var moreActionClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            // The action dialog opens after the video's collection status arrives; with no current
            // video nothing is requested.
            if (mVideoBean.value != null) {
                // Requests the collection status before the action dialog can open; when
                // mVideoBean is null, the tap does nothing.
                viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
                    sendRequestApiGuoTai { fetchCollectionStatus() }
                    startNetworkRequest(ShowDialogAction(this@ChangzhengVideoDetailViewModel))
                    loadDataSuccess(CollectedStatusAction(this@ChangzhengVideoDetailViewModel))
                    loadDataFailure { _, _, _ -> }
                    endNetworkRequest(ChangzhengVideoDetailDismissAction(this@ChangzhengVideoDetailViewModel))
                }
            }
        }
    })

    /**
     * 刷新
     */
    var onRefresh: BindingCommand<SmartRefreshLayout> = BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(t: SmartRefreshLayout) {
            // finishRefresh is called as soon as dataRefresh returns, not from the request
            // callbacks.
            dataRefresh()
            t.finishRefresh()
        }
    })
    //加载
    var onLoadMore: BindingCommand<SmartRefreshLayout> =
        BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
            override fun call(t: SmartRefreshLayout) {
                // No paging is done here, so load-more only ends the loading indicator.
                t.finishLoadMore()
            }
        })

    /**
     * 下拉刷新获取最新数据
     */
    override fun dataRefresh() {
        // Runs the base refresh first, then reloads the column.
        super.dataRefresh()
        getData()
    }

    /**
     * 获取专栏详情信息
     */
    public fun getData() {
        viewModelScope.callForApiRequest<ColumnBean> {
            // An unset serviceId is sent as an empty string.
            sendRequestApi { homeRepository.getColumnInfoDetalis(serviceId.value ?: "") }
            startNetworkRequest { showDialog() }
            // The list is cleared on every success. A null columnBean leaves the list empty and
            // does not change productId.
            loadDataSuccess { columnBean: ColumnBean?, msg ->
                observableList.clear()
                //保存已浏览历史记录
                if (columnBean != null) {
                    // The entry is stored under the "VisitHistoryCOLUMNlist" key, using serviceId
                    // as its id and empty strings for any missing fields.
                    val mVisitHistoryBean =HistorNormalBean("${serviceId.value}",
                        columnBean.columnName ?: "", columnBean.imgUrl ?: "", columnBean.webUrl ?: "")
                    VisitHistoryManager.addVisitHistoryBean("VisitHistoryCOLUMNlist", mVisitHistoryBean)
                    try {
                        // Each brief title is followed by a newline, so titles "A" and "B" give
                        // "A\nB\n". Every video gets this same text as its desc.
                        val result = StringBuffer()
                        // A null databrief contributes no brief titles; the video list is still
                        // built.
                        if (columnBean.databrief?.isNotEmpty() == true) {
                            for (databrief in columnBean.databrief!!) {
                                result.append(databrief.title).append("\n")
                            }
                        }
                        // A null or empty dataList skips initVideoList, so the list stays empty
                        // and mVideoBean keeps its old value.
                        if (columnBean.dataList!= null && columnBean.dataList!!.isNotEmpty()) {
                            var bigImgList = arrayListOf<BigImgBean>()
                            for (dataList in columnBean.dataList!!) {
                                // A null title is used as an empty string so the item is kept.
                                var mBigImgBean = BigImgBean(dataList.title ?: "",
                                    dataList.origialVideoId, dataList.imgUrl, dataList.duration,"","")
                                if (mBigImgBean.imgUrl?.startsWith("http") == false) {
                                }
                                mBigImgBean.desc = result.toString()
                                bigImgList.add(mBigImgBean)
                            }
                            // Items are built in dataList order; the guid passed to BigImgBean is
                            // origialVideoId.
                            initVideoList(bigImgList)
                        }
                    } catch (e: Exception) {
                        // An exception while building the list is only printed, and productId
                        // below is still set.
                        e.printStackTrace()
                    }

                    productId.value = columnBean.productId


                }
            }
            // Failures are ignored apart from endNetworkRequest closing the dialog.
            loadDataFailure { _, _, _ -> }
            loadNetErrorFailure { _, _, _ -> }
            endNetworkRequest { dismissDialog() }
        }
    }



    /**
     * 添加收藏
     */
    fun addCollection() {
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            // Sends "4", guid, title, an empty string, imgUrl and playUrl; any field missing from
            // mVideoBean is sent as an empty string.
            sendRequestApiGuoTai {homeRepository.addCollectionGlobal("4",mVideoBean.value?.guid ?: "",
                mVideoBean.value?.titles ?: "","",
                mVideoBean.value?.imgUrl ?: "",mVideoBean.value?.playUrl ?: "")}
            startNetworkRequest { showDialog() }
            // Unlike cancleCollection, this success handler does not update isCollected.
            loadDataSuccess { _: CollectionStatusBean?, msg ->
                showToast("收藏成功")
                //所有附加属性
                EventBus.getDefault().post(CollectionEvent(mVideoBean.value?.guid?:""))
                // The event is posted before the ATM upload, which is the reverse of the order in
                // cancleCollection.
                val atmArgs: MutableMap<String, String> = HashMap()
                atmArgs["v_n"] = mVideoBean.value?.titles ?: ""
                atmArgs["v_id"] = mVideoBean.value?.guid ?: ""
                atmArgs["bt_fav"] = "1"
                val atmEvent = ATMEvent()
                atmEvent.setEventArgs(atmArgs)
                atmEvent.setEventCode("910001")
                AtmManager.instance.uploadCommonEvent(atmEvent)

            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest { dismissDialog() }
        }
    }
}
