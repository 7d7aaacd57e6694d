/*
 * Music-package callback with an Int code that ignores the bean and code and toasts a non-null
 * message.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.MusicPackageBean
import com.km.kmbaselib.ext.showToast

private object MusicPackageDetailPackageToast :
    (MusicPackageBean?, Int?, String?) -> Unit {

    override fun invoke(bean: MusicPackageBean?, code: Int?, message: String?) {
        message?.let { showToast(it) }
    }
}
