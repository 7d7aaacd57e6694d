/*
 * Binds one music-store row: a LinearLayout root, a title TextView and a nested RecyclerView whose
 * items come from the view model's observable list. The view model setter, list-change callbacks
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and pushes only the affected values to the views. Bit
 * 0x1 marks a list change, 0x2 a new view model and 0x4 a full refresh, which also reapplies the
 * skin text colour. The constructor maps the three views first and then calls invalidateAll, so
 * the first pass sets everything.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMusicstroeBindingImpl extends ItemMusicstroeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports work before the first pass;
     * invalidateAll in the constructor then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemMusicstroeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects the 3 tagged views into an array indexed by
        // their binding index, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMusicstroeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the view model's observable
        // list, registered in executeBindings.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were needed only so mapBindings could find the views; once a view is captured,
        // its tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);

        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: a full refresh needs only 0x4, because every later
            // mask (0x6, 0x4, 0x7) includes that bit, so all views are updated.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 41 is accepted; any other id returns false, so the caller learns that this
        // layout has no such variable.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.MusicStoreItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.MusicStoreItemViewModel MItemViewModel) {
        // The field is written before the dirty bit is set; requestRebind only schedules
        // executeBindings, it does not run it now.
        this.mMItemViewModel = MItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the observable list registered in executeBindings; any other
                // slot is ignored and returns false.
                return onChangeMItemViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageStyleFristItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMItemViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageStyleFristItemViewModel> MItemViewModelObservableList, int fieldId) {
        // Only fieldId 0 sets the list bit; returning true tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed inside the lock, so a change made while the views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.MusicStoreItemViewModel mItemViewModel = mMItemViewModel;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageStyleFristItemViewModel> mItemViewModelObservableList = null;
        java.lang.String mItemViewModelTitle = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageStyleFristItemViewModel> mItemViewModelItemBinding = null;

        // 0x7 matches any bit. For example, a list change alone (0x1) re-reads the list and item
        // binding but skips the title, since 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x7L) != 0) {


                if (mItemViewModel != null) {
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read mItemViewModel.title
                        mItemViewModelTitle = mItemViewModel.getTitle();
                    }
                    // read mItemViewModel.observableList
                    mItemViewModelObservableList = mItemViewModel.getObservableList();
                    // read mItemViewModel.itemBinding
                    mItemViewModelItemBinding = mItemViewModel.getItemBinding();
                }
                // Runs even when the view model is null, so the listener on any earlier list is
                // dropped and slot 0 then tracks the new list or nothing.
                updateRegistration(0, mItemViewModelObservableList);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs on a new view model or a full refresh; a null view model leaves the title null,
            // which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mItemViewModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh (0x4), so replacing the view model keeps the colour
            // already applied.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.mboundView1, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(4));
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Any bit rebinds the RecyclerView with the current item binding and list; the
                // four trailing nulls pass no value for the remaining parameters.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, mItemViewModelItemBinding, mItemViewModelObservableList, null, null, null, null);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): mItemViewModel.observableList
        flag 1 (0x2L): mItemViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
