/*
 * A Function0 wrapper whose invoke() simply runs the supplied callback.
 */
package com.garlenia.chncpa.widget

internal class VideoHintCallbackAction(val callback: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
