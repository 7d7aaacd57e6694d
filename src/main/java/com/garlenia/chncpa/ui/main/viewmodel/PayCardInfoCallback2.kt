/*
 * Zero-argument callback object whose invoke does nothing when called.
 */
package com.garlenia.chncpa.ui.main.viewmodel

internal object PayCardInfoCallback2 : () -> Unit {
    override fun invoke() {

    }
}
