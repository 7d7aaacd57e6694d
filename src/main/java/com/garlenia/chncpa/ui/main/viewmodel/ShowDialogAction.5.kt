package com.garlenia.chncpa.ui.main.viewmodel

/**
 * Returns a lambda, so the dialog shows only when it is invoked.
 */
internal fun VideoClassDetailViewModel.showDialogAction(): () -> Unit {
  return { showDialog() }
}
