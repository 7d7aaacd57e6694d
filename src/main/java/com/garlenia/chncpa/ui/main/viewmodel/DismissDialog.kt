/*
 * Parameterless callback that forwards to the view model's dismissDialog.
 */
package com.garlenia.chncpa.ui.main.viewmodel

private class DismissDialog(private val viewModel: AudioDetailViewModel): () -> Unit{
    override fun invoke() {
        viewModel.dismissDialog()
    }
}
