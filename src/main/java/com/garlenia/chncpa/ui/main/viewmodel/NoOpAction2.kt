/*
 * A second zero-argument singleton that does nothing, behaving exactly like NoOpAction.
 */
package com.garlenia.chncpa.ui.main.viewmodel

object NoOpAction2: Function0<Unit> {
    override fun invoke() {
    }
}
