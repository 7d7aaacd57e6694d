/*
 * Item view model for a scrolling template row. At construction it wraps each entry of
 * templateBean2.items in a TemplateItemChildChildViewModel2 inside observableList, which matches
 * the itemBindingHorScrollAudio binding. Its moreClick command jumps through AllTypeJumpHelper
 * using fields of templateBean.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import androidx.databinding.ObservableArrayList
import com.garlenia.chncpa.R
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.TemplateBean
import com.km.kmbaselib.business.bean.requset.VipTempDataListBean
import com.km.kmbaselib.router.AllTypeJumpHelper
import com.km.kmbaselib.router.JumpTypeBean
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 *
 *模板滑动子布局VM
 */
class VipTempItemChildViewModel(
    val parent: KmBaseViewModel,
    val templateBean: VipTempDataListBean?,
    val templateBean2: TemplateBean?
) : KmItemViewModel<KmBaseViewModel>(parent) {

    val itemBinding: ItemBinding<TemplateItemChildChildViewModel> =
        ItemBinding.of(86, R.layout.item_template_scroll_square_child)

    val itemBindingHorScrollAudio: ItemBinding<TemplateItemChildChildViewModel2> =
        ItemBinding.of(87, R.layout.item_template_horscroll_audio_child2)

    var observableList = ObservableArrayList<TemplateItemChildChildViewModel2>()

    /**
     * Runs after observableList's initializer because Kotlin runs property initializers and init
     * blocks in declaration order; moving this block above that property would reach the list
     * before it exists.
     */
    init {
        initList()
    }

    var moreClick =
        BindingCommand<Boolean>(object : BindingAction {
            override fun call() {
                // Does nothing when templateBean is null; otherwise the jump carries its vtype,
                // itemId and title, with the other fields empty.
                templateBean?.let {
                    AllTypeJumpHelper.jump(
                        JumpTypeBean(
                            templateBean.vtype,
                            templateBean.itemId,
                            "",
                            "",
                            "",
                            templateBean.title,
                            "",
                            ""
                        )
                    )
                }
            }
        })

    fun initList() {
        // A null templateBean2 or null items list leaves observableList empty; calling initList
        // again appends duplicate entries.
        templateBean2?.items?.forEach {
            observableList.add(TemplateItemChildChildViewModel2(parent, it))
        }
    }


}
