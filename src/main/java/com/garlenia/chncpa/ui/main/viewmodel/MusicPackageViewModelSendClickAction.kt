/*
 * The action's call() has an empty body, so invoking it has no effect.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction

class MusicPackageViewModelSendClickAction: BindingAction {
    override fun call() {

    }
}
