/*
 * Binds one item: a head image, a title, a price TextView and a click command on the LinearLayout
 * root, all read from a MusicPackageStyleFristItemViewModel. Only two dirty bits exist: 0x1 when
 * the view model is replaced and 0x2 for invalidateAll. No observable fields are tracked, so
 * changes inside the view model reach the views only after the setter or invalidateAll runs again.
 * executeBindings applies the view model's values when either bit is set, and reapplies the skin
 * colours and price background only on a full refresh.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMusicstroeContentStyleFristBindingImpl extends ItemMusicstroeContentStyleFristBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    private long mDirtyFlags = -1L;

    public ItemMusicstroeContentStyleFristBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped; index 1 goes to the parent as ivHeadImg, and indexes 0, 2 and 3
        // are kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMusicstroeContentStyleFristBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]
        );
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets 0x2, which lies inside the 0x3 mask, so the view model values
            // are applied as well as the skin styling.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 51 is accepted; for any other id nothing is stored and false is returned.
        if (51 == variableId) {
            setMMusicPackageStyleFristItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.MusicPackageStyleFristItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMMusicPackageStyleFristItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.MusicPackageStyleFristItemViewModel MMusicPackageStyleFristItemViewModel) {
        this.mMMusicPackageStyleFristItemViewModel = MMusicPackageStyleFristItemViewModel;
        synchronized (this) {
            // ORed in, so a full refresh that is still pending is kept alongside the view model
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change callback can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.MusicPackageStyleFristItemViewModel mMusicPackageStyleFristItemViewModel = mMMusicPackageStyleFristItemViewModel;
        java.lang.String mMusicPackageStyleFristItemViewModelPrice = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMusicPackageStyleFristItemViewModelItemClick = null;
        java.lang.String mMusicPackageStyleFristItemViewModelImgurl = null;
        java.lang.String mMMusicPackageStyleFristItemViewModelTitle = null;

        // Either bit re-reads the view model; with a null view model all four values stay null, so
        // the image, click command, title and price are cleared.
        if ((dirtyFlags & 0x3L) != 0) {


            if (mMusicPackageStyleFristItemViewModel != null) {
                // read mMusicPackageStyleFristItemViewModel.price
                mMusicPackageStyleFristItemViewModelPrice = mMusicPackageStyleFristItemViewModel.getPrice();
                // read mMusicPackageStyleFristItemViewModel.itemClick
                mMusicPackageStyleFristItemViewModelItemClick = mMusicPackageStyleFristItemViewModel.getItemClick();
                // read mMusicPackageStyleFristItemViewModel.imgurl
                mMusicPackageStyleFristItemViewModelImgurl = mMusicPackageStyleFristItemViewModel.getImgurl();
                // read mMusicPackageStyleFristItemViewModel.title
                mMMusicPackageStyleFristItemViewModelTitle = mMusicPackageStyleFristItemViewModel.getTitle();
            }
        }
        // batch finished
        int SkinUiUtilsINSTANCESetTxtBg = 0;
// The skin background is read only on a full refresh; otherwise it stays 0, but it is unused then
// because the same 0x2 check guards its use below.
if ((dirtyFlags & 0x2L) != 0) {

                    SkinUiUtilsINSTANCESetTxtBg = com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtBg();
        }

        // Image, click command and both texts are set together whenever either bit is set, so
        // replacing the view model refreshes all of them at once.
        if ((dirtyFlags & 0x3L) != 0) {

            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mMusicPackageStyleFristItemViewModelImgurl, null, com.garlenia.chncpa.R.mipmap.ic_defult_img11, com.garlenia.chncpa.R.mipmap.ic_defult_img11, 0, false, true, 3, false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mMusicPackageStyleFristItemViewModelItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mMMusicPackageStyleFristItemViewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mMusicPackageStyleFristItemViewModelPrice);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Title and price get different colour arguments from SkinUiUtils (1 and 0); this
            // happens only on a full refresh, not when the view model changes.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.mboundView2, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(1));
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.mboundView3, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(0));
            // Uses the value read under the same 0x2 check above, so it is never the default 0
            // here.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mboundView3, SkinUiUtilsINSTANCESetTxtBg, 0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): mMusicPackageStyleFristItemViewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
