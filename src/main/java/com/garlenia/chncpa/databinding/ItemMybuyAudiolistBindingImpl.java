/*
 * Fills one list row from a MyBuyAudioListItemViewModel. The root LinearLayout receives the click
 * command, the ImageView the image URL, and two TextViews the title and description.
 * setMItemViewModel stores the model, sets dirty bit 0x1, notifies id 41 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits under the lock,
 * and if either bit is set it reads all four values from the model and pushes them to the views.
 * setVariable routes only id 41 to the setter and returns false for every other id.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

/**
 * 购买的单曲列表项：封面、曲名、作曲家，点击播放
 */
public class ItemMybuyAudiolistBindingImpl extends ItemMybuyAudiolistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemMybuyAudiolistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root row, 1 the image, 2 the title text and 3 the
        // description text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMybuyAudiolistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs even with no view model set, so the first pass binds null values and clears the
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, distinct from bit 0x1 set by a model change.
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
        // Any other id leaves the model untouched and reports false, so callers can try other
        // bindings.
        if (41 == variableId) {
            // The cast fails with ClassCastException if the object passed for id 41 is of another
            // type.
            setMItemViewModel((com.garlenia.chncpa.ui.mine.viewmodel.MyBuyAudioListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyBuyAudioListItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both causes are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        // This notifies property listeners of the change before the views are refreshed, because
        // the rebind is only requested afterwards.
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
            mDirtyFlags = 0;
        }
        java.lang.String mItemViewModelTitle = null;
        java.lang.String mItemViewModelDesc = null;
        java.lang.String mItemViewModelImgurl = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        com.garlenia.chncpa.ui.mine.viewmodel.MyBuyAudioListItemViewModel mItemViewModel = mMItemViewModel;

        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 = 0x2, so the model is
        // read. After only a setter call they are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, all four locals stay null, so the texts and image URL are
                // cleared and the row gets a null click command.
                if (mItemViewModel != null) {
                    mItemViewModelTitle = mItemViewModel.getTitle();
                    mItemViewModelDesc = mItemViewModel.getDesc();
                    mItemViewModelImgurl = mItemViewModel.getImgurl();
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                }
        }
        // Every view shares the same mask, so any change refreshes the whole row together.
        if ((dirtyFlags & 0x3L) != 0) {
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            // The URL is passed with R.mipmap.ic_defult_img11 in two resource slots plus fixed
            // options that are interpreted by ImageViewAdapter.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1, mItemViewModelImgurl, null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 3.f, false, false, 0, 0, false, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemViewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemViewModelDesc);
        }
    }
    /**
     * The starting value is all ones, which invalidateAll replaces with 0x2 during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
