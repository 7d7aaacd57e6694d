/*
 * A singleton no-argument function object whose invoke does nothing.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

internal object MemberInfoEmptyActionA : (() -> Unit) {
    override fun invoke() {
    }
}
