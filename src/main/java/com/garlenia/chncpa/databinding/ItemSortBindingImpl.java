/*
 * Binds one sort-list row: a RelativeLayout root that runs the view model's click command and a
 * TextView that shows the view model's data string in a skin text color. Calling setMItemViewModel
 * or invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then takes
 * those bits and clears them under the lock, and pushes only the values that the bits select. The
 * text color is applied only on the 0x2 pass, which the constructor's invalidateAll call always
 * triggers once.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSortBindingImpl extends ItemSortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views into an array: index 0 is the root layout and index 1 is
        // the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no LiveData or observable field is watched here, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag that mapBindings used to locate the view leaves the view's tag free for
        // other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This first invalidation sets 0x2 so that the first executeBindings applies the text
        // color as well as the click command and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 bit. Nothing is lost, because the 0x3
                // masks also match 0x2: after invalidateAll, 0x2 & 0x3 rebinds the click and the
                // text, and 0x2 & 0x2 reapplies the color.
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
        // Only variable id 41 is accepted and cast to SortItemViewModel, so an object of another
        // type throws ClassCastException. Any other id returns false and changes nothing.
        boolean variableSet = true;
        // 37: id of the mItemViewModel variable
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SortItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SortItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            // Bit 0x1 makes the click command and the text be recomputed, but the text color is
            // not reapplied.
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
            // Bits are copied and reset inside the lock, so a change that arrives while binding
            // runs sets fresh bits and causes another pass.
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.SortItemViewModel mItemViewModel = mMItemViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> itemClickGetValue = null;
        java.lang.String mItemViewModelGetData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, both the command and the text stay null, and the
                // TextView is set to null text.
                if (mItemViewModel != null) {
                    // read mItemViewModel.itemClick
                    itemClickGetValue = mItemViewModel.getItemClick();
                    // read mItemViewModel.getData()
                    mItemViewModelGetData = mItemViewModel.getData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemClickGetValue, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mItemViewModelGetData);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.mboundView1, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(0));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
