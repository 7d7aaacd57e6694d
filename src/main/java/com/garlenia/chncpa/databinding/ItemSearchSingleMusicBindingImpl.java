/*
 * Binds a single-music search row to a SearchVideoItemViewModel. The row shows the album image, an
 * HTML-formatted title and the model's UiDirection text, and clicks on the root layout go to the
 * model's item command. The model setter and invalidateAll set dirty bits 0x1 and 0x2, and
 * executeBindings rereads every value and writes all four mapped views when either bit is set.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class ItemSearchSingleMusicBindingImpl extends ItemSearchSingleMusicBinding {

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

    public ItemSearchSingleMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root, the image and two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchSingleMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is passed to the base as ivHeadImg. The root and the two text views at indices 2
        // and 3 stay here.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones value from the field initializer, so a full rebind is
                // always pending after construction.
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
        // Accepts only id 41, and the value is cast to SearchVideoItemViewModel. Any other id
        // returns false.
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
            // The bit is set under the lock that executeBindings uses, so a model swap made during
            // a pass is not lost.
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
        // Reads and zeroes the flags as one step, then works outside the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        java.lang.String mItemViewModelImageLink = null;
        android.text.Spanned mItemViewModelDRETITLEHtml = null;
        java.lang.String mItemViewModelUiDirection = null;
        com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel mItemViewModel = mMItemViewModel;
        java.lang.String mItemViewModelDRETITLE = null;
        com.km.kmbaselib.business.bean.SearchResultBean mItemViewModelData = null;

        // Both bits lead to the same full pass, because every view depends on the single view
        // model.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every value null, so both texts, the image and the click
                // handler are cleared.
                if (mItemViewModel != null) {
                    // read mItemViewModel.itemClick
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                    // read mItemViewModel.UiDirection
                    mItemViewModelUiDirection = mItemViewModel.getUiDirection();
                    // read mItemViewModel.data
                    mItemViewModelData = mItemViewModel.getData();
                }


                // The image comes from ALBUMIMAGELINK, not IMAGELINK as in the news and recommend
                // rows.
                if (mItemViewModelData != null) {
                    // read mItemViewModel.data.DRETITLE
                    mItemViewModelDRETITLE = mItemViewModelData.getDRETITLE();
                    // read mItemViewModel.data.ALBUMIMAGELINK
                    mItemViewModelImageLink = mItemViewModelData.getALBUMIMAGELINK();
                }


                // read Html.fromHtml(mItemViewModel.data.DRETITLE)
                mItemViewModelDRETITLEHtml = android.text.Html.fromHtml(mItemViewModelDRETITLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses a different placeholder resource from the other rows, and the boolean argument
            // set to true in those rows is false here.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mItemViewModelImageLink, (java.lang.String) null, R.mipmap.ic_defult_heijiao_img, R.mipmap.ic_defult_heijiao_img, 0, false, false, 3.0f, false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemViewModelDRETITLEHtml);
            // mboundView3 shows UiDirection as plain text, without HTML parsing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemViewModelUiDirection);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
