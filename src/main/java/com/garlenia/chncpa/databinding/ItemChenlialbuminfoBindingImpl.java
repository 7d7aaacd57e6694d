/*
 * Binds an album-info row to a ChenliAlbuminfoItemViewModel: a click command on the row, an image
 * loaded from imgurl and a title TextView. Setting the model raises bit 0x1, and invalidateAll
 * raises 0x2. Either bit makes executeBindings re-read title, itemClick and imgurl and derive two
 * visibility flags. The image and the title each show only when their source text is non-empty.
 * Nothing inside the model is observed, so later changes need the model set again or an
 * invalidateAll call.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemChenlialbuminfoBindingImpl extends ItemChenlialbuminfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemChenlialbuminfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 row, 1 image, 2 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChenlialbuminfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 remains, so the constructor's call forces one pass even without a
                // model.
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
        // Only id 41 is accepted; other ids return false.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.ChenliAlbuminfoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted: the next pass sees a null title and imgurl, both count as empty,
     * and both the image and the title are hidden.
     */
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.ChenliAlbuminfoItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for all changes because no field of the model is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.km.kmbaselib.base.binding.commend.BindingCommand mItemViewModelItemClick = null;
        boolean mItemViewModelImgurlIsEmpty = false;
        java.lang.String mItemViewModelImgurl = null;
        com.garlenia.chncpa.ui.main.viewmodel.ChenliAlbuminfoItemViewModel mItemViewModel = mMItemViewModel;
        boolean mItemViewModelTitleNotEmpty = false;
        boolean mItemViewModelImgurlNotEmpty = false;
        java.lang.CharSequence mItemViewModelTitle = null;
        boolean mItemViewModelTitleIsEmpty = false;

        // Example: title "Suite No. 1" with imgurl "" gives titleIsEmpty false and imgurlIsEmpty
        // true, so the title shows and the image view is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mItemViewModel != null) {
                // read mItemViewModel.title
                mItemViewModelTitle = mItemViewModel.getTitle();
                // read mItemViewModel.itemClick
                mItemViewModelItemClick = mItemViewModel.getItemClick();
                // read mItemViewModel.imgurl
                mItemViewModelImgurl = mItemViewModel.getImgurl();
            }


            // read TextUtils.isEmpty(mItemViewModel.title)
            mItemViewModelTitleIsEmpty = android.text.TextUtils.isEmpty(mItemViewModelTitle);
            // read TextUtils.isEmpty(mItemViewModel.imgurl)
            mItemViewModelImgurlIsEmpty = android.text.TextUtils.isEmpty(mItemViewModelImgurl);
        // Bits 0x4 to 0x20 record these outcomes only on the local copy; mDirtyFlags never carries
        // them.
        if((dirtyFlags & 0x3L) != 0) {
            if(mItemViewModelTitleIsEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(mItemViewModelImgurlIsEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read TextUtils.isEmpty(mItemViewModel.title) ? false : true
            mItemViewModelTitleNotEmpty = androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModelTitleIsEmpty ? java.lang.Boolean.FALSE : java.lang.Boolean.TRUE);
            // read TextUtils.isEmpty(mItemViewModel.imgurl) ? false : true
            mItemViewModelImgurlNotEmpty = androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModelImgurlIsEmpty ? java.lang.Boolean.FALSE : java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set before the load, and setImageUri still runs when imgurl is null or
            // empty.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.imageView, mItemViewModelImgurlNotEmpty);
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.imageView, null, mItemViewModelImgurl, 0, 0, 0, false, false, 0f, false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            // The title is set even when empty and is then hidden by the next call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemViewModelTitle);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, mItemViewModelTitleNotEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(mItemViewModel.imgurl) is false
        flag 3 (0x8L): TextUtils.isEmpty(mItemViewModel.imgurl) is true
        flag 4 (0x10L): TextUtils.isEmpty(mItemViewModel.title) is false
        flag 5 (0x20L): TextUtils.isEmpty(mItemViewModel.title) is true
    flag mapping end*/
}
