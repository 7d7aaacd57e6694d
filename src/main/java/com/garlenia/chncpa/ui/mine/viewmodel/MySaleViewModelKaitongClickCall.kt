/*
 * Click handler that reads the view model's selectItem, observableList and isAutoPlay to decide
 * whether to fire showPayDialog. With no selection it checks each list item whose rules data is
 * marked chosen. With a selection it checks only that item. When auto-renew is off, every checked
 * item opens the dialog.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

//根据自动续费开关和所选项决定是否弹出支付框
private class MySaleViewModelKaitongClickCall(private val viewModel: MySaleViewModel) :
    Function0<Unit> {


    override fun invoke() {
        showPayIfNeeded()
    }

    private fun showPayIfNeeded() {
        if (viewModel.selectItem == null) {
            // The dialog can fire once per chosen item, so two chosen items give two calls.
            for (model in viewModel.observableList) {

                if (model.mRulesData?.mXuanze == true) {
                    if (viewModel.isAutoPlay.value == true && model.mRulesData.isAutoPay == false) {
                        //开启自动续费，且选中项不是自动续费
                        viewModel.showPayDialog.call()
                    } else if (viewModel.isAutoPlay.value == false) {
                        //未开启自动续费
                        viewModel.showPayDialog.call()
                    }

                }
            }
        } else {
            // A null isAutoPlay value matches neither branch, so no dialog opens.
            if (viewModel.isAutoPlay.value == true && viewModel.selectItem!!.isAutoPay) {
                //开启自动续费，且所选项是自动续费
                viewModel.showPayDialog.call()
            } else if (viewModel.isAutoPlay.value == false) {
                //未开启自动续费
                viewModel.showPayDialog.call()
            }
        }
    }

}
