/*
 * Singleton () -> Unit that does nothing when invoked.
 */
package com.garlenia.chncpa.ui.main.viewmodel

internal object DoSearchNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
