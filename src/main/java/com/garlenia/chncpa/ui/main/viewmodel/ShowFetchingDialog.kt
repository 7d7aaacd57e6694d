/*
 * Callable that shows the view model's dialog with a fetching text.
 */
package com.garlenia.chncpa.ui.main.viewmodel

class ShowFetchingDialog(private val model: AudioDetailViewModel):() ->Unit
{
    override fun invoke()
    {
        model.showDialog("获取中...")
    }
}
