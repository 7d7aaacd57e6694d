/*
 * Binds a search-result row for a single music item: the HTML title and the price text come from
 * one SearchVideoItemViewModel, and the click command goes on the root. The head image is only
 * located here, by id, and never written. The constructor maps four slots and queues a first pass.
 * Setting the model or invalidating sets a dirty bit and requests a rebind, and executeBindings
 * then clears the bits under the lock and rewrites the three bound properties.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemSearchVipSingleMusicBindingImpl extends ItemSearchVipSingleMusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.iv_head_img to index 3, so mapBindings places the image view in slot 3 by its id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_img, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Four slots: 0 is the root, 1 the title, 2 the price and 3 the image.
     */
    public ItemSearchVipSingleMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Only slots 0 to 2 have their tags cleared; slot 3 was found by id and is left as it is.
     */
    private ItemSearchVipSingleMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 lies inside the 0x3 mask, which forces a full pass.
     */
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

    /**
     * Only id 41 is taken, and others return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then binds a null price text and a null click command.
     */
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so only setMItemViewModel or invalidateAll cause work.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads only uiPrice, itemClick and data.DRETITLE, and computes no visibility for this layout.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMItemViewModelUiPrice = null;
        android.text.Spanned mMItemViewModelData_DRETITLEHtmlFromHtmlMMItemViewModelDataDRETITLE = null;
        com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel mMItemViewModel = this.mMItemViewModel;
        com.km.kmbaselib.business.bean.SearchResultBean mMItemViewModelData = null;
        java.lang.String mMItemViewModelDataDRETITLE = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMItemViewModelItemClick = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (mMItemViewModel != null) {
                    // read mMItemViewModel.uiPrice
                    mMItemViewModelUiPrice = mMItemViewModel.getUiPrice();
                    // read mMItemViewModel.itemClick
                    mMItemViewModelItemClick = mMItemViewModel.getItemClick();
                    // read mMItemViewModel.data
                    mMItemViewModelData = mMItemViewModel.getData();
                }

                // data can be null while the model is present, and DRETITLE then keeps its null
                // default.
                if (mMItemViewModelData != null) {
                    // read mMItemViewModel.data.DRETITLE
                    mMItemViewModelDataDRETITLE = mMItemViewModelData.getDRETITLE();
                }

                // read Html.fromHtml(mMItemViewModel.data.DRETITLE)
                mMItemViewModelData_DRETITLEHtmlFromHtmlMMItemViewModelDataDRETITLE = android.text.Html.fromHtml(mMItemViewModelDataDRETITLE);
        }
            // Same mask as the read block, so each pass writes all three properties.
            if ((dirtyFlags & 0x3L) != 0) {

                    com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mMItemViewModelItemClick, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mMItemViewModelData_DRETITLEHtmlFromHtmlMMItemViewModelDataDRETITLE);
                    // The price text is set as given, and visibility is left to the layout.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mMItemViewModelUiPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
