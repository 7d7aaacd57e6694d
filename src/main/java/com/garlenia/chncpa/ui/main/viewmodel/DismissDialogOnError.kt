/*
 * Closes the view model's dialog by calling its dismissDialog.
 */
package com.garlenia.chncpa.ui.main.viewmodel

fun dismissDialogOnError(viewModel: MusicPlayerViewModel) {
    viewModel.dismissDialog()

}
