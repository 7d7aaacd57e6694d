/*
 * Zero-argument function that closes the view model's loading dialog.
 */
package com.garlenia.chncpa.ui.main.viewmodel

internal class DismissLoadingDialog(
    private val viewModel: VideoDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissDialog()
    }
}
