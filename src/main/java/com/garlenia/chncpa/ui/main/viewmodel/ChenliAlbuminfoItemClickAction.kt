package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction

class ChenliAlbuminfoItemClickAction : BindingAction {
    override fun call() {
        // Album item clicks are not handled
    }
}
