/*
 * Wraps a view model's dismissDialog call as a no-argument function value.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.base.viewmodel.KmBaseViewModel

internal class AlipayOrderDismissDialog(
    private val viewModel: KmBaseViewModel
) : () -> Unit {

    override fun invoke() = viewModel.dismissDialog()
}
