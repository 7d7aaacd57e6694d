/*
 * BindingAction whose call does nothing, for use where a command needs an action.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction

class ShareClickAction : BindingAction{
    override fun call() {
    }
}
