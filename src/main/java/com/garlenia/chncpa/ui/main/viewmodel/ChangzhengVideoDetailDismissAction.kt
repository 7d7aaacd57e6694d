/*
 * Adapts the detail view model's dialog dismissal into a no-argument function.
 */
package com.garlenia.chncpa.ui.main.viewmodel

class ChangzhengVideoDetailDismissAction(private val viewModel: ChangzhengVideoDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dismissDialog()
    }
}
