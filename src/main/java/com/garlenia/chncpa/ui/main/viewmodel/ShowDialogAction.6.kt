package com.garlenia.chncpa.ui.main.viewmodel

/**
 * Returns a closure; the dialog opens only when it is invoked.
 */
fun showDialogAction(model: VideoClassDetailViewModel): () -> Unit {
    return {
        model.showDialog()
    }
}
