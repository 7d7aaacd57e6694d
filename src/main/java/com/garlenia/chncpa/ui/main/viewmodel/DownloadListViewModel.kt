/*
 * Builds the two lists on the download screen, finished and unfinished downloads, from
 * DownloadManager and the download database, both filtered by the type in `type`. getData clears
 * and refills both lists, binds the unfinished list to its adapter, then sets the start/pause
 * label and the shared empty flag. allClick reads that label to decide whether to start or pause
 * every unfinished item, so it only has items to act on after getData has run.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.garlenia.chncpa.R
import com.garlenia.chncpa.adapter.DownAdapter
import com.garlenia.chncpa.adapter.DownloadedListAdapter
import com.garlenia.chncpa.ui.mine.viewmodel.DownloadedtemViewModel
import com.garlenia.chncpa.ui.mine.viewmodel.DownloadingtemViewModel
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.download.DownloadManager
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.m3u8.M3u8Manager
import com.km.kmbaselib.m3u8.entity.DownloadEntity
import com.km.kmbaselib.m3u8.util.DownloadDBManager
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.AppPath
import me.tatarka.bindingcollectionadapter2.ItemBinding

class DownloadListViewModel(application: Application) : KmBaseViewModel(application) {

    /**
     * The adapter holds this same list instance, so getData only refills it and then calls
     * notifyDataSetChanged.
     */
    val observableListDownloaded = ObservableArrayList<DownloadedtemViewModel>() //已下载
    var mSwipeRecyclerViewDownloadedAdapter: DownloadedListAdapter =
        DownloadedListAdapter(R.layout.item_downloaded, observableListDownloaded)

    /**
     * Attached to the downloading adapter only when getData finds unfinished items.
     */
    val itemBinding: ItemBinding<DownloadingtemViewModel> = ItemBinding.of(
        33,
        R.layout.item_downloading
    )
    val observableListDownloading = ObservableArrayList<DownloadingtemViewModel>()//下载中
    /**
     * Receives its item binding and items only inside getData.
     */
    var mSwipeRecyclerViewDownloadingAdapter: DownAdapter = DownAdapter()

    /**
     * getData treats null as "1", which means no filtering; any other value must equal
     * DownloadEntity.type exactly.
     */
    var type = MutableLiveData<String>()//1全部歌单，其他就是对应的分类

    /**
     * Holds one of two literal labels, and allClick compares against those same literals, so any
     * change to the text must be made in both places.
     */
    var allStartStr = MutableLiveData("全部开始")//全部开始状态

    val goToMusicPlayer = SingleLiveEvent<DownloadEntity>() //跳转音频播放界面
    var oldDownloadEntity = MutableLiveData<DownloadEntity>()

    /**
     * 获取数据
     */
    fun getData() {
        // Clearing both lists first keeps repeated calls from duplicating rows.
        observableListDownloading.clear()
        observableListDownloaded.clear()
        for (bean in DownloadManager.getDownloadedList()) {
            // Converts a DownloadManager record into a DownloadEntity with fixed -1 and 0 fields
            // and the app download path; these rows get true as the third argument, while database
            // rows get false.
            val entity = DownloadEntity(
                bean.id,
                bean.title,
                bean.musicid,
                bean.type,
                -1,
                bean.url,
                bean.imageurl,
                bean.time,
                0,
                null,
                bean.pageid,
                bean.isWanos,
                AppPath.getDownloadPath()
            )
            // DownloadManager records are added without checking `type`.
            observableListDownloaded.add(DownloadedtemViewModel(this, entity, true))
        }
        // Each database record matching the type goes to exactly one list, finished when state is
        // 3 and unfinished otherwise.
        getDownList(type.value ?: "1")
        getDownloadingList(type.value ?: "1")
        // When nothing is unfinished, the adapter gets no new items and allStartStr keeps its
        // previous value.
        if (observableListDownloading.isNotEmpty()) {
            mSwipeRecyclerViewDownloadingAdapter.setItemBinding(itemBinding)
            mSwipeRecyclerViewDownloadingAdapter.setItems(observableListDownloading)
            // An empty M3u8Manager queue means nothing is running, so the button offers start;
            // otherwise it offers pause.
            allStartStr.value = if (M3u8Manager.getInstance(BaseApplication.baseApplication).queueSize == 0) {
                "全部开始"
            } else {
                "全部暂停"
            }
        }
        mSwipeRecyclerViewDownloadedAdapter.notifyDataSetChanged()
        dataIsEmpty.value = (observableListDownloaded.isEmpty() && observableListDownloading.isEmpty())
    }

    /**
     * 获取正在下载的列表数据
     */
    private fun getDownloadingList(type: String) {
        // Reads the database list again, separately from getDownList.
        val list: List<DownloadEntity> =
            DownloadDBManager.getInstance(BaseApplication.baseApplication).downloadList
        for (downloadEntity in list) {
            if (type == "1") {
                // 状态 3 表示已下载完成
                if (downloadEntity.state != 3) {
                    // Progress starts from the stored value, e.g. downProgress 42 gives 42 and
                    // "42%".
                    observableListDownloading.add(
                        DownloadingtemViewModel(
                            this,
                            downloadEntity,
                            MutableLiveData(downloadEntity.downProgress),
                            MutableLiveData("${downloadEntity.downProgress}%")
                        )
                    )
                }
            } else {
                // Filtering is by exact string equality, so a type differing in case or spacing is
                // skipped.
                if (type == downloadEntity.type) {
                    if (downloadEntity.state != 3) {
                        observableListDownloading.add(
                            DownloadingtemViewModel(
                                this,
                                downloadEntity,
                                MutableLiveData(downloadEntity.downProgress),
                                MutableLiveData("${downloadEntity.downProgress}%")
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * 获取已下载的列表数据
     */
    private fun getDownList(type: String) {
        val list: List<DownloadEntity> =
            DownloadDBManager.getInstance(BaseApplication.baseApplication).downloadList
        for (downloadEntity in list) {
            if (type == "1") {
                if (downloadEntity.state == 3) {
                    // Inserting at index 0 puts database rows above the DownloadManager rows, in
                    // reverse database order: records A then B give B, A, then the manager rows.
                    observableListDownloaded.add(
                        0,
                        DownloadedtemViewModel(this, downloadEntity, false)
                    )
                }
            } else {
                if (type == downloadEntity.type) {
                    if (downloadEntity.state == 3) {
                        observableListDownloaded.add(
                            0,
                            DownloadedtemViewModel(
                                this,
                                downloadEntity,
                                false
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 全部开始点击
     */
    var allClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            // With no unfinished items, only a toast is shown and the label is left unchanged.
            if (observableListDownloading.size == 0) {
                "暂无可下载的曲目".showToast()
            } else {
                // The label is flipped before the items are looped over; if it holds neither
                // label, nothing happens.
                if ("全部开始" == allStartStr.value) {
                    //开始下载
                    allStartStr.value = "全部暂停"
                   observableListDownloading.forEach { itemVM ->
                      itemVM.startDownload()
                    }
                } else if ("全部暂停" == allStartStr.value) {
                    //暂停下载
                    allStartStr.value = "全部开始"
                    observableListDownloading.forEach { itemVM ->
                        itemVM.startPause()
                    }
                }
            }

        }

    })

}
