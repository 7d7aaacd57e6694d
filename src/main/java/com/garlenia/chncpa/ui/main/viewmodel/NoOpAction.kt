/*
 * Singleton zero-argument function whose invoke does nothing and returns Unit.
 */
package com.garlenia.chncpa.ui.main.viewmodel

object NoOpAction: Function0<Unit> {
    override fun invoke() {
    }
}
