/*
 * Backs the music store screen. It loads a page's templates and the music package categories,
 * turns them into item view models in observable lists that the binding-collection adapter
 * renders, and handles the search, refresh, close and mini-program commands. getTemplateById and
 * initData each build a SendRequestAction, register its callbacks, then launch a coroutine in
 * viewModelScope that checks login, sends the request, routes the response code to success or
 * failure, and ends the request. A CoroutineExceptionHandler handles thrown network errors. The
 * onRefresh command reruns getTemplateById with the refresh layout, so the refresh indicator stops
 * when that request ends.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.utils.SkinUiUtils
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.MusicPackageCategoryBean
import com.km.kmbaselib.business.bean.PageBean
import com.km.kmbaselib.business.bean.RecommendHeadBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.NetCodeRule
import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Holds its list state across requests. getTemplateById clears its seven lists and rebuilds them
 * on each call, while initData only appends to the grid. Each section entry in observableList1,
 * observableList2 and observableList3 wraps one of the shared child lists below, not a copy of it.
 */
class MusicStoreViewModel(application: Application) :
    KmBaseViewModel(application) {

    var keyboardShow = MutableLiveData<Boolean>()

    //根据请求的数据去更新 observableList1
    val observableList1 = ObservableArrayList<MusicStoreItemViewModel>()

    //根据请求的数据去更新 observableList2
    val observableList2 = ObservableArrayList<MusicStoreItemViewModel>()

    //根据请求的数据去更新 observableList3
    val observableList3 = ObservableArrayList<MusicStoreItemViewModel>()

    /**
     * Child items of the "名家推荐" template. The single section entry that getTemplateById adds to
     * observableList1 wraps this list.
     */
    val observableListSalePromotion = ObservableArrayList<MusicPackageStyleFristItemViewModel>()

    /**
     * Child items of the "热卖推荐" template. The section entry added to observableList2 wraps this
     * list.
     */
    val observableListRecommend = ObservableArrayList<MusicPackageStyleFristItemViewModel>()

    /**
     * Child items of the "最新上架" template. The section entry added to observableList3 wraps this
     * list.
     */
    val observableListNewList = ObservableArrayList<MusicPackageStyleFristItemViewModel>()

    /**
     * Used by all three child lists, so every item in them renders with
     * item_musicstroe_content_style_frist. The first argument is the binding variable id handed to
     * the library.
     */
    val itemBindingCommon =
        ItemBinding.of<MusicPackageStyleFristItemViewModel>(51, R.layout.item_musicstroe_content_style_frist)


    /**
     * Category grid. Only initData fills it, with two fixed entries followed by one entry per
     * category returned.
     */
    val observableListGrid =
        ObservableArrayList<MusicPackageClassItemViewModel>()


    val itemBindingGrid =
        ItemBinding.of<MusicPackageClassItemViewModel>(41, R.layout.item_music_package)


    /**
     * Layout for the section entries in observableList1, observableList2 and observableList3.
     */
    val itemBinding = ItemBinding.of<MusicStoreItemViewModel>(41, R.layout.item_musicstroe)

    /**
     * Created on first use, that is, when the first request lambda runs.
     */
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    //根据请求的数据去更新 observableListbanner
    val observableListbanner = ObservableArrayList<TemplateItemChildViewModel>()

    /**
     * Page id for the template request. It is read when the request lambda runs, and null is sent
     * as an empty string.
     */
    var pageid = MutableLiveData<String>()
    /**
     * Raw input text written by keyTextChanged. toSearchClick trims it before checking and sending
     * it.
     */
    var keyword = MutableLiveData<String>()

    /**
     * Written only on a successful getRecommendHead, so a failed request leaves the previous
     * banners in place.
     */
    var bannerData = MutableLiveData<ArrayList<RecommendHeadBean>>()

    /**
     * Picks the layout for each banner-list item when it is bound, based on templateType. A null
     * templateBean or a type not listed here falls through to item_template_banner_two.
     */
    val itemBindingbanner =
        OnItemBind<TemplateItemChildViewModel> { itemBinding, position, item ->
            itemBinding.set(
                88,
                when (item.templateBean?.templateType) {
                    ConstantUtils.TEMPLATE_TYPE_BANNER -> R.layout.item_template_banner
                    ConstantUtils.TEMPLATE_TYPE_CLASSICAL -> R.layout.item_template_classical_100
                    ConstantUtils.TEMPLATE_TYPE_ONE_BIG_TWO_PIC -> R.layout.item_template_onebigtwopicture
                    ConstantUtils.TEMPLATE_TYPE_ONE_BIG_THREE_PIC -> R.layout.item_template_onebigthirdpicture
                    ConstantUtils.TEMPLATE_TYPE_BANNER_TWO -> R.layout.item_template_banner_two
                    ConstantUtils.TEMPLATE_TYPE_SCROLL_SQUARE -> R.layout.item_template_scroll_square
                    ConstantUtils.TEMPLATE_TYPE_LEFT_PIC_RIGHT_TEXT -> R.layout.item_template_leftpic_righttext_list
                    ConstantUtils.TEMPLATE_TYPE_HOR_SCROLL_AUDIO -> R.layout.item_template_horscroll_audio
                    ConstantUtils.TEMPLATE_TYPE_LEFT_SMALL_PIC_RIGHT_TEXT -> R.layout.item_template_left_small_pic_right_text_list
                    ConstantUtils.TEMPLATE_TYPE_ONE_LINE_THREE_PIC -> R.layout.item_template_oneline_threepic_list
                    ConstantUtils.TEMPLATE_TYPE_ONE_LINE_ONE_PIC -> R.layout.item_template_video_list
                    ConstantUtils.TEMPLATE_TYPE_LIVE -> R.layout.item_template_live_list
                    else -> R.layout.item_template_banner_two
                }
            )
        }

    /**
     * 模板数据获取
     */
    fun getTemplateById(mSmartRefreshLayout: SmartRefreshLayout?) {

        // All callbacks are registered on this action before the coroutine below is launched, and
        // that coroutine invokes the action's members in a fixed order: login check, start, send,
        // success or failure, end.
        val networkAction: SendRequestAction<PageBean> =
            SendRequestAction<PageBean>(false)
        // Runs only when the launched coroutine throws, for example when the repository call fails
        // to connect.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            MyLogger.e("异常处理", "Caught" + throwable)
            // The three network exception types report -1 through loadFailure and -520 through
            // netErrorFailure, but only if netErrorFailure is set. Any other throwable reports
            // "服务器异常" through loadFailure alone. Every branch calls endNetworkRequest itself,
            // because the end call at the bottom of the coroutine is skipped once the request
            // throws.
            val netErrorCode = -520
            val exceptionCode = -1
            when (throwable) {
                is UnknownHostException -> {
                    networkAction.loadFailure.invoke(null, exceptionCode, "网络异常")
                    networkAction.netErrorFailure?.invoke(
                        null,
                        netErrorCode,
                        "网络异常"
                    )
                    networkAction.endNetworkRequest.invoke()
                }
                is ConnectException -> {
                    networkAction.loadFailure.invoke(null, exceptionCode, "网络连接异常")
                    networkAction.netErrorFailure?.invoke(
                        null,
                        netErrorCode,
                        "网络连接异常"
                    )
                    networkAction.endNetworkRequest.invoke()
                }
                is SocketTimeoutException -> {
                    networkAction.loadFailure.invoke(null, exceptionCode, "连接超时")
                    networkAction.netErrorFailure?.invoke(
                        null,
                        netErrorCode,
                        "连接超时"
                    )
                    networkAction.endNetworkRequest.invoke()
                }
                else -> {
                    networkAction.loadFailure.invoke(null, exceptionCode, "服务器异常")
                    networkAction.endNetworkRequest.invoke()
                }
            }
        }
        // Configuration comes before the launch. viewModelScope dispatches on the main immediate
        // dispatcher, so the coroutine can begin running before launch returns and must find its
        // callbacks already set.
        networkAction.apply {
            //请求
            sendRequestApi {

                // Because this is a lambda, pageid is read when the request is sent, not when
                // getTemplateById is called.
                homeRepository.getTemplateById(
                    pageid.value ?: ""
                )
            }
            //等待框
            startNetworkRequest {
                // Paired with dismissDialog in endNetworkRequest, which every completion path
                // invokes.
                showDialog()
            }
            //成功逻辑处理
            loadDataSuccess { item, displayMsg ->
                observableListbanner.clear()
                // All seven lists are cleared before any are refilled, so a refresh replaces the
                // content instead of appending to it. The child lists must be cleared too, since
                // the new section entries wrap these same list objects. Without this, a second
                // refresh would show every item twice.
                observableListSalePromotion.clear()
                observableList1.clear()
                observableListRecommend.clear()
                observableList2.clear()
                observableListNewList.clear()
                observableList3.clear()
                // A null or empty template list shows a toast instead. The lists stay cleared, so
                // the screen empties.
                if (!item?.templates.isNullOrEmpty()) {
                    item?.templates?.forEach { bean ->
                        //只添加能够识别的模板类型
                        if(ConstantUtils.TEMPLATE_SUPPORT.contains(bean.templateType)) {
                            // A supported template is kept only if fetchCount is above zero (null
                            // counts as 0) and it has items. For example, fetchCount 3 with five
                            // items is kept, but fetchCount null with five items is skipped.
                            if ((bean.fetchCount ?: 0) > 0 && !bean.items.isNullOrEmpty()) {
                                // Titles are matched as exact strings. Each of the three known
                                // titles fills its own child list and adds one section entry; any
                                // other title becomes a banner entry.
                                when (bean.title) {
                                    "热卖推荐" -> {
                                        // The inner item shadows the success parameter of the same
                                        // name. If two templates share this title, both fill the
                                        // same child list, and two section entries end up pointing
                                        // at it.
                                        bean.items?.forEach { item ->
                                            observableListRecommend.add(
                                                MusicPackageStyleFristItemViewModel(
                                                    this@MusicStoreViewModel, item, item.title, item.img1,
                                                    "￥${item.price}"
                                                )
                                            )
                                        }
                                        // Adds the section entry after its child list is filled.
                                        // The entry holds the list itself, so the order would not
                                        // change what it shows.
                                        observableList2.add(
                                            MusicStoreItemViewModel(
                                                this@MusicStoreViewModel,
                                                "热卖推荐",
                                                observableListRecommend,
                                                itemBindingCommon
                                            )
                                        )
                                    }
                                    "最新上架" -> {
                                        bean.items?.forEach { item ->
                                            observableListNewList.add(
                                                MusicPackageStyleFristItemViewModel(
                                                    this@MusicStoreViewModel, item, item.title, item.img1,
                                                    "￥${item.price}"
                                                )
                                            )
                                        }
                                        observableList3.add(
                                            MusicStoreItemViewModel(
                                                this@MusicStoreViewModel,
                                                "最新上架",
                                                observableListNewList,
                                                itemBindingCommon
                                            )
                                        )
                                    }

                                    "名家推荐" -> {
                                        bean.items?.forEach { item ->
                                            observableListSalePromotion.add(
                                                MusicPackageStyleFristItemViewModel(
                                                    this@MusicStoreViewModel, item, item.title, item.img1,
                                                    "￥${item.price}"
                                                )
                                            )
                                        }
                                        observableList1.add(
                                            MusicStoreItemViewModel(
                                                this@MusicStoreViewModel,
                                                "名家推荐",
                                                observableListSalePromotion,
                                                itemBindingCommon
                                            )
                                        )

                                    }
                                    else -> {
                                        // Every other supported title becomes a banner-list entry
                                        // laid out by itemBindingbanner. isWifi is read once,
                                        // when the entry is built.
                                        observableListbanner.add(
                                            TemplateItemChildViewModel(
                                                this@MusicStoreViewModel,
                                                templateBean = bean,
                                                null,
                                                isWifi
                                            )
                                        )
                                    }
                                }


                            }
                        }
                    }
                } else {
                    // Reached when templates is null or empty; neither case reports a failure.
                    showToast("数据为空")
                }

            }
            // A failure changes no list. The previous content remains, and only endNetworkRequest
            // closes the loading UI.
            loadDataFailure { result, code, msg: String? ->

            }
            // mSmartRefreshLayout is null when the call does not come from a pull-to-refresh, and
            // then only the dialog is dismissed.
            endNetworkRequest {
                mSmartRefreshLayout?.finishRefresh()
                dismissDialog()
            }
            viewModelScope.launch(exceptionHandler) {
                // When isNeedLogin is set and no user uuid is stored, the request is never sent.
                // The user is sent to the login screen, a CODE_no_login failure is reported, and
                // the request is ended before returning.
                if (isNeedLogin && TextUtils.isEmpty(
                        SPUtils.getString(ConstantUtils.SP_USER_UUID)
                    )
                ) {
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                    endNetworkRequest.invoke()
                    return@launch
                }
                startNetworkRequest.invoke()
                // If sendRequestApi is unset, response is null, and execution falls through to the
                // generic failure branch.
                val response: BaseResponse<PageBean>? = sendRequestApi?.invoke()
                val checkCode0 = false
                // Since checkCode0 is false, isSuccess is always false here, and success is
                // decided only by the NetCodeRule.CODE_sucess comparison below.
                var isSuccess: Boolean = checkCode0 && response != null && response.code == 0
                var successMsg: String = "请求成功"
                if (isSuccess) { //对正确的处理
                    loadSuccess.invoke(response!!.result, response?.message ?: successMsg)
                } else if (response?.code == NetCodeRule.CODE_sucess) { //特殊定制的code码逻辑处理
                    // response cannot be null here, because a null response makes the comparison
                    // above false.
                    loadSuccess.invoke(response!!.result, response?.message ?: successMsg)
                } else {
                    //对一些错误情况的处理
                    when {
                        // The three login codes are handled identically: close all activities,
                        // clear stored preferences, open the login screen, then report the failure
                        // with the server's result, code and message.
                        response?.code == NetCodeRule.CODE_no_login -> {
                            AppManager.getInstance().clearActivity()
                            SPUtils.clear()

                            ARouter.getInstance().build("/base/LoginSmsActivity")
                                .navigation()
                            loadFailure.invoke(response?.result, response?.code, response?.message)
                        }
                        response?.code == NetCodeRule.CODE_login_pass_time -> {
                            AppManager.getInstance().clearActivity()
                            SPUtils.clear()

                            ARouter.getInstance().build("/base/LoginSmsActivity")
                                .navigation()
                            loadFailure.invoke(response?.result, response?.code, response?.message)
                        }
                        response?.code == NetCodeRule.CODE_login_other -> {
                            AppManager.getInstance().clearActivity()
                            SPUtils.clear()

                            ARouter.getInstance().build("/base/LoginSmsActivity")
                                .navigation()
                            loadFailure.invoke(response?.result, response?.code, response?.message)
                        }
                        else -> {
                            // Covers every other code and the null-response case. For example, a
                            // null response reports loadFailure(null, null, null).
                            loadFailure.invoke(response?.result, response?.code, response?.message)
                        }
                    }
                }
                //结束等待框
                endNetworkRequest.invoke()
            }
        }
    }

    /**
     * 头部轮播图
     */
    fun getRecommendHead() {
        // Uses the shared request helper instead of a hand-built action. Only the success callback
        // does anything, so start, failure and end leave the UI unchanged.
        viewModelScope.callForApiRequestGuoTai<ArrayList<RecommendHeadBean>>(false) {
            sendRequestApiGuoTai { homeRepository.recommendHead() }
            startNetworkRequest { }
            // Passes the list straight through. A null payload is stored as null.
            loadDataSuccess { data, _ -> bannerData.value = data }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest { }
        }
    }

    /** 初始化数据
     *
     */
    fun initData() {
        // Follows the same action, handler and coroutine flow as getTemplateById, but for the
        // category list, and without a refresh layout to finish.
        val networkAction: SendRequestAction<ArrayList<MusicPackageCategoryBean>> =
            SendRequestAction<ArrayList<MusicPackageCategoryBean>>(false)
        //创建异常捕捉
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            MyLogger.e("异常处理", "Caught" + throwable)
            val netErrorCode = -520
            val exceptionCode = -1
            when (throwable) {
                is UnknownHostException -> {
                    networkAction.loadFailure.invoke(null, exceptionCode, "网络异常")
                    networkAction.netErrorFailure?.invoke(
                        null,
                        netErrorCode,
                        "网络异常"
                    )
                    networkAction.endNetworkRequest.invoke()
                }
                is ConnectException -> {
                    networkAction.loadFailure.invoke(null, exceptionCode, "网络连接异常")
                    networkAction.netErrorFailure?.invoke(
                        null,
                        netErrorCode,
                        "网络连接异常"
                    )
                    networkAction.endNetworkRequest.invoke()
                }
                is SocketTimeoutException -> {
                    networkAction.loadFailure.invoke(null, exceptionCode, "连接超时")
                    networkAction.netErrorFailure?.invoke(
                        null,
                        netErrorCode,
                        "连接超时"
                    )
                    networkAction.endNetworkRequest.invoke()
                }
                else -> {
                    networkAction.loadFailure.invoke(null, exceptionCode, "服务器异常")
                    networkAction.endNetworkRequest.invoke()
                }
            }
        }
        networkAction.apply {

            sendRequestApi {

                homeRepository.getMusicPackageCategoryList()
            }

            startNetworkRequest {
                showDialog()
            }
            // Entries are added only for a non-empty list, and the grid is not cleared first. Each
            // successful call therefore appends another full set, including the two fixed entries.
            loadDataSuccess{item,t->
                if (!item.isNullOrEmpty()) {
                    // The two fixed entries, "全部" and "私人定律", always come first. Both have an
                    // empty category id and use icon indices 0 and 1.
                    observableListGrid.add(
                        MusicPackageClassItemViewModel(
                            this@MusicStoreViewModel, 1, "", "全部", SkinUiUtils.getIcClassImg(
                                0
                            )
                        )
                    )
                    observableListGrid.add(
                        MusicPackageClassItemViewModel(
                            this@MusicStoreViewModel, 1, "", "私人定律", SkinUiUtils.getIcClassImg(
                                1
                            )
                        )
                    )
                    // Each category keeps its server id and name, and its name picks the icon
                    // index. For example, a response of "声乐" and an unlisted name yields four
                    // entries with icons 0, 1, 5 and 10.
                    item?.forEach { bean ->
                        when (bean.musicPackageCategoryName) {
                            "声乐" -> {
                                observableListGrid.add(
                                    MusicPackageClassItemViewModel(
                                        this@MusicStoreViewModel,
                                        1,
                                        bean.musicPackageCategoryId,
                                        bean.musicPackageCategoryName,
                                        SkinUiUtils.getIcClassImg(5)
                                    )
                                )
                            }
                            "琴弦" -> {
                                observableListGrid.add(
                                    MusicPackageClassItemViewModel(
                                        this@MusicStoreViewModel,
                                        1,
                                        bean.musicPackageCategoryId,
                                        bean.musicPackageCategoryName,
                                        SkinUiUtils.getIcClassImg(4)
                                    )
                                )
                            }

                            "中国" -> {
                                observableListGrid.add(
                                    MusicPackageClassItemViewModel(
                                        this@MusicStoreViewModel,
                                        1,
                                        bean.musicPackageCategoryId,
                                        bean.musicPackageCategoryName,
                                        SkinUiUtils.getIcClassImg(2)
                                    )
                                )
                            }

                            "名家" -> {
                                observableListGrid.add(
                                    MusicPackageClassItemViewModel(
                                        this@MusicStoreViewModel,
                                        1,
                                        bean.musicPackageCategoryId,
                                        bean.musicPackageCategoryName,
                                        SkinUiUtils.getIcClassImg(3)
                                    )
                                )
                            }
                            "交响" -> {
                                observableListGrid.add(
                                    MusicPackageClassItemViewModel(
                                        this@MusicStoreViewModel,
                                        1,
                                        bean.musicPackageCategoryId,
                                        bean.musicPackageCategoryName,
                                        SkinUiUtils.getIcClassImg(6)
                                    )
                                )
                            }
                            "生活" -> {
                                observableListGrid.add(
                                    MusicPackageClassItemViewModel(
                                        this@MusicStoreViewModel,
                                        1,
                                        bean.musicPackageCategoryId,
                                        bean.musicPackageCategoryName,
                                        SkinUiUtils.getIcClassImg(7)
                                    )
                                )
                            }
                            "儿童" -> {
                                observableListGrid.add(
                                    MusicPackageClassItemViewModel(
                                        this@MusicStoreViewModel,
                                        1,
                                        bean.musicPackageCategoryId,
                                        bean.musicPackageCategoryName,
                                        SkinUiUtils.getIcClassImg(8)
                                    )
                                )
                            }
                            "风景" -> {
                                observableListGrid.add(
                                    MusicPackageClassItemViewModel(
                                        this@MusicStoreViewModel,
                                        1,
                                        bean.musicPackageCategoryId,
                                        bean.musicPackageCategoryName,
                                        SkinUiUtils.getIcClassImg(9)
                                    )
                                )
                            }
                            else -> {
                                // Any category name not matched above gets icon index 10.
                                observableListGrid.add(
                                    MusicPackageClassItemViewModel(
                                        this@MusicStoreViewModel,
                                        1,
                                        bean.musicPackageCategoryId,
                                        bean.musicPackageCategoryName,
                                        SkinUiUtils.getIcClassImg(10)
                                    )
                                )
                            }
                        }

                    }
                }
            }
            // A failure leaves the grid as it was, and only the dialog is dismissed.
            loadDataFailure { result, code, msg: String? ->

            }
            // Unlike getTemplateById, there is no refresh layout to stop here.
            endNetworkRequest { dismissDialog() }
            viewModelScope.launch(exceptionHandler) {
                //需要登录但本地没有登录信息
                if (isNeedLogin && TextUtils.isEmpty(
                        SPUtils.getString(ConstantUtils.SP_USER_UUID)
                    )
                ) {
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                    endNetworkRequest.invoke()
                    return@launch
                }
                //发送请求前执行操作
                startNetworkRequest.invoke()
                //发送请求
                val response: BaseResponse<ArrayList<MusicPackageCategoryBean>>? =
                    sendRequestApi?.invoke()
                // As in getTemplateById, isSuccess is always false, so only the
                // NetCodeRule.CODE_sucess comparison routes to success.
                val checkCode0 = false
                var isSuccess: Boolean = checkCode0 && response != null && response.code == 0
                var successMsg: String = "请求成功"
                if (isSuccess) { //对正确的处理
                    loadSuccess.invoke(response!!.result, response?.message ?: successMsg)
                } else if (response?.code == NetCodeRule.CODE_sucess) { //特殊定制的code码逻辑处理
                    loadSuccess.invoke(response!!.result, response?.message ?: successMsg)
                } else {
                    //对一些错误情况的处理
                    when {
                        // Same logout handling as in getTemplateById for the three login-related
                        // codes.
                        response?.code == NetCodeRule.CODE_no_login -> {
                            AppManager.getInstance().clearActivity()
                            SPUtils.clear()

                            ARouter.getInstance().build("/base/LoginSmsActivity")
                                .navigation()
                            loadFailure.invoke(response?.result, response?.code, response?.message)
                        }
                        response?.code == NetCodeRule.CODE_login_pass_time -> {
                            AppManager.getInstance().clearActivity()
                            SPUtils.clear()

                            ARouter.getInstance().build("/base/LoginSmsActivity")
                                .navigation()
                            loadFailure.invoke(response?.result, response?.code, response?.message)
                        }
                        response?.code == NetCodeRule.CODE_login_other -> {
                            AppManager.getInstance().clearActivity()
                            SPUtils.clear()

                            ARouter.getInstance().build("/base/LoginSmsActivity")
                                .navigation()
                            loadFailure.invoke(response?.result, response?.code, response?.message)
                        }
                        else -> {
                            loadFailure.invoke(response?.result, response?.code, response?.message)
                        }
                    }
                }
                //结束等待框
                endNetworkRequest?.invoke()
            }
        }
    }


    /**
     * 关闭
     */
    var finishClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // Closes the screen via the base view model.
        finish()
    })

    /**
     * Does the same as finishClick.
     */
    var listExchangeClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        finish()
    })

    /**
     * 跳转搜索
     */
    var toSearchClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // The check uses the trimmed text. For example, "   " or null shows the toast, while "
        // abc " continues and sends "abc".
        if (TextUtils.isEmpty(keyword.value?.trim())) {
            showToast("请先输入您要搜索的曲目")
            return@BindingAction
        }
        // Sends the trimmed keyword to the search screen under the key "keyword".
        ARouter.getInstance().build("/base/SearchMusicStoreActivity")
            .withString("keyword", keyword.value?.trim()).navigation()
    })

    /**
     * 输入框文字变化
     */
    var keyTextChanged: BindingCommand<String> = BindingCommand(BindingConsumer {
        // Stores the text untrimmed. Trimming happens only when a search is started.
        keyword.value = it
    })

    /**
     * 刷新
     */
    var onRefresh: BindingCommand<SmartRefreshLayout> = BindingCommand(BindingConsumer {
        // Passes the refresh layout so that endNetworkRequest can call finishRefresh when this
        // request completes or fails.
        getTemplateById(it)
    })

    /**
     * Opens a mini program through the WeChat SDK. The API is created from the application context
     * with ConstantUtils.WEIXIN_APPID, and a release-type launch request is built and sent.
     */
    fun gotoPrivate() {
        var api: IWXAPI = WXAPIFactory.createWXAPI(
            BaseApplication.baseApplication,
            ConstantUtils.WEIXIN_APPID
        )
        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_placeholder" // 填小程序原始id
        req.path = ""                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
        // Hands the request to the SDK. Its result is not read here.
        api.sendReq(req)
    }
}
