package com.garlenia.chncpa.ui.main.viewmodel

/**
 * Returns a callback that shows the dialog only when invoked.
 */
private fun showDialogAction(model:NewsDetailViewModel): () -> Unit = {
    model.showDialog()
}
