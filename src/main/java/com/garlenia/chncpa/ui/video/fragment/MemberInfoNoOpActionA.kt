/*
 * A Function0 singleton whose invoke does nothing and returns Unit.
 */
package com.garlenia.chncpa.ui.video.fragment

internal object MemberInfoNoOpActionA : Function0<Unit> {
    override fun invoke(): Unit {}
}
