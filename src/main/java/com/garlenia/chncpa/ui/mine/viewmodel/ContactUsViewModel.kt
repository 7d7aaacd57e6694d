/*
 * Backs the static contact page; its only behaviour is finishClick, which closes the page through
 * the inherited finish().
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel

/**
 * 联系我们（静态页）
 */
class ContactUsViewModel(application: Application) : KmBaseViewModel(application) {

    var finishClick = BindingCommand<Boolean>(BindingAction { finish() })
}
