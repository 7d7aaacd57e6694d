/*
 * Holds a file-private singleton function with no arguments whose invocation has no effect.
 */
package com.garlenia.chncpa.ui.main.viewmodel

private object UpdateCollectionStatusNoOp5 : () -> Unit {
    override fun invoke() {
    }
}
