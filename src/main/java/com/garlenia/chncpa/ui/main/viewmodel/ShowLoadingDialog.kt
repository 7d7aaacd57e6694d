/*
 * Zero-argument function showing the view model's loading dialog with fixed text.
 */
package com.garlenia.chncpa.ui.main.viewmodel

internal class ShowLoadingDialog(
    private val viewModel: VideoDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.showDialog("获取中...")
    }
}
