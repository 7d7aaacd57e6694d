/*
 * Wraps a view model's showDialog as a no-argument callback value.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.base.viewmodel.KmBaseViewModel

internal class WxpayShowDialog(private val viewModel: KmBaseViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showDialog()
    }
}
