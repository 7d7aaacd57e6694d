/*
 * Wraps one in-progress download as a list item that pauses or resumes its transfer through the
 * M3u8Manager singleton and shows a status line. The caller supplies the progress and status
 * LiveData, so it holds the same objects this item writes to. A click looks up the stored record
 * by pid and then pauses a running download or starts an idle, stopped or failed one. startPause
 * and startDownload each do one of these actions after checking only that a record exists.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.m3u8.M3u8Manager
import com.km.kmbaselib.m3u8.bean.M3u8State
import com.km.kmbaselib.m3u8.entity.DownloadEntity
import com.km.kmbaselib.m3u8.util.DownloadDBManager

class DownloadingtemViewModel : KmItemViewModel<KmBaseViewModel> {
    val data: DownloadEntity
   /**
    * Supplied by the caller and never written in this class.
    */
   var progress: MutableLiveData<Int>
    val progresstr:  MutableLiveData<String>
    val parent :KmBaseViewModel

    constructor(parent: KmBaseViewModel, data: DownloadEntity, progress: MutableLiveData<Int>,  progresstr:  MutableLiveData<String>) : super(parent) {
        this.parent = parent
        this.progress = progress
        this.data=data
        this.progresstr=progresstr
        itemClick = BindingCommand(object : BindingAction {
            override fun call() {
                val m3u8Manager =
                    M3u8Manager.getInstance(BaseApplication.baseApplication)
                val dbManager = DownloadDBManager.getInstance(BaseApplication.baseApplication)
                // The choice uses the stored record, not data, and a missing record makes the
                // click do nothing.
                val item =dbManager.getDownloadByPid(data.pid)
                if (item!=null) {
                    if (item.state == M3u8State.STATE_DOWNLOAD) {
                        m3u8Manager.stop(data.pid)
                        progresstr.value="点击继续下载"
                    } else if (item.state == M3u8State.STATE_NON || item.state == M3u8State.STATE_STOP || item.state == M3u8State.STATE_ERROR) {
                        m3u8Manager.start(data)
                        progresstr.value="加载中..."
                    }
                }

            }
        })
    }

    //点击事件
    var  itemClick: BindingCommand<Boolean>
    fun startPause() {
        val m3u8Manager =
            M3u8Manager.getInstance(BaseApplication.baseApplication)
        val dbManager = DownloadDBManager.getInstance(BaseApplication.baseApplication)
        // Only a record with this pid must exist; its state is not checked before stopping.
        val isDownloadExistsByPid = dbManager.isDownloadExistsByPid(data.pid)
        if (isDownloadExistsByPid) {//是否存在下载记录
            m3u8Manager.stop(data.pid)
            progresstr.value="点击继续下载"


        }
    }
    fun startDownload() {
        val m3u8Manager =
            M3u8Manager.getInstance(BaseApplication.baseApplication)
        val dbManager = DownloadDBManager.getInstance(BaseApplication.baseApplication)
        val isDownloadExistsByPid = dbManager.isDownloadExistsByPid(data.pid)
        // Unlike the click handler, this calls start whatever the stored state is.
        if (isDownloadExistsByPid) {        m3u8Manager.start(data)
            progresstr.value="加载中..."


        }
    }

}
