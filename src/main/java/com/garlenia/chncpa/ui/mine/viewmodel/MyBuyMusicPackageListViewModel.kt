/*
 * Loads the user's purchased music content into a paged list bound to a RecyclerView. On page 1,
 * getData first requests full-library purchase records into allMusicList, then chains into
 * getMusicPackageQuery for single music package purchases, whether the first request succeeds or
 * reports a failure. On page 1 the second request resets observableList to allMusicList before
 * appending package items; later pages only append. Both requests build a signed JSON body and run
 * a SendAuthRequestAction inside viewModelScope, sending login-related result codes to the login
 * screen. onRefresh, onLoadMore and dataRefresh drive pagenum, and item clicks open a detail route
 * through getMusicPackageData.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.google.gson.Gson
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.NewOrderBean
import com.km.kmbaselib.business.bean.PayMemberBuyGoodsMusicPackageInfo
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
import okhttp3.RequestBody.Companion.toRequestBody

class MyBuyMusicPackageListViewModel(application: Application) : KmBaseViewModel(application) {
    //给RecyclerView添加ObservableList
    val observableList = ObservableArrayList<MyBuyMusicPackageListItemViewModel>()
    /**
     * Holds the full-library items from the last page-1 request; it is only shown after being
     * copied to the front of observableList when page 1 of the package query succeeds.
     */
    val allMusicList = ObservableArrayList<MyBuyMusicPackageListItemViewModel>()


    val itemBinding: ItemBinding<MyBuyMusicPackageListItemViewModel> =
        ItemBinding.of(41, R.layout.item_mybuy_musicpackagelist)

    /**
     * Both requests call the same getNewMemberByList endpoint and differ only in the
     * ParamMyOrderData arguments in the body.
     */
    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    /**
     * Passing a null layout is allowed: every finishRefresh, finishLoadMore and setNoMoreData call
     * on it is a safe call, so only the dialog and list state change.
     */
    override fun dataRefresh() {
        super.dataRefresh()
        pagenum = 1
        showDialog("刷新中...")
        getData(null)
    }

    /**
     * One-based page of the package query; load-more raises it before the request, and an empty or
     * failed page lowers it again so the next attempt asks for the same page.
     */
    var pagenum = 1
    /**
     * Used only by the package query; the full-library request always asks for page 1 with a fixed
     * size of 10.
     */
    var pageSize = 16


    /**
     * Page 1 runs both requests in sequence, while any later page goes straight to the package
     * query, so load-more never repeats the full-library request.
     */
    fun getData(mSmartRefreshLayout: SmartRefreshLayout?) {
        if (pagenum == 1) {
            getMusicService(mSmartRefreshLayout)
        } else {
            getMusicPackageQuery(mSmartRefreshLayout)
        }
    }


    /**
     * 获取全曲库购买记录
     */
    fun getMusicService(mSmartRefreshLayout: SmartRefreshLayout?) {
        val timeStamp = System.currentTimeMillis()
        // The signature is built from the current timestamp and the secret; the !! throws before
        // the coroutine starts if getSignString returns null, so the exception handler below would
        // not see that failure.
        var signString = getSignString(timeStamp.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        val header = CommandHeader(ConstantUtils.HUIYUAN_APPID, signString, timeStamp)
        var datauid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // TextUtils.isEmpty is true for null as well, so after this check datauid is never null
        // and the !! below cannot throw.
        if (TextUtils.isEmpty(datauid)) {
            datauid = ""
        }
        val paramdata = MyOrderCommon(header, ParamMyOrderData(datauid!!, 3, 1, 10), ConstantUtils.HUIYUAN_TOKEN)
        val json = Gson().toJson(paramdata)
        //创建RequestBody
        val body = json.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())

        // Declared lateinit before assignment so the exception handler built afterwards can reach
        // the same action's callbacks.
        lateinit var action: SendAuthRequestAction<NewOrderBean>
        action = SendAuthRequestAction<NewOrderBean>(false).apply {
            sendRequestApi {
                homeRepository.getNewMemberByList(body)
            }

            startNetworkRequest {
            }

            loadDataSuccess { data: NewOrderBean?, msg: String ->
                if (data != null) {
                    // An empty list keeps the previous allMusicList; a non-empty one replaces it
                    // completely.
                    if (!data!!.list.isEmpty()) {
                        allMusicList.clear()
                        for (layoutBean in data!!.list) {
                            // The !! throws when a record lacks payMemberBuyGoodsInfo; that
                            // exception reaches the coroutine handler, which still reports a
                            // failure and so still chains into the package query.
                            val musicbean = layoutBean!!.payMemberBuyGoodsInfo!!
                            // Inserting at index 0 reverses server order: records A, B, C end up
                            // as C, B, A.
                            allMusicList.add(
                                0,
                                MyBuyMusicPackageListItemViewModel(
                                    this@MyBuyMusicPackageListViewModel,
                                    null,
                                    musicbean,
                                    musicbean.goodsName,
                                    musicbean.goodsDesc,
                                    musicbean.goodsImg,
                                    "全曲库"
                                )
                            )
                        }
                    }
                }
                // Runs after the list is rebuilt so page 1 of the package query can prepend the
                // fresh full-library items.
                getMusicPackageQuery(mSmartRefreshLayout)
            }

            loadDataFailure { data: NewOrderBean?, code: Int?, msg: String? ->
                getMusicPackageQuery(mSmartRefreshLayout)
            }

            loadNetErrorFailure { data: NewOrderBean?, code: Int?, msg: String? ->

            }

            // Runs right after loadSuccess or loadFailure has started the package query, so the
            // dialog is dismissed here and dismissed again when that query ends.
            endNetworkRequest {
                dismissDialog()
            }


        }

        // Any exception from the request or a callback is reported as code -1 through loadFailure,
        // netErrorFailure and endNetworkRequest, in that order, so cleanup still happens.
        val handler = CoroutineExceptionHandler { coroutineContext, throwable ->
            Log.e("TAG", "==> coroutineContext exception被捕获 $throwable  $coroutineContext")
            action.loadFailure.invoke(null, -1, "网络请求失败，请检查网络")
            action.netErrorFailure?.invoke(null, -1, "网络请求失败，请检查网络")
            action.endNetworkRequest.invoke()
        }
        viewModelScope.launch(handler) {
            // If the action needs login and no user id is stored, the request is not sent; the
            // failure and end callbacks run with the no-login code instead.
            if (action.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                //发送未登录，页面跳转到登录页
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                action.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                action.endNetworkRequest.invoke()
                return@launch
            }

            action.startNetworkRequest.invoke()
            val result = action.sendRequestApi.invoke()
            // A null result or an unknown code falls to the else branch and is reported through
            // loadFailure.
            when (result?.code) {
                AuthNetCodeRule.CODE_sucess -> {
                    action.loadSuccess.invoke(result.result, result?.message ?: "请求成功")
                }
                // Each login-related code closes the open activities and clears all stored
                // preferences, including the user id, before opening the login screen.
                AuthNetCodeRule.CODE_no_login -> {
                    //发送未登录，页面跳转到登录页
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    action.loadFailure.invoke(result?.result, result?.code, result?.message)
                }

                AuthNetCodeRule.CODE_login_pass_time
                -> {//登录过期错误
                    //重新登录
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    action.loadFailure.invoke(result?.result, result?.code, result?.message)
                }
                AuthNetCodeRule.CODE_login_other
                -> {//账号在其他设备登录错误
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    action.loadFailure.invoke(result?.result, result?.code, result?.message)
                }
                else -> {
                    action.loadFailure.invoke(result?.result, result?.code, result?.message)
                }
            }

            // Runs after every branch of the when, so the end callback fires exactly once per
            // completed request.
            action.endNetworkRequest.invoke()
        }
    }

    /**
     * 获取单独音乐包购买记录
     */
    fun getMusicPackageQuery(mSmartRefreshLayout: SmartRefreshLayout?) {
        val timeStamp = System.currentTimeMillis()
        var signString = getSignString(timeStamp.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        val header = CommandHeader(ConstantUtils.HUIYUAN_APPID, signString, timeStamp)
        var datauid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (TextUtils.isEmpty(datauid)) {
            datauid = ""
        }
        val paramdata = MyOrderCommon(header, ParamMyOrderData(datauid!!, 2, pagenum, pageSize), ConstantUtils.HUIYUAN_TOKEN)
        val json = Gson().toJson(paramdata)
        //创建RequestBody
        val body = json.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())

        lateinit var action: SendAuthRequestAction<NewOrderBean>
        action = SendAuthRequestAction<NewOrderBean>(false).apply {
            sendRequestApi {
                homeRepository.getNewMemberByList(body)
            }

            startNetworkRequest {
            }

            // On page 1 the visible list is rebuilt from allMusicList first, so full-library items
            // always sit above the package items.
            loadDataSuccess { data: NewOrderBean?, msg: String ->
                if (pagenum == 1) {
                    observableList.clear()
                    observableList.addAll(allMusicList)
                }
                netIsError.value = false
                mSmartRefreshLayout?.finishRefresh()
                mSmartRefreshLayout?.finishLoadMore()
                // Package records are used without null checks, unlike the full-library records
                // above.
                if (data != null && !data.list.isEmpty()) {
                    for (layoutBean in data.list) {
                        val musicbean = layoutBean.payMemberBuyGoodsMusicPackageInfo
                        observableList.add(
                                MyBuyMusicPackageListItemViewModel(
                                        this@MyBuyMusicPackageListViewModel,
                                        musicbean,
                                        null,
                                        musicbean.musicPackageName,
                                        musicbean.musicPackageDesc,
                                        musicbean.imgUrl,
                                        musicbean.goodsName
                                )
                        )

                    }
                } else {
                    // Example: at page 2, load-more sets page 3; if page 3 comes back empty,
                    // pagenum returns to 2 and no more data is set. On page 1 the counter is left
                    // at 1.
                    if (pagenum != 1) {
                        pagenum--
                    }
                    mSmartRefreshLayout?.setNoMoreData(true)
                }

            }

            loadDataFailure { data: NewOrderBean?, code: Int?, msg: String? ->
                //失败
                mSmartRefreshLayout?.finishRefresh()
                mSmartRefreshLayout?.finishLoadMore()

                // Rolls back the page raised by load-more so a retry asks for the same page.
                if (pagenum != 1) {
                    pagenum--
                }
                Log.e("load==fail", "" + msg)
                // Only code -1000 marks a network error here; the handler's -1 sets the flag
                // through netErrorFailure instead.
                if (code == -1000) {
                    //网络错误
                    netIsError.value = true
                }
            }

            loadNetErrorFailure { data: NewOrderBean?, code: Int?, msg: String? ->
                //网络错误，需要加载界面
                netIsError.value = true
            }

            // Runs after success and failure alike, so the empty state reflects whatever
            // observableList holds at that point, including full-library items.
            endNetworkRequest {
                //有数据，隐藏无数据界面
                dataIsEmpty.value = observableList.isEmpty()
                dismissDialog()

            }


        }

        val handler = CoroutineExceptionHandler { coroutineContext, throwable ->
            Log.e("TAG", "==> coroutineContext exception被捕获 $throwable  $coroutineContext")
            action.loadFailure.invoke(null, -1, "网络请求失败，请检查网络")
            action.netErrorFailure?.invoke(null, -1, "网络请求失败，请检查网络")
            action.endNetworkRequest.invoke()
        }
        // Same launch flow as in getMusicService, with its own callbacks.
        viewModelScope.launch(handler) {
            if (action.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                //发送未登录，页面跳转到登录页
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                action.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                action.endNetworkRequest.invoke()
                return@launch
            }

            action.startNetworkRequest.invoke()
            val result = action.sendRequestApi.invoke()
            when (result?.code) {
                AuthNetCodeRule.CODE_sucess -> {
                    action.loadSuccess.invoke(result.result, result?.message ?: "请求成功")
                }
                AuthNetCodeRule.CODE_no_login -> {
                    //发送未登录，页面跳转到登录页
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    action.loadFailure.invoke(result?.result, result?.code, result?.message)
                }

                AuthNetCodeRule.CODE_login_pass_time
                -> {//登录过期错误
                    //重新登录
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    action.loadFailure.invoke(result?.result, result?.code, result?.message)
                }
                AuthNetCodeRule.CODE_login_other
                -> {//账号在其他设备登录错误
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    action.loadFailure.invoke(result?.result, result?.code, result?.message)
                }
                else -> {
                    action.loadFailure.invoke(result?.result, result?.code, result?.message)
                }
            }

            action.endNetworkRequest.invoke()
        }
    }

    /**
     * 点击item跳转到音乐包详情
     */
    fun getMusicPackageData(mMusicPackageBean: PayMemberBuyGoodsMusicPackageInfo?) {
        // A null bean, or one with an empty musicPackageId, opens the all-music route instead of a
        // package detail page.
        if (mMusicPackageBean != null && !TextUtils.isEmpty(mMusicPackageBean.musicPackageId)) {
            ARouter.getInstance().build("/app/MusicPackageDetailActivity")
                    .withString("musicpackId", mMusicPackageBean?.musicPackageId ?: "").navigation()
        } else {
            ARouter.getInstance().build("/base/AllMusicActivity").navigation()
        }
    }


    /**
     * Unlike dataRefresh this shows no dialog and passes the layout, so the pull-to-refresh
     * indicator is finished by the callbacks.
     */
    var onRefresh: BindingCommand<SmartRefreshLayout> = BindingCommand(object :
            BindingConsumer<SmartRefreshLayout> {
        override fun call(mSmartRefreshLayout: SmartRefreshLayout) {
            /**
             * 下拉刷新
             */
            pagenum = 1
            getData(mSmartRefreshLayout)
        }
    })

    var onLoadMore: BindingCommand<SmartRefreshLayout> = BindingCommand(object :
            BindingConsumer<SmartRefreshLayout> {
        // The page is incremented before the request. An empty result or a failure rolls it back.
        override fun call(mSmartRefreshLayout: SmartRefreshLayout) {
            /**
             * 上拉加载更多
             */
            pagenum++
            getData(mSmartRefreshLayout)
        }
    })
}
