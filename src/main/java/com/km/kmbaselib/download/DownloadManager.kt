/*
 * Tracks music downloads per user: finished downloads are kept as a parcelable list in MMKV under
 * a per-user key, and tasks still running sit in an in-memory map keyed by music id. addTask skips
 * ids already running or recorded, enqueues an okdownload task, and on a completed end appends the
 * entry to the stored list. removeDownloadedTask cancels any running task, deletes the file and
 * rewrites the list.
 */
package com.km.kmbaselib.download

import android.text.TextUtils
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.m3u8.entity.DownloadEntity
import com.km.kmbaselib.utils.AppPath
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import com.tencent.mmkv.MMKV
import java.io.File

/**
 * 备注说明：下载任务管理类
 */
object DownloadManager {
    //任务管理map
    var taskMap = HashMap<String, DownloadTask>()

    /**
     * Every read and write goes through this key, so records follow whatever uuid is stored at
     * that moment; uuid "abc" gives "Downloadabc", an empty uuid gives plain "Download".
     */
    fun getDownloadKey():String{
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if(TextUtils.isEmpty(uuid)){
            MyLogger.e("DownloadManager-->","下载超级异常")
            return "Download"
        }
        return "Download"+uuid
    }

    //移除下载任务
    fun removeDownloadedTask(mDownloadEntity: DownloadEntity?):Boolean {
        val mmkv = MMKV.defaultMMKV()
        var deleteSuccess=false
        // With no stored record nothing is changed and false is returned.
        if (mmkv != null && mmkv.containsKey(getDownloadKey())) {
            val list = mmkv.decodeParcelable(getDownloadKey(), DownloadLocalManagerBean::class.java)
            val newList= list?.listdata
            if(list!=null && newList!=null) {
                if (newList.isNotEmpty()) {
                    //移除
                    val item = newList.firstOrNull { it.musicid==mDownloadEntity?.musicId }
                    if (item != null) {
                        newList.remove(item)
                        // Cancels a task still running under the same music id.
                        if (taskMap.containsKey(item.musicid)) {
                            taskMap[item.musicid]?.cancel()
                        }//删除文件
                        var file = File(AppPath.getDownloadPath(), item.fileName)
                        if (file.exists()) {
                            file.delete()
                        }
                        // Reported as success once the record is removed, whether or not the file
                        // existed.
                        deleteSuccess=true
                    }
                }
            }
            // The list is written back even when no item matched.
            mmkv.encode(getDownloadKey(), list)
        }
        return deleteSuccess
    }

    // 获取缓存记录
    fun getDownloadedList(): ArrayList<DownloadLocalBean> {
        val mmkv = MMKV.defaultMMKV()
        if (mmkv != null && mmkv.containsKey(getDownloadKey())) {
            val list = mmkv.decodeParcelable(getDownloadKey(), DownloadLocalManagerBean::class.java)
            // A missing key or failed decode both yield a new empty list.
            return list?.listdata ?: arrayListOf()
        }else{
            return arrayListOf()
        }
    }

    /**
     * 添加下载任务：已下载或正在下载的不重复添加；下载完成后记入下载记录
     */
    fun addTask(bean: DownloadLocalBean, isShowToast: Boolean) {
        if (taskMap.containsKey(bean.musicid) || getDownloadedList().any { it.musicid == bean.musicid }) {
            if (isShowToast) showToast("已在下载列表中")
            return
        }
        val task = DownloadTask.Builder(bean.url, AppPath.getDownloadPath(), bean.fileName).build()
        // Registered before enqueue so a repeat call during the download is rejected.
        taskMap[bean.musicid] = task
        if (isShowToast) showToast("已加入下载")
        task.enqueue(object : DownloadListener2() {
            override fun taskStart(task: DownloadTask) {}

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                // Removed on every end cause, so a failed download can be added again.
                taskMap.remove(bean.musicid)
                val mmkv = MMKV.defaultMMKV()
                if (cause == EndCause.COMPLETED && mmkv != null) {
                    // Re-reads the stored list at completion so entries written while this task
                    // ran are kept; with no record a new list is started.
                    val manager = mmkv.decodeParcelable(getDownloadKey(), DownloadLocalManagerBean::class.java)
                        ?: DownloadLocalManagerBean(arrayListOf())
                    manager.listdata.add(bean)
                    mmkv.encode(getDownloadKey(), manager)
                    if (isShowToast) showToast("下载完成")
                } else if (isShowToast) {
                    showToast("下载失败")
                }
            }
        })
    }
}
