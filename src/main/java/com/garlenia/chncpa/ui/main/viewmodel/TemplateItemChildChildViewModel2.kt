/*
 * Wraps one TemplateContentBean. Its only behaviour is the click, which passes the bean and its
 * own title to OnItemClickUtils.templateOnclick, so the destination depends on the bean's content.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.TemplateContentBean
import com.km.kmbaselib.utils.OnItemClickUtils

/**
 * 会员页横向音频模板的一项；点击按模板内容跳转
 */
class TemplateItemChildChildViewModel2(parent: KmBaseViewModel, val templateContentBean: TemplateContentBean) :
    KmItemViewModel<KmBaseViewModel>(parent) {

    var itemClick = BindingCommand<Boolean>(BindingAction {
        OnItemClickUtils.templateOnclick(templateContentBean, templateContentBean.title)
    })
}
