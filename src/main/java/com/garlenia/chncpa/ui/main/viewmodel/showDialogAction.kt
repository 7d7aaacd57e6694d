package com.garlenia.chncpa.ui.main.viewmodel

/**
 * Only forwards to showDialog(); it adds no other behaviour.
 */
fun ChangzhengDetailViewModel.showDialogAction() {
    showDialog()
}
