/*
 * Success callback that ignores the result and message and only runs success.
 */
package com.garlenia.chncpa.utils

internal class DeleteOrderSuccess(
    private val success: () -> Unit
) : (Any?, String) -> Unit {
    override fun invoke(result: Any?, msg: String) {
        success()
    }
}
