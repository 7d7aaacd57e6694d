/*
 * A Function0 singleton whose invoke does nothing and returns Unit.
 */
package com.garlenia.chncpa.ui.video.fragment

internal object MemberInfoNoOpActionB : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke(): Unit {}
}
