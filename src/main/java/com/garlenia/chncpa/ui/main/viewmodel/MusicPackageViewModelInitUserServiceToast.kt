/*
 * Callback that ignores its first two arguments and shows the third, the message, as a toast only
 * when it is non-null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.MemeberInfoDto
import com.km.kmbaselib.ext.showToast

object MusicPackageViewModelInitUserServiceToast: (MemeberInfoDto?, Int?, String?) -> Unit{
    override fun invoke(p1: MemeberInfoDto?, p2: Int?, p3: String?) {
        p3?.apply { showToast(this) }
    }
}
