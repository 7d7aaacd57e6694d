/*
 * Success callback for the composer list: it groups a non-empty list by each item's initials,
 * wraps the map in a ComposerListBean and writes it to the default MMKV under composermap. Only
 * after the write does it publish key to the view model's sortChange. A null or empty list changes
 * nothing.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.km.kmbaselib.business.bean.ComposerBean
import com.km.kmbaselib.business.bean.ComposerListBean
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Lambda

/**
 * Stores the composer list grouped by initials and then publishes the sort key.
 */
internal class AllMusicViewModelComposerListSaver(
    private val key: String,
    private val viewModel: AllMusicViewModel
) : Lambda<Unit>(2),
    Function2<ArrayList<ComposerBean>?, String, Unit> {
    override operator fun invoke(rsp: ArrayList<ComposerBean>?, msg: String) {
        if (rsp != null && rsp.isNotEmpty()) {
            // 数据保存本地
            val kv: MMKV? = MMKV.defaultMMKV()

            // 创建一个 HashMap
            val hashMap = HashMap<String, java.util.ArrayList<ComposerBean>>()
            // 遍历集合并插入到 HashMap
            for (item in rsp) {
                // Items keep list order within a group; for example initials A, B, A give A the
                // first and third items and B the second.
                if (hashMap.containsKey(item.initials)) {
                    val composers = hashMap[item.initials]
                    composers?.let { items ->
                        items.add(item)
                    }
                } else {
                    val newList = java.util.ArrayList<ComposerBean>()
                    newList.add(item)
                    hashMap[item.initials] = newList
                }
            }

            val addressBeanAll = ComposerListBean(hashMap)
            kv?.encode("composermap", addressBeanAll)
            // An empty key stores the map without notifying sortChange.
            if (!TextUtils.isEmpty(key)) {
                viewModel.sortChange.value = key
            }
        }
    }
}
