/*
 * Lists downloads in progress and keeps the RecyclerView in step with the ObservableArrayList it
 * was given. The init block registers a WeakReferenceOnListChangedCallback on that list, and the
 * callback turns each list change into the matching notify call on this adapter. convert binds
 * each row's view model and then flushes the binding at once. The callback reaches the adapter
 * only through a WeakReference, so once the adapter is collected, further list events are dropped.
 */
package com.garlenia.chncpa.adapter

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garlenia.chncpa.databinding.ItemDownloadingBinding
import com.garlenia.chncpa.ui.mine.viewmodel.DownloadingtemViewModel
import com.km.kmbaselib.utils.MyLogger

import java.lang.ref.WeakReference

class DownloadingListAdapter(layoutResId: Int, dataList: ObservableArrayList<DownloadingtemViewModel>?)
    : BaseQuickAdapter<DownloadingtemViewModel, BaseDataBindingHolder<ItemDownloadingBinding>>(
    layoutResId, dataList
) {
    private var isBinding: Boolean = false
    private var callback: WeakReferenceOnListChangedCallback? = null

    init {
        dataList?.removeOnListChangedCallback(callback)
        callback = null
        // The callback is registered on the same list passed to the base class, so code that
        // changes that list directly refreshes the rows without touching the adapter.
        callback = WeakReferenceOnListChangedCallback(this, dataList)
        dataList?.addOnListChangedCallback(callback)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemDownloadingBinding>,
        item: DownloadingtemViewModel
    ) {
        MyLogger.e("ListChangedCallback-->", "convert")
        holder.dataBinding?.run {
            if (!isBinding) {
                // data-binding variable id of the item
                setVariable(33, item)
            }
            // executePendingBindings applies the new values now instead of on the next frame, so a
            // recycled row never shows the previous item's values.
            executePendingBindings()
        }
    }

    class WeakReferenceOnListChangedCallback(
        adapter: DownloadingListAdapter,
        items: ObservableList<DownloadingtemViewModel>?
    ) : ObservableList.OnListChangedCallback<ObservableList<DownloadingtemViewModel>>() {

        /**
         * get() returns null once the adapter has been collected, and every callback method below
         * checks for that before notifying.
         */
        private val adapterRef: WeakReference<DownloadingListAdapter> =
            AdapterReferenceCollector.createRef(adapter, items, this)


        override fun onChanged(sender: ObservableList<DownloadingtemViewModel>) {
            val adapter = adapterRef.get() ?: return
            // onChanged carries no range, so the whole list is redrawn.
            adapter.notifyDataSetChanged()
        }

        override fun onItemRangeChanged(
            sender: ObservableList<DownloadingtemViewModel>,
            positionStart: Int,
            itemCount: Int
        ) {
            MyLogger.e("ListChangedCallback-->", "onItemRangeChanged")
            val adapter = adapterRef.get() ?: return
            adapter.notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(
            sender: ObservableList<DownloadingtemViewModel>,
            positionStart: Int,
            itemCount: Int
        ) {
            MyLogger.e("ListChangedCallback-->", "onItemRangeInserted")
            val adapter = adapterRef.get() ?: return
            adapter.notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(
            sender: ObservableList<DownloadingtemViewModel>,
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            MyLogger.e("ListChangedCallback-->", "onItemRangeMoved")
            val adapter = adapterRef.get() ?: return
            // RecyclerView has no range-move notification, so each item is moved on its own. For
            // fromPosition 2, toPosition 5 and itemCount 2, this sends 2→5 and then 3→6.
            for (i in 0 until itemCount) {
                adapter.notifyItemMoved(fromPosition + i, toPosition + i)
            }
        }

        override fun onItemRangeRemoved(
            sender: ObservableList<DownloadingtemViewModel>,
            positionStart: Int,
            itemCount: Int
        ) {
            MyLogger.e("ListChangedCallback-->", "onItemRangeRemoved")
            val adapter = adapterRef.get() ?: return
            adapter.notifyItemRangeRemoved(positionStart, itemCount)
        }

    }




}
