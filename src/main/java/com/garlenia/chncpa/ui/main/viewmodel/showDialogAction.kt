/*
 * Helpers that call a view model's showDialog, either at once or wrapped in a no-argument function
 * to run later.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.viewmodel.KmBaseViewModel



fun ChangzhengDetailViewModel.showDialogAction() {
    showDialog()
}

//请求开始时显示弹窗
class ShowDialogAction (
    private val viewModel: KmBaseViewModel
) : () -> Unit{
    override fun invoke() {
        viewModel.showDialog()
    }
}

private fun showDialogAction(model:NewsDetailViewModel): () -> Unit = {
    model.showDialog()
}

/**
 * Without this JVM name, this extension and the top-level function below would compile to the same
 * static signature.
 */
@JvmName("showDialogActionOf")
internal fun VideoClassDetailViewModel.showDialogAction(): () -> Unit {
  return { showDialog() }
}

fun showDialogAction(model: VideoClassDetailViewModel): () -> Unit {
    return {
        model.showDialog()
    }
}
