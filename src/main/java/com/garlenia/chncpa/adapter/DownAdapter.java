/*
 * Binds download-list rows, and skips the full rebind when a change carries only the
 * data-invalidation marker. In that case it just flushes the row's pending data-binding work.
 */
package com.garlenia.chncpa.adapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.mine.viewmodel.DownloadingtemViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class DownAdapter extends BindingRecyclerViewAdapter<DownloadingtemViewModel> {

    private static final Object DATA_INVALIDATION = new Object();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The binding is taken from the cl_root view inside the item rather than from itemView
        // itself.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView.findViewById(R.id.cl_root));
        // A marker-only update just flushes pending bindings, while any other payload, or none,
        // re-runs the full item bind.
        if (isForDataBinding(payloads)) {
            binding.executePendingBindings();
        } else {
            DownloadingtemViewModel item = getAdapterItem(position);
            onBindBinding(binding, getItemBinding().variableId(), getItemBinding().layoutRes(), position, item);
        }
    }

    /**
     * Returns false for a null or empty list, so an unqualified notify always rebinds fully. It
     * returns true only if every entry is the DATA_INVALIDATION object itself, compared by
     * identity.
     */
    private boolean isForDataBinding(List<Object> payloads) {
        if (payloads == null || payloads.size() == 0) {
            return false;
        }
        for (int i = 0; i < payloads.size(); i++) {
            Object object = payloads.get(i);
            if (object != DATA_INVALIDATION) {
                return false;
            }
        }

        return true;
    }

}
