/*
 * Feeds a TemplateItemChildViewModel's observableListVideo and itemBindingVideo into a
 * RecyclerView inside a LinearLayout. Three dirty bits drive executeBindings: 0x1 when the
 * observed list changes, 0x2 when a new model is set, and 0x4 on invalidateAll. Any of the three
 * makes executeBindings read both values again, move the list observation to the current list, and
 * hand the list and item binding to BindingRecyclerViewAdapters.setAdapter. The line manager is
 * set only under 0x4.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTemplateVideoListBindingImpl extends ItemTemplateVideoListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ItemTemplateVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views, the root at index 0 and the RecyclerView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTemplateVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, used to observe the video list.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // Tags are cleared once both views are captured.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the line manager and adapter are both set on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 0x4; because 0x7 includes 0x4, this
                // single bit causes a full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a model change, a list change or an invalidation is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 81: mTemplateItemChildViewModel variable id
        if (88 == variableId) {
            setMTemplateItemChildViewModel((com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel) variable);
        }
        else {
            // Ids other than 88 are refused, and false tells the caller nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMTemplateItemChildViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel MTemplateItemChildViewModel) {
        this.mMTemplateItemChildViewModel = MTemplateItemChildViewModel;
        synchronized(this) {
            // Bit 0x2 rereads the model's list and item binding but, since 0x2 & 0x4 is 0, leaves
            // the line manager alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the list registered through updateRegistration(0, ...) in
                // executeBindings, so the cast to ObservableArrayList holds.
                return onChangeMTemplateItemChildViewModelObservableListVideo((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateItemChildViewModelObservableListVideo(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> MTemplateItemChildViewModelObservableListVideo, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind; any other fieldId is ignored
            // and returns false.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock makes a list change that lands mid-pass set bit 0x1 again,
            // so it is handled on a later pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> mMTemplateItemChildViewModelObservableListVideo = null;
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel mMTemplateItemChildViewModel = this.mMTemplateItemChildViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding mMTemplateItemChildViewModelItemBindingVideo = null;

        // Example: adding an item to the list sets 0x1, and 0x1 & 0x7 is nonzero, so the list is
        // read again and setAdapter runs; 0x1 & 0x4 is 0, so the line manager is not reset.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mMTemplateItemChildViewModel != null) {
                    // read mMTemplateItemChildViewModel.observableListVideo
                    mMTemplateItemChildViewModelObservableListVideo = mMTemplateItemChildViewModel.getObservableListVideo();
                    // read mMTemplateItemChildViewModel.itemBindingVideo
                    mMTemplateItemChildViewModelItemBindingVideo = mMTemplateItemChildViewModel.getItemBindingVideo();
                }
                // Moves observation slot 0 to the current list; with a null model this passes
                // null, so a replaced model's old list no longer marks this binding dirty.
                updateRegistration(0, mMTemplateItemChildViewModelObservableListVideo);


        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation, so the LineManagers.horizontal15trans() manager is
            // set once per invalidateAll, not on each list change.
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mboundView1, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter, item id, view holder factory and differ config are passed as null,
            // leaving those choices to the library.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, mMTemplateItemChildViewModelItemBindingVideo, mMTemplateItemChildViewModelObservableListVideo, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMTemplateItemChildViewModel.observableListVideo
        flag 1 (0x2L): mTemplateItemChildViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
