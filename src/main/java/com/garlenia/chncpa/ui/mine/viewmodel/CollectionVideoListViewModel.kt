/*
 * Backs a paged list of collected items. getData fetches a page through callForApiRequestGuoTai,
 * wraps each row in a CollectionVideoListItemViewModel, adds it to observableList and publishes
 * that same list through dataListNotifi. Paging state lives in startNo and endNo: dataRefresh and
 * onRefresh reset it and onLoadMore advances it. The SmartRefreshLayout passed by the binding
 * commands is stored so later resets can clear its no-more-data flag. deleteCollection and
 * deleteAll change the server copy first and touch the local list only on success, while
 * handleData opens a screen chosen by the tapped item's fields.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import androidx.lifecycle.viewModelScope
import android.app.Application
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.CollectionBean
import com.km.kmbaselib.business.bean.CollectionData
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CollectionVideoListViewModel(application: Application) : KmBaseViewModel(application) {

    /**
     * Set only by getData when a non-null layout arrives; dataRefresh and onRefresh use it to
     * clear the no-more-data flag before the next request.
     */
    var mSmartRefreshLayout00: SmartRefreshLayout? = null

    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    /**
     * Sent as the first query argument. onLoadMore adds one per page while endNo stays 16, and
     * failed load-more requests step it back.
     */
    var startNo = 1

    var endNo = 16


    val observableList = ArrayList<CollectionVideoListItemViewModel>()

    /**
     * Always given the same observableList instance, so observers receive one shared mutable list
     * rather than a snapshot.
     */
    var dataListNotifi = SingleLiveEvent<ArrayList<CollectionVideoListItemViewModel>>()

    override fun dataRefresh() {
        super.dataRefresh()

        startNo = 1
        endNo = 16
        mSmartRefreshLayout00?.setNoMoreData(false)
        showDialog("刷新中...")
        // With null, the callbacks in getData have no layout to finish or flag, because they use
        // the parameter rather than mSmartRefreshLayout00.
        getData(null)
    }

    fun getData(mSmartRefreshLayout: SmartRefreshLayout?) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout00 = mSmartRefreshLayout
        }
        // Captured before the request so the callbacks can tell whether startNo moved while it was
        // in flight.
        val requestedNo = startNo
        viewModelScope.callForApiRequestGuoTai<CollectionData> {
            sendRequestApiGuoTai {
                homeRepository.getCollectQuery("" + startNo, "" + endNo, "1")
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data: CollectionData?, msg: String ->
                netIsError.value = false
                mSmartRefreshLayout?.finishRefresh()
                mSmartRefreshLayout?.finishLoadMore()
                // Drops a stale load-more page. If page 3 was requested and a refresh reset
                // startNo to 1 before it answered, 3 != 1 and nothing is added, though the layout
                // was already finished above.
                if (requestedNo > 1 && requestedNo != startNo) return@loadDataSuccess
                // Only the first page replaces the list; later pages append.
                if (requestedNo == 1) {
                    observableList.clear()
                }
                if (data != null) {
                    when {
                        // If the list already holds total items, nothing is appended. With total
                        // 20 and 16 held, a second page of 4 rows is appended and the check after
                        // the when then flags no more data.
                        data.total == observableList.size -> {
                            mSmartRefreshLayout?.setNoMoreData(true)
                        }
                        data.rows.isNotEmpty() -> {
                            data.rows.forEach {
                                // Logos that do not start with "http" get "https:" prefixed; empty
                                // or null logos become an empty string.
                                observableList.add(CollectionVideoListItemViewModel(this@CollectionVideoListViewModel, it, it.source_title, it.source_desc, if (!TextUtils.isEmpty(it.source_logo)) {
                                    it.source_logo?.let { logo ->
                                        if (logo.startsWith("http")) {
                                            it.source_logo
                                        } else {
                                            "https:" + it.source_logo
                                        }
                                    } ?: ""
                                } else {
                                    ""
                                }
                                ))
                            }
                        }
                        else -> {
                            mSmartRefreshLayout?.setNoMoreData(true)
                        }
                    }
                    if (data.total == observableList.size) mSmartRefreshLayout?.setNoMoreData(true)
                } else {
                    mSmartRefreshLayout?.setNoMoreData(true)
                }

            }
            // Undoes the increment from onLoadMore so a retry asks for the same page. A failed
            // page 3 sets startNo back to 2, unless startNo has already changed.
            loadDataFailure { _, _, _ ->
                if (requestedNo > 1 && startNo == requestedNo) startNo = requestedNo - 1
                mSmartRefreshLayout?.finishRefresh()
                mSmartRefreshLayout?.finishLoadMore()
            }
            loadNetErrorFailure { data, code, errorMessage ->
                if (requestedNo > 1 && startNo == requestedNo) startNo = requestedNo - 1
                netIsError.value = true
            }
            endNetworkRequest {
                // Publishes whatever observableList holds, including after a dropped or failed
                // page, and derives the empty state from it.
                dataIsEmpty.value = observableList.isEmpty()
                dataListNotifi.value = observableList
                dismissDialog()
            }
        }
    }


    fun deleteCollection(mCollectionBean: CollectionBean) {
        viewModelScope.callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai {
                homeRepository.cancleCollection(mCollectionBean.id ?: "")
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data, msg ->
                observableList.removeAll { it.mCollectionBean == mCollectionBean }
                dataIsEmpty.value = observableList.isEmpty()
                dataListNotifi.value = observableList
            }
            loadDataFailure { _, _, errorMessage ->
                showToast(errorMessage ?: "")
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }


    fun handleData(mCollectionBean: CollectionBean) {
        // A source_desc containing "liveSeries" opens the web page for source_url, whatever the
        // source_type.
        if (mCollectionBean.source_desc.contains("liveSeries")) {
            ARouter.getInstance().build("/base/WebviewActivity").withString("url", mCollectionBean.source_url).navigation()
            return
        }
        // Source types other than the listed ones do nothing.
        when (mCollectionBean.source_type) {
            "1" -> { //guid        短视频
                ARouter.getInstance().build("/app/VideoDetailActivity")
                    .withString(ConstantUtils.bundle_key_tovideo_withguid, mCollectionBean.source_id)
                    .navigation()
            }
            "2" -> { //专辑
                ARouter.getInstance().build("/app/VideoDetailActivity")
                    .withString(ConstantUtils.bundle_key_tovideo_withAlbumId, mCollectionBean.source_id)
                    .navigation()
            }
            "3" -> { //在线直播
                ARouter.getInstance().build("/base/LiveDetailActivity")
                    .withString("url", mCollectionBean.source_url)
                    .navigation()
            }
            "4" -> { //增值业务

                // An empty stored user UUID sends the user to the login screen instead of checking
                // authority.
                if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                    showToast("请先登录")
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                } else {
                    authorityChangZheng(mCollectionBean)
                }
            }
            "8" -> {
                // A blank source_id falls back to TEMPLATE_ID_CHANGZHENG.
                ARouter.getInstance().build("/app/ChangZhengVideoDetailActivity")
                    .withString(ConstantUtils.bundle_key_columd_with,
                        if (mCollectionBean.source_id.isBlank())
                            ConstantUtils.TEMPLATE_ID_CHANGZHENG else mCollectionBean.source_id)
                    .navigation()
            }
        }
    }

    fun authorityChangZheng(mCollectionBean: CollectionBean) {
        val userID = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        viewModelScope.callForApiRequestGuoTai<Int> {
            sendRequestApiGuoTai {
                // Authority is checked against TEMPLATE_ID_CHANGZHENG, not the item's source_id,
                // and a null stored ID is sent as an empty string.
                homeRepository.authority(ConstantUtils.TEMPLATE_ID_CHANGZHENG, userID ?: "")
            }
            startNetworkRequest {
                showDialog()
            }
            // Navigation happens only on success; on failure the message is only shown as a toast.
            loadDataSuccess { data: Int?, msg: String ->
                ARouter.getInstance().build("/app/ChangZhengVideoDetailActivity")
                    .withString(ConstantUtils.bundle_key_columd_with, mCollectionBean.source_id)
                    .navigation()
            }
            loadDataFailure { _, _, errorMessage ->
                showToast(errorMessage ?: "")
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }


    var onRefresh = BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(value: SmartRefreshLayout) {
            startNo = 1
            endNo = 16
            // Clears the flag on the previously stored layout; getData then stores value in its
            // place.
            mSmartRefreshLayout00?.setNoMoreData(false)
            getData(value)
        }
    })

    var onLoadMore = BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(value: SmartRefreshLayout) {
            // Advances the page before requesting; getData's failure callbacks undo this if the
            // request fails.
            startNo++
            getData(value)
        }
    })


    fun deleteAll() {
        // Skips the server call when nothing is shown locally.
        if (observableList.isEmpty()) {
            showToast("暂无可清空的列表")
            return
        }

        viewModelScope.callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai {
                homeRepository.getCleanCateGoryData("1")
            }
            startNetworkRequest {
                showDialog("清空中...")
            }
            loadDataSuccess { data, msg ->
                observableList.clear()
                showToast("成功清空")
                dataIsEmpty.value = observableList.isEmpty()
                dataListNotifi.value = observableList
                startNo = 1
                // dataRefresh resets startNo and endNo itself and reloads page 1, so the list is
                // fetched again after clearing.
                dataRefresh()
            }
            loadDataFailure { _, _, errorMessage ->
                showToast(errorMessage ?: "")
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

}
