/*
 * Merges the items of every banner's template into the first banner's template and returns that
 * first view model, changing it in place. The list must not be empty, because banners[0] throws
 * otherwise.
 */
package com.garlenia.chncpa.ui.video.fragment

import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel
import com.km.kmbaselib.business.bean.TemplateContentBean

/**
 * 视频频道：把所有轮播模板合并成列表顶部的一个轮播项。
 */
object CollectionTemple {
    fun getItem(banners: List<TemplateItemChildChildViewModel>): TemplateItemChildChildViewModel {
        val items = ArrayList<TemplateContentBean>()
        banners.forEach { banner -> banner.templateBean?.getDataItems?.let { items.addAll(it) } }
        val first = banners[0]
        first.templateBean?.items = items
        first.templateBean?.fetchCount = items.size
        return first
    }
}
