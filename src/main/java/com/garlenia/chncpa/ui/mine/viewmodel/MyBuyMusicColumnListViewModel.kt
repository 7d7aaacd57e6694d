/*
 * Loads the signed-in user's purchased items for one product type into a bound list, page by page,
 * and routes a tapped item to its detail screen. Refresh and load-more commands from a
 * SmartRefreshLayout, or dataRefresh, set the paging fields and then call getData. getData signs a
 * request, posts it as JSON through the repository and, on success, turns each order into an item
 * ViewModel. columnType must hold a value before any fetch, because both the request and the item
 * mapping read it with a non-null assertion. jump picks the destination from the tag and, for tag
 * 5, from the column's own type.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.text.TextUtils

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.google.gson.Gson
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.NewOrderBean
import com.km.kmbaselib.business.bean.OrderNewData
import com.km.kmbaselib.business.bean.PayMemberBuyGoodsColumnInfo
import com.km.kmbaselib.business.bean.PayMemberBuyGoodsLiveInfo
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.MyOrderCommon
import com.km.kmbaselib.business.bean.requset.ParamMyOrderData
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import me.tatarka.bindingcollectionadapter2.ItemBinding

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class MyBuyMusicColumnListViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * Bound to the list UI. It is emptied only when page 1 loads successfully, and later pages
     * append to it.
     */
    val observableList = ObservableArrayList<MyBuyColumnListItemViewModel>()
    // 41: 条目 ViewModel 绑定的 BR 变量 id
    val itemBinding: ItemBinding<MyBuyColumnListItemViewModel> = ItemBinding.of(41, R.layout.item_mybuy_columnlist)

    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }
    /**
     * startNo is the page number that is sent. endNo is reset to 10 in every reset here and is
     * sent alongside it.
     */
    var startNo = 1
    var endNo = 10

    /**
     * Selects which orders are requested and how each one is mapped: 4 reads live info, 5 reads
     * column info, and any other value adds no items.
     */
    var columnType: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Pull-to-refresh resets to page 1, so the success handler clears the list before adding the
     * new results.
     */
    var onRefresh = BindingCommand<SmartRefreshLayout>(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(t: SmartRefreshLayout) {
            startNo = 1
            endNo = 10
            getData(t)
        }
    })

    /**
     * Load-more advances startNo, for example from 1 to 2. If the request fails, the failure
     * handler steps it back to 1, so the next attempt asks for the same page again.
     */
    var onLoadMore = BindingCommand<SmartRefreshLayout>(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(t: SmartRefreshLayout) {
            startNo++
            getData(t)
        }
    })


    /**
     * Refreshes without a layout, so the null-safe finish and no-more-data calls in getData do
     * nothing.
     */
    override fun dataRefresh() {
        super.dataRefresh()

        startNo = 1
        endNo = 10
        showDialog("刷新中...")
        getData(null)
    }


    fun getData(mSmartRefreshLayout: SmartRefreshLayout?) {

        /**
         * 签名规则：
         * 1 时间戳为13位
         * 2 请求中的 key 由时间戳和 secret 生成
         */
        var data: MyOrderCommon? = null
        // The same millisecond value is both signed and sent in the header, so the two always
        // match.
        val timeTemp: Long = System.currentTimeMillis()


        // Throws if getSignString returns null.
        var sign: String = this.getSignString(
            timeTemp.toString(),
            ConstantUtils.HUIYUAN_SERCET
        )!!

        val h = CommandHeader(ConstantUtils.HUIYUAN_APPID, sign, timeTemp)

        val userId = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        var userIdStr = userId;
        // A missing or empty stored id is sent as an empty string, so the non-null assertion below
        // cannot fail on it.
        if (TextUtils.isEmpty(userId))
            userIdStr = ""

        // columnType.value!! throws a NullPointerException if no type has been set yet.
        data = MyOrderCommon(
            h,
            ParamMyOrderData(
                userIdStr!!,
                columnType.value!!,
                startNo,
                endNo, orderStatus = null, presentStatus = null
            ),
            ConstantUtils.HUIYUAN_TOKEN
        )

        // Gson skips null fields by default, so orderStatus and presentStatus are left out of the
        // JSON.
        var json: String = Gson().toJson(data)
        val body: RequestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            json
        )
        // Collects the request and the lifecycle callbacks. The coroutine at the end invokes them
        // in order: start, request, success or failure, end.
        val sendAuth = SendAuthRequestAction<NewOrderBean>(false)
        sendAuth.sendRequestApi {
            homeRepository.getNewMemberByList(body)
        }
        sendAuth.startNetworkRequest {
            showDialog()
        }
        sendAuth.loadDataSuccess { newOrderBean, messageData ->
            netIsError.value = false
            // Stops both the refresh and the load-more indicators, whichever one was active.
            mSmartRefreshLayout?.finishRefresh()
            mSmartRefreshLayout?.finishLoadMore()


            if (startNo == 1) {
                observableList.clear()
            }

            // A null bean or an empty list marks no more data. On page 1 this leaves the list
            // empty, which endNetworkRequest reports through dataIsEmpty.
            if (newOrderBean == null || newOrderBean.list.isEmpty())
                mSmartRefreshLayout?.setNoMoreData(true)
            else {
                for (index in newOrderBean.list.indices) {
                    var item: OrderNewData = newOrderBean.list.get(index)

                    // Only type 5 takes this branch. Each item gets column info and no live info,
                    // with the goods name as title and the goods image.
                    if (columnType.value != 4 && columnType.value == 5) {
                        var data: PayMemberBuyGoodsColumnInfo = item.payMemberBuyGoodsColumnInfo
                        observableList.add(
                            MyBuyColumnListItemViewModel(
                                this,
                                mPayMemberBuyGoodsLiveInfo = null,
                                mPayMemberBuyGoodsColumnInfo = data,
                                title = data.goodsName,
                                imgurl = data.goodsImg,
                                columnType = columnType.value!!
                            )
                        )
                    } else if (columnType.value == 4) {
                        // For type 4 the item gets live info and no column info.
                        var data: PayMemberBuyGoodsLiveInfo = item.payMemberBuyGoodsLiveInfo
                        observableList.add(
                            MyBuyColumnListItemViewModel(
                                this,
                                mPayMemberBuyGoodsLiveInfo = data,
                                mPayMemberBuyGoodsColumnInfo = null,
                                title = data.goodsName,
                                imgurl = data.goodsImg,
                                columnType = columnType.value!!
                            )
                        )
                    }

                }
            }
        }
        // Restores the page number so that a failed load-more does not skip a page. Page 1 is
        // never decremented.
        sendAuth.loadDataFailure { data, code, message ->
            if (startNo > 1) startNo--
            mSmartRefreshLayout?.finishRefresh()
            mSmartRefreshLayout?.finishLoadMore()
        }
        // Flags a network error. Only a successful load resets it to false.
        sendAuth.loadNetErrorFailure { data, code, message ->
            netIsError.value = true
        }
        // Runs once at the end of each request, recomputing the empty state after success or
        // failure and closing the dialog.
        sendAuth.endNetworkRequest {
            dataIsEmpty.value = observableList.isEmpty()
            dismissDialog()
        }
        // Any exception thrown in the coroutine is reported as a failure carrying only its
        // message, and the request is still ended so the dialog closes.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            sendAuth.loadFailure.invoke(null, null, throwable.message)
            sendAuth.endNetworkRequest.invoke()
        }
        viewModelScope.launch(exceptionHandler) {
            // 需要登录但本地没有用户信息时，直接跳转登录页
            if (sendAuth.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                // Reports the no-login code and ends the request before any API call is made.
                sendAuth.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                sendAuth.endNetworkRequest.invoke()
                return@launch
            }
            sendAuth.startNetworkRequest.invoke()
            val response = sendAuth.sendRequestApi.invoke()
            // Success requires a non-null response whose code equals CODE_sucess. A missing
            // message falls back to the success text.
            if (response != null && response.code == AuthNetCodeRule.CODE_sucess) {
                sendAuth.loadSuccess.invoke(response.result, response.message ?: "请求成功")
            } else if (response?.code == AuthNetCodeRule.CODE_no_login
                || response?.code == AuthNetCodeRule.CODE_login_pass_time
                || response?.code == AuthNetCodeRule.CODE_login_other
            ) {
                // 登录失效：清空页面与本地数据后重新登录
                AppManager.instance.clearActivity()
                // Clears every stored preference, including the user id, before the login screen
                // opens.
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendAuth.loadFailure.invoke(response?.result, response?.code, response?.message)
            } else {
                // Any other code, or a null response, is a plain failure.
                sendAuth.loadFailure.invoke(response?.result, response?.code, response?.message)
            }
            sendAuth.endNetworkRequest.invoke()
        }
    }

    /**
     * Routes by showTag: 4 opens the live page with the live info's webUrl, 5 dispatches on the
     * column's columnType, and any other tag does nothing.
     */
    fun jump(
        mPayMemberBuyGoodsLiveInfo: PayMemberBuyGoodsLiveInfo? = null,
        mPayMemberBuyGoodsColumnInfo: PayMemberBuyGoodsColumnInfo? = null,
        showTag: Int,
        isTagBuy: Boolean
    ) {
        when (showTag) {

            4 -> {
                ARouter
                    .getInstance()
                    .build("/base/LiveDetailActivity")
                    .withString("url", mPayMemberBuyGoodsLiveInfo?.webUrl)
                    .navigation()
            }
            5 -> {
                when (mPayMemberBuyGoodsColumnInfo?.columnType) {
                    3 -> {
                        ARouter
                            .getInstance()
                            .build("/base/LiveDetailActivity")
                            .withString("url", mPayMemberBuyGoodsColumnInfo?.webUrl)
                            .navigation()
                    }
                    // Passes columnProductId as serviceId.
                    1 -> {
                        ARouter
                            .getInstance()
                            .build("/base/ChenliActivity")
                            .withString("serviceId", mPayMemberBuyGoodsColumnInfo?.columnProductId)
                            .navigation()
                    }
                    // Falls back to an empty id when the column info or its id is null.
                    2 -> {
                        ARouter
                            .getInstance()
                            .build("/app/ChangZhengVideoDetailActivity")
                            .withString(
                                ConstantUtils.bundle_key_columd_with,
                                mPayMemberBuyGoodsColumnInfo?.columnProductId ?: ""
                            )
                            .navigation()
                    }
                    // Asserts that the column info is non-null, so a null argument throws here.
                    5 -> {
                        ARouter
                            .getInstance()
                            .build("/base/Classical100MusicActivity")
                            .withString(
                                ConstantUtils.bundle_key_totemplatelist_withid,
                                mPayMemberBuyGoodsColumnInfo!!.columnProductId
                            )

                            .navigation()
                    }
                    else -> {
                        // Any other column type, including null column info, opens the web view
                        // with the column name as title and the column's webUrl.
                        ARouter
                            .getInstance()
                            .build("/base/WebviewActivity")
                            .withString(
                                ConstantUtils.bundle_key_towebshow_withtitle,
                                mPayMemberBuyGoodsColumnInfo?.columnName
                            )
                            .withString(
                                ConstantUtils.bundle_key_towebshow_withurl,
                                mPayMemberBuyGoodsColumnInfo?.webUrl
                            )
                            .navigation()
                    }


                }
            }

        }

    }

}
