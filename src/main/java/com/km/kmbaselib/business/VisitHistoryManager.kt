/*
 * Keeps visit-history lists per category in the default MMKV store, one HistorNormalListBean per
 * key, with the constants below naming the keys. Every operation decodes the whole list for a key,
 * changes it in memory and encodes it back under the same key. Entries are matched by uid only.
 * Adding puts the entry at index 0, so lists are newest first. Removals show a toast with the
 * outcome and return whether anything was deleted.
 */
package com.km.kmbaselib.business

import android.os.Parcelable

import com.km.kmbaselib.business.bean.HistorNormalBean
import com.km.kmbaselib.business.bean.HistorNormalListBean
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.MyLogger
import com.tencent.mmkv.MMKV

import java.util.ArrayList

object VisitHistoryManager {
    /**
     * Each constant is the MMKV key for one category's list, so reads, adds and removals for that
     * category must all pass the same constant.
     */
    const val HISTORY_AudioDetail = "VisitHistoryAudioDetaillist"
    const val HISTORY_MUSIC = "VisitHistoryMusiclist"
    const val HISTORY_NEWS = "VisitHistoryNewslist"
    const val HISTORY_DigitalRecord = "VisitHistoryDigitalRecordlist"
    const val HISTORY_VIDEO_LIST = "VisitHistoryVIDEOLISTlist"
    const val HISTORY_VIDEO = "VisitHistoryVIDEOlist"
    const val HISTORY_MUSICPACKAGE = "VisitHistoryMusicPackagelist"
    const val HISTORY_LIVE = "VisitHistoryLivelist"
    const val HISTORY_COLUMN = "VisitHistoryCOLUMNlist"

    /**
     *  得到观看历史记录列表
     */
    fun getVisitHistorylist(type: String): ArrayList<HistorNormalBean>? {
        // Returns null, not an empty list, when the key is absent or the stored value can't be
        // decoded; edits to the returned list are not saved by this method.
        val kv = MMKV.defaultMMKV()
        var list: ArrayList<HistorNormalBean>? = null
        if (kv?.containsKey(type) == true) {
            val HistorNormalListBean: HistorNormalListBean? =
                kv?.decodeParcelable(type, HistorNormalListBean::class.java)
            list= HistorNormalListBean?.list
        }
        return list
    }

    /**
     *  移除单条选中历史记录
     */

    fun removeHistoryById(
        type: String,
        mHistorNormalBean: HistorNormalBean
    ): Boolean {
        // Only the first entry with a matching uid is removed, and the store is rewritten only
        // when such a match is found.
        var isDeleteSucess: Boolean = false
        val kv = MMKV.defaultMMKV()
        if (kv?.containsKey(type) == true) {
            val HistorNormalListBean: HistorNormalListBean? =
                kv?.decodeParcelable(type, HistorNormalListBean::class.java)
            // A missing or empty stored list gets the same toast and false result as an unknown
            // key.
            if (HistorNormalListBean?.list != null && HistorNormalListBean?.list?.size != 0) {
                val listHistorys = HistorNormalListBean?.list!!
                for (historBean in listHistorys) {
                    if (historBean.uid == mHistorNormalBean.uid) {
                        // The break right after removal stops the loop before the iterator is
                        // advanced over the changed list.
                        listHistorys.remove(historBean)
                        kv.encode(type, HistorNormalListBean)
                        isDeleteSucess = true
                        break
                    }
                }
                if (isDeleteSucess == true) {
                    "删除成功".showToast()
                    return true
                } else {
                    "无该历史记录数据".showToast()
                    return false
                }
            } else {
                "无该历史记录数据".showToast()
                return false
            }
        } else {
            "无该历史记录数据".showToast()
        }
        // Reached only when the key is absent, after that branch has already shown its toast.
        return false
    }


    /**
     *  移除该类型所有历史记录
     */

    fun removeHistoryByType(
        type: String
    ): Boolean {
        val kv = MMKV.defaultMMKV()
        if (kv?.containsKey(type) == true) {
            // Deletes the whole key, so a later getVisitHistorylist returns null rather than an
            // empty list.
            kv?.removeValueForKey(type)
            "删除成功".showToast()
            return true
        } else {
            "无历史记录数据".showToast()
            return false
        }
    }


    /**
     *  加入某种播放类型观看历史列表
     */
    fun addVisitHistoryBean(type: String, mHistorNormalBean: HistorNormalBean) {
        // Example: stored [A, B, C] plus a new entry with B's uid gives [B', A, C]; a new uid D
        // then gives [D, B', A, C].
        var isExitBean = false
        var itemHistoryBean: HistorNormalBean? = null
        val kvForDetail = MMKV.defaultMMKV()
        if (kvForDetail?.containsKey(type) == true) {
            val HistorNormalListBean: HistorNormalListBean? =
                kvForDetail?.decodeParcelable(type, HistorNormalListBean::class.java)

            if (HistorNormalListBean?.list != null && HistorNormalListBean?.list?.size != 0) {
                val listHistorys = HistorNormalListBean?.list!!
                for (historBean in listHistorys) {
                    if (historBean.uid == mHistorNormalBean.uid) {
                        isExitBean = true
                        itemHistoryBean = historBean
                        break
                    }
                }
                if (isExitBean == false) {
                    //不存在则加进去
                    listHistorys.add(0, mHistorNormalBean)
                    kvForDetail.encode(type, HistorNormalListBean)
                    MyLogger.e(type, "该数据包成功加入历史")
                } else {
                    //存在则替换进去
                    if (null != itemHistoryBean) {
                        // Dropping the stored copy before inserting at 0 both refreshes the
                        // entry's data and moves it to the front.
                        listHistorys.remove(itemHistoryBean)
                        MyLogger.e(type, "替换观看历史数据")
                        listHistorys.add(0, mHistorNormalBean)
                        kvForDetail.encode(type, HistorNormalListBean)
                    }
                    MyLogger.e(type, "该数据已经在历史记录里面了")
                }
            } else {
                // A stored but empty list is replaced by a new one-element list, the same as when
                // the key is missing.
                val firstList = ArrayList<HistorNormalBean>()
                firstList.add(mHistorNormalBean)
                val HistorNormalListBean = HistorNormalListBean(firstList)
                kvForDetail.encode(type, HistorNormalListBean)
            }
        } else {
            val firstList = ArrayList<HistorNormalBean>()
            firstList.add(mHistorNormalBean)
            val HistorNormalListBean = HistorNormalListBean(firstList)
            // kvForDetail is nullable here; when it is null, nothing is stored.
            kvForDetail?.encode(type, HistorNormalListBean)
        }

    }


}
