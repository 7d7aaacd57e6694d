/*
 * Wraps a view model's showDialog call as a no-argument function value.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.base.viewmodel.KmBaseViewModel

internal class AlipayOrderShowDialog(
    private val viewModel: KmBaseViewModel
) : () -> Unit {

    override fun invoke() = viewModel.showDialog()
}
