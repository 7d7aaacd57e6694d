/*
 * Copies the fields of a SearchVipZoneItemViewModel into the row's five views. The constructor
 * collects the views from the layout, clears their tags and calls invalidateAll, so the first
 * executeBindings writes every view. Setting the model directly or through setVariable sets dirty
 * bit 0x1 and requests a rebind. executeBindings takes the dirty bits and clears them, then reads
 * price, image URL, description, title and click command and pushes them into the views. Every
 * read and write of mDirtyFlags is inside synchronized(this).
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemSearchVipMusicZhuanxiangBindingImpl extends ItemSearchVipMusicZhuanxiangBinding  {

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

    public ItemSearchVipMusicZhuanxiangBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers the five tagged views of the layout into an array indexed by binding tag; the
        // layout has no includes and no id-only views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchVipMusicZhuanxiangBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1, 3 and 4 become the public image, description and price fields; the root (0)
        // and the title view (2) are kept privately below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate the views.
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDesc.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind. Because executeBindings tests the mask 0x3, every
                // view is written even while no model is set.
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
        // Id 41 is the model variable, the same id passed to notifyPropertyChanged. Any other id
        // returns false, telling the caller this binding has no such variable.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchVipZoneItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchVipZoneItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means bits set by a setter while views are
            // being written cause a later rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemViewModelPriceGetValue = null;
        java.lang.String mItemViewModelImgurlGetValue = null;
        com.garlenia.chncpa.ui.main.viewmodel.SearchVipZoneItemViewModel mItemViewModel = mMItemViewModel;
        java.lang.String mItemViewModelDescGetValue = null;
        java.lang.String mItemViewModelTitleGetValue2 = null;
        android.text.Spanned mItemViewModelTitleGetValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this block
        // runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, every value stays null: views get null text, the image
                // adapter gets a null URL, and the click command is null. The title is still
                // passed through Html.fromHtml.
                if (mItemViewModel != null) {
                    // read mItemViewModel.price
                    mItemViewModelPriceGetValue = mItemViewModel.getPrice();
                    // read mItemViewModel.itemClick
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                    // read mItemViewModel.imgurl
                    mItemViewModelImgurlGetValue = mItemViewModel.getImgurl();
                    // read mItemViewModel.desc
                    mItemViewModelDescGetValue = mItemViewModel.getDesc();
                    // read mItemViewModel.title
                    mItemViewModelTitleGetValue2 = mItemViewModel.getTitle();
                }

                // read Html.fromHtml(mItemViewModel.title)
                mItemViewModelTitleGetValue = android.text.Html.fromHtml(mItemViewModelTitleGetValue2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same mipmap resource is passed in both drawable positions; the remaining literal
            // options are handed to ImageViewAdapter unchanged.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mItemViewModelImgurlGetValue, (java.lang.String) null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
            // The click command is attached to the root layout, so a tap anywhere on the row fires
            // itemClick.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            // The title is a Spanned from Html.fromHtml, so markup in the title is rendered rather
            // than shown as text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemViewModelTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, mItemViewModelDescGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, mItemViewModelPriceGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
