/*
 * Holds the state of the search bar: the typed keyword, the label of the action button and a
 * one-shot event that asks the screen to run a search. Each text change stores the keyword and
 * flips the label between cancel and search. The action button reads that label to either close
 * the screen or fire doSearch, so the label doubles as the mode flag.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.rxbus.event.SingleLiveEvent

class SearchMusicStoreViewModel(application: Application) : KmBaseViewModel(application) {

    //保存输入的搜索关键字
    val keyword: SingleLiveEvent<String> = SingleLiveEvent()

    val actionBtnName: MutableLiveData<String> = MutableLiveData()/**按钮标题 */

    //执行搜索
    val doSearch: SingleLiveEvent<Boolean> = SingleLiveEvent()

    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    init {
        // Starts in cancel mode, so tapping the button before typing closes the screen.
        actionBtnName.value = "取消"
    }

    //取消搜索
    var finishClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            finish()
        }
    })

    //执行搜索
    var toSearchClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // The label, not the keyword, decides the action, so the two stay consistent only
            // through keywordTextChanged.
            if ("取消".equals(actionBtnName?.value)) {//执行取消过滤
                finish()
            } else {
                doSearch.call()
            }
        }
    })

    /**
     * 关键字发生变化
     */
    var keywordTextChanged = BindingCommand(object : BindingConsumer<String> {
        override fun call(value: String) {
            keyword?.value = value
            // An empty string, as after clearing the field, switches back to cancel mode.
            if (TextUtils.isEmpty(keyword?.value)) {
                actionBtnName.value = "取消"
            } else {
                actionBtnName.value = "搜索"
            }
        }
    })
}
