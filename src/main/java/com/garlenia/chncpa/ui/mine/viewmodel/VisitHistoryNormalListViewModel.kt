/*
 * Loads the stored visit history for the list kind held in type into item view models, then
 * publishes the result through dataIsEmpty and dataListNotifi. type must be set before getData,
 * deleteHistory or deleteAll run, because a null type is queried as an empty string. A single
 * delete reloads the whole list, while deleteAll empties it in place. Both reuse the one
 * observableList instance, so every post hands observers the same list object.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.VisitHistoryManager
import com.km.kmbaselib.business.bean.HistorNormalBean
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent

class VisitHistoryNormalListViewModel(application: Application) : KmBaseViewModel(application) {

    //进入播放详情
    val goToMusicPlayer = SingleLiveEvent<HistorNormalBean>()



    //历史列表类型
    var type = MutableLiveData<String>()

    //初始化集合保存作品内容
    val observableList = ArrayList<VisitHistoryNormalListItemViewModel>()


    //删除单条历史需要重新渲染集合  同时也代表删除全部
    var dataListNotifi = SingleLiveEvent<ArrayList<VisitHistoryNormalListItemViewModel>>()



    fun getData() {

        //验证模型集合
        observableList.clear()
        // True only for the four listed kinds; for example VisitHistoryLivelist gives true, while
        // any other kind or a null type gives false.
        val isVedio = (type.value == "VisitHistoryCOLUMNlist")
                || type.value == "VisitHistoryVIDEOlist"
                || type.value == "VisitHistoryVIDEOLISTlist"
                || type.value == "VisitHistoryLivelist"


        //获取历史列表
        VisitHistoryManager.getVisitHistorylist(type.value ?: "")?.apply {
            // A null result from the manager skips this block and leaves the list empty.
            if (this.isNotEmpty()) {

                for (listsBean in this) {

                    observableList.add(VisitHistoryNormalListItemViewModel(this@VisitHistoryNormalListViewModel,
                        type.value, isVedio, listsBean, listsBean.title, listsBean.image,listsBean.url))

                }

            }
        }

        // The empty flag is set before the same list instance is posted again.
        dataIsEmpty.value = observableList.isEmpty()
        dataListNotifi.value = observableList
    }

    //删除单一数据
    fun deleteHistory(mHistorNormalBean: HistorNormalBean) {

        if (VisitHistoryManager.removeHistoryById(type.value ?: "", mHistorNormalBean)) {

           getData()

        }
    }


    //删除全部数据
    fun deleteAll() {

        if (observableList.isEmpty()) {
            showToast("暂无可清空的列表")
            return
        }

        if (VisitHistoryManager.removeHistoryByType(type.value ?: "")) {
            observableList.clear()
            dataIsEmpty.value = observableList.isEmpty()
            dataListNotifi.value = observableList

        }
    }

}
