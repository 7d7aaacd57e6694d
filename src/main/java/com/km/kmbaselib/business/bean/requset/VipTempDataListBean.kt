/*
 * Mutable holder for one template section: display texts, show flags for icon, more text and
 * promotion, a non-null SubDataListBean list and a nullable TemplateContentBean list.
 */
package com.km.kmbaselib.business.bean.requset

import com.km.kmbaselib.business.bean.TemplateContentBean

data class VipTempDataListBean(
    var name: String,
    var title: String,
    var vtype: String,
    var itemId: String,
    var templateType: String,
    var iconShow: Boolean,
    var moreShow: Boolean,
    var promotionShow: Boolean,
    var icon: String,
    var moreText: String,
    var promotionBrief: String,
    var dataList: ArrayList<SubDataListBean>,
    var items: ArrayList<TemplateContentBean>?
)
