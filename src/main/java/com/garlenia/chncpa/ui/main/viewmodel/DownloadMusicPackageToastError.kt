/*
 * Failure callback for a MusicPackageBean request: it ignores the data and result code and shows
 * only the error message as a toast, doing nothing when that message is null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.MusicPackageBean
import com.km.kmbaselib.ext.showToast

object DownloadMusicPackageToastError : (MusicPackageBean?,
                                         Int?,
                                         String?) -> Unit {
    override operator fun invoke(data: MusicPackageBean?,
                                 resultCode: Int?,
                                 resultExceptionMsg: String?) {
        resultExceptionMsg?.showToast()
    }
}
