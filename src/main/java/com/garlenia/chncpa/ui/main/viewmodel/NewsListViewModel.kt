/*
 * Loads a paged news list for one page id and hands each outcome to the base view model on the UI
 * side. getData fills the URL template's ID and NUM placeholders from pageId and numPage, fetches
 * the body through the app repository on the IO scheduler and parses it with Gson into
 * NewsDataBean before switching to the UI. dataRefresh and pull-to-refresh reset numPage to 1,
 * while load-more advances it first. pageId must be set before fetching, or ID is replaced by an
 * empty string.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.garlenia.chncpa.BR
import com.garlenia.chncpa.R
import com.google.gson.Gson
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.NewsDataBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.observers.DisposableObserver
import me.tatarka.bindingcollectionadapter2.ItemBinding
import okhttp3.ResponseBody

class NewsListViewModel(application: Application) : KmBaseViewModel(application) {

    val observableList: ObservableArrayList<NewsListItemViewModel> = ObservableArrayList()
    val itemBinding = ItemBinding.of<NewsListItemViewModel>(BR.mItemViewModel, R.layout.item_news_list)
    /**
     * Page number sent in the URL, starting at 1.
     */
    var numPage = 1

    override fun dataRefresh() {
        super.dataRefresh()
        numPage = 1
        // Passes null because this reload has no refresh layout to report back to.
        getData(null)
    }
    var pageId: MutableLiveData<String> = MutableLiveData<String>()
    //下拉刷新
    var onRefresh: BindingCommand<SmartRefreshLayout> = BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(value: SmartRefreshLayout) {
            numPage = 1
            // The layout is passed through so the result actions receive the widget that triggered
            // the request.
            getData(value)
        }
    })

    //上拉加载更多
    var onLoadMore: BindingCommand<SmartRefreshLayout> = BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(value: SmartRefreshLayout) {
            // The page is advanced before the request, so the URL asks for the next page.
            numPage++
            getData(value)
        }
    })



    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    fun getData(mSmartRefreshLayout: SmartRefreshLayout?) {
        // Both replacements are regex-based and replace every match. For example, with pageId "7"
        // and numPage 3, each "ID" becomes "7" and each "NUM" becomes "3".
        var path = ConstantUtils.NEWS_LIST_URL.replace("ID".toRegex(), pageId.value ?: "").replace("NUM".toRegex(), numPage.toString())

        MyLogger.e("audiourl",path)
        AppInjection.provideAppDataRepository().downFileByUrl(path).compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : DisposableObserver<ResponseBody>() {

                override fun onNext(responseBody: ResponseBody) {
                    // The body is read and parsed here, before launchOnUI, so only the finished
                    // bean is handed to onNextAction.
                    var bean = Gson().fromJson(responseBody.string(), NewsDataBean::class.java)
                    launchOnUI {
                            onNextAction(this@NewsListViewModel,mSmartRefreshLayout,bean)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    launchOnUI {

                        onErrorAction(e,this@NewsListViewModel, mSmartRefreshLayout)
                    }

                }

                override fun onComplete() {
                    launchOnUI {
                        onCompleteAction(this@NewsListViewModel, mSmartRefreshLayout)
                    }

                }


            })
    }

    /**
     * Sets dataState to the empty state when no items are held and to success otherwise.
     */
    fun handleEmptyData() {
        if (observableList.isEmpty()) {
            dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
        } else {
            dataState.value = ConstantUtils.DATA_STATE_SUCCESS
        }
    }

}
