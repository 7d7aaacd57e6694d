/*
 * Builds a live-broadcast page from a page's templates plus a paged list of replay search results.
 * getTemplateById runs a coroutine request for the templates of pageid and keeps only supported,
 * non-empty ones as child view models in observableList. After a success or a server-side failure
 * it calls getRebackData, which appends one live-list template item for each replay page. pagenum
 * is shared state: refresh resets it to 0 and reruns the whole chain, load-more increments it and
 * fetches only replays, and empty or failed pages roll it back. itemBinding picks each item's
 * layout from its template type.
 */
package com.garlenia.chncpa.ui.live.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.PageBean
import com.km.kmbaselib.business.bean.SearchResultBean
import com.km.kmbaselib.business.bean.TemplateBean
import com.km.kmbaselib.business.bean.TemplateContentBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.NetCodeRule
import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.ext.toDate
import com.km.kmbaselib.http.BaseResponseOther
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.OnItemBind

//模板-直播
class LiveViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * Id sent to getTemplateById; an unset value is sent as an empty string.
     */
    var pageid = MutableLiveData<String>()
    /**
     * Zero-based replay page index; 0 makes getRebackData finish a refresh, any other value finish
     * a load-more.
     */
    var pagenum: Int = 0

    /**
     * Used only for the template request; getRebackData asks AppInjection for a repository on each
     * call instead.
     */
    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    /**
     * Collects the replay subscriptions so they can be cleared together.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // Clearing here stops pending replay callbacks from touching the list and refresh layout
        // once the view model is gone.
        disposables.clear()
        super.onCleared()
    }

    //observableList状态监听
    val observableList: ObservableArrayList<TemplateItemChildViewModel> = ObservableArrayList()
    /**
     * Unknown template types fall back to the banner_two layout; getTemplateById filters by
     * ConstantUtils.TEMPLATE_SUPPORT first, while the built replay item always uses
     * TEMPLATE_TYPE_LIVE.
     */
    val itemBinding: OnItemBind<TemplateItemChildViewModel> =
        OnItemBind<TemplateItemChildViewModel> { itemBinding, position, item ->

            //判断不同的类型显示不同的模板
            val layoutId: Int = when {
                item.templateBean?.templateType == ConstantUtils.TEMPLATE_TYPE_BANNER -> R.layout.item_template_banner//轮播图
                item.templateBean?.templateType == ConstantUtils.TEMPLATE_TYPE_CLASSICAL -> R.layout.item_template_classical_100//100%经典 活动
                item.templateBean?.templateType == ConstantUtils.TEMPLATE_TYPE_ONE_BIG_TWO_PIC -> R.layout.item_template_onebigtwopicture//2:1图片
                item.templateBean?.templateType == ConstantUtils.TEMPLATE_TYPE_ONE_BIG_THREE_PIC -> R.layout.item_template_onebigthirdpicture//3:1图片
                item.templateBean?.templateType == ConstantUtils.TEMPLATE_TYPE_BANNER_TWO -> R.layout.item_template_banner_two//rbanner矩形无图标题
                item.templateBean?.templateType == ConstantUtils.TEMPLATE_TYPE_SCROLL_SQUARE -> R.layout.item_template_scroll_square//滚动方形
                item.templateBean?.templateType == ConstantUtils.TEMPLATE_TYPE_LEFT_PIC_RIGHT_TEXT -> R.layout.item_template_leftpic_righttext_list//左图右文列表模板
                item.templateBean?.templateType == ConstantUtils.TEMPLATE_TYPE_HOR_SCROLL_AUDIO -> R.layout.item_template_horscroll_audio//横滑音频列表
                item.templateBean?.templateType == ConstantUtils.TEMPLATE_TYPE_LEFT_SMALL_PIC_RIGHT_TEXT -> R.layout.item_template_left_small_pic_right_text_list//左小图右文列表
                item.templateBean?.templateType == ConstantUtils.TEMPLATE_TYPE_ONE_LINE_THREE_PIC -> R.layout.item_template_oneline_threepic_list//一排三图列表
                item.templateBean?.templateType == ConstantUtils.TEMPLATE_TYPE_ONE_LINE_ONE_PIC -> R.layout.item_template_video_list//视频列表
                item.templateBean?.templateType == ConstantUtils.TEMPLATE_TYPE_LIVE -> R.layout.item_template_live_list//直播列表
                else -> R.layout.item_template_banner_two

            }
            itemBinding.set(88, layoutId)
        }

    //刷新
    var onRefresh: BindingCommand<SmartRefreshLayout> =
        BindingCommand(BindingConsumer<SmartRefreshLayout> {
            // Reset before the template request, so the replay callbacks that follow take the
            // refresh branch and never decrement.
            pagenum = 0
            getTemplateById(it)
        })

    //加载更多
    var onLoadMore: BindingCommand<SmartRefreshLayout> =
        BindingCommand(BindingConsumer<SmartRefreshLayout> {
            // Incremented before the request; getRebackData rolls it back on an empty or failed
            // page, e.g. 2 becomes 3, the page is empty, and it returns to 2.
            pagenum++
            getRebackData(it)
        })

    //点击跳转到搜索页面
    var toSearchClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        ARouter.getInstance().build("/app/SearchActivity").navigation()
    })

    //获取数据
    override fun dataRefresh() {
        super.dataRefresh()
        // Dismissed on template failure or network error, or else by the replay onComplete or
        // onError.
        showDialog("刷新中...")
        pagenum = 0
        // Null because no refresh layout is waiting to be finished on this path.
        getTemplateById(null)
    }

    //获取首页数据
    fun getTemplateById(smartRefreshLayout: SmartRefreshLayout?) {
        val sendRequestAction = SendRequestAction<PageBean>(false).apply {
            // Deferred lambda; the coroutine below invokes it.
            sendRequestApi { homeRepository.getTemplateById(this@LiveViewModel.pageid.value ?: "") }
            startNetworkRequest { }
            loadDataSuccess { data, msg ->

                //数据请求成功
                observableList.clear()

                // A template is kept only if its type is supported, fetchCount is above 0 and it
                // has at least one item; a null fetchCount or item list counts as 0 and drops it.
                if (!data?.templates.isNullOrEmpty()) {
                    dataState.value = ConstantUtils.DATA_STATE_SUCCESS

                    for (item in data!!.templates!!) {
                        //判断当前样式是否支持
                        if (ConstantUtils.TEMPLATE_SUPPORT.contains(item.templateType) && (item.fetchCount
                                ?: 0) > 0 && (item.items?.size ?: 0) > 0
                        ) {
                            observableList.add(
                                TemplateItemChildViewModel(
                                    this@LiveViewModel,
                                    item,
                                    null,
                                    isWifi,isSkin = MutableLiveData(true)
                                )
                            )
                        }
                    }
                }
                // Fetches replays after the templates so they appear below them; pagenum is 0 here
                // on every refresh path.
                getRebackData(smartRefreshLayout)
            }
            loadDataFailure { _, _, _ ->
                observableList.clear()
                // A server-side failure still shows replays, on an emptied list.
                getRebackData(smartRefreshLayout)
                dismissDialog()
            }

            // A network error skips the replay fetch and leaves the previous list in place, so the
            // refresh layout is finished directly here.
            loadNetErrorFailure { _, _, _ ->
                dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
                dismissDialog()
                smartRefreshLayout?.finishRefresh()
            }

            endNetworkRequest { }
        }

        // Any exception thrown in the block goes to the network-error callback with code -520,
        // followed by the end callback.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            sendRequestAction.netErrorFailure?.invoke(null, -520, throwable.message ?: "")
            sendRequestAction.endNetworkRequest.invoke()
        }) {
            //需要登录但未登录时跳转登录页
            if (sendRequestAction.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                sendRequestAction.endNetworkRequest.invoke()
                return@launch
            }
            sendRequestAction.startNetworkRequest.invoke()
            val response = sendRequestAction.sendRequestApi.invoke()
            // A null response falls to the else branch and reports failure with null values.
            when (response?.code) {
                NetCodeRule.CODE_sucess -> {
                    sendRequestAction.loadSuccess.invoke(response.result, response?.message ?: "请求成功")
                }
                //登录失效时清空登录信息并重新登录
                NetCodeRule.CODE_no_login, NetCodeRule.CODE_login_pass_time, NetCodeRule.CODE_login_other -> {
                    // Session-expired codes close all activities and clear stored preferences
                    // before opening login, then report failure.
                    AppManager.instance.clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, response?.message)
                }
                else -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, response?.message)
                }
            }
            // Runs after every branch except the early login return, which calls it itself.
            sendRequestAction.endNetworkRequest.invoke()
        }
    }

    //获取回看数据
    fun getRebackData(smartRefreshLayout: SmartRefreshLayout?) {
        // Only pagenum varies between calls; every other argument is a fixed string.
        disposables.add(AppInjection.provideAppDataRepository().playlist_search(
            "",
            pagenum.toString(),
            "10",
            "",
            "直播回放",
            ""
        ).compose(RxSchedulersHelper.io_main())
            .subscribeWith(object : DisposableObserver<BaseResponseOther<List<SearchResultBean>>>() {
                override fun onNext(result: BaseResponseOther<List<SearchResultBean>>) {
                    if (result.isSuccess()) {
                        // Null and empty results are treated alike: on page 0 only the refresh
                        // finishes, and otherwise the page is rolled back and no further load-more
                        // is allowed.
                        if (result.result == null || result.result?.isEmpty() == true) {
                            if (pagenum == 0) {
                                smartRefreshLayout?.finishRefresh()
                                showToast("搜索数据为空")
                            } else {
                                // Rolled back so the counter points at the last page that had
                                // data.
                                pagenum--
                                smartRefreshLayout?.finishLoadMore()
                                smartRefreshLayout?.setNoMoreData(true)//设置上拉加载成功后续不再进行上拉加载
                                showToast("暂无更多数据")
                            }
                        } else {
                            if (pagenum == 0) {
                                // Finishes the refresh as successful.
                                smartRefreshLayout?.finishRefresh(true)
                            } else {
                                smartRefreshLayout?.finishLoadMore(true)
                            }
                            // Maps each search result to a content bean; the three time fields
                            // hold PLAYTIME in milliseconds, or 0 when PLAYTIME is null or toDate
                            // gives null.
                            val migo = ArrayList<TemplateContentBean>()
                            result.result?.forEach {
                                migo.add(
                                    TemplateContentBean(
                                        it.DRETITLE,
                                        it.IMAGELINK,
                                        "",
                                        it.PLAYTIME,
                                        "",
                                        "2",
                                        it.SOURCEDB_ID,
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        it.PLAYTIME?.toDate()?.time ?: 0L,
                                        it.PLAYTIME?.toDate()?.time ?: 0L,
                                        true,
                                        "",
                                        it.PLAYTIME?.toDate()?.time ?: 0L,
                                        ""
                                    )
                                )
                            }

                            // Wraps the page in a template of TEMPLATE_TYPE_LIVE so itemBinding
                            // gives it the live-list layout.
                            val bean = TemplateBean(
                                "",
                                "",
                                0,
                                ConstantUtils.TEMPLATE_TYPE_LIVE,
                                0,
                                "",
                                "",
                                null,
                                null,
                                50,migo,
                                1000
                            )
                            // Each successful page adds its own item instead of merging into the
                            // previous one, so three loaded pages give three live-list items.
                            observableList.add(
                                TemplateItemChildViewModel(
                                    this@LiveViewModel,
                                    bean,
                                    null,
                                    isWifi,isSkin = MutableLiveData(true)
                                )
                            )
                        }
                    } else {
                        // A non-success response rolls back like an empty page, and also stops
                        // further load-more on later pages.
                        if (pagenum == 0) {
                            smartRefreshLayout?.finishRefresh()
                        } else {
                            pagenum--
                            smartRefreshLayout?.finishLoadMore()
                            smartRefreshLayout?.setNoMoreData(true)//设置上拉加载成功后续不再进行上拉加载
                        }
                        showToast("服务器数据异常")
                    }

                    // Recomputed after every response, so no templates and no replays ends in the
                    // empty state.
                    if (observableList.isEmpty()) {
                        dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
                    } else {
                        dataState.value = ConstantUtils.DATA_STATE_SUCCESS
                    }
                }

                // Under RxJava, onComplete does not follow onError, so the dialog is dismissed
                // here too; the page rolls back, but no-more-data is not set, so load-more can be
                // retried.
                override fun onError(e: Throwable) {
                    showToast("服务器异常")
                    dismissDialog()
                    if (observableList.isEmpty()) {
                        dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
                    } else {
                        dataState.value = ConstantUtils.DATA_STATE_SUCCESS
                    }
                    if (pagenum == 0) {
                        smartRefreshLayout?.finishRefresh()
                    } else {
                        pagenum--
                        smartRefreshLayout?.finishLoadMore()
                    }
                    e.printStackTrace()
                }

                // Ends the dialog started by dataRefresh on the success path.
                override fun onComplete() {
                    dismissDialog()
                }
            }))
    }
}
