/*
 * Three-argument callback that ignores its list, code and message, for callers that must pass a
 * failure function but want nothing done.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.ComposerBean
import kotlin.jvm.internal.Lambda

/**
 * No-op callback for the composer list request.
 */
internal object AllMusicViewModelComposerListNoOp :
    Lambda<Unit>(3),
    Function3<ArrayList<ComposerBean>?, Int?, String?, Unit> {
    override operator fun invoke(list: ArrayList<ComposerBean>?, code: Int?, msg: String?) {}
}
