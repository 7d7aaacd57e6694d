/*
 * Binds a downloaded-file row: a clickable ConstraintLayout root plus title and time texts taken
 * from the DownloadEntity of a DownloadedtemViewModel. No LiveData is observed, so the row
 * refreshes only when the view model is set again or the binding is invalidated. Either event sets
 * a bit that the single 0x3 mask in executeBindings picks up, and then all four view writes run.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemDownloadedBindingImpl extends ItemDownloadedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // iv_head_img has an id but no bound expression. Mapping it to index 3 lets mapBindings
        // place it in the array for the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_img, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDownloadedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDownloadedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed LiveData slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate and falls inside the 0x3 mask.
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
        // Only id 41 is handled; other ids return false.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.mine.viewmodel.DownloadedtemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.DownloadedtemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            // 0x1 also falls inside the 0x3 mask, so a new view model, even null, rewrites click,
            // visibility and both texts.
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
            // Snapshot and clear under the lock, so a change arriving mid-bind is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemViewModelDataName = null;
        boolean textStringDataTimeIsEmptyViewDataBindingSafeUnboxGetBooleanFalse = false;
        com.garlenia.chncpa.ui.mine.viewmodel.DownloadedtemViewModel mItemViewModel = mMItemViewModel;
        java.lang.String textStringDataTime = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        java.lang.String mItemViewModelDataTime = null;
        com.km.kmbaselib.m3u8.entity.DownloadEntity mItemViewModelData = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // A null view model leaves the click command and data null, so both texts are
                    // set to null.
                    if (mItemViewModel != null) {
                        // read mItemViewModel.itemClick
                        mItemViewModelItemClick = mItemViewModel.getItemClick();
                        // read mItemViewModel.data
                        mItemViewModelData = mItemViewModel.getData();
                    }


                    // Both name and time stay null when the view model exists but has no data.
                    if (mItemViewModelData != null) {
                        // read mItemViewModel.data.name
                        mItemViewModelDataName = mItemViewModelData.getName();
                        // read mItemViewModel.data.time
                        mItemViewModelDataTime = mItemViewModelData.getTime();
                    }


                    // read com.garlenia.chncpa.utils.TimeUtils.handleTimeShow(mItemViewModel.data.time)
                    textStringDataTime = com.garlenia.chncpa.utils.TimeUtils.handleTimeShow(mItemViewModelDataTime);
                    // read android.text.TextUtils.isEmpty(mItemViewModel.data.time) == false
                    textStringDataTimeIsEmptyViewDataBindingSafeUnboxGetBooleanFalse = android.text.TextUtils.isEmpty(mItemViewModelDataTime) == androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.FALSE);


        }
        // tvTime is shown only when data.time is non-empty. Example: for time "" isEmpty is true,
        // comparing true with false gives false, and the view is hidden. TextUtils.isEmpty also
        // treats null as empty, so a missing view model or missing data hides it as well.
        if ((dirtyFlags & 0x3L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvTime, textStringDataTimeIsEmptyViewDataBindingSafeUnboxGetBooleanFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, textStringDataTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mItemViewModelDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
