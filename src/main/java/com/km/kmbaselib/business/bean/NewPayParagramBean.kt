/*
 * Carries payment parameters as one Serializable value: the total price as text, a pay type code,
 * phone, title, two discount objects and the goods list.
 */
package com.km.kmbaselib.business.bean

import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.Rule
import java.io.Serializable

data class NewPayParagramBean(
        var allPrice: String,
        var payType: Int,
        var phone: String,
        var title: String,
        var mHuiYuanData: HuiYuanData, //优惠信息
        var mRule: Rule, //优惠信息

        var dataList: ArrayList<PayGoodsBean>
) : Serializable
