/*
 * Fills the item_all_search_voice_performance row from one SearchAllTypeItemViewModel. The
 * constructor resolves eight bound views, and its call to invalidateAll marks the binding dirty
 * and requests a rebind; setMItemViewModel likewise sets a dirty bit and requests one.
 * executeBindings, run later by ViewDataBinding, reads and clears mDirtyFlags under a lock. It
 * then reads every value from the view model and its data object and writes them all into the
 * views in one pass. Both dirty bits lead to the same full refresh, since no observable fields are
 * tracked separately.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemAllSearchVoicePerformanceBindingImpl extends ItemAllSearchVoicePerformanceBinding  {

    /**
     * Both stay null: the layout has no included layouts and no extra id-only views, so
     * mapBindings works from the binding tags alone.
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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemAllSearchVoicePerformanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, indices 0 to 7, one slot per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchVoicePerformanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index-to-field mapping: 1 ivHeadImg, 5 tvPrice, 4 tvSearchAllVoiceTime, 6 tvVipFlag, 7
        // tvVipPrice; a local field count of 0 means no observables are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag each bound view was found by, now that the view is held in a field.
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSearchAllVoiceTime.setTag(null);
        this.tvVipFlag.setTag(null);
        this.tvVipPrice.setTag(null);
        // Tags the root with this binding so that a later bind() on the same view can find it.
        setRootTag(root);
        // Forces the first executeBindings to write every view even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 1 alone is enough, because executeBindings treats
                // any bit within 0x3 as a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 41 is handled, and the setter passes the same id to notifyPropertyChanged. Any
        // other id returns false and leaves the binding untouched.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel MItemViewModel) {
        // The field is written before the dirty bit is set, so the rebind requested below reads
        // the new value; null is allowed and clears the row's values on the next pass.
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no change is ever claimed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are read and cleared under one lock, a setter that runs during a bind
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemViewModelUiDirection = null;
        com.km.kmbaselib.business.bean.SearchResultBean mItemViewModelData = null;
        java.lang.String mItemViewModelUiPrice = null;
        com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel mItemViewModel = mMItemViewModel;
        boolean mItemViewModelIsVip = false;
        java.lang.String mItemViewModelUiOriginalPrice = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        java.lang.String mItemViewModelDataIMAGELINK2 = null;
        java.lang.String mItemViewModelDataDRETITLE = null;
        int mItemViewModelDataTOPFLAG = 0;
        boolean mItemViewModelUiOriginalPriceIsEmpty = false;
        boolean mItemViewModelUiPriceIsEmpty = false;
        boolean mItemViewModelDataTOPFLAGInt1 = false;
        boolean visibleText = false;
        android.text.Spanned mItemViewModelDataDRETITLE_android_textHtml_mItemViewModelDataDRETITLE = null;
        boolean visibleText1 = false;

        // With a null view model every local stays at its default: null strings, false flags and
        // TOPFLAG 0.
        if ((dirtyFlags & 0x3L) != 0) {


                if (mItemViewModel != null) {
                    // read mItemViewModel.uiDirection
                    mItemViewModelUiDirection = mItemViewModel.getUiDirection();
                    // read mItemViewModel.data
                    mItemViewModelData = mItemViewModel.getData();
                    // read mItemViewModel.uiPrice
                    mItemViewModelUiPrice = mItemViewModel.getUiPrice();
                    // read mItemViewModel.isVip
                    mItemViewModelIsVip = mItemViewModel.isVip();
                    // read mItemViewModel.uiOriginalPrice
                    mItemViewModelUiOriginalPrice = mItemViewModel.getUiOriginalPrice();
                    // read mItemViewModel.itemClick
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                }


                if (mItemViewModelData != null) {
                    // read mItemViewModel.data.IMAGELINK2
                    mItemViewModelDataIMAGELINK2 = mItemViewModelData.getIMAGELINK2();
                    // read mItemViewModel.data.TOPFLAG
                    mItemViewModelDataTOPFLAG = mItemViewModelData.getTOPFLAG();
                    // read mItemViewModel.data.DRETITLE
                    mItemViewModelDataDRETITLE = mItemViewModelData.getDRETITLE();
                }


                // A null price leaves this flag false, and the negation below turns it into true,
                // so tvPrice gets true for visibility while its text is null.
                if (mItemViewModelUiPrice != null) {
                    // read mItemViewModel.uiPrice.isEmpty()
                    mItemViewModelUiPriceIsEmpty = mItemViewModelUiPrice.isEmpty();
                }
                if (mItemViewModelUiOriginalPrice != null) {
                    // read mItemViewModel.uiOriginalPrice.isEmpty()
                    mItemViewModelUiOriginalPriceIsEmpty = mItemViewModelUiOriginalPrice.isEmpty();
                }


                // read mItemViewModel.data.TOPFLAG == 1
                mItemViewModelDataTOPFLAGInt1 = (mItemViewModelDataTOPFLAG) == (1);


                // read android.text.Html.fromHtml(mItemViewModel.data.DRETITLE)
                mItemViewModelDataDRETITLE_android_textHtml_mItemViewModelDataDRETITLE = android.text.Html.fromHtml(mItemViewModelDataDRETITLE);


                // top flag label is shown when mItemViewModel.data.TOPFLAG == 1
                visibleText = mItemViewModelDataTOPFLAGInt1;


                // read !(mItemViewModel.uiOriginalPrice.isEmpty())
                visibleText1 = !(mItemViewModelUiOriginalPriceIsEmpty);
                // read !(mItemViewModel.uiPrice.isEmpty())
                mItemViewModelUiPriceIsEmpty = !(mItemViewModelUiPriceIsEmpty);
        }

        // Same mask as above, so whenever either dirty bit was set, every view is written. tvPrice
        // and tvVipPrice receive both their text and their visibility flag.
        if ((dirtyFlags & 0x3L) != 0) {
            // The image URL comes from data.IMAGELINK2; R.mipmap.ic_defult_img11 fills both
            // resource slots, and the remaining arguments are fixed constants.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mItemViewModelDataIMAGELINK2, null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, (float) 3, false, false, 0, 0, false, false, false, false);
            // The click command goes on the root ConstraintLayout, so the whole row is the click
            // target; a null command is passed through as is.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, visibleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemViewModelDataDRETITLE_android_textHtml_mItemViewModelDataDRETITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, mItemViewModelUiPrice);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvPrice, mItemViewModelUiPriceIsEmpty);
            // This variant fills the time field from uiDirection.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchAllVoiceTime, mItemViewModelUiDirection);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipFlag, mItemViewModelIsVip);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipPrice, visibleText1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipPrice, mItemViewModelUiOriginalPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
