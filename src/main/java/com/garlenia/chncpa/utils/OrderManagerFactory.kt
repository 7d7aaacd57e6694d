/*
 * Supplies a new OrderManager on every invoke, never sharing one instance.
 */
package com.garlenia.chncpa.utils

internal object OrderManagerFactory : () -> OrderManager {
    override fun invoke(): OrderManager = OrderManager()
}
