/*
 * Binds the fm_chenli_albuminfo RecyclerView to a ChenliAlbuminfoViewModel. The view model's
 * observableList becomes the adapter's items and its itemBinding chooses each item's layout.
 * Change signals come from the setter (bit 1) or from the observed list (bit 0) and are ORed into
 * mDirtyFlags under the object lock. executeBindings takes and clears the flags, re-registers the
 * list on slot 0 and reapplies the adapter. Bit 2, set by invalidateAll from the constructor, is
 * the only bit that also applies the line manager.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.garlenia.chncpa.ui.main.viewmodel.ChenliAlbuminfoItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class FmChenliAlbuminfoBindingImpl extends FmChenliAlbuminfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FmChenliAlbuminfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped: the root itself is the RecyclerView at index 0, and it is
        // passed straight to the superclass as mScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FmChenliAlbuminfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the observable list in slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.mScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Besides forcing a full rebind, bit 2 is the only trigger for setLineManager in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // 17 matches the id that the setter sends through notifyPropertyChanged. Other ids return
        // false and leave the binding untouched.
        if (17 == variableId) {
            setMChenliAlbuminfoViewModel((com.garlenia.chncpa.ui.main.viewmodel.ChenliAlbuminfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMChenliAlbuminfoViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.ChenliAlbuminfoViewModel MChenliAlbuminfoViewModel) {
        this.mMChenliAlbuminfoViewModel = MChenliAlbuminfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever registered with the view model's ObservableArrayList, so the
                // cast matches what updateRegistration stored.
                return onChangeMChenliAlbuminfoViewModelObservableList((ObservableArrayList<ChenliAlbuminfoItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMChenliAlbuminfoViewModelObservableList(ObservableArrayList<ChenliAlbuminfoItemViewModel> MChenliAlbuminfoViewModelObservableList, int fieldId) {
        // A change reported on the list with fieldId 0 sets bit 0. Any other id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the same lock that the setters use, so no bit set
            // concurrently is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<ChenliAlbuminfoItemViewModel> mChenliAlbuminfoViewModelObservableList = null;
        com.garlenia.chncpa.ui.main.viewmodel.ChenliAlbuminfoViewModel mChenliAlbuminfoViewModel = mMChenliAlbuminfoViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.ChenliAlbuminfoItemViewModel> mChenliAlbuminfoViewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model, both the list and the item binding stay null and are
                // passed on as null.
                if (mChenliAlbuminfoViewModel != null) {
                    // read mChenliAlbuminfoViewModel.observableList
                    mChenliAlbuminfoViewModelObservableList = mChenliAlbuminfoViewModel.getObservableList();
                    // read mChenliAlbuminfoViewModel.itemBinding
                    mChenliAlbuminfoViewModelItemBinding = mChenliAlbuminfoViewModel.getItemBinding();
                }
                // Registering a null list drops the listener on a previous view model's list, so
                // its later changes no longer mark this binding dirty.
                updateRegistration(0, mChenliAlbuminfoViewModelObservableList);
        }
        // The line manager is applied only on a full invalidate. For example, calling the setter
        // after the first pass leaves flags 0x2, and 0x2 & 0x4 = 0 skips this step, while 0x2 &
        // 0x7 still refreshes the adapter.
        if ((dirtyFlags & 0x4L) != 0) {

            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mScrollView, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Every list change reaches this call too, because bit 0 lies inside 0x7. The four
            // trailing nulls leave the adapter, item ids, view holder factory and differ config
            // unspecified.
            BindingRecyclerViewAdapters.setAdapter(this.mScrollView, mChenliAlbuminfoViewModelItemBinding, mChenliAlbuminfoViewModelObservableList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mChenliAlbuminfoViewModel.observableList
        flag 1 (0x2L): mChenliAlbuminfoViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
