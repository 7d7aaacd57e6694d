/*
 * Function0 whose invoke does nothing, for callback slots that need no action.
 */
package com.garlenia.chncpa.ui.main.viewmodel

class QianQuKuNoOpAction:Function0<Unit> {
    override fun invoke() {
    }
}
