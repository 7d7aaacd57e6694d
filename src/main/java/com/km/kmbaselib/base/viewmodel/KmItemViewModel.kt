/*
 * Item-level view model that turns dialog, finish and back-press requests into events on its own
 * lazily created UIChangeLiveData, exposed through getUIChangeListener, while keeping the parent
 * view model for subclasses.
 */
package com.km.kmbaselib.base.viewmodel

open class KmItemViewModel<VIEW_MODEL : KmBaseViewModel>(viewModel: VIEW_MODEL) {

    /**
     * 获取UIChangeLiveData
     * @return UIChangeLiveData
     */
    val baseUIChangeListener: UIChangeLiveData by lazy { UIChangeLiveData() }

    fun showDialog() {
        showDialog("加载中...")
    }

    fun showDialog(title: String){
        // If showDialogEvent is null, the safe call skips posting and the request is dropped.
        baseUIChangeListener.showDialogEvent?.postValue(title)
    }

    fun dismissDialog(){
        baseUIChangeListener.dismissDialogEvent?.postValue(null)
    }

    fun getUIChangeListener(): UIChangeLiveData {
        return baseUIChangeListener
    }

    protected var viewModel: VIEW_MODEL = viewModel

    /**
     * 关闭界面
     */
    open fun finish() {
        baseUIChangeListener.finishEvent?.call()
    }

    /**
     * 关闭上一层
     */
    fun onBackPressed() {
        baseUIChangeListener.onBackPressedEvent?.call()
    }
}
