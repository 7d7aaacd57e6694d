/*
 * Links layout fm_accept_list to its accept-list view model. It maps a LinearLayout root, a
 * RecyclerView and a TextView and stores the model, and on each binding pass hands the model's
 * item binding and list to the RecyclerView. Two dirty bits drive this: 0x1, set by the model
 * setter, and 0x2, set by invalidateAll; executeBindings acts when either is present.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class FmAcceptListBindingImpl extends FmAcceptListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // rv_accept is slot 1 and tv_accept_state slot 2, with the root in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_accept, 1);
        sViewsWithIds.put(R.id.tv_accept_state, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FmAcceptListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FmAcceptListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, so a full invalidation is kept apart from a model change at bit
                // 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the same id the setter notifies; any other id returns false without touching
        // state.
        if (57 == variableId) {
            // An object of another type throws ClassCastException here.
            setMMyAcceptListViewModel((com.garlenia.chncpa.ui.mine.viewmodel.MyAcceptListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMMyAcceptListViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyAcceptListViewModel MMyAcceptListViewModel) {
        // Null is accepted; executeBindings then skips the adapter call.
        this.mMMyAcceptListViewModel = MMyAcceptListViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2, so setting a model right after construction leaves the flags
            // at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // ViewDataBinding is observable, so listeners on this binding hear of id 57 before the
        // rebind is queued.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.mine.viewmodel.MyAcceptListViewModel mMyAcceptListViewModel = mMMyAcceptListViewModel;
        // Mask 0x3 matches either bit: 0x2 after construction, 0x1 after a new model, 0x3 for
        // both.
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a model the RecyclerView keeps what it had; nulls for adapter, item ids,
            // holder factory and diff config leave those choices to the library.
            if (mMyAcceptListViewModel != null) me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvAccept, mMyAcceptListViewModel.getItemBinding(), mMyAcceptListViewModel.getAcceptList(), (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMyAcceptListViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
