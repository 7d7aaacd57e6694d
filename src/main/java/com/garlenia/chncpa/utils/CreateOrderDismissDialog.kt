/*
 * Callback wrapper that hides the given view model's loading dialog when invoked.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.base.viewmodel.KmBaseViewModel

private class CreateOrderDismissDialog(
    private val vm: KmBaseViewModel
) : () -> Unit {
    override fun invoke() {
        vm.dismissDialog()
    }
}
