/*
 * Fills one search-result row for audio and music entries from a SearchAllTypeItemViewModel:
 * header image, top-flag marker, HTML-formatted title, price, video count, VIP flag and original
 * price, plus a click command on the row. No LiveData is observed, so the only triggers are
 * setMItemViewModel (bit 0x1) and invalidateAll (bit 0x2). Either one makes executeBindings reread
 * every value from the view model and its SearchResultBean and write all of them to the views.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemAllSearchAudioMusicBindingImpl extends ItemAllSearchAudioMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are held by id alone; every slot from 0 to 7 of the mapped array is a bound
        // view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemAllSearchAudioMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0 to 7, match the indices read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchAudioMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvPrice.setTag(null);
        this.tvVideoCount.setTag(null);
        this.tvVipFlag.setTag(null);
        this.tvVipPrice.setTag(null);
        // setRootTag associates the root view with this binding, and invalidateAll schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones starting value; it and 0x1 are both matched by the 0x3
                // mask in executeBindings.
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
        // 41 is the item view model's variable id; any other id returns false and changes nothing.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            // Any new view model, null included, sets bit 0x1 and requests a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: with no observed fields there is no change report to turn into a
        // dirty bit.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together under the lock, so a setter call made during
        // binding schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemViewModelUiPrice = null;
        java.lang.String mItemViewModelDataDRETITLE = null;
        java.lang.String mItemViewModelUiOriginalPrice = null;
        java.lang.String mItemViewModelUiVIDEOCOUNT = null;
        java.lang.String mItemViewModelDataIMAGELINK2 = null;
        com.km.kmbaselib.business.bean.SearchResultBean mItemViewModelData = null;
        int mItemViewModelDataTOPFLAG = 0;
        boolean intTOPFLAGInt1 = false;
        android.text.Spanned mboundView3AndroidStringUtilHtmlFromHtmlMItemViewModelDataDRETITLE = null;
        com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel mItemViewModel = this.mMItemViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        boolean mItemViewModelVip = false;
        boolean mItemViewModelUiPriceNotEmpty = false;
        boolean mItemViewModelUiOriginalPriceNotEmpty = false;

        // Both source bits lead to the same full read; with a null view model the strings stay
        // null, TOPFLAG stays 0 and vip stays false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mItemViewModel != null) {
                    // read mItemViewModel.data
                    mItemViewModelData = mItemViewModel.getData();
                    // read mItemViewModel.uiPrice
                    mItemViewModelUiPrice = mItemViewModel.getUiPrice();
                    // read mItemViewModel.uiVIDEOCOUNT
                    mItemViewModelUiVIDEOCOUNT = mItemViewModel.getUiVIDEOCOUNT();
                    // read mItemViewModel.vip
                    mItemViewModelVip = mItemViewModel.isVip();
                    // read mItemViewModel.uiOriginalPrice
                    mItemViewModelUiOriginalPrice = mItemViewModel.getUiOriginalPrice();
                    // read mItemViewModel.itemClick
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                }

                // data can be null even when a view model is present, and then the image link,
                // title and top flag keep their defaults.
                if (mItemViewModelData != null) {
                    // read mItemViewModel.data.IMAGELINK2
                    mItemViewModelDataIMAGELINK2 = mItemViewModelData.getIMAGELINK2();
                    // read mItemViewModel.data.TOPFLAG
                    mItemViewModelDataTOPFLAG = mItemViewModelData.getTOPFLAG();
                    // read mItemViewModel.data.DRETITLE
                    mItemViewModelDataDRETITLE = mItemViewModelData.getDRETITLE();
                }

            // read !mItemViewModel.uiPrice.isEmpty()
            mItemViewModelUiPriceNotEmpty = !(mItemViewModelUiPrice != null ? mItemViewModelUiPrice.isEmpty() : false);
            // read !mItemViewModel.uiOriginalPrice.isEmpty()
            mItemViewModelUiOriginalPriceNotEmpty = !(mItemViewModelUiOriginalPrice != null ? mItemViewModelUiOriginalPrice.isEmpty() : false);
            // read mItemViewModel.data.TOPFLAG == 1
            intTOPFLAGInt1 = (mItemViewModelDataTOPFLAG) == (1);
            // read Html.fromHtml(mItemViewModel.data.DRETITLE)
            mboundView3AndroidStringUtilHtmlFromHtmlMItemViewModelDataDRETITLE = android.text.Html.fromHtml(mItemViewModelDataDRETITLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Loads IMAGELINK2 into the header image, with ic_defult_img11 passed in both drawable
            // resource slots.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mItemViewModelDataIMAGELINK2, (java.lang.String) null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 3f, false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            // The marker view shows only when TOPFLAG equals 1; 0 or any other value hides it.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, intTOPFLAGInt1);
            // The title goes through Html.fromHtml first, so markup in DRETITLE is shown as styled
            // text rather than literal tags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringUtilHtmlFromHtmlMItemViewModelDataDRETITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, mItemViewModelUiPrice);
            // tvPrice is hidden only for an empty uiPrice; a null uiPrice yields false before the
            // negation, so it counts as non-empty and the view stays visible with no text.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvPrice, mItemViewModelUiPriceNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoCount, mItemViewModelUiVIDEOCOUNT);
            // The VIP label's visibility follows isVip directly.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipFlag, mItemViewModelVip);
            // The original-price view uses the same emptiness rule as tvPrice, applied to
            // uiOriginalPrice.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipPrice, mItemViewModelUiOriginalPriceNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipPrice, mItemViewModelUiOriginalPrice);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
