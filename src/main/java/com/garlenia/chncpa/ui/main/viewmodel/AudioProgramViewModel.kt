/*
 * Screen view model for the audio program page with two bound click commands: one closes the page
 * through the base class's finish, and the other opens search.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel

class AudioProgramViewModel(application: Application) : KmBaseViewModel(application) {

    /*点击关闭页面*/
    var finishClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        finish()
    })
    /*点击搜索*/
    var toSearchClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        ARouter.getInstance().build("/app/SearchActivity")
            .withInt("postion", 4)
            .navigation()
    })

}
