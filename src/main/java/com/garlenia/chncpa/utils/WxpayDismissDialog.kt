/*
 * Wraps a view model's dismissDialog as a no-argument callback value.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.base.viewmodel.KmBaseViewModel

internal class WxpayDismissDialog(private val viewModel: KmBaseViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dismissDialog()
    }
}
