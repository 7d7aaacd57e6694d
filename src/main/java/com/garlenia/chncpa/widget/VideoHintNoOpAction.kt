/*
 * A Function0 action whose invoke() does nothing and returns Unit.
 */
package com.garlenia.chncpa.widget

internal object VideoHintNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
