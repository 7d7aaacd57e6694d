/*
 * Binds one search-result video-list row. When a SearchVideoItemViewModel is set, executeBindings
 * reads its video count, price strings, VIP flag, click command and data bean, and pushes them
 * onto ten tagged views through the kmbaselib adapters. The constructor unpacks the views by slot,
 * clears their tags and calls invalidateAll, so a full bind is pending from the start.
 * setMItemViewModel and invalidateAll set bits in mDirtyFlags under the object's lock and request
 * a rebind. executeBindings takes and clears them under that lock, then rewrites every view if bit
 * 0x1 or 0x2 is set.
 */
package com.garlenia.chncpa.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSearchVideolistBindingImpl extends ItemSearchVideolistBinding {

    /**
     * Neither included layouts nor plain-id views exist, so mapBindings locates views only through
     * their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This second image view loads the same IMAGELINK2 as ivHeadImg.
     */
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    /**
     * This view is visible only when TOPFLAG is exactly 1.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * This view displays the HTML-parsed title.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemSearchVideolistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array has ten slots, indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSearchVideolistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in declaration order: slot 2 becomes ivHeadImg, 6 tvLine,
        // 7 tvPrice, 5 tvSearchAllVideoListNum, 8 tvVipFlag and 9 tvVipPrice. Slots 0, 1, 3 and 4
        // are kept here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The binding tag is cleared on all ten views once they are found.
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvLine.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSearchAllVideoListNum.setTag(null);
        this.tvVipFlag.setTag(null);
        this.tvVipPrice.setTag(null);
        // The binding is attached to the root so that DataBindingUtil.getBinding on the root can
        // find it.
        setRootTag(root);
        // This comes last, so the scheduled rebind sees every field assigned. It also drops the
        // all-ones starting flags down to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment discards bit 0x1, which is harmless because executeBindings
                // reacts to 0x1 and 0x2 identically.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any flag is still set from a setter or invalidate call that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id yields false so callers can detect that the variable does not belong here.
        // A non-SearchVideoItemViewModel object under id 41 throws at the cast.
        boolean variableSet = true;
        // 41 is the variable id of mItemViewModel
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null viewmodel is allowed and leaves the views at the defaults computed in
     * executeBindings.
     */
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel MItemViewModel) {
        // The field is written before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new value.
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so later edits inside the viewmodel do not
        // reach the views until it is set again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a change that arrives mid-bind sets a new
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starting values: strings null, booleans false, TOPFLAG 0, which is what the views get
        // when the viewmodel or its data is null.
        com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel mItemViewModel = mMItemViewModel;
        java.lang.String mItemViewModelUiVIDEOCOUNT = null;
        com.km.kmbaselib.business.bean.SearchResultBean mItemViewModelData = null;
        boolean mItemViewModelDataTOPFLAGJavaLangIntegerGet1 = false;
        java.lang.String mItemViewModelUiOriginalPrice = null;
        java.lang.String mItemViewModelDataIMAGELINK2 = null;
        java.lang.String mItemViewModelUiPrice = null;
        boolean mItemViewModelIsVip = false;
        boolean mItemViewModelUiOriginalPriceIsEmpty = false;
        boolean mItemViewModelUiPriceIsEmpty = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        int mItemViewModelDataTOPFLAGJavaLangIntegerGet = 0;
        java.lang.String mItemViewModelDataTITLE = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (mItemViewModel != null) {
                    // read mItemViewModel.uiVIDEOCOUNT
                    mItemViewModelUiVIDEOCOUNT = mItemViewModel.getUiVIDEOCOUNT();
                    // read mItemViewModel.data
                    mItemViewModelData = mItemViewModel.getData();
                    // read mItemViewModel.uiOriginalPrice
                    mItemViewModelUiOriginalPrice = mItemViewModel.getUiOriginalPrice();
                    // read mItemViewModel.uiPrice
                    mItemViewModelUiPrice = mItemViewModel.getUiPrice();
                    // read mItemViewModel.isVip()
                    mItemViewModelIsVip = mItemViewModel.isVip();
                    // read mItemViewModel.itemClick
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                }


                // Title, image link and TOPFLAG come from the data bean; if data is null, TOPFLAG
                // stays 0 and the top marker hides.
                if (mItemViewModelData != null) {
                    // read mItemViewModel.data.TOPFLAG
                    mItemViewModelDataTOPFLAGJavaLangIntegerGet = mItemViewModelData.getTOPFLAG();
                    // read mItemViewModel.data.IMAGELINK2
                    mItemViewModelDataIMAGELINK2 = mItemViewModelData.getIMAGELINK2();
                    // read mItemViewModel.data.DRETITLE
                    mItemViewModelDataTITLE = mItemViewModelData.getDRETITLE();
                }
                // Only an empty string sets IsEmpty. Null leaves it false, so the price views stay
                // visible with no text.
                if (mItemViewModelUiOriginalPrice != null) {
                    // read mItemViewModel.uiOriginalPrice.isEmpty()
                    mItemViewModelUiOriginalPriceIsEmpty = mItemViewModelUiOriginalPrice.isEmpty();
                }
                if (mItemViewModelUiPrice != null) {
                    // read mItemViewModel.uiPrice.isEmpty()
                    mItemViewModelUiPriceIsEmpty = mItemViewModelUiPrice.isEmpty();
                }


                // read mItemViewModel.data.TOPFLAG == 1
                mItemViewModelDataTOPFLAGJavaLangIntegerGet1 = (mItemViewModelDataTOPFLAGJavaLangIntegerGet) == (1);
        }
        // All views are rewritten whenever either dirty bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

                // ivHeadImg and mboundView1 receive the same IMAGELINK2 and the same mipmap. Their
                // argument lists differ only at the eleventh position, false here and true below.
                com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mItemViewModelDataIMAGELINK2, null, com.garlenia.chncpa.R.mipmap.ic_defult_img169, com.garlenia.chncpa.R.mipmap.ic_defult_img169, 0, false, false, 0f, false, false, 0, 0, false, false, false, false);
                // Attaches the row's click command to the root; the command is null without a
                // viewmodel.
                com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
                com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1, mItemViewModelDataIMAGELINK2, null, com.garlenia.chncpa.R.mipmap.ic_defult_img169, com.garlenia.chncpa.R.mipmap.ic_defult_img169, 0, false, false, 0f, false, true, 0, 0, false, false, false, false);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, mItemViewModelDataTOPFLAGJavaLangIntegerGet1);
                // The title is HTML-parsed, so markup in DRETITLE is rendered rather than shown as
                // tags.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, Html.fromHtml(mItemViewModelDataTITLE));
                // tvLine and tvPrice are shown or hidden together by the same uiPrice check.
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvLine, !mItemViewModelUiPriceIsEmpty);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvPrice, !mItemViewModelUiPriceIsEmpty);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, mItemViewModelUiPrice);
                // The video count has no visibility check, so this view always stays visible and
                // simply shows null text when no viewmodel is set.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchAllVideoListNum, mItemViewModelUiVIDEOCOUNT);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipFlag, mItemViewModelIsVip);
                // tvVipPrice hides only when uiOriginalPrice is "", so a null original price
                // leaves the view visible and empty.
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipPrice, !mItemViewModelUiOriginalPriceIsEmpty);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipPrice, mItemViewModelUiOriginalPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
