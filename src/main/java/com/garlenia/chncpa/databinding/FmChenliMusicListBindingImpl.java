/*
 * Connects a layout made of a ConstraintLayout, a RecyclerView and two TextViews to a
 * ChenliMusicListViewModel, and records what needs redrawing as bits in mDirtyFlags. Setting the
 * view model marks bit 0x4. A change in its musicSizeBottom LiveData or its observable list
 * arrives through onFieldChange and marks bit 0x1 or 0x2. invalidateAll replaces the set with bit
 * 0x8, and each of these paths then requests a rebind. executeBindings later takes and clears the
 * bits under the object's lock, writes only the values whose masks match, and re-registers the two
 * observed sources as it reads them.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FmChenliMusicListBindingImpl extends FmChenliMusicListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included and no view is looked up by id alone, so every slot of the
        // bindings array is filled from a tagged view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FmChenliMusicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a four-slot array. The casts in the private
        // constructor fix the order: 0 is the root ConstraintLayout, 1 is tvAllPlay, 2 is
        // tvSongsize and 3 is the RecyclerView held as mScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FmChenliMusicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed sources, matching local field ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view, now that each view is held in a
        // field.
        this.mScrollView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAllPlay.setTag(null);
        this.tvSongsize.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag value with 0x8 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing loses nothing, because 0x8 lies inside each of the
                // masks 0xd, 0xe and 0xc. A pass with 0x8 alone rereads every property and also
                // applies the line manager.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the constructor's 0x8 before the first
            // pass. Only executeBindings clears the bits back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id tested here is the same one passed to notifyPropertyChanged below. Any other id
        // returns false, so the caller can tell the variable does not belong to this layout.
        if (18 == variableId) {
            setMChenliMusicListViewModel((com.garlenia.chncpa.ui.main.viewmodel.ChenliMusicListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMChenliMusicListViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.ChenliMusicListViewModel MChenliMusicListViewModel) {
        // The field is written before the flag so that the pass it triggers reads the new view
        // model. Bit 0x4 lies in masks 0xd, 0xe and 0xc, so every property is read again and both
        // observers move to the new view model's sources.
        this.mMChenliMusicListViewModel = MChenliMusicListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration or
        // updateRegistration in executeBindings: 0 for musicSizeBottom and 1 for the observable
        // list. Returning true asks for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMChenliMusicListViewModelMusicSizeBottom((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMChenliMusicListViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.ChenliMusicListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMChenliMusicListViewModelMusicSizeBottom(androidx.lifecycle.MutableLiveData<java.lang.String> MChenliMusicListViewModelMusicSizeBottom, int fieldId) {
        // Only fieldId 0 marks the bit; any other value returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches only mask 0xd, so the next pass resets tvSongsize and leaves
                    // the adapter and the click command alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChenliMusicListViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.ChenliMusicListItemViewModel> MChenliMusicListViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches only mask 0xe, so a list change rebinds the RecyclerView
                    // adapter but not the size text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands while the views are being
        // written sets fresh bits and gets its own pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mChenliMusicListViewModelMusicSizeBottomGetValue = null;
        com.garlenia.chncpa.ui.main.viewmodel.ChenliMusicListViewModel mChenliMusicListViewModel = mMChenliMusicListViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand mChenliMusicListViewModelAllPlayClick = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding mChenliMusicListViewModelItemBinding = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mChenliMusicListViewModelMusicSizeBottom = null;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.ChenliMusicListItemViewModel> mChenliMusicListViewModelObservableList = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Mask 0xd covers bits 0, 2 and 3: the size LiveData fired, the view model was
                // replaced, or everything was invalidated.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (mChenliMusicListViewModel != null) {
                        // read mChenliMusicListViewModel.musicSizeBottom
                        mChenliMusicListViewModelMusicSizeBottom = mChenliMusicListViewModel.getMusicSizeBottom();
                    }
                    // Points slot 0 at the current LiveData. With no view model the LiveData is
                    // null and the slot's earlier observer is dropped, so a replaced view model's
                    // LiveData stops marking this binding dirty.
                    updateLiveDataRegistration(0, mChenliMusicListViewModelMusicSizeBottom);

                    if (mChenliMusicListViewModelMusicSizeBottom != null) {
                        // read mChenliMusicListViewModel.musicSizeBottom.getValue()
                        mChenliMusicListViewModelMusicSizeBottomGetValue = mChenliMusicListViewModelMusicSizeBottom.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {


                    if (mChenliMusicListViewModel != null) {
                        // read mChenliMusicListViewModel.ItemBinding
                        mChenliMusicListViewModelItemBinding = mChenliMusicListViewModel.getItemBinding();
                        // read mChenliMusicListViewModel.ObservableList
                        mChenliMusicListViewModelObservableList = mChenliMusicListViewModel.getObservableList();
                    }
                    // Registering the list in slot 1 is what turns later changes to that list into
                    // onFieldChange calls for slot 1.
                    updateRegistration(1, mChenliMusicListViewModelObservableList);
                }
                // Mask 0xc covers bits 2 and 3 only. The click command depends only on which view
                // model is bound, so LiveData or list changes do not re-read it.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (mChenliMusicListViewModel != null) {
                            // read mChenliMusicListViewModel.allPlayClick
                            mChenliMusicListViewModelAllPlayClick = mChenliMusicListViewModel.getAllPlayClick();
                        }
                }
        }
        // The line manager is applied only on a full invalidation, never on a view model swap or a
        // data change.
        if ((0x8L & dirtyFlags) != 0) {

            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mScrollView, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontalmagin0());
        }
        if ((0xeL & dirtyFlags) != 0) {

            // With no view model, both the item binding and the list are null here. Null is passed
            // for the adapter and for every remaining option.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mScrollView, mChenliMusicListViewModelItemBinding, mChenliMusicListViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, null);
        }
        if ((0xcL & dirtyFlags) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvAllPlay, mChenliMusicListViewModelAllPlayClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model or no value, null text is passed through.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSongsize, mChenliMusicListViewModelMusicSizeBottomGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mChenliMusicListViewModel.musicSizeBottom
        flag 1 (0x2L): mChenliMusicListViewModel.observableList
        flag 2 (0x4L): mChenliMusicListViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
