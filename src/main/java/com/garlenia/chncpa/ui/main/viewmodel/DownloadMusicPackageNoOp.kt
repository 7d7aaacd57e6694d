/*
 * A shared function object that does nothing, usable as an empty callback.
 */
package com.garlenia.chncpa.ui.main.viewmodel

internal object DownloadMusicPackageNoOp : () -> Unit {
    override fun invoke() {
        //do nothing
    }
}
