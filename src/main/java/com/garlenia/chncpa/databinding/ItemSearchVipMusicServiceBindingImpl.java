/*
 * Binds a search-result row for a music service item from one SearchVideoItemViewModel. It loads a
 * goods image, toggles a top badge, renders an HTML title, fills and shows regular and VIP prices
 * and a VIP flag, and puts the click command on the root. The constructor maps seven slots, clears
 * their tags and queues a first pass through invalidateAll. Setting the model or invalidating sets
 * a dirty bit and requests a rebind, and executeBindings takes and clears the bits under the lock
 * and writes every view in one pass. Changes inside the model are not observed.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemSearchVipMusicServiceBindingImpl extends ItemSearchVipMusicServiceBinding  {

    /**
     * Both null, so all seven slots are found by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 is the top badge, shown only when TOPFLAG is 1.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 3 holds the title converted by Html.fromHtml.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings returns a seven-element array with slot 0 as the root ConstraintLayout.
     */
    public ItemSearchVipMusicServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSearchVipMusicServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 4, 5 and 6 become ivHeadImg, tvPrice, tvVipFlag and tvVipPrice in the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvPrice.setTag(null);
        this.tvVipFlag.setTag(null);
        this.tvVipPrice.setTag(null);
        // Registers this binding on root, then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than OR-ing; that bit is inside the 0x3 mask, so the
     * next pass rebinds every view.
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
     * Only id 41 is accepted, and other ids return false; a value of the wrong type fails at the
     * cast.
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
     * Null is accepted. The next pass then gives a null image URI, a hidden badge and VIP flag,
     * and visible but empty price views.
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
     * With a local field count of 0 no field is registered, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock, so bits set during the pass survive for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMItemViewModelUiPrice = null;
        boolean mMItemViewModelUiPriceIsEmpty = false;
        java.lang.String mMItemViewModelData_GOODS_IMG = null;
        boolean mMItemViewModelVip = false;
        int mMItemViewModelDataTOPFLAG = 0;
        boolean mMItemViewModelDataTOPFLAGInt1 = false;
        java.lang.String mMItemViewModelDataDRETITLE = null;
        android.text.Spanned mMItemViewModelData_DRETITLEHtmlFromHtmlMMItemViewModelDataDRETITLE = null;
        com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel mMItemViewModel = this.mMItemViewModel;
        com.km.kmbaselib.business.bean.SearchResultBean mMItemViewModelData = null;
        java.lang.String mMItemViewModelUiOriginalPrice = null;
        boolean mMItemViewModelUiOriginalPriceIsEmpty = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMItemViewModelItemClick = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (mMItemViewModel != null) {
                    // read mMItemViewModel.data
                    mMItemViewModelData = mMItemViewModel.getData();
                    // read mMItemViewModel.uiPrice
                    mMItemViewModelUiPrice = mMItemViewModel.getUiPrice();
                    // read mMItemViewModel.vip
                    mMItemViewModelVip = mMItemViewModel.isVip();
                    // read mMItemViewModel.uiOriginalPrice
                    mMItemViewModelUiOriginalPrice = mMItemViewModel.getUiOriginalPrice();
                    // read mMItemViewModel.itemClick
                    mMItemViewModelItemClick = mMItemViewModel.getItemClick();
                }

                // The image comes from goodsImg, and a null data passes a null URI to
                // ImageViewAdapter.
                if (mMItemViewModelData != null) {
                    // read mMItemViewModel.data.goodsImg
                    mMItemViewModelData_GOODS_IMG = mMItemViewModelData.getGoodsImg();
                    // read mMItemViewModel.data.TOPFLAG
                    mMItemViewModelDataTOPFLAG = mMItemViewModelData.getTOPFLAG();
                    // read mMItemViewModel.data.DRETITLE
                    mMItemViewModelDataDRETITLE = mMItemViewModelData.getDRETITLE();
                }

                // read mMItemViewModel.uiPrice.isEmpty()
                if (mMItemViewModelUiPrice != null) {
                    // A null price keeps this flag false, so tvPrice stays visible; "" hides it.
                    mMItemViewModelUiPriceIsEmpty = mMItemViewModelUiPrice.isEmpty();
                }
                // read mMItemViewModel.uiOriginalPrice.isEmpty()
                if (mMItemViewModelUiOriginalPrice != null) {
                    mMItemViewModelUiOriginalPriceIsEmpty = mMItemViewModelUiOriginalPrice.isEmpty();
                }
                // read mMItemViewModel.data.TOPFLAG == 1
                mMItemViewModelDataTOPFLAGInt1 = mMItemViewModelDataTOPFLAG == 1;
                // read Html.fromHtml(mMItemViewModel.data.DRETITLE)
                mMItemViewModelData_DRETITLEHtmlFromHtmlMMItemViewModelDataDRETITLE = android.text.Html.fromHtml(mMItemViewModelDataDRETITLE);
        }
        // Same mask as the read block, so every pass that reads also writes all views.
        if ((dirtyFlags & 0x3L) != 0) {

                    // Loads goodsImg with R.mipmap.ic_defult_img169 given in both drawable slots.
                    com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mMItemViewModelData_GOODS_IMG, (java.lang.String) null, R.mipmap.ic_defult_img169,R.mipmap.ic_defult_img169, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
                    com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mMItemViewModelItemClick, false);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, mMItemViewModelDataTOPFLAGInt1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mMItemViewModelData_DRETITLEHtmlFromHtmlMMItemViewModelDataDRETITLE);
                    // Text is set before visibility, and both use uiPrice; an empty price leaves
                    // tvPrice hidden and blank.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, mMItemViewModelUiPrice);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvPrice, !mMItemViewModelUiPriceIsEmpty);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipFlag, mMItemViewModelVip);
                // tvVipPrice shows uiOriginalPrice: "88" shows it, and "" hides it.
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipPrice, !mMItemViewModelUiOriginalPriceIsEmpty);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipPrice, mMItemViewModelUiOriginalPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
