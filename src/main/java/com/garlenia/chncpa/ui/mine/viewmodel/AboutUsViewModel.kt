/*
 * Backs the about-us screen by exposing a version label as LiveData and binding commands for the
 * screen's clicks. The label is filled once at construction. The back command closes the screen
 * through finish(). The privacy-policy command asks ARouter to open the web view route with a
 * title and URL.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.utils.AppUtils
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.Utils

/**
 * 关于我们界面
 */
class AboutUsViewModel (application: Application) : KmBaseViewModel(application){
    var versionstr = MutableLiveData<String>()

    init {
        // Set in init so the label already holds a value when the view binds; it is a fixed prefix
        // followed by the version name AppUtils reports for the app context.
        versionstr.value = "客户端版本：" + AppUtils.getVersionName(Utils.getContext())
    }

    private val homeRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    //点击 分享
    var shareClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        finish()
    })
    //点击 返回键 结束界面
    var finishClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        finish()
    })


    //点击 隐私政策
    var primitiveClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // Passes the title and the privacy-policy URL as string extras under the ConstantUtils
        // keys, then navigates to the route.
        ARouter.getInstance().build("/base/WebviewActivity").withString(
                ConstantUtils.bundle_key_towebshow_withtitle,
                "隐私政策"
        ) .withString(
                ConstantUtils.bundle_key_towebshow_withurl,
                ConstantUtils.H5_privacyPolicy
        ).navigation()
    })

}
