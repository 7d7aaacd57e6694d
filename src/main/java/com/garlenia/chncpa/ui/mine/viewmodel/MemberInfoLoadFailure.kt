/*
 * Failure callback for member-info requests that toasts a non-null message and clears the global
 * member and auto-play flags, so any failed lookup leaves both off.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.requset.MemeberInfoDto
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils

internal object MemberInfoLoadFailure: (MemeberInfoDto?,Int?,String?) -> Unit {
    override fun invoke(memberInfo: MemeberInfoDto?, code: Int?, failureMsg: String?) {
        failureMsg?.showToast()
        //标记为未购买会员
        ConstantUtils.IS_MAIN_HUIYUAN = false
        //标记为不能自动播放
        ConstantUtils.IS_AUTO_PLAY = false
    }
}
