/*
 * Shared do-nothing function object, usable wherever an empty callback is required.
 */
package com.garlenia.chncpa.ui.main.viewmodel

private object LiveBannerNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
