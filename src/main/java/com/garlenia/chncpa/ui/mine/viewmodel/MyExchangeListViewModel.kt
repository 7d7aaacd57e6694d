/*
 * Loads the user's redeemed cards in pages of 16 into a bindable list of
 * MyExchangeListItemViewModel, filtered by the tab index in type. Refresh, load-more and
 * dataRefresh all go through getData. getData builds a signed JSON body, then replaces the list
 * for page 1 or appends otherwise. On failure the page counter is rolled back, but only if no
 * newer request has moved it.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import com.garlenia.chncpa.R
import com.google.gson.Gson
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.ExchangeDataBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.ParamMyExchange
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.tatarka.bindingcollectionadapter2.ItemBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 我的兑换：type 0 全部、1 生效中、2 已过期，分页
 */
class MyExchangeListViewModel(application: Application) : KmBaseViewModel(application) {

    /**
     * Request envelope private to this class; Gson writes its property names header, params and
     * token as the JSON keys.
     */
    private data class MyExchangeCommon(val header: CommandHeader, val params: ParamMyExchange, val token: String)

    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    /**
     * Set by the caller before getData; any value other than 1 or 2 behaves like 0.
     */
    var type: Int = 0
    var page = 1
    val pageSize = 16

    val observableList = ObservableArrayList<MyExchangeListItemViewModel>()
    val itemBinding = ItemBinding.of<MyExchangeListItemViewModel>(35, R.layout.item_my_exchange)

    var onRefresh = BindingCommand<SmartRefreshLayout>(BindingConsumer<SmartRefreshLayout> {
        page = 1
        it.setNoMoreData(false)
        getData(it)
    })

    var onLoadMore = BindingCommand<SmartRefreshLayout>(BindingConsumer<SmartRefreshLayout> {
        page++
        getData(it)
    })

    override fun dataRefresh() {
        super.dataRefresh()
        page = 1
        getData(null)
    }

    fun getData(layout: SmartRefreshLayout?) {
        val time = System.currentTimeMillis()
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET) ?: "", time
        )
        // Maps the tab to the request filter: tab 1 sends isExpired 0, tab 2 sends isExpired 1,
        // and any other tab sends null.
        val isExpired = when (type) {
            1 -> 0
            2 -> 1
            else -> null
        }
        // Snapshot of the page this request is for, compared with the live page counter in both
        // failure handlers.
        val requestPage = page
        val params = ParamMyExchange(page, pageSize, SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: "", isExpired)
        val body = Gson().toJson(MyExchangeCommon(header, params, ConstantUtils.HUIYUAN_TOKEN))
            .toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<ExchangeDataBean>(false) {
            sendRequestApi { homeRepository.getMyExchangeList(body) }
            startNetworkRequest { }
            loadDataSuccess { data, _ ->
                netIsError.value = false
                layout?.finishRefresh()
                layout?.finishLoadMore()
                if (page == 1) observableList.clear()
                val list = data?.list ?: emptyList()
                // An empty page after the first turns off load-more; an empty first page shows
                // through dataIsEmpty.
                if (page > 1 && list.isEmpty()) layout?.setNoMoreData(true)
                list.forEach { observableList.add(MyExchangeListItemViewModel(this@MyExchangeListViewModel, it)) }
                dataIsEmpty.value = observableList.isEmpty()
            }
            // Rolls back only while page still equals the page requested. A failed load-more for
            // page 3 sets it back to 2, but if a refresh meanwhile set page to 1, that value is
            // left alone.
            loadDataFailure { _, _, _ ->
                if (requestPage > 1 && page == requestPage) page = requestPage - 1
                layout?.finishRefresh()
                layout?.finishLoadMore()
            }
            // The same guarded rollback as above, before netIsError is raised.
            loadNetErrorFailure { _, _, _ ->
                if (requestPage > 1 && page == requestPage) page = requestPage - 1
                netIsError.value = true
            }
            endNetworkRequest { dismissDialog() }
        }
    }
}
