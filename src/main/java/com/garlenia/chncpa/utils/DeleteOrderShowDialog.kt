/*
 * Callback wrapper for the delete-order flow that shows the view model's loading dialog.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.base.viewmodel.KmBaseViewModel

internal class DeleteOrderShowDialog(
    private val vm: KmBaseViewModel
) : () -> Unit {
    override fun invoke() {
        vm.showDialog()
    }
}
