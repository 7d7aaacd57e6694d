/*
 * Drives a ScaleLayout and its text view from a MusicPackageClassItemViewModel. setMItemViewModel
 * sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock, then reads the model's title, image resource, type and click
 * command. The type picks the layout scale, and the skin background is applied only on full
 * invalidation. No observable fields are tracked, so later changes inside the model reach the
 * views only through a new setter call or invalidateAll.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMusicPackageBindingImpl extends ItemMusicPackageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.km.kmbaselib.widget.ScaleLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemMusicPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMusicPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots means nothing in this layout is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.km.kmbaselib.widget.ScaleLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls in the 0x3 mask, so full invalidation refreshes the model-driven
                // views as well as the background.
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
        // Variable id 41 is the only one accepted; any other id returns false with no change.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.MusicPackageClassItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.MusicPackageClassItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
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
            // Taking and zeroing the flags together means a change during this pass requests a
            // fresh rebind rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float bindFunWeightRateTypeEqual2Float08F55f = 0f;
        int mItemViewModelImgRes = 0;
        java.lang.String mItemViewModelTitle = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        com.garlenia.chncpa.ui.main.viewmodel.MusicPackageClassItemViewModel mItemViewModel = mMItemViewModel;
        boolean isTypeEqual2 = false;
        int mItemViewModelType = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves type and imgRes at 0 and the title and click command null.
                if (mItemViewModel != null) {
                    // read mItemViewModel.imgRes
                    mItemViewModelImgRes = mItemViewModel.getImgRes();
                    // read mItemViewModel.title
                    mItemViewModelTitle = mItemViewModel.getTitle();
                    // read mItemViewModel.type
                    mItemViewModelType = mItemViewModel.getType();
                    // read mItemViewModel.itemClick
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                }

                // read mItemViewModel.type == 2
                isTypeEqual2 = (mItemViewModelType) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(isTypeEqual2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read mItemViewModel.type == 2 ? 0.55f : 1.0f
                bindFunWeightRateTypeEqual2Float08F55f = isTypeEqual2 ? 0.55f : 1.0f;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setScale(bindFunWeightRateTypeEqual2Float08F55f);
            // With a null model the click command passed here is null, as is the title below.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mItemViewModelTitle);
            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.setDraw(this.mboundView1, mItemViewModelImgRes, 0, 0, 0);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // SkinUiUtils is read only after invalidateAll has run, so a model change alone never
            // resets the background.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mboundView0, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setMusicPackageBg(), 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): mItemViewModel.type == 2 ? 0.55f : 1.0f
        flag 3 (0x8L): mItemViewModel.type == 2 ? 0.55f : 1.0f
    flag mapping end*/
}
