/*
 * Holds a file-private singleton function with no arguments that does nothing when invoked.
 */
package com.garlenia.chncpa.ui.main.viewmodel

private object UpdateCollectionStatusNoOp2 : () -> Unit {
    override fun invoke() {
    }
}
