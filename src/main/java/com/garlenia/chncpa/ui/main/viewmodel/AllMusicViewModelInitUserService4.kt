/*
 * Member info callback that only shows a non-null message as a toast; result and code go unused.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.MemeberInfoDto
import com.km.kmbaselib.ext.showToast

object AllMusicViewModelInitUserService4 : (MemeberInfoDto?, Int?, String?) -> Unit {
    override fun invoke(result: MemeberInfoDto?, code: Int?, msg: String?) {
        msg?.showToast()
    }

}
