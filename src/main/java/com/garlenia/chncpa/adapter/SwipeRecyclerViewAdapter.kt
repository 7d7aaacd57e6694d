/*
 * Recycler adapter for nullable download item view models that relies entirely on the binding
 * adapter's default behaviour.
 */
package com.garlenia.chncpa.adapter

import com.garlenia.chncpa.ui.mine.viewmodel.DownloadingtemViewModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class SwipeRecyclerViewAdapter : BindingRecyclerViewAdapter<DownloadingtemViewModel?>()
