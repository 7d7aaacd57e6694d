/*
 * Backs a screen listing the user's collected items of category "2", loaded page by page into
 * observableList and published through dataListNotifi. getData, deleteAll and deleteCollection
 * each follow the same steps: build a SendRequestActionGuoTai with handlers, then in
 * viewModelScope check for a stored user id, start the request, await the response, pick success
 * or failure by response code, and end the request. Paging state lives in startNo and endNo.
 * onRefresh, onLoadMore and dataRefresh change that state before calling getData. Both delete
 * paths reload from the first page on success, and handleData routes a tapped item by its
 * source_type.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.CollectionBean
import com.km.kmbaselib.business.bean.CollectionData
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseResponseGuotai
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.ResponseCodeUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class CollectionAudioListViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * Created on first use and shared by every request this ViewModel sends.
     */
    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }
    //跳转到播放器界面
    val goToMusicPlayer = SingleLiveEvent<CollectionBean>()
    /**
     * Holds the last non-null layout passed to getData. dataRefresh and onRefresh use it to clear
     * the no-more-data flag, because dataRefresh itself passes no layout.
     */
    var mSmartRefreshLayout00: SmartRefreshLayout? = null
    /**
     * Sent as the first paging argument. It is reset to 1 on refresh and raised by one per
     * load-more. Failure handlers lower it again so a failed page can be retried.
     */
    var startNo: Int = 1
    /**
     * Sent as the second paging argument; every assignment in this class sets it to 16.
     */
    var endNo: Int = 16

    /**
     * Each load appends to this list, and it is cleared only when page 1 arrives or deleteAll
     * succeeds. The same instance is posted to dataListNotifi on every publish.
     */
    val observableList: ArrayList<CollectionAudioListItemViewModel> = ArrayList()
    /**
     * Posted from endNetworkRequest, so observers receive the list after every getData call,
     * whether the request succeeded or failed.
     */
    var dataListNotifi: SingleLiveEvent<ArrayList<CollectionAudioListItemViewModel>> = SingleLiveEvent()

    override fun dataRefresh() {
        super.dataRefresh()
        // Paging goes back to the first page, so the page-1 branch in getData clears the list
        // before the new rows are added.
        startNo = 1
        endNo = 16
        mSmartRefreshLayout00?.setNoMoreData(false)
        // No layout is passed here, so this request's callbacks never finish a refresh animation
        // or set the no-more-data flag.
        getData(null)
    }

    /**
     * Sends one page query using the current startNo/endNo. The response is merged into
     * observableList, and the list is always published at the end. Pass the layout that triggered
     * the call so its refresh or load-more state can be finished. A null layout leaves
     * mSmartRefreshLayout00 unchanged.
     */
    fun getData(mSmartRefreshLayout: SmartRefreshLayout?) {
        mSmartRefreshLayout?.let { mSmartRefreshLayout00 = it }
        // Records the page this call asked for, so its callbacks can detect whether another call
        // has since moved startNo.
        val pageNo = startNo
        val baseRequest: SendRequestActionGuoTai<CollectionData> =
            SendRequestActionGuoTai<CollectionData>(true).apply {
                sendRequestApiGuoTai{
                    // The lambda reads startNo and endNo when the request is sent, not when it is
                    // built. The trailing "2" matches the category cleared by deleteAll.
                    homeRepository.getCollectQuery("${startNo}", "${endNo}", "2")
                }
                //网络请求开始
                startNetworkRequest {
                    showDialog("刷新中...")
                }
                //网络请求成功
                loadDataSuccess { data, msg ->
                    //正常状态
                    netIsError.value = false
                    // Both animations are finished on any success, because the same handler serves
                    // refresh and load-more.
                    mSmartRefreshLayout?.finishRefresh()
                    mSmartRefreshLayout?.finishLoadMore()
                    // Drops an out-of-date load-more result. For example, if page 2 is in flight
                    // when a second load-more moves startNo to 3, page 2's response has pageNo 2 ≠
                    // startNo 3 and is ignored. Page-1 responses are never dropped by this check.
                    if (pageNo > 1 && pageNo != startNo) return@loadDataSuccess
                    // A page-1 response replaces the list instead of extending it, which is how
                    // refresh discards old rows.
                    if (pageNo == 1) {
                        observableList.clear()
                    }
                    data?.let {
                        // The no-more-data check compares total with the list size before and
                        // after this page's rows are added. For example, with total 20, a first
                        // page of 16 rows and a second of 4, the list reaches 20 and the flag is
                        // set with the second page.
                        if (it.total == observableList.size) {
                            // Nothing is added in this branch, so a full list keeps its current
                            // rows.
                            mSmartRefreshLayout?.setNoMoreData(true)
                        } else {
                            if (it.rows.isNotEmpty()) {
                                it.rows.forEach {
                                    // Rows of source_type "11" or "5" get an empty image URL;
                                    // every other type uses source_logo. These are the same two
                                    // types that handleData sends to goToMusicPlayer.
                                    if (it.source_type == "11" || it.source_type == "5") {
                                        observableList.add(
                                            CollectionAudioListItemViewModel(
                                                parent = this@CollectionAudioListViewModel,
                                                it,
                                                title = it.source_title,
                                                desc = it.source_desc,
                                                imgurl = ""
                                            )
                                        )
                                    } else {
                                        observableList.add(
                                            CollectionAudioListItemViewModel(
                                                parent = this@CollectionAudioListViewModel,
                                                it,
                                                title = it.source_title,
                                                desc = it.source_desc,
                                                imgurl = it.source_logo
                                            )
                                        )
                                    }
                                }
                            } else {
                                // An empty page also ends paging, even when total is larger than
                                // the list.
                                mSmartRefreshLayout?.setNoMoreData(true)
                            }
                            // Checked again after adding so the flag is set as soon as the last
                            // page lands. No further load-more is then needed to find out.
                            if (it.total == observableList.size) mSmartRefreshLayout?.setNoMoreData(true)
                        }
                    } ?: run {
                        // A null result body is treated as the end of the data.
                        mSmartRefreshLayout?.setNoMoreData(true)
                    }
                }
                //网络请求失败
                loadDataFailure { data, code, msg ->
                    if (pageNo > 1 && startNo == pageNo) startNo--
                    mSmartRefreshLayout?.finishRefresh()
                    // The rollback just above, also done in the network-error handler, applies
                    // only to a load-more page that is still the current one. For example, if page
                    // 3 fails, startNo goes back to 2 and the next load-more asks for page 3
                    // again.
                    mSmartRefreshLayout?.finishLoadMore()
                }
                //网络异常
                loadNetErrorFailure { error, tag ,msg->
                    if (pageNo > 1 && startNo == pageNo) startNo--
                    netIsError.value = true
                }
                //网络请求结束
                endNetworkRequest {
                    // Runs after success and after every failure path, so the empty state and the
                    // published list always match observableList.
                    dataIsEmpty.value = observableList.isEmpty()//是否为空
                    dataListNotifi.value = observableList
                    dismissDialog()
                }
            }


        // The exception handler catches any throw inside the block, including a failed cast or
        // request. It reports the error as a CODE_all failure with the throwable's message, or an
        // empty string if there is none. It then still ends the request, so the dialog is
        // dismissed and the list is published.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                baseRequest.apply {
                    //不管成功还是失败都要走这里
                    loadFailure(null, "${NetCodeRuleGuoTai.CODE_all}", throwable.message ?: "")
                    // Without this call, an exception would leave the loading dialog on screen.
                    endNetworkRequest()
                }
            }
        ) {
            // When no user id is stored, no request is sent. The user is routed to the login
            // screen, the call is reported as a no-login failure and ended, and the block returns
            // early.
            if (baseRequest.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                baseRequest.loadFailure(null, "${NetCodeRuleGuoTai.CODE_no_login}", "未登录")
                baseRequest.endNetworkRequest()
                return@launch
            }
            // Runs the start handler, which shows the dialog, only after the login check has
            // passed.
            baseRequest.startNetworkRequest()
            // A null response gives a null code, which falls through to the else branch below.
            val mResponse: BaseResponseGuotai<CollectionData>? = baseRequest.sendRequestApi() as BaseResponseGuotai<CollectionData>?
            when (mResponse?.code) {
                // Only this code counts as success; every other branch is handled as a failure or
                // only shows a toast.
                NetCodeRuleGuoTai.CODE_sucess -> {
                    baseRequest.loadSuccess(mResponse.result, "请求成功")
                }
                // This code and the two below clear all stored preferences, including the user id,
                // before opening the login screen. Later calls therefore stop at the early login
                // check.
                NetCodeRuleGuoTai.CODE_no_login -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "未登录")
                }
                NetCodeRuleGuoTai.CODE_login_pass_time -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "用户在其它设备登录，请检查密码是否泄露")
                }
                NetCodeRuleGuoTai.CODE_login_other -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "用户在其它设备登录，请检查密码是否泄露")
                }
                //收藏资源已存在
                NetCodeRuleGuoTai.CODE_Have_Collection ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "收藏资源已存在")
                }
                "000048" ->{
                    // Each listed code passes its own fixed message to loadFailure; the code
                    // itself is passed on unchanged.
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "验证信息1小时内只能发送2次，请稍后再试")
                }
                "000045" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "验证信息已发送5次，超过今天限制")
                }
                "000046" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "验证码输入错误")
                }
                "100005" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "验证码错误")
                }
                "100004" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "验证码已过期")
                }
                "000001" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "数据格式异常")
                }
                "100008" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "手机号未曾注册")
                }
                "100000" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "手机号码已注册")
                }
                "000012"->{
                    // This branch and the next only show a toast and do not call loadFailure, so
                    // no failure handler runs for them. endNetworkRequest below still runs.
                    showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
                }
                "000014"->{
                    showToast("订单不存在")
                }
                "000018" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "订单状态转换异常,请重试")
                }
                else -> {
                    // Any other code, including a null one, gets its message from
                    // ResponseCodeUtils.getTint, using the code and the server message.
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, ResponseCodeUtils.getTint(mResponse?.code, mResponse?.message))
                }
            }
            // Reached after every branch of the when, so the end handler runs once per request
            // that got past the login check.
            baseRequest.endNetworkRequest()
        }
    }

    /**
     * Bound to the layout's pull-to-refresh. It resets paging and clears the no-more-data flag on
     * the layout remembered from earlier calls, then loads page 1 and remembers the new layout.
     */
    var onRefresh: BindingCommand<SmartRefreshLayout> = BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(value: SmartRefreshLayout) {
            startNo = 1
            endNo = 16
            // This acts on the previously stored layout; the new one is stored only inside
            // getData.
            mSmartRefreshLayout00?.apply {
                setNoMoreData(false)
            }

            getData(value)
        }
    })
    /**
     * Bound to the layout's load-more. The page counter moves forward before the request, and the
     * check in getData uses this new value to discard responses from earlier pages.
     */
    var onLoadMore: BindingCommand<SmartRefreshLayout> = BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(value: SmartRefreshLayout) {
            startNo++
            getData(value)
        }
    })


    /**
     * Asks the server to clear category "2" and reloads from page 1 on success. Nothing is sent
     * when the local list is already empty.
     */
    fun deleteAll() {
        if (observableList.isEmpty()) {
            showToast("暂无可清空的列表")
            return
        }
        val baseRequest: SendRequestActionGuoTai<Any> =
            SendRequestActionGuoTai<Any>(true).apply {
                sendRequestApiGuoTai{
                    // The same "2" that getData sends as its third argument.
                    homeRepository.getCleanCateGoryData("2")
                }
                //网络请求开始
                startNetworkRequest {
                    showDialog("清空中...")
                }
                //网络请求成功
                loadDataSuccess { data, msg ->
                    observableList.clear()
                    // The emptied list is published at once, so the screen clears before the
                    // reload returns.
                    dataIsEmpty.value = observableList.isEmpty()//是否为空
                    dataListNotifi.value = observableList
                    // The reload resets paging and fetches page 1 through getData with no layout.
                    this@CollectionAudioListViewModel.dataRefresh()
                    showToast("成功清空")
                }
                //网络请求失败
                loadDataFailure { data, code, message ->
                    //异常状态
                }
                //网络请求结束
                endNetworkRequest {
                    // Failure handling here only closes the dialog; no error state is set.
                    dismissDialog()
                }
            }


        // Same exception path as in getData: any throw is reported as a CODE_all failure and the
        // request is still ended.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                baseRequest.apply {
                    //不管成功还是失败都要走这里
                    loadFailure(null, "${NetCodeRuleGuoTai.CODE_all}", throwable.message ?: "")
                    endNetworkRequest()
                }
            }
        ) {
            // The same login check as in getData: with no stored user id, nothing is sent.
            if (baseRequest.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                baseRequest.loadFailure(null, "${NetCodeRuleGuoTai.CODE_no_login}", "未登录")
                baseRequest.endNetworkRequest()
                return@launch
            }
            baseRequest.startNetworkRequest()
            // A null response falls through to the else branch, as in getData.
            val mResponse: BaseResponseGuotai<Any>? = baseRequest.sendRequestApi() as BaseResponseGuotai<Any>?
            when (mResponse?.code) {
                NetCodeRuleGuoTai.CODE_sucess -> {
                    // Only this branch reaches the success handler that clears the list and
                    // reloads.
                    baseRequest.loadSuccess(mResponse.result, "请求成功")
                }
                NetCodeRuleGuoTai.CODE_no_login -> {
                    // As in getData, these three codes clear all stored preferences and open the
                    // login screen.
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "未登录")
                }
                NetCodeRuleGuoTai.CODE_login_pass_time -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "用户在其它设备登录，请检查密码是否泄露")
                }
                NetCodeRuleGuoTai.CODE_login_other -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "用户在其它设备登录，请检查密码是否泄露")
                }
                //收藏资源已存在
                NetCodeRuleGuoTai.CODE_Have_Collection ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "收藏资源已存在")
                }
                "000048" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "验证信息1小时内只能发送2次，请稍后再试")
                }
                "000045" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "验证信息已发送5次，超过今天限制")
                }
                "000046" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "验证码输入错误")
                }
                "100005" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "验证码错误")
                }
                "100004" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "验证码已过期")
                }
                "000001" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "数据格式异常")
                }
                "100008" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "手机号未曾注册")
                }
                "100000" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "手机号码已注册")
                }
                "000012"->{
                    // As in getData, this code and the next show a toast only and call no failure
                    // handler.
                    showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
                }
                "000014"->{
                    showToast("订单不存在")
                }
                "000018" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "订单状态转换异常,请重试")
                }
                else -> {
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, ResponseCodeUtils.getTint(mResponse?.code, mResponse?.message))
                }
            }
            // Always closes the dialog for requests that got past the login check.
            baseRequest.endNetworkRequest()
        }
    }



    /**
     * Chooses the target screen from source_type and passes source_id under each route's key.
     * Types "5" and "11" are sent to observers through goToMusicPlayer instead of a route. Any
     * type not listed here is ignored.
     */
    fun handleData(mCollectionBean:CollectionBean){
        when(mCollectionBean.source_type){
            "5"->{		//音乐
                // The whole bean is posted so the observer can start playback from it.
                goToMusicPlayer.value = mCollectionBean
            }
            "6"->{  	//数字唱片
                // This route, and those for "12", "13" and "14", pass the id under the shared
                // bundle key from ConstantUtils.
                ARouter.getInstance().build("/app/DigitalRecordDetailActivity").withString(ConstantUtils.bundle_key_totemplatelist_withid, mCollectionBean.source_id).navigation()
            }
            "9"->{      //音乐包
                // This route and the one for "10" use their own literal key names, so those target
                // screens must read the same names.
                ARouter.getInstance().build("/app/MusicPackageDetailActivity").withString("musicpackId",mCollectionBean.source_id).navigation()
            }
            "10"->{
                // The id is passed as "serviceId".
                ARouter.getInstance().build("/base/ChenliActivity")
                    .withString("serviceId", mCollectionBean.source_id)
                    .navigation()
            }
            "11"->{
                //跳转到播放器界面
                goToMusicPlayer.value = mCollectionBean
            }
            "12"->{     //单独声音
                // Also uses the shared key; only the destination route differs from "13" and "14".
                ARouter.getInstance().build("/app/AudioDetailActivity")
                    .withString(ConstantUtils.bundle_key_totemplatelist_withid,mCollectionBean.source_id)
                    .navigation()
            }
            "13"->{     //声音演播
                ARouter.getInstance().build("/app/AudioPackageDetailActivity")
                    .withString(ConstantUtils.bundle_key_totemplatelist_withid,mCollectionBean.source_id)
                    .navigation()
            }
            "14"->{
                ARouter.getInstance().build("/base/Classical100MusicActivity")
                    .withString(ConstantUtils.bundle_key_totemplatelist_withid,mCollectionBean.source_id)
                    .navigation()
            }

        }
    }


    /**
     * Removes one collected item on the server, then reloads the list from page 1 so the removed
     * row disappears.
     */
    fun deleteCollection(mCollectionBean:CollectionBean) {
        val baseRequest: SendRequestActionGuoTai<Any> =
            SendRequestActionGuoTai<Any>(true).apply {
                sendRequestApiGuoTai{
                    // A bean with a null id sends an empty string instead of skipping the request.
                    homeRepository.cancleCollection(mCollectionBean.id?:"")
                }
                //网络请求开始
                startNetworkRequest {
                    // The dialog is shown with its default text, unlike the labelled dialogs in
                    // getData and deleteAll.
                    showDialog()
                }
                //网络请求成功
                loadDataSuccess { data, msg ->
                    this@CollectionAudioListViewModel.dataRefresh()
                }
                //网络请求失败
                loadDataFailure { data, code, message ->
                    //异常状态
                }
                //网络请求结束
                endNetworkRequest {
                    // The dialog is closed after both success and failure; failures show nothing
                    // else here.
                    dismissDialog()
                }
            }


        // The same exception handling as the other two requests: the error is reported as a
        // CODE_all failure and the request is ended.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                baseRequest.apply {
                    //不管成功还是失败都要走这里
                    loadFailure(null, "${NetCodeRuleGuoTai.CODE_all}", throwable.message ?: "")
                    endNetworkRequest()
                }
            }
        ) {
            // No cancel request is sent without a stored user id; the login screen opens instead.
            if (baseRequest.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                baseRequest.loadFailure(null, "${NetCodeRuleGuoTai.CODE_no_login}", "未登录")
                baseRequest.endNetworkRequest()
                return@launch
            }
            baseRequest.startNetworkRequest()
            // The response body is not used; only its code decides which handler runs.
            val mResponse: BaseResponseGuotai<Any>? = baseRequest.sendRequestApi() as BaseResponseGuotai<Any>?
            when (mResponse?.code) {
                NetCodeRuleGuoTai.CODE_sucess -> {
                    baseRequest.loadSuccess(mResponse.result, "请求成功")
                }
                NetCodeRuleGuoTai.CODE_no_login -> {
                    // Clears all stored preferences, as in the other two requests.
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "未登录")
                }
                NetCodeRuleGuoTai.CODE_login_pass_time -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "用户在其它设备登录，请检查密码是否泄露")
                }
                NetCodeRuleGuoTai.CODE_login_other -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "用户在其它设备登录，请检查密码是否泄露")
                }
                //收藏资源已存在
                NetCodeRuleGuoTai.CODE_Have_Collection ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "收藏资源已存在")
                }
                "000048" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "验证信息1小时内只能发送2次，请稍后再试")
                }
                "000045" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "验证信息已发送5次，超过今天限制")
                }
                "000046" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "验证码输入错误")
                }
                "100005" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "验证码错误")
                }
                "100004" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "验证码已过期")
                }
                "000001" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "数据格式异常")
                }
                "100008" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "手机号未曾注册")
                }
                "100000" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "手机号码已注册")
                }
                "000012"->{
                    // Toast only, as in getData, so no failure handler runs for this code.
                    showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
                }
                "000014"->{
                    showToast("订单不存在")
                }
                "000018" ->{
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, "订单状态转换异常,请重试")
                }
                else -> {
                    // Unlisted or null codes take their message from ResponseCodeUtils.getTint.
                    baseRequest.loadFailure(mResponse?.result, mResponse?.code, ResponseCodeUtils.getTint(mResponse?.code, mResponse?.message))
                }
            }
            // Ends the request so the dialog is dismissed on every path that got past the login
            // check.
            baseRequest.endNetworkRequest()
        }

    }

}
