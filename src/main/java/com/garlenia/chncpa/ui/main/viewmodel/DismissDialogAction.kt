/*
 * Callable wrapper that closes the view model's dialog when invoked.
 */
package com.garlenia.chncpa.ui.main.viewmodel

class DismissDialogAction(private val model: AudioDetailViewModel):()->Unit
{
    override fun invoke()
    {
        model.dismissDialog()
    }
}
