/*
 * Binds one search-result row to a SearchVideoItemViewModel. The row shows an image, a flag view,
 * an HTML-formatted title and a publish time, and clicks on the root layout go to the view model's
 * item command. Setting the view model, directly or through setVariable with id 41, sets dirty bit
 * 0x1 and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings later takes and
 * clears those bits under the object lock, reads every value from the view model and its data
 * bean, and pushes them into the five mapped views.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchNewsBindingImpl extends ItemSearchNewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemSearchNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the five views of the inflated root into an array by index. The private constructor
        // below then pulls each view out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is handed to the base class as ivHeadImg, and indices 0, 2, 3 and 4 are kept
        // here. Each view's tag is cleared after it is taken.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces it with
        // 0x2, so the first pass of executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped. That loses nothing,
                // because both bits lead to the same full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 41 is accepted, and the value is cast to SearchVideoItemViewModel, so
        // an object of another type throws ClassCastException. Any other id returns false and
        // changes nothing.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            // The dirty bit is set under the same lock that executeBindings uses to read and reset
            // the flags, so a change made during a pass is kept for the next one.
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
        // The flags are copied and zeroed atomically, so the work below uses a snapshot and never
        // holds the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mItemViewModelTOPFLAG = 0;
        java.lang.String mItemViewModelPUBTIME = null;
        boolean mItemViewModelTOPFLAGInt1 = false;
        java.lang.String mItemViewModelDRETITLE = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        java.lang.String mItemViewModelImageLink = null;
        com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel mItemViewModel = mMItemViewModel;
        android.text.Spanned mItemViewModelDRETITLEHtml = null;
        com.km.kmbaselib.business.bean.SearchResultBean mItemViewModelData = null;

        // Mask 0x3 covers both the view-model bit and the invalidate bit, so either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, the click command and data stay null and every value below
                // keeps its default, so the views are cleared rather than left with the old item.
                if (mItemViewModel != null) {
                    // read mItemViewModel.itemClick
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                    // read mItemViewModel.data
                    mItemViewModelData = mItemViewModel.getData();
                }


                // With no data bean, TOPFLAG stays 0, so the flag view is hidden. For example,
                // TOPFLAG 1 makes the comparison true and the flag view is shown, while 0 or 2
                // hides it.
                if (mItemViewModelData != null) {
                    // read mItemViewModel.data.TOPFLAG
                    mItemViewModelTOPFLAG = mItemViewModelData.getTOPFLAG();
                    // read mItemViewModel.data.DRETITLE
                    mItemViewModelDRETITLE = mItemViewModelData.getDRETITLE();
                    // read mItemViewModel.data.PUBTIME
                    mItemViewModelPUBTIME = mItemViewModelData.getPUBTIME();
                    // read mItemViewModel.data.IMAGELINK
                    mItemViewModelImageLink = mItemViewModelData.getIMAGELINK();
                }


                // read (mItemViewModel.data.TOPFLAG) == (1)
                mItemViewModelTOPFLAGInt1 = (mItemViewModelTOPFLAG) == (1);
                // read Html.fromHtml(mItemViewModel.data.DRETITLE)
                mItemViewModelDRETITLEHtml = android.text.Html.fromHtml(mItemViewModelDRETITLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Loads IMAGELINK into ivHeadImg and passes the same mipmap resource for both drawable
            // arguments.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mItemViewModelImageLink, (java.lang.String) null, com.garlenia.chncpa.R.mipmap.ic_defult_img169, com.garlenia.chncpa.R.mipmap.ic_defult_img169, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            // mboundView2 is the flag view, and its visibility follows the TOPFLAG == 1 result.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, mItemViewModelTOPFLAGInt1);
            // The title is shown as Spanned text parsed from HTML, so markup in DRETITLE is
            // rendered rather than shown literally.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemViewModelDRETITLEHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mItemViewModelPUBTIME);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
