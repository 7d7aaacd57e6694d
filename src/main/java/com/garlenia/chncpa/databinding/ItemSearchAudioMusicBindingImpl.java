/*
 * Binds a search result with price and VIP details to a row of eight views: head image, root click
 * target, top marker, HTML-formatted title, description, price, VIP flag and VIP price.
 * setMItemViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits and reads every value from the view model and its
 * data once. It derives the visibility booleans and the Spanned title and writes them all to the
 * views in one block. The view model's properties are read only on those passes, because no
 * observable fields are tracked.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSearchAudioMusicBindingImpl extends ItemSearchAudioMusicBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemSearchAudioMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots: 0 is the root, 1 the head image, 2 the top marker text, 3
        // the title text, and 4 to 7 the description, price, VIP flag and VIP price handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSearchAudioMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tag on each mapped view once it has been located.
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDesc.setTag(null);
        this.tvPrice.setTag(null);
        this.tvVipFlag.setTag(null);
        this.tvVipPrice.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial mDirtyFlags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 41 sets the view model; other ids report false and change nothing.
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
            // ORing keeps a pending full-rebind bit, so 0x2 becomes 0x3.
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
            // Taking and zeroing the flags together lets a setter that fires mid-pass leave a bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemViewModelUiPrice = null;
        java.lang.String mItemViewModelUiVIDEOCOUNT = null;
        // These defaults apply when the view model or its data is null: TOPFLAG 0, booleans false,
        // and strings, Spanned and click command null.
        int mItemViewModelDataTOPFLAG = 0;
        android.text.Spanned tvTitleAndroidTextHtmlFromHtmlMItemViewModelDataDRETITLE = null;
        java.lang.String mItemViewModelUiOriginalPrice = null;
        boolean mItemViewModelIsVip = false;
        java.lang.String mItemViewModelDataIMAGELINK2 = null;
        java.lang.String mItemViewModelDataDRETITLE = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        boolean mItemViewModelUiPriceIsEmpty = false;
        boolean mItemViewModelUiOriginalPriceIsEmpty = false;
        com.km.kmbaselib.business.bean.SearchResultBean mItemViewModelData = null;
        com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel mItemViewModel = mMItemViewModel;
        boolean mItemViewModelDataTOPFLAGInt1 = false;

        // Bits 0x1 and 0x2 both lead here, so any setter call or invalidateAll recomputes every
        // value. Below, a null price counts as not empty and the negation turns that into true.
        // For example, uiPrice "" gives isEmpty true, negated to false, so tvPrice is hidden;
        // uiPrice null gives false, negated to true, so it is shown. uiOriginalPrice drives
        // tvVipPrice the same way. The top marker shows only when TOPFLAG equals 1, and the title
        // passes through Html.fromHtml.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves every string and the click command null, isVip false
                // and data null.
                if (mItemViewModel != null) {
                    // read mItemViewModel.data
                    mItemViewModelData = mItemViewModel.getData();
                    // read mItemViewModel.uiPrice
                    mItemViewModelUiPrice = mItemViewModel.getUiPrice();
                    // read mItemViewModel.uiVIDEOCOUNT
                    mItemViewModelUiVIDEOCOUNT = mItemViewModel.getUiVIDEOCOUNT();
                    // read mItemViewModel.vip
                    mItemViewModelIsVip = mItemViewModel.isVip();
                    // read mItemViewModel.uiOriginalPrice
                    mItemViewModelUiOriginalPrice = mItemViewModel.getUiOriginalPrice();
                    // read mItemViewModel.itemClick
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                }


                // With null data, TOPFLAG stays 0, so the top marker resolves to hidden, and the
                // image link and title stay null.
                if (mItemViewModelData != null) {
                    // read mItemViewModel.data.IMAGELINK2
                    mItemViewModelDataIMAGELINK2 = mItemViewModelData.getIMAGELINK2();
                    // read mItemViewModel.data.TOPFLAG
                    mItemViewModelDataTOPFLAG = mItemViewModelData.getTOPFLAG();
                    // read mItemViewModel.data.DRETITLE
                    mItemViewModelDataDRETITLE = mItemViewModelData.getDRETITLE();
                }


                // read mItemViewModel.uiPrice.isEmpty()
                mItemViewModelUiPriceIsEmpty = (mItemViewModelUiPrice != null) ? mItemViewModelUiPrice.isEmpty() : false;
                // read !(mItemViewModel.uiPrice.isEmpty())
                mItemViewModelUiPriceIsEmpty = !(mItemViewModelUiPriceIsEmpty);
                // read mItemViewModel.uiOriginalPrice.isEmpty()
                mItemViewModelUiOriginalPriceIsEmpty = (mItemViewModelUiOriginalPrice != null) ? mItemViewModelUiOriginalPrice.isEmpty() : false;
                // read !(mItemViewModel.uiOriginalPrice.isEmpty())
                mItemViewModelUiOriginalPriceIsEmpty = !(mItemViewModelUiOriginalPriceIsEmpty);
                // read mItemViewModel.data.TOPFLAG == 1
                mItemViewModelDataTOPFLAGInt1 = (mItemViewModelDataTOPFLAG) == (1);


                    // read Html.fromHtml(mItemViewModel.data.DRETITLE)
                    tvTitleAndroidTextHtmlFromHtmlMItemViewModelDataDRETITLE = android.text.Html.fromHtml(mItemViewModelDataDRETITLE);
        }
        // Every view is written on each pass; tvPrice and tvVipPrice get both text and visibility,
        // and tvVipFlag's visibility follows isVip alone.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image comes from IMAGELINK2, with the same placeholder resource in both drawable
            // slots.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mItemViewModelDataIMAGELINK2, (java.lang.String) null, com.garlenia.chncpa.R.mipmap.ic_defult_img11, com.garlenia.chncpa.R.mipmap.ic_defult_img11, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, mItemViewModelDataTOPFLAGInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tvTitleAndroidTextHtmlFromHtmlMItemViewModelDataDRETITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, mItemViewModelUiVIDEOCOUNT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, mItemViewModelUiPrice);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvPrice, mItemViewModelUiPriceIsEmpty);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipFlag, mItemViewModelIsVip);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipPrice, mItemViewModelUiOriginalPriceIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipPrice, mItemViewModelUiOriginalPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
