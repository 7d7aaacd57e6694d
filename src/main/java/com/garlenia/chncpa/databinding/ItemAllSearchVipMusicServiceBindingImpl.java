/*
 * Fills one service row in the search results from a SearchAllTypeItemViewModel: a goods image, a
 * title parsed from HTML, a top badge, a price, a VIP flag and an original price, plus a click
 * command on the root. setMItemViewModel and invalidateAll record bits in mDirtyFlags and schedule
 * a rebind. executeBindings then snapshots and clears the bits, reads the view model and its data
 * bean, and writes every view in one pass. Only those two calls trigger an update, because no
 * observable field is registered.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class ItemAllSearchVipMusicServiceBindingImpl extends ItemAllSearchVipMusicServiceBinding {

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
    /**
     * Uses 0x1 for a new view model and 0x2 for a full invalidation. It starts with all bits set,
     * so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAllSearchVipMusicServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 7 slots: the root at 0, the image at 1, two private text views at 2
        // and 3, and tvPrice, tvVipFlag and tvVipPrice at 4 to 6, as the superclass constructor
        // order shows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchVipMusicServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Removes the layout binding tags that mapBindings used to place each view.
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
        setRootTag(root);
        // Comes after every field is set, because the scheduled pass reads all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, which still satisfies the 0x3 mask, so
                // everything is rebound.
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
        // For any id other than 41 this returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 41 is the binding id of mItemViewModel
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
        // The view model is stored without the lock; the following dirty bit is guarded by it.
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        // Only schedules the rebind, so the views change on the next frame, not during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because a localFieldCount of 0 was passed, so there are no observed
        // fields.
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock lets a concurrent setter set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiPrice = null;
        android.text.Spanned fromHtmlTitle = null;
        boolean uiPriceEmpty = false;
        boolean vip = false;
        // Captures the view model once, so all values in this pass come from the same object.
        com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel mMItemViewModel = this.mMItemViewModel;
        java.lang.String goodsImg = null;
        boolean uiOriginalPriceEmpty = false;
        java.lang.String uiOriginalPrice = null;
        com.km.kmbaselib.business.bean.SearchResultBean data = null;
        boolean topFlagVisible = false;
        boolean priceVisible = false;
        boolean originalPriceVisible = false;
        java.lang.String title = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<Boolean> itemClick = null;
        int topFlag = 0;

        // A null view model leaves every value at its default.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mMItemViewModel != null) {
                    // read mItemViewModel.data
                    data = mMItemViewModel.getData();
                    // read mItemViewModel.uiPrice
                    uiPrice = mMItemViewModel.getUiPrice();
                    // read mItemViewModel.isVip()
                    vip = mMItemViewModel.isVip();
                    // read mItemViewModel.uiOriginalPrice
                    uiOriginalPrice = mMItemViewModel.getUiOriginalPrice();
                    // read mItemViewModel.itemClick
                    itemClick = mMItemViewModel.getItemClick();
            }

                // The image source here is goodsImg, not IMAGELINK. A null bean leaves goodsImg
                // and title null and topFlag at 0.
                if (data != null) {
                    // read mItemViewModel.data.goodsImg
                    goodsImg = data.getGoodsImg();
                    // read mItemViewModel.data.TOPFLAG
                    topFlag = data.getTOPFLAG();
                    // read mItemViewModel.data.DRETITLE
                    title = data.getDRETITLE();
                }
                // A null uiPrice leaves uiPriceEmpty false, so priceVisible becomes true. Only ""
                // gives false.
                if(uiPrice != null) {
                    // read mItemViewModel.uiPrice.isEmpty()
                    uiPriceEmpty = uiPrice.isEmpty();
                }
                // The same rule applies to uiOriginalPrice: "" hides tvVipPrice, while null or
                // "98" shows it.
                if(uiOriginalPrice != null) {
                    // read mItemViewModel.uiOriginalPrice.isEmpty()
                    uiOriginalPriceEmpty = uiOriginalPrice.isEmpty();
                }

                // read (mItemViewModel.data.TOPFLAG == 1)
                topFlagVisible = (topFlag == 1);
                // read android.text.Html.fromHtml(mItemViewModel.data.DRETITLE)
                fromHtmlTitle = android.text.Html.fromHtml(title);
                // read mItemViewModel.uiPrice.isEmpty() ? false : true
                priceVisible = uiPriceEmpty ? false : true;
                // read mItemViewModel.uiOriginalPrice.isEmpty() ? false : true
                originalPriceVisible = uiOriginalPriceEmpty ? false : true;
        }
        // Both dirty bits lead to the same full write of every view.
        if ((dirtyFlags & 0x3L) != 0) {

                // R.mipmap.ic_defult_img169 is passed in both drawable slots, alongside the goods
                // image URL.
                com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(ivHeadImg, goodsImg, null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
                com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(mboundView0, itemClick, false);
                // The badge flag is true only for TOPFLAG equal to 1. For example, 0 or 2 give
                // false.
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(mboundView2, topFlagVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, fromHtmlTitle);
                // tvPrice receives its text and then its visibility flag, which both come from
                // uiPrice.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(tvPrice, uiPrice);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(tvPrice, priceVisible);
                // The VIP flag comes straight from isVip, with no empty-string test.
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(tvVipFlag, vip);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(tvVipPrice, originalPriceVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(tvVipPrice, uiOriginalPrice);
        }
    }
}
