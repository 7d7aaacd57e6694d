/*
 * Handles the status from an authority check. Status 1 opens ChangZhengVideoDetailActivity for the
 * collected item's source_id; a null or any other status shows a purchase prompt and opens the
 * same route with only the template id.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.business.bean.CollectionBean
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils

//状态 1:授权
internal class ChangZhengVideoAuthorityCallback(private val collectionBean: CollectionBean) : (Int?, String) -> Unit {
    override fun invoke(integer: Int?, msg: String) {
        if (integer == null || integer != 1) {
            showToast("请先购买请先购买后再观看！")
            ARouter.getInstance().build("/app/ChangZhengVideoDetailActivity")
                .withString(ConstantUtils.bundle_key_columd_with, ConstantUtils.TEMPLATE_ID_CHANGZHENG)
                .navigation()
        } else {
            // A null source_id is passed as an empty string rather than left out.
            ARouter.getInstance().build("/app/ChangZhengVideoDetailActivity")
                .withString(ConstantUtils.bundle_key_tovideo_withguid, collectionBean.source_id ?: "")
                .navigation()
        }
    }
}
