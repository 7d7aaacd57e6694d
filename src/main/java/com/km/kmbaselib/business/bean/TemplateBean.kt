/*
 * Holds one template's layout settings, buttons and content items as a mutable data class; its
 * computed getter rebuilds the list to display from templateType, items and fetchCount on every
 * read.
 */
package com.km.kmbaselib.business.bean

import com.km.kmbaselib.utils.ConstantUtils

data class TemplateBean(
    var title: String,
    var pageId: String,
    var titleType: Int,
    var templateType: String,
    var isMerge: Int,
    var isTitleKeyWord: String,
    var isButtons: String,
    var buttons: ArrayList<ButtonBean>?,
    var rightItem: ArrayList<RightButtonBean>?,
    var showNumber: Int,
    var items: ArrayList<TemplateContentBean>?,
    var fetchCount: Int?,
    var advertisementKey: String? = null,
    var imgmarkLtColor: String? = null,
    var imgmarkLtBgColor: String? = null,
    // 模板编号（会员页按编号取模板）
    var id: Int = 0,
    // 模板标题背景图
    var titleBackground: String? = null
) {

    // Items cut down to fetchCount, except for the one-big-plus-pictures templates
    val getDataItems: ArrayList<TemplateContentBean>?
        get() {
            return if (templateType != ConstantUtils.TEMPLATE_TYPE_ONE_BIG_TWO_PIC
                && templateType != ConstantUtils.TEMPLATE_TYPE_ONE_BIG_THREE_PIC
            ) {
                // Null items or fetchCount count as zero, so five items with a null fetchCount
                // give an empty list, and with fetchCount 3 they give the first three.
                if ((items?.size ?: 0) > (fetchCount ?: 0)) {
                    var data: ArrayList<TemplateContentBean> = ArrayList<TemplateContentBean>()
                    // subList is only a view of items, so copying it into a new ArrayList keeps
                    // the returned list's size apart from items.
                    items?.subList(0, fetchCount ?: 0)?.let { data.addAll(it) }
                    data
                } else {
                    // This branch returns the stored list itself, possibly null, so callers that
                    // change it also change items.
                    items
                }
            } else {
                items
            }
        }
}
