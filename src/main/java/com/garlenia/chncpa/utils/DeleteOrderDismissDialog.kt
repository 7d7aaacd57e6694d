/*
 * Callback wrapper for the delete-order flow that hides the view model's loading dialog.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.base.viewmodel.KmBaseViewModel

internal class DeleteOrderDismissDialog(
    private val vm: KmBaseViewModel
) : () -> Unit {
    override fun invoke() {
        vm.dismissDialog()
    }
}
