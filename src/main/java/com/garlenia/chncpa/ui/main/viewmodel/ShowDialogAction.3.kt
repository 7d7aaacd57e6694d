package com.garlenia.chncpa.ui.main.viewmodel

/**
 * Wraps showDialog as a no-argument callback object.
 */
private class ShowDialogAction(private val viewModel: LiveDetailViewModel) : () -> Unit {
    override fun invoke() = viewModel.showDialog()
}
