/*
 * A no-op callback: invoking it does nothing.
 */
package com.garlenia.chncpa.ui.main.viewmodel

internal object QueryPriceByIdLambda2 : () -> Unit {
    override fun invoke() {
    }
}
