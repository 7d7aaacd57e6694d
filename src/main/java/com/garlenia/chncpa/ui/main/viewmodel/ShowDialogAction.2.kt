package com.garlenia.chncpa.ui.main.viewmodel

//请求开始时显示弹窗
class ShowDialogAction (
    private val viewModel: ChangzhengVideoDetailViewModel
) : () -> Unit{
    /**
     * Holds the view model and delegates each call to showDialog.
     */
    override fun invoke() {
        viewModel.showDialog()
    }
}
