/*
 * Backs a VIP-zone search screen that fills observableList with rows for type 1, 2, 4 or 10
 * results and picks each row's layout from its typeTemplate. Pull-to-refresh, load-more and
 * dataRefresh all go through doSearch. When keyword has non-blank text, doSearch runs a paged
 * keyword search. Otherwise it runs a fixed short list with no paging. Paging lives in pagenum, a
 * 0-based offset page for the signed JSON searches, and videoPage, a 1-based page for the
 * ZhuanXiang search; the commands move both together, and result handlers step pagenum back when a
 * later page fails or comes back empty. The signed searches register callbacks on a
 * SendAuthRequestAction and run it in viewModelScope, while the ZhuanXiang searches use an RxJava
 * observer delivered on the main thread; after a result, handleData sets dataState to empty or
 * success from the list size.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlenia.chncpa.R
import com.google.gson.Gson
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.MusicPackageBean
import com.km.kmbaselib.business.bean.MusicServiceBeanNew
import com.km.kmbaselib.business.bean.NewDataListBean
import com.km.kmbaselib.business.bean.ZhuanXiangData
import com.km.kmbaselib.business.bean.requset.ColumnDataCommon
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.MusicPackageDataCommon
import com.km.kmbaselib.business.bean.requset.MusicSearchCommon
import com.km.kmbaselib.business.bean.requset.ParamsColumnData
import com.km.kmbaselib.business.bean.requset.ParamsMusicData
import com.km.kmbaselib.business.bean.requset.ParamsMusicPackageData
import com.km.kmbaselib.business.bean.requset.ParamsMusicSearchData
import com.km.kmbaselib.business.bean.requset.RequestCommon
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.OnItemBind
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * 会员专区搜索列表
 */
class VipZoneListViewModel(application: Application) : KmBaseViewModel(application) {
    // 推荐类型 1.专辑包 2.单曲 4.五线谱音频 10.装箱活动（新）
    var pagenum = 0
    /**
     * Holds the type code that doSearch switches on and that is copied into each new row's
     * typeTemplate; for a null type or a code other than 1, 2, 4 and 10, doSearch sends no
     * request.
     */
    var type: MutableLiveData<String> = MutableLiveData()
    /**
     * Search text; doSearch trims it only to choose between keyword and no-word search, while the
     * keyword requests send the untrimmed value, or an empty string when it is null.
     */
    var keyword: MutableLiveData<String> = MutableLiveData()
    /**
     * Fired by deleteClick once the stored history entry has been removed, so the screen can
     * redraw its history.
     */
    var updateHistory: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Created on first use; the ZhuanXiang searches fetch a repository from AppInjection
     * themselves instead of using this one.
     */
    val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    /**
     * Holds the keyword ZhuanXiang subscription so onCleared can dispose of it together with the
     * ViewModel.
     */
    private val zhuanXiangDisposables = CompositeDisposable()
    /**
     * Set by onLoadMore and held weakly so the ViewModel does not keep the layout alive;
     * reDoSearch reads it to clear the no-more-data mark after a page ran out.
     */
    private var loadMoreLayout: WeakReference<SmartRefreshLayout>? = null

    override fun onCleared() {
        super.onCleared()
        // CompositeDisposable.clear disposes every held subscription but leaves the container
        // usable for later adds.
        zhuanXiangDisposables.clear()
    }

    /**
     * Rows shown by the list; the search handlers write it on the main thread, clearing it for a
     * first page and appending for later pages.
     */
    val observableList = ObservableArrayList<SearchVipZoneItemViewModel>()

    /**
     * videoPage is the 1-based page sent by the keyword ZhuanXiang search, and pagenum the 0-based
     * page of the other keyword searches; the commands keep videoPage equal to pagenum + 1, so
     * after two load-mores they are 3 and 2.
     */
    var videoPage = 1
    /**
     * Page size for the offset searches: with pagenum 2 the request asks for start 20 and end 30.
     * The keyword ZhuanXiang search sends its own fixed page size of 10.
     */
    var pageSize = 10

