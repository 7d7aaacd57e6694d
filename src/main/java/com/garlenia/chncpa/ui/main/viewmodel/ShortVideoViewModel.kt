/*
 * Backs a short-video list screen. It fetches pages of search results filtered by topic, type and
 * time, and wraps each result in a VideoClassItemViewModel held in observableList. It also
 * switches the grid between one and two items per row. Filter commands, pull-to-refresh, load-more
 * and dataRefresh all set pagenum and then call getData, where page 0 replaces the list and a
 * higher page appends to it. Requests are held in disposables and tagged with generation, so
 * replies to superseded first-page loads are ignored.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager

import com.garlenia.chncpa.R
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.SearchResultBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseResponseOther
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.lang.ref.WeakReference

import me.tatarka.bindingcollectionadapter2.OnItemBind

class ShortVideoViewModel(application: Application) : KmBaseViewModel(application) {

    //当前页数
    var pagenum: Int = 0
    //条目列表
    val observableList = ObservableArrayList<VideoClassItemViewModel>()
    //条目要显示的模板
    var typeItem: MutableLiveData<Int> = MutableLiveData(2)
    //当前分类
    var topic:String = ""
    //素材类型
    var type:String = ""
    //时间
    var time:String = ""
    //进行中的请求
    private val disposables = CompositeDisposable()
    //第一页请求的序号，旧筛选条件的回复据此忽略
    private var generation = 0
    /**
     * Layout last used for load-more, held weakly so the view is not kept alive; a later
     * first-page load clears its no-more-data state.
     */
    private var loadMoreLayout: WeakReference<SmartRefreshLayout>? = null

    //布局管理器
    var layoutManager: GridLayoutManager = GridLayoutManager(BaseApplication.baseApplication, 2)

    init {
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The grid has two columns, so a typeItem of 2 (or null) makes each item span the full
            // row, and 1 puts two items per row.
            override fun getSpanSize(position: Int) = typeItem.value ?: 2
        }
    }

    //视频模板（41 为布局中绑定的变量 id）
    val itemBinding: OnItemBind<VideoClassItemViewModel> = OnItemBind { itemBinding, _, _ ->
        itemBinding.set(41,
            if (typeItem.value == 1) { //样式二
                // A typeItem of 1 (two per row) uses the style-two layout; 2 or null uses style
                // one.
                R.layout.item_template_video_class_style_two_skin
            } else { //样式一
                R.layout.item_template_video_class_style_one_skin
            })
    }


    //仓库
    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending requests so no reply touches the list or shows a toast after the
        // ViewModel is gone.
        disposables.clear()
    }

    //更换条目样式
    fun changeItemStyle() {
        // Toggles between 1 and 2; null counts as 2, so the first toggle gives 1.
        typeItem.value = if (typeItem.value == null || typeItem.value != 1) {
            1
        } else {
            2
        }
        // Removing and re-adding the same items makes the adapter rebind every row, picking up the
        // new layout and span size.
        val items = observableList.clone()
        observableList.clear()
        observableList.addAll(items as ObservableArrayList<VideoClassItemViewModel>)
    }

    override fun dataRefresh() {
        super.dataRefresh()
        showDialog("刷新中...")
        // Page 0 with a null layout, so there is no animation to finish; onComplete or onError
        // dismisses the dialog.
        pagenum = 0
        getData(null)
    }

    /**
     * Until the first getData call, filter commands only store their value, so the initial
     * selection does not start an extra request.
     */
    var isFristLoadData = true
    var topicChanged:BindingCommand<Int> = BindingCommand(object :BindingConsumer<Int>{
        override fun call(t: Int) {
            // Maps the checked radio button id to a topic; the first button clears it, and an
            // unknown id leaves topic unchanged.
            when(t){
                R.id.mRadioButton_class11 -> topic = ""
                R.id.mRadioButton_class12 -> topic = "歌剧幕后"
                R.id.mRadioButton_class13 -> topic = "音乐会幕后"
                R.id.mRadioButton_class14 -> topic = "舞剧幕后"
                R.id.mRadioButton_class15 -> topic = "戏剧戏曲幕后"
                R.id.mRadioButton_class16 -> topic = "其他"
            }
            //加载数据
            if(!isFristLoadData){pagenum =0
                showDialog()
                getData(null)
            }
        }

    })


    var limitChanged:BindingCommand<String> = BindingCommand(object :BindingConsumer<String>{
        override fun call(t: String) {
           // The label 全部 becomes an empty time filter; every other label, 其他 included, is sent as
           // it is.
           time = if(t == "全部"){
                ""
            }else if(t == "其他"){
                 "其他"
            }else{
                t
            }
            //加载数据
            if(!isFristLoadData){pagenum =0
                showDialog()
                getData(null)
            }

        }

    })

    //下拉刷新
    var onRefresh:BindingCommand<SmartRefreshLayout> = BindingCommand(object :BindingConsumer<SmartRefreshLayout>{
        override fun call(t: SmartRefreshLayout) {
            // Restarts at page 0 without the dialog; the layout's own header shows progress.
            pagenum = 0
            getData(t)
        }

    })

    //上拉加载更多
    var onLoadMore:BindingCommand<SmartRefreshLayout> = BindingCommand(object :BindingConsumer<SmartRefreshLayout>{
        override fun call(t: SmartRefreshLayout) {
            // Advanced before the request. Empty, failed or errored replies step it back, so the
            // next load-more retries the same page.
            pagenum += 1
            loadMoreLayout = WeakReference(t)
            getData(t)
        }

    })



    /**
     * Loads page pagenum. refreshLayout is the one whose refresh or load-more animation is
     * finished when the reply arrives, and null means there is none.
     */
    fun getData(refreshLayout: SmartRefreshLayout?) {
        isFristLoadData = false
        // page and gen are captured now because pagenum and generation may change before the
        // reply. For example, topic A is chosen (generation 1), then topic B (generation 2) before
        // A answers, so A's reply sees 1 != 2 and only stops its animation.
        val page = pagenum
        // Load-more pages keep the current generation, so they are dropped too once a filter
        // change restarts the list.
        val gen = if (page == 0) ++generation else generation
        // Re-enables load-more on the layout that last reached the end, since a fresh list may
        // have more pages.
        if (page == 0) loadMoreLayout?.get()?.setNoMoreData(false)
        // Asks for 10 results per page with the current type, topic and time filters.
        AppInjection.provideAppDataRepository().playlist_search("排练现场",pagenum.toString(),
                "10",type,topic,time)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(object : DisposableObserver<BaseResponseOther<List<SearchResultBean>>>() {
                    override fun onNext(t: BaseResponseOther<List<SearchResultBean>>) {
                        // For a stale reply, only the animation is stopped; onComplete still
                        // dismisses the dialog.
                        if (gen != generation) {
                            if (page == 0) refreshLayout?.finishRefresh() else refreshLayout?.finishLoadMore()
                            return
                        }
                        if (t.isSuccess()){
                            // A null or empty result counts as no data.
                            if(t.result!=null && (t.result?.size !=0)){
                                if (pagenum == 0) refreshLayout?.finishRefresh(true) else refreshLayout?.finishLoadMore(true)
                                //清空数据
                                if (pagenum == 0) {
                                    // When pagenum is 0 the new page replaces the list; otherwise
                                    // it is appended.
                                    observableList.clear()
                                }
                                //赋值
                                t.result!!.map {
                                    observableList.add(
                                        VideoClassItemViewModel(this@ShortVideoViewModel,"精彩瞬间",it,it.DRETITLE,it.IMAGELINK2,it.PLAYTIME,"",)
                                    )
                                }
                                //初始化状态
                                netIsError.value = false
                                dataIsEmpty.value = observableList.isEmpty()
                                // Returns early because the state flags are already set.
                                return
                            }else{
                                if (pagenum == 0) {
                                    refreshLayout?.finishRefresh()
                                    observableList.clear()
                                    showToast("搜索数据为空")
                                } else {
                                    // Load-more found nothing, so pagenum is stepped back and the
                                    // layout is marked as having no more data.
                                    pagenum--
                                    refreshLayout?.finishLoadMore()
                                    refreshLayout?.setNoMoreData(true)
                                    showToast("暂无更多数据")
                                }
                            }
                        }else{
                            if (pagenum == 0){
                                observableList.clear()
                                refreshLayout?.finishRefresh()

                            }else{
                                pagenum--
                                refreshLayout?.finishLoadMore()
                                refreshLayout?.setNoMoreData(true)
                            }
                            showToast("服务器数据异常")
                        }
                        // Reached after empty or failed replies, where a cleared first page makes
                        // dataIsEmpty true.
                        netIsError.value = false
                        dataIsEmpty.value = observableList.isEmpty()
                    }

                    override fun onError(e: Throwable) {
                        // Removed on both terminal paths, so disposables holds only requests that
                        // are still running.
                        disposables.remove(this)
                        if (gen != generation) {
                            if (page == 0) refreshLayout?.finishRefresh() else refreshLayout?.finishLoadMore()
                            return
                        }
                        // Each exception type gets its own toast, and every branch sets
                        // netIsError.
                        if (e is UnknownHostException) {
                            showToast("网络异常")
                            netIsError.value = true
                        } else if (e is ConnectException) {
                            showToast("网络连接异常")
                            netIsError.value = true
                        } else if (e is SocketTimeoutException) {
                            showToast("连接超时")
                            netIsError.value = true
                        } else {
                            showToast("服务器异常")
                            netIsError.value = true
                        }
                        // Dismissed here because onComplete does not run after onError.
                        dismissDialog()
                        if (pagenum == 0) {
                            refreshLayout?.finishRefresh()
                        } else {
                            pagenum--
                            refreshLayout?.finishLoadMore()
                        }
                        e.printStackTrace()
                    }

                    override fun onComplete() {
                        disposables.remove(this)
                        dismissDialog()
                    }
                }).also { disposables.add(it) }
    }


}
