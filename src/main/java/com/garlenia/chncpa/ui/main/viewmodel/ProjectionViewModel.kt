/*
 * Holds the state of a screen-casting device search screen: the found services as item view
 * models, an empty-result flag and close handling. updateBrowseData replaces the whole list on
 * each call and then recomputes isShowEmpty, so the flag follows the latest result.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.garlenia.chncpa.BR
import com.garlenia.chncpa.R
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ProjectionViewModel(application: Application) : KmBaseViewModel(application) {
    //搜索投屏设备提示
    var networkStr: MutableLiveData<String> = MutableLiveData<String>()
    //搜索状态
    var searchIng: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)
    //搜索结果空
    var isShowEmpty: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    val observableList: ObservableArrayList<LelinkItemViewModel> = ObservableArrayList()
    //乐播投屏服务数据
    var mTempLelinkServiceInfo: LelinkServiceInfo = LelinkServiceInfo()
    val itemBinding = ItemBinding.of<LelinkItemViewModel>(BR.mItemViewModel, R.layout.item_projection_device)

    /**
     * A null list clears the items and shows the empty state. Null entries are skipped. Only index
     * 0 gets true, so for [a, b, c] item a is flagged and b and c are not. If the first entry is
     * null, no item is flagged.
     */
    fun updateBrowseData(list: List<LelinkServiceInfo>?) {
        observableList?.clear()
        if (list != null) {
            list?.forEachIndexed { index, lelinkServiceInfo ->
                lelinkServiceInfo?.let {
                    if (index == 0) {
                        observableList.add(LelinkItemViewModel(this, it, it.getName(), true))
                    } else {
                        observableList.add(LelinkItemViewModel(this, it, it.getName(), false))
                    }
                }
            }
        }
        checkUiShow()
    }

    var refreshClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {

        }
    })

    /**
     * 跳转用户投屏教程页面
     */
    var gotohelpClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {

        }
    })


    //关闭界面
    var finishClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            // Calls the base view model's finish to close the screen.
            finish()
        }
    })

    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    /**
     * isShowEmpty becomes true only when no devices are listed.
     */
    fun checkUiShow() {
        isShowEmpty.value = observableList.isEmpty()

    }
}
