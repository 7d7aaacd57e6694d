/*
 * List item view model for one music package entry. It holds the template bean and display strings
 * given by its parent view model. Its click command opens the music package detail route.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.TemplateContentBean

class MusicPackageStyleFristItemViewModel( parent: KmBaseViewModel,
                                           val data: TemplateContentBean,
                                           val title:String,
                                           val imgurl:String,
                                           val price:String):KmItemViewModel<KmBaseViewModel>(parent){

    //点击
    var itemClick:BindingCommand<Boolean> = BindingCommand(object : BindingAction{
        override fun call() {
            // Only data.mid goes to the detail screen, as the musicpackId extra; title, imgurl and
            // price are not passed along.
            ARouter.getInstance().build("/app/MusicPackageDetailActivity")//音乐包详情
                .withString("musicpackId",data.mid).navigation()
        }
    })

}
