/*
 * A private no-argument callback whose invoke does nothing at all.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

private object OrderStateCallback2 : () -> Unit {
    override fun invoke() {}
}
