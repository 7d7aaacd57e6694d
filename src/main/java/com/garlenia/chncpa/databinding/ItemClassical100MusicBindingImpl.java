/*
 * Binds a layout whose root LinearLayout holds a RecyclerView, and feeds that list from one item
 * view model variable. Setting the model with id 41 raises dirty bit 0x1, and invalidateAll sets
 * bit 0x2, each followed by a rebind request. executeBindings clears the bits under the lock and,
 * if either bit was set, reads the model's list and item binding and passes them to
 * BindingRecyclerViewAdapters.setAdapter for the RecyclerView. A null model passes both as null.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

/**
 * One page (ten tracks) of the Classical 100 column: the page's rows in its own list.
 */
public class ItemClassical100MusicBindingImpl extends ItemClassical100MusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The map stays empty because both views are located through their binding tags, not by
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ItemClassical100MusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 2 holds the root in slot 0 and the RecyclerView in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemClassical100MusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this binding watches no observables itself, so onFieldChange
        // returns false and list contents are left to the adapter.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x2 makes the 0x3 mask in executeBindings match on the first pass.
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
        // Only id 41 is accepted and any other id returns false; a value of the wrong type fails
        // the cast with ClassCastException.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel.ClassicalListItem2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel.ClassicalListItem2ViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            // OR keeps a pending invalidate bit, so both causes are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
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
            // Clearing under the lock lets a set made during the pass raise fresh bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel.ClassicalListItem2ViewModel mItemViewModel = mMItemViewModel;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel.ClassicalListItem3ViewModel> list = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel.ClassicalListItem3ViewModel> itemBinding = null;

        // Matches either bit. After only setMItemViewModel the flags are 0x1, 0x1 & 0x3 is 1, and
        // the adapter is set again; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, list and itemBinding keep their null defaults and are passed
                // on as null.
                if (mItemViewModel != null) {
                    // read mItemViewModel.list
                    list = mItemViewModel.getList();
                    // read mItemViewModel.itemBinding
                    itemBinding = mItemViewModel.getItemBinding();
                }
            // The four trailing nulls pass no custom adapter, item ids, view holder factory or
            // diff config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, itemBinding, list, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
