/*
 * Binds one video-list search row to a SearchAllTypeItemViewModel. It finds the row's ten indexed
 * views and keeps the model. On rebind it writes the image link, title, prices, video count, VIP
 * state and click command into those views. Setting the model or calling invalidateAll sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock
 * and, when either is set, recomputes and applies every value. The same IMAGELINK2 value feeds two
 * image views, ivHeadImg and the ShapeableImageView in slot 1, each with different option
 * arguments to setImageUri.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemAllSearchVideolistBindingImpl extends ItemAllSearchVideolistBinding  {

    /**
     * Both tables stay null: there are no included layouts and no id-only views, so all ten views
     * are reached by binding index.
     */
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
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings fills a ten-slot array from the inflated root. Slot 0 holds the ConstraintLayout
     * that later receives the click command.
     */
    public ItemAllSearchVideolistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchVideolistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 6, 7, 5, 8 and 9 are passed positionally to ItemAllSearchVideolistBinding,
        // which assigns them to ivHeadImg, tvLine, tvPrice, tvSearchAllVideoListNum, tvVipFlag and
        // tvVipPrice. Swapping entries here would bind values to the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is kept here because the superclass has no field for it. It is cast to
        // ShapeableImageView, so the layout must place that type at this index.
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
        setRootTag(root);
        // Starts with flag 1 set, so the first pass fills every view even if no model is ever set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, dropping a pending model bit. Nothing is skipped, because
     * executeBindings reads the current model under either bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 41 is recognised; other ids leave the binding untouched and return false. A value
     * that is not a SearchAllTypeItemViewModel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the id of the mItemViewModel variable
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising the flag so the rebind sees it. A null model is allowed and
     * leaves every read below at its default.
     */
    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered, so no field change ever forces a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and zeroed in one locked step, so a setter running during this pass raises
     * a new bit for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBean2IMAGELINK2 = null;
        java.lang.String mItemViewModelUiCount = null;
        java.lang.String mItemViewModelGetUiOriginalPrice = null;
        java.lang.String mItemViewModelGetUiPrice = null;
        boolean mItemViewModelIsVip1 = false;
        boolean dataBeanTOPFLAGEqual1 = false;
        android.text.Spanned dataBeanDRETITLE = null;
        boolean mItemViewModelUiOriginalPriceIsEmpty = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel mItemViewModel = mMItemViewModel;
        boolean mItemViewModelUiPriceIsEmpty1 = false;

        // Either the model bit or the invalidate bit recomputes all values, starting from the
        // defaults above.
        if ((dirtyFlags & 0x3L) != 0) {
                com.km.kmbaselib.business.bean.SearchResultBean mItemViewModelData = null;
                int mItemViewModelDataTOPFLAG = 0;
                java.lang.String mItemViewModelDataDRETITLE = null;

                if (mItemViewModel != null) {
                    // read mItemViewModel.data
                    mItemViewModelData = mItemViewModel.getData();
                    // read mItemViewModel.uiPrice
                    mItemViewModelGetUiPrice = mItemViewModel.getUiPrice();
                    // read mItemViewModel.uiVIDEOCOUNT
                    mItemViewModelUiCount = mItemViewModel.getUiVIDEOCOUNT();
                    // read mItemViewModel.isVip
                    mItemViewModelIsVip1 = mItemViewModel.isVip();
                    // read mItemViewModel.uiOriginalPrice
                    mItemViewModelGetUiOriginalPrice = mItemViewModel.getUiOriginalPrice();
                    // read mItemViewModel.getItemClick()
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                }

                // When data is null, IMAGELINK2 stays null for both image views and TOPFLAG stays
                // 0, so the badge flag is false. The price flags computed next are false only for
                // a non-null empty string: uiPrice "" gives false for tvPrice and tvLine, while
                // null, as with no model, gives true.
                if (mItemViewModelData != null) {
                    // read mItemViewModel.data.IMAGELINK2
                    dataBean2IMAGELINK2 = mItemViewModelData.getIMAGELINK2();
                    // read mItemViewModel.data.TOPFLAG
                    mItemViewModelDataTOPFLAG = mItemViewModelData.getTOPFLAG();
                    // read mItemViewModel.data.DRETITLE
                    mItemViewModelDataDRETITLE = mItemViewModelData.getDRETITLE();
                }

                // read !mItemViewModel.uiPrice.isEmpty()
                mItemViewModelUiPriceIsEmpty1 = !(mItemViewModelGetUiPrice != null && mItemViewModelGetUiPrice.isEmpty());
                // read !mItemViewModel.uiOriginalPrice.isEmpty()
                mItemViewModelUiOriginalPriceIsEmpty = !(mItemViewModelGetUiOriginalPrice != null && mItemViewModelGetUiOriginalPrice.isEmpty());
                // read mItemViewModel.data.TOPFLAG==1
                dataBeanTOPFLAGEqual1 = (mItemViewModelDataTOPFLAG) == (1);
                // read Html.fromHtml(mItemViewModel.data.DRETITLE)
                dataBeanDRETITLE = android.text.Html.fromHtml(mItemViewModelDataDRETITLE)
                ;
        }
        // Both image views load IMAGELINK2 with the same placeholder resources but different
        // option arguments, whose effect is decided inside ImageViewAdapter.
        if ((dirtyFlags & 0x3L) != 0) {
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, dataBean2IMAGELINK2, (java.lang.String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, false
                    , 3.0f, false, false, 0, 0
                    , false, false, false, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1, dataBean2IMAGELINK2, (java.lang.String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, false
                    , 0.0f, false, true, 0, 0
                    , false, false, false, false);
            // mboundView3 gets true only when TOPFLAG equals 1: a TOPFLAG of 1 gives true, and 0
            // or 2 gives false.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, dataBeanTOPFLAGEqual1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataBeanDRETITLE);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvLine, mItemViewModelUiPriceIsEmpty1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, mItemViewModelGetUiPrice);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvPrice, mItemViewModelUiPriceIsEmpty1);
            // The video count text is set with no visibility rule, so this view keeps its layout
            // visibility whatever the value is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchAllVideoListNum, mItemViewModelUiCount);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipFlag, mItemViewModelIsVip1);
            // tvVipPrice follows uiOriginalPrice for both its text and its visibility, independent
            // of isVip, which controls only tvVipFlag.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipPrice, mItemViewModelUiOriginalPriceIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipPrice, mItemViewModelGetUiOriginalPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