    //使用自定义的ItemBinding
    val itemBinding: OnItemBind<SearchVipZoneItemViewModel> =
        OnItemBind { itemBinding, position, item ->
            when (item.typeTemplate) {
                "1" -> {
                    // Template 1 gets the package row; every branch binds the same variable slot,
                    // and only the layout resource changes.
                    itemBinding?.set(
                        41,
                        R.layout.item_search_vip_music_package
                    )
                }
                "4" -> {
                    // Template 4 gets the score-audio row, which reads its data from the dataNew
                    // field set by the type 4 searches.
                    itemBinding?.set(
                        41,
                        R.layout.item_search_vip_music_service
                    )
                }
                "10"->{
                    // Template 10 gets the ZhuanXiang row, built from the zhuanxiang field.
                    itemBinding?.set(
                        41,
                        R.layout.item_search_vip_music_zhuanxiang
                    )
                }
                else -> {
                    // Any other template, including 2 and the fallback 0 given when type was null
                    // at build time, gets the single-track row.
                    itemBinding?.set(
                        41,
                        R.layout.item_search_vip_single_music
                    )
                }
            }

        }

    //自定义删除HistoryItem点击
    var deleteClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // Nothing happens when there is no MMKV instance or no stored history, so updateHistory
        // fires only after an entry was actually removed.
        val kv = MMKV.defaultMMKV()
        if (kv != null && kv.containsKey(ConstantUtils.SERRCH_HISTORY_KEY)) {
            kv.removeValueForKey(ConstantUtils.SERRCH_HISTORY_KEY)
            updateHistory.call()
        }
    })

    /**
     * 下拉刷新
     */
    var onRefresh: BindingCommand<SmartRefreshLayout> =
        BindingCommand(BindingConsumer<SmartRefreshLayout> {
            // Both counters return to the first page together, and the layout is passed on so the
            // result handler can finish the refresh animation.
            pagenum = 0
            videoPage = 1
            //Request server
            doSearch(it)
        })

    /**
     * 上拉加载
     */
    var onLoadMore: BindingCommand<SmartRefreshLayout> =
        BindingCommand(BindingConsumer<SmartRefreshLayout> {
            // The counters advance before the request; if the page fails or comes back empty, the
            // handlers step pagenum back so the next pull asks for the same page again.
            pagenum++
            videoPage++
            loadMoreLayout = WeakReference(it)
            //Request server
            doSearch(it)
        })

    override fun dataRefresh() {
        super.dataRefresh()
        // This is the base class's reload hook; here it restarts the search from page one through
        // reDoSearch.
        reDoSearch()
    }

    /**
     * Restarts from the first page with no refresh layout, so the finishRefresh and finishLoadMore
     * calls are skipped. The no-more-data mark that a load-more left on the list is cleared.
     */
    fun reDoSearch(){
        pagenum = 0
        videoPage = 1
        loadMoreLayout?.get()?.setNoMoreData(false)
        doSearch(null)
    }

    //判断列表是空还是显示内容
    fun handleData() {
        // Runs after each result, once the new rows have been added, so the page switches between
        // the empty-state view and the list based on the final count.
        if (observableList.isEmpty()) {
            dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
        } else {
            dataState.value = ConstantUtils.DATA_STATE_SUCCESS
        }
    }

    /**
     * 辉悦派单曲
     */
    val composerId: String =""
    /**
     * Both ids are fixed values passed into the no-word single-track request. rEndNo is fixed at
     * 3, and mREndNo at 4 is the end index of the no-word score request.
     */
    val musicCategoryId :String= ""
    /**
     * Reset to 1 by the no-word single-track and score searches.
     */
    var rStartNo = 1
    val rEndNo = 3
    val mREndNo = 4
    /**
     * Keyword search for type 2 that signs the current time, posts a JSON body with a start/end
     * window taken from pagenum, and maps each MusicBean into a row whose image comes from
     * retentionB.
     */
    fun doSearchMusic(mSmartRefreshLayout: SmartRefreshLayout?) {
        val data = System.currentTimeMillis()
        // The same timestamp goes into the signature and the header, so both are built from one
        // value; a null signature throws here, before any request is built.
        val sign1 = getSignString(data.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            sign1,
            data
        )
        // The window is sent as strings from pagenum * pageSize to (pagenum + 1) * pageSize:
        // pagenum 0 gives 0 to 10, and pagenum 1 gives 10 to 20.
        val params = ParamsMusicSearchData(
            ConstantUtils.HUIYUAN_PRODUCTID,
            SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: "",
            keyword.value ?: "",
            2,  //推荐类型 1.专辑包 2.单曲 4.五线谱音频
            (pagenum * pageSize).toString(),
            ((pagenum + 1) * pageSize).toString()
        )
        val common = MusicSearchCommon(
            header, params,
            ConstantUtils.HUIYUAN_TOKEN
        )
        // Gson turns header, params and token into one JSON body, which is posted with a UTF-8
        // JSON media type.
        val json: String = Gson().toJson(common)
        val requestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            json
        )
        val action =
            SendAuthRequestAction<NewDataListBean<MusicBean>>(false)
        // These calls only register callbacks; nothing is sent until execute runs in the coroutine
        // at the end of the method.
        action.sendRequestApi { homeRepository.getMusicSearchData(requestBody) }
        action.startNetworkRequest { showDialog() }
        action.loadDataSuccess { t: NewDataListBean<MusicBean>?, _ ->
            val list = t?.list
            if (!list.isNullOrEmpty()) {
                // pagenum shows which gesture started this request, so the matching finish call
                // stops the right spinner; only the first page replaces the list, and later pages
                // append.
                if (pagenum == 0) mSmartRefreshLayout?.finishRefresh() else mSmartRefreshLayout?.finishLoadMore()
                if (pagenum == 0) observableList.clear()
                list.forEach { it: MusicBean ->
                    val itemSongViewModel = SearchVipZoneItemViewModel(
                        this,
                        data1 = it,
                        data2 = null,
                        data3 = null,
                        title = it.musicName,
                        imgurl = it.retentionB,
                        desc = it.musicDesc,
                        typeTemplate = type.value?:"0",
                        price = "￥" + ("${it.price}"),
                        time =    it.duration
                    )
                    observableList.add(itemSongViewModel)
                }
            } else {
                // A first page with no results clears the old rows and shows a toast, so a new
                // keyword never leaves the previous results on screen.
                if (pagenum == 0) {
                    mSmartRefreshLayout?.finishRefresh()
                    observableList.clear()
                    showToast("搜索数据为空")
                } else {
                    // An empty later page undoes onLoadMore's increment, so pagenum again points
                    // at the last page that had data, and the layout is told there is nothing
                    // more.
                    pagenum--
                    mSmartRefreshLayout?.finishLoadMore()
                    mSmartRefreshLayout?.setNoMoreData(true)
                    showToast("暂无更多数据")
                }

            }

            handleData()
        }
        // On a server-side failure the list keeps what it had; a failed load-more also steps
        // pagenum back so the same page is asked for again.
        action.loadDataFailure { _, _, errorMsg ->
            errorMsg?.let { showToast(it) }
            handleData()
            if (pagenum == 0) mSmartRefreshLayout?.finishRefresh() else {
                pagenum--
                mSmartRefreshLayout?.finishLoadMore()
            }
        }
        // A network failure switches to the net-error state only when nothing is on screen, so
        // earlier pages stay visible.
        action.loadNetErrorFailure { _, _, _ ->
            if (observableList.isEmpty()) {
                dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
            }
        }
        // Hides the dialog that startNetworkRequest showed for this request.
        action.endNetworkRequest {
            dismissDialog()
        }

        // result is a not-null delegate assigned just before the launch; the exception handler
        // reads it, and reading it before assignment would throw IllegalStateException.
        var result by Delegates.notNull<SendAuthRequestAction<*>>()
        result = action
        val myExceptionHandler =
            CoroutineExceptionHandler { _, _ -> result.error() }
        // Launching in viewModelScope cancels the request when the ViewModel is cleared.
        viewModelScope.launch(myExceptionHandler) {
            result.execute()
        }
    }

    /**
     * 辉悦派专辑包搜索
     */
    fun doSearchMusicPackage(mSmartRefreshLayout: SmartRefreshLayout?) {
        // Follows the same flow as doSearchMusic, but sends type 1 to the package search endpoint
        // and fills the data2 slot.
        val data = System.currentTimeMillis()
        val sign1 = getSignString(data.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            sign1,
            data
        )
        val params = ParamsMusicSearchData(
            ConstantUtils.HUIYUAN_PRODUCTID,
            SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: "",
            keyword.value ?: "",
            1,  //推荐类型 1.专辑包 2.单曲 4.五线谱音频
            (pagenum * pageSize).toString(),
            ((pagenum + 1) * pageSize).toString()
        )
        val common = MusicSearchCommon(
            header, params,
            ConstantUtils.HUIYUAN_TOKEN
        )
        val json: String = Gson().toJson(common)
        val requestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            json
        )
        val action =
            SendAuthRequestAction<NewDataListBean<MusicPackageBean>>(
                false
            )
        action.sendRequestApi { homeRepository.getMusicPackageBeanData(requestBody) }
        action.startNetworkRequest { showDialog() }
        action.loadDataSuccess { t: NewDataListBean<MusicPackageBean>?, _ ->
            val list = t?.list
            if (!list.isNullOrEmpty()) {
                if (pagenum == 0) mSmartRefreshLayout?.finishRefresh() else mSmartRefreshLayout?.finishLoadMore()
                if (pagenum == 0) observableList.clear()
                // Each package row shows its track count in the description, with a null musicNo
                // shown as 0, so musicNo 12 gives a description starting with the count 12.
                list.forEach { it: MusicPackageBean ->
                    val itemSongViewModel = SearchVipZoneItemViewModel(
                        this,
                        data1 = null,
                        data2 = it,
                        data3 = null,
                        title = it.musicPackageName,
                        imgurl = it.imgUrl,
                        desc = "共" + (it.musicNo ?: 0) + "首曲目 | ",
                        typeTemplate = type.value?:"0",
                        price = "￥" + ("${it.price}")
                    )
                    observableList.add(itemSongViewModel)

                }
            } else {
                if (pagenum == 0) {
                    mSmartRefreshLayout?.finishRefresh()
                    observableList.clear()
                    showToast("搜索数据为空")
                } else {
                    pagenum--
                    mSmartRefreshLayout?.finishLoadMore()
                    mSmartRefreshLayout?.setNoMoreData(true)
                    showToast("暂无更多数据")
                }

            }

            handleData()
        }
        action.loadDataFailure { _, _, errorMsg ->
            errorMsg?.let { showToast(it) }
            handleData()
            if (pagenum == 0) mSmartRefreshLayout?.finishRefresh() else {
                pagenum--
                mSmartRefreshLayout?.finishLoadMore()
            }
        }
        action.loadNetErrorFailure { _, _, _ ->
            if (observableList.isEmpty()) {
                dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
            }
        }
        action.endNetworkRequest {
            dismissDialog()
        }
        var result by Delegates.notNull<SendAuthRequestAction<*>>()
        result = action
        val myExceptionHandler =
            CoroutineExceptionHandler { _, _ -> result.error() }
        viewModelScope.launch(myExceptionHandler) {
            result.execute()
        }
    }

    /**
     * 辉悦派五线谱音频搜索
     */
    fun doSearchMusicService(mSmartRefreshLayout: SmartRefreshLayout?) {
        // Keyword search for type 4; each MusicServiceBeanNew is handed to its row as dataNew with
        // an empty description, and paging follows the same pagenum window.
        val data = System.currentTimeMillis()
        val sign1 = getSignString(data.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            sign1,
            data
        )
        val params = ParamsMusicSearchData(
            ConstantUtils.HUIYUAN_PRODUCTID,
            SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: "",
            keyword.value ?: "",
            4,  //推荐类型 1.专辑包 2.单曲 4.五线谱音频
            (pagenum * pageSize).toString(),
            ((pagenum + 1) * pageSize).toString()
        )
        val common = MusicSearchCommon(
            header, params,
            ConstantUtils.HUIYUAN_TOKEN
        )
        val json: String = Gson().toJson(common)
        val requestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            json
        )
        val action =
            SendAuthRequestAction<NewDataListBean<MusicServiceBeanNew>>(
                false
            )
        action.sendRequestApi { homeRepository.getMusicServiceBeanData(requestBody) }
        action.startNetworkRequest { showDialog() }
        action.loadDataSuccess { t: NewDataListBean<MusicServiceBeanNew>?, _ ->
            val list = t?.list
            if (!list.isNullOrEmpty()) {
                if (pagenum == 0) mSmartRefreshLayout?.finishRefresh() else mSmartRefreshLayout?.finishLoadMore()
                if (pagenum == 0) observableList.clear()

                list.forEach { it: MusicServiceBeanNew ->
                    val itemSongViewModel = SearchVipZoneItemViewModel(
                        this,
                        data1 = null,
                        data2 = null,
                        data3 = null,
                        title = it.columnName,
                        imgurl = it.imgUrl,
                        desc = "",
                        typeTemplate = type.value?:"0",
                        price = "￥" + ("${it.price}"),
                        dataNew = it
                    )
                    observableList.add(itemSongViewModel)
                }
            } else {
                if (pagenum == 0) {
                    mSmartRefreshLayout?.finishRefresh()
                    observableList.clear()
                    showToast("搜索数据为空")
                } else {
                    pagenum--
                    mSmartRefreshLayout?.finishLoadMore()
                    mSmartRefreshLayout?.setNoMoreData(true)
                    showToast("暂无更多数据")
                }

            }
            handleData()
        }
        action.loadDataFailure { _, _, errorMsg ->
            errorMsg?.let { showToast(it) }
            handleData()
            if (pagenum == 0) mSmartRefreshLayout?.finishRefresh() else {
                pagenum--
                mSmartRefreshLayout?.finishLoadMore()
            }
        }
        action.loadNetErrorFailure { _, _, _ ->
            if (observableList.isEmpty()) {
                dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
            }
        }
        action.endNetworkRequest {
            dismissDialog()
        }

        var result by Delegates.notNull<SendAuthRequestAction<*>>()
        result = action
        val myExceptionHandler =
            CoroutineExceptionHandler { _, _ -> result.error() }
        viewModelScope.launch(myExceptionHandler) {
            result.execute()
        }
    }


    /**
     * Routes by type, then by whether keyword is blank after trimming; a null keyword counts as
     * blank because TextUtils.isEmpty treats null as empty. Example: type 2 with a keyword of two
     * spaces calls doNewSearchMusicNoWord.
     */
    fun doSearch( mSmartRefreshLayout: SmartRefreshLayout?){
        MyLogger.e("keyword:" + keyword.value)
        when(type.value){
            // 推荐类型 1.专辑包 2.单曲 4.五线谱音频 10.装箱活动（新）
            "1"->{
                if(TextUtils.isEmpty(keyword.value?.trim())) doSearchMusicPackageNoWord(mSmartRefreshLayout) else doSearchMusicPackage(mSmartRefreshLayout)

            }
            "2"->{
                if(TextUtils.isEmpty(keyword.value?.trim()))  doNewSearchMusicNoWord(mSmartRefreshLayout) else doSearchMusic(mSmartRefreshLayout)
            }
            "4"->{
                if(TextUtils.isEmpty(keyword.value?.trim()))  doNewSearchMusicServiceNoWord(mSmartRefreshLayout) else doSearchMusicService(mSmartRefreshLayout)
            }
            "10"->{
                if(TextUtils.isEmpty(keyword.value?.trim()))  doSearchZhuangXiangNoData(mSmartRefreshLayout) else doSearchZhuangXiangData(mSmartRefreshLayout)
            }
        }

    }




    /**
     * 搜索转箱活动
     */
    @SuppressLint("CheckResult")
    private fun doSearchZhuangXiangData(mSmartRefreshLayout: SmartRefreshLayout?) {
        // Keyword ZhuanXiang search over RxJava with a key-value map; the page comes from
        // videoPage rather than pagenum, so the first page is sent as 1.
        val map = HashMap<String, Any>()
        showDialog()
        map.put("queryStr", keyword.value ?: "")
        map.put("page", videoPage.toString())
        map.put("pagesize", "10")
        // The subscription is stored so onCleared disposes of it; the final observeOn delivers
        // onNext and onError on the main thread, where observableList and the layout are touched.
        zhuanXiangDisposables.add(AppInjection.provideAppDataRepository().getHuiYuanZhuangData(map)
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody) {
                    try {
                        // The body is read into a string once and parsed by Gson inside the try,
                        // so a malformed body lands in the catch below rather than in onError.
                        val s = responseBody.string()
                        val data: ZhuanXiangData? = Gson().fromJson(s, ZhuanXiangData::class.java)
                        // Only resultStatus 000000 counts as success; any other status just stops
                        // the spinner and recomputes dataState from the rows already shown.
                        if (data != null && data.resultStatus == "000000") {
                            if (!data.result.dataList.isNullOrEmpty()) {
                                // The first page is detected here by videoPage == 1, while the
                                // empty branch below tests pagenum == 0; the refresh and load-more
                                // commands keep the two in step.
                                if (videoPage == 1) mSmartRefreshLayout?.finishRefresh() else mSmartRefreshLayout?.finishLoadMore()
                                if (videoPage == 1) observableList.clear()
                                for (xiang in data.result.dataList) {

                                    val itemViewModel =
                                        SearchVipZoneItemViewModel(
                                            this@VipZoneListViewModel,
                                            data1 = null,
                                            data2 = null,
                                            data3 = null,
                                            title = xiang.DRETITLE,
                                            imgurl = xiang.IMAGELINK,
                                            desc = "",
                                            typeTemplate = type.value?:"0",
                                            price = "",
                                            time = "",
                                            dataNew = null,
                                            zhuanxiang = xiang
                                        )


                                    observableList.add(itemViewModel)


                                }



                            } else {
                                if (pagenum == 0) {
                                    mSmartRefreshLayout?.finishRefresh()
                                    observableList.clear()
                                    showToast("搜索数据为空")
                                } else {
                                    // An empty later page steps pagenum back, finishes the
                                    // load-more and marks that no more data follows.
                                    pagenum--
                                    mSmartRefreshLayout?.finishLoadMore()
                                    mSmartRefreshLayout?.setNoMoreData(true)
                                    showToast("暂无更多数据")
                                }

                            }

                        } else {
                            if (videoPage == 1) mSmartRefreshLayout?.finishRefresh() else mSmartRefreshLayout?.finishLoadMore()
                        }
                        handleData()
                    } catch (e: Exception) {
                        // A parse error is logged, the matching spinner is finished, and dataState
                        // is recomputed from the current rows.
                        e.printStackTrace()
                        if (videoPage == 1) mSmartRefreshLayout?.finishRefresh() else mSmartRefreshLayout?.finishLoadMore()
                        handleData()
                    }
                }

                // On a failed load-more both counters step back so the retry asks for the same
                // page. onComplete is not called after onError, so the dialog is dismissed here as
                // well.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    dismissDialog()
                    if (videoPage == 1) mSmartRefreshLayout?.finishRefresh() else {
                        videoPage--
                        pagenum--
                        mSmartRefreshLayout?.finishLoadMore()
                    }
                    handleData()
                }

                override fun onComplete() {
                    dismissDialog()
                }
            }))

    }

    /**
     * 无搜索词搜索转箱活动
     */
    @SuppressLint("CheckResult")
    private fun doSearchZhuangXiangNoData(mSmartRefreshLayout: SmartRefreshLayout?) {
        // The no-word ZhuanXiang list sends page 1 with page size 3 and no query string on every
        // call.
        val map = HashMap<String, Any>()
        showDialog()
        map.put("page", "1")
        map.put("pagesize", "3")
        AppInjection.provideAppDataRepository().getHuiYuanZhuangData(map)
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody) {
                    try {
                        val s = responseBody.string()
                        val data: ZhuanXiangData? = Gson().fromJson(s, ZhuanXiangData::class.java)
                        if (data != null && data.resultStatus == "000000") {
                            // result is read null-safely, so a response without a result object
                            // takes the empty branch.
                            if (!data.result?.dataList.isNullOrEmpty()) {
                                if (pagenum == 0) mSmartRefreshLayout?.finishRefresh() else mSmartRefreshLayout?.finishLoadMore()
                                if (pagenum == 0) observableList.clear()
                                for (xiang in data.result.dataList) {
                                    val itemViewModel =
                                        SearchVipZoneItemViewModel(
                                            this@VipZoneListViewModel,
                                            data1 = null,
                                            data2 = null,
                                            data3 = null,
                                            title = xiang.DRETITLE,
                                            imgurl = xiang.IMAGELINK,
                                            desc = "",
                                            typeTemplate = type.value?:"0",
                                            price = "",
                                            time = "",
                                            dataNew = null,
                                            zhuanxiang = xiang
                                        )
                                    observableList.add(itemViewModel)
                                }
                            } else {
                                if (pagenum == 0) {
                                    mSmartRefreshLayout?.finishRefresh()
                                    observableList.clear()
                                    showToast("搜索数据为空")
                                } else {
                                    pagenum--
                                    mSmartRefreshLayout?.finishLoadMore()
                                    mSmartRefreshLayout?.setNoMoreData(true)
                                    showToast("暂无更多数据")
                                }

                            }
                            handleData()
                        } else {
                            if (pagenum == 0) mSmartRefreshLayout?.finishRefresh() else mSmartRefreshLayout?.finishLoadMore()
                            handleData()
                        }
                    } catch (e: Exception) {
                        // A parse error is logged, and dataState is recomputed from whatever rows
                        // are already in the list.
                        e.printStackTrace()
                        handleData()
                    }
                }

                // Network errors finish the spinner and show the net-error state only when the
                // list is empty, matching the signed searches.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    dismissDialog()
                    if (pagenum == 0) mSmartRefreshLayout?.finishRefresh() else mSmartRefreshLayout?.finishLoadMore()
                    if (observableList.isEmpty()) {
                        dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
                    }

                }

                override fun onComplete() {
                    dismissDialog()

                }
            })

    }



    /**
     * 单曲
     * 无筛选条件搜索
     */
    fun doNewSearchMusicNoWord(mSmartRefreshLayout: SmartRefreshLayout?) {
        // The no-word single-track list replaces the current rows and stops any spinner before the
        // request starts, so no load-more paging applies to it.
        observableList.clear()
        mSmartRefreshLayout?.finishLoadMore()
        mSmartRefreshLayout?.finishRefresh()
        rStartNo = 1
        val data = System.currentTimeMillis()
        val sign1 = getSignString(data.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            sign1,
            data
        )
        // Uses the fixed window 0 to 3 with source 1; the request does not send keyword, pagenum
        // or videoPage.
        val params = ParamsMusicData(
            SPUtils.getString(ConstantUtils.SP_USER_UUID)
                ?: "",
            composerId,
            musicCategoryId,
            0, 3,
            productId = ConstantUtils.HUIYUAN_PRODUCTID,
            source = "1"
        )
        val common = RequestCommon(
            header, params,
            ConstantUtils.HUIYUAN_TOKEN
        )
        val json: String = Gson().toJson(common)
        val requestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            json
        )
        val action =
            SendAuthRequestAction<NewDataListBean<MusicBean>>(false)
        action.sendRequestApi { homeRepository.getNewMusicList(requestBody) }
        action.startNetworkRequest { showDialog() }
        action.loadDataSuccess { t: NewDataListBean<MusicBean>?, _ ->
            observableList.clear()
            val list = t?.list
            if (!list.isNullOrEmpty()) {
                // These rows take their image from imageUrl, while the keyword single-track search
                // uses retentionB.
                list.forEach { it: MusicBean ->
                    val itemSongViewModel = SearchVipZoneItemViewModel(
                        this,
                        data1 = it,
                        data2 = null,
                        data3 = null,
                        title = it.musicName,
                        imgurl = it.imageUrl,
                        desc = it.musicDesc,
                        typeTemplate = type.value?:"0",
                        price = "￥" + ("${it.price}"),
                        time = it.duration
                    )
                    observableList.add(itemSongViewModel)
                }
            }
            handleData()
        }
        action.loadDataFailure { _, _, errorMsg ->
            errorMsg?.let { showToast(it) }
            handleData()
        }
        action.loadNetErrorFailure { _, _, _ ->
            if (observableList.isEmpty()) {
                dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
            }
        }
        action.endNetworkRequest {
            dismissDialog()
        }

        var result by Delegates.notNull<SendAuthRequestAction<*>>()
        result = action
        val myExceptionHandler =
            CoroutineExceptionHandler { _, _ -> result.error() }
        viewModelScope.launch(myExceptionHandler) {
            result.execute()
        }
    }

    /**
     * 无搜索条件搜索专辑包
     */
    fun doSearchMusicPackageNoWord(mSmartRefreshLayout: SmartRefreshLayout?) {
        // A load-more with no keyword has already incremented the counters, and this puts them
        // back to the first page.
        pagenum = 0
        videoPage = 1
        observableList.clear()
        mSmartRefreshLayout?.finishLoadMore()
        mSmartRefreshLayout?.finishRefresh()
        val data = System.currentTimeMillis()
        val sign1 = getSignString(data.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            sign1,
            data
        )
        // Sends the fixed range 0 to 3 as strings together with the product id; keyword and the
        // counters are not sent.
        val params = ParamsMusicPackageData(
            SPUtils.getString(ConstantUtils.SP_USER_UUID)
                ?: "",
            "", "0", "3",
            ConstantUtils.HUIYUAN_PRODUCTID
        )
        val common = MusicPackageDataCommon(
            header, params,
            ConstantUtils.HUIYUAN_TOKEN
        )
        val json: String = Gson().toJson(common)
        val requestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            json
        )
        val action =
            SendAuthRequestAction<NewDataListBean<MusicPackageBean>>(
                false
            )
        action.sendRequestApi { homeRepository.getMusicPackageList(requestBody) }
        // No dialog is shown when this request starts, though endNetworkRequest still calls
        // dismissDialog.
        action.startNetworkRequest {
        }
        // Success appends without clearing and relies on the clear made before the request was
        // built.
        action.loadDataSuccess { t: NewDataListBean<MusicPackageBean>?, _ ->
            val list = t?.list
            if (!list.isNullOrEmpty()) {
                list.forEach { it: MusicPackageBean ->
                    val itemSongViewModel = SearchVipZoneItemViewModel(
                        this,
                        data1 = null,
                        data2 = it,
                        data3 = null,
                        title = it.musicPackageName,
                        imgurl = it.imgUrl,
                        desc = "共" + (it.musicNo ?: 0) + "首曲目 | ",
                        typeTemplate = type.value?:"0",
                        price = "￥" + ("${it.price}")
                    )

                    observableList.add(itemSongViewModel)


                }

            }
            handleData()
        }
        action.loadDataFailure { _, _, errorMsg ->
            errorMsg?.let { showToast(it) }
            handleData()

        }
        action.loadNetErrorFailure { _, _, _ ->
            if (observableList.isEmpty()) {
                dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
            }
        }
        action.endNetworkRequest {
            dismissDialog()
        }

        var result by Delegates.notNull<SendAuthRequestAction<*>>()
        result = action
        val myExceptionHandler =
            CoroutineExceptionHandler { _, _ -> result.error() }
        viewModelScope.launch(myExceptionHandler) {
            result.execute()
        }
    }

    /**
     * 五线谱无条件搜索
     */
    fun doNewSearchMusicServiceNoWord(mSmartRefreshLayout: SmartRefreshLayout?) {
        // The score list without a keyword clears the rows, stops the spinner and asks for indexes
        // 0 to mREndNo, which is 0 to 4.
        val userUid = SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: ""
        observableList.clear()
        mSmartRefreshLayout?.finishLoadMore()
        mSmartRefreshLayout?.finishRefresh()
        rStartNo = 1
        val data = System.currentTimeMillis()
        val sign1 = getSignString(data.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            sign1,
            data
        )
        val params = ParamsColumnData(
            userUid,
           "",
            0,mREndNo,
            ConstantUtils.HUIYUAN_PRODUCTID,
        )
        val common = ColumnDataCommon(
            header, params,
            ConstantUtils.HUIYUAN_TOKEN
        )
        val json: String = Gson().toJson(common)
        val requestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            json
        )
        val action =
            SendAuthRequestAction<NewDataListBean<MusicServiceBeanNew>>(
                false
            )
        action.sendRequestApi { homeRepository.getNewColumndelist(requestBody) }
        action.startNetworkRequest { showDialog() }
        action.loadDataSuccess { t: NewDataListBean<MusicServiceBeanNew>?, _ ->
            observableList.clear()
            val list = t?.list
            if (!list.isNullOrEmpty()) {

                list.forEach { it: MusicServiceBeanNew ->
                    val itemSongViewModel = SearchVipZoneItemViewModel(
                        this,
                        data1 = null,
                        data2 = null,
                        data3 = null,
                        title = it.columnName,
                        imgurl = it.imgUrl,
                        desc = "",
                        typeTemplate = type.value?:"0",
                        price = "￥" + ("${it.price}"),
                        dataNew = it
                    )
                    observableList.add(itemSongViewModel)
                }
            }
            handleData()
        }
        action.loadDataFailure { _, _, errorMsg ->
            errorMsg?.let { showToast(it) }
            handleData()
        }
        // Network errors are ignored here, so dataState keeps whatever value it had before this
        // request.
        action.loadNetErrorFailure { _, _, _ -> }
        action.endNetworkRequest {
            dismissDialog()
        }

        var result by Delegates.notNull<SendAuthRequestAction<*>>()
        result = action
        val myExceptionHandler =
            CoroutineExceptionHandler { _, _ -> result.error() }
        viewModelScope.launch(myExceptionHandler) {
            result.execute()
        }
    }

}

/**
 * The search requests below run through callAuthApiRequest, the same login and code checks as the
 * other auth requests.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun SendAuthRequestAction<*>.execute() {
    // callAuthApiRequest is given the action inside a Ref.ObjectRef; the unchecked cast to Any?
    // lets actions of any result type go through this single call.
    val sendRequestAction = Ref.ObjectRef<SendAuthRequestAction<Any?>>()
    sendRequestAction.element = this as SendAuthRequestAction<Any?>
    callAuthApiRequest(sendRequestAction)
}

/**
 * A request that threw is reported as a server error and then ended, as the search exception
 * handlers do for an unmatched throwable.
 */
@Suppress("UNCHECKED_CAST")
private fun SendAuthRequestAction<*>.error() {
    (this as SendAuthRequestAction<Any?>).loadFailure.invoke(null, -1, "服务器异常")
    // Runs after the failure callback, so in these searches the loading dialog is dismissed once
    // the failure has been reported.
    endNetworkRequest.invoke()
}
