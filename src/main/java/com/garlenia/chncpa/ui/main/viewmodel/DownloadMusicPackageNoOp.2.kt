package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.MusicPackageBean

/**
 * Callback that ignores all its arguments, for callers that need no reaction to this result.
 */
object DownloadMusicPackageNoOp : (data : MusicPackageBean?,
                                   resultCode: Int?,
                                   resultExceptionMsg: String?) -> Unit {
    override operator fun invoke(data: MusicPackageBean?,
                                 resultCode: Int?,
                                 resultExceptionMsg: String?) {
    }
}
