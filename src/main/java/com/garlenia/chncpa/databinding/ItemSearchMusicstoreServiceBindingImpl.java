/*
 * Fills one search row from a SearchItemListMusicStoreViewModel: the view model gives the price
 * and the commands for the row click and the more-action click, and the SearchResultBean from
 * getData gives title and image link. There is no count view in this layout. The constructor maps
 * five views, clears their tags and calls invalidateAll. Setters mark bits in mDirtyFlags and
 * request a rebind, and executeBindings consumes those bits under the lock and writes all five
 * views when any bit in 0x3 is set.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemSearchMusicstoreServiceBindingImpl extends ItemSearchMusicstoreServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView priceText;

    public ItemSearchMusicstoreServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots here: 0 is the root layout, 1 the head image, 2 the title, 3 the price, and 4
        // the more-action image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchMusicstoreServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.ivActionMore.setTag(null);
        this.ivHeadImg.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        // Registers this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; under the 0x3 mask it forces a full rewrite on
                // the next bind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock the setters use keeps this check consistent with their
        // writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A value of another type under id 41 fails the cast with ClassCastException. Unknown ids are
     * ignored and reported with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel MItemViewModel) {
        // The field is set before the flag, so the rebind requested below reads the new model.
        // Passing null is allowed.
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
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
        // Zeroing the flags inside the lock lets a setter that runs during this bind schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel mItemViewModel = mMItemViewModel;
        java.lang.String dePrice = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<Boolean> moreActionCarClick = null;
        java.lang.String dreImageLink = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<Boolean> itemClick = null;
        java.lang.String deTitle = null;
        com.km.kmbaselib.business.bean.SearchResultBean data = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Nothing is read when the view model is null; data then stays null, so title and
                // link are skipped as well.
                if (mItemViewModel != null) {
                    // read mItemViewModel.dPrice
                    dePrice = mItemViewModel.getDPrice();
                    // read mItemViewModel.moreActionCarClick
                    moreActionCarClick = mItemViewModel.getMoreActionCarClick();
                    // read mItemViewModel.itemClick
                    itemClick = mItemViewModel.getItemClick();
                    // read mItemViewModel.data
                    data = mItemViewModel.getData();
                }


                // A view model whose getData returns null still provides the price and the click
                // commands, while title and link stay null.
                if (data != null) {
                    // read mItemViewModel.data.DRETITLE
                    deTitle = data.getDRETITLE();
                    // read mItemViewModel.data.IMAGELINK
                    dreImageLink = data.getIMAGELINK();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.ivActionMore, moreActionCarClick, false);
            // A null link reaches the image adapter unchanged, together with the default mipmap in
            // both positions.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, dreImageLink, null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 3f, false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.rootLayout, itemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, deTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, dePrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
