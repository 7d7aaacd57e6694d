/*
 * A no-argument action that makes the view model show a "fetching" dialog.
 */
package com.garlenia.chncpa.ui.main.viewmodel

class FetchingDialogAction(private val viewModel: VideoDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showDialog("获取中...")
    }
}
