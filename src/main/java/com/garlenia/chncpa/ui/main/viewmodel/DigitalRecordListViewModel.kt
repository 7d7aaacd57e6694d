/*
 * Backs a screen that lists records fetched page by page through
 * GetConfigByNetwork.getDigitalDataForLocal, filtered by type. Pull-to-refresh resets numPage to 1
 * and load-more raises it, and both then call getData. getData posts the results into
 * observableList on the UI thread, and itemBinding renders each entry as an item_audio_program
 * row.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.garlenia.chncpa.R
import com.garlenia.chncpa.config.GetConfigByNetwork
import com.garlenia.chncpa.utils.ChatRoomDataBack
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.ChatRoomBean
import com.km.kmbaselib.utils.MyLogger
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 手机内存中存在的录音
 * @param application Application
 */
class DigitalRecordListViewModel(application: Application) : KmBaseViewModel(application) {

    //标题的文字
    val title = MutableLiveData<String>()
    /**
     * Category sent with each data request; getData sends "全部" when it is unset.
     */
    val type = MutableLiveData<String>()

    /**
     * 列表数据
     */
    val observableList = ObservableArrayList<AudioProgramItemViewModel>()

    /**
     * item布局的绑定
     */
    val itemBinding = ItemBinding.of<AudioProgramItemViewModel>(41, R.layout.item_audio_program)

    //接口返回数据，当前获取数据的页码
    var numPage = 1

    /**
     * 点击返回按钮
     */
    var finishClick: BindingCommand<Boolean> = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            finish()
        }

    })

    /**
     * 点击搜索按钮
     */
    var toSearchClick: BindingCommand<Boolean> = BindingCommand<Boolean>(ToSearchClickAction())

    /**
     * 下拉刷新
     */
    var onRefresh: BindingCommand<SmartRefreshLayout> = BindingCommand<SmartRefreshLayout>(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(t: SmartRefreshLayout) {
            // Reset before fetching so getData treats the result as a fresh first page and clears
            // the list.
            numPage = 1
            getData(t)
        }
    })

    /**
     * 上拉加载更多
     */
    var onLoadMore: BindingCommand<SmartRefreshLayout> = BindingCommand<SmartRefreshLayout>(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(t: SmartRefreshLayout) {
            // Raised before the request and not rolled back when the page comes back empty.
            numPage++
            getData(t)
        }
    })

    fun getData(refreshLayout: SmartRefreshLayout) {
        GetConfigByNetwork.getDigitalDataForLocal(this@DigitalRecordListViewModel.type.value ?: "全部", numPage ,object : ChatRoomDataBack {
            override fun callback(datalist: ArrayList<ChatRoomBean>?,numpage: Int) {
                MyLogger.e("datalist--->",datalist?.size.toString())
                launchOnUI {
                    // numPage is read when the callback runs, not when the request was sent; the
                    // callback's own numpage argument is not used.
                    if (numPage == 1) {
                        observableList.clear()
                        // Clears any earlier no-more-data state so load-more works again after a
                        // refresh.
                        refreshLayout.setNoMoreData(false)
                    }
                    datalist?.forEach {
                        observableList.add(AudioProgramItemViewModel(this@DigitalRecordListViewModel, it, it.title, it.image_url, it.time))
                    }
                    // Ends the gesture that started the load. Page 1 ends the refresh, and a later
                    // null or empty page marks the end of data; for example, page 3 returning 0
                    // items shows no-more-data. Otherwise load-more simply finishes.
                    if (numPage == 1) {
                        refreshLayout.finishRefresh()
                    } else if (datalist.isNullOrEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                }
            }
        })
    }

}
