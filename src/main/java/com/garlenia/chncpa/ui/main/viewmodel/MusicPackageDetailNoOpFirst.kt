/*
 * Function object taking no arguments whose invoke does nothing.
 */
package com.garlenia.chncpa.ui.main.viewmodel

private object MusicPackageDetailNoOpFirst : () -> Unit {
    override fun invoke() {}
}
