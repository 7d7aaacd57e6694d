/*
 * Item view model holding an arbitrary layout-type tag; multiItemType must be called before
 * getItemType reads it.
 */
package com.km.kmbaselib.base.viewmodel

class MultiItemViewModel<VIEW_MODEL : BaseViewModel<BaseModel>>(viewModel: VIEW_MODEL) : ItemViewModel<VIEW_MODEL>(viewModel) {
    /**
     * 多布局状态
     */
    private lateinit var multiType : Any

    fun multiItemType(multiType:Any){
        this.multiType = multiType
    }
    fun getItemType() = multiType
}
