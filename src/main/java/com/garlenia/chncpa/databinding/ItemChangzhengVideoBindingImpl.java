/*
 * Binds one video list item to a ChangzhengChildViewModel: the root ConstraintLayout, title and
 * description TextViews, and the head, share and collect ImageViews. Setting the model under
 * variable id 41 raises bit 0x1 and requests a rebind, while invalidateAll raises 0x2. The
 * constructor calls invalidateAll, so the first pass runs even before any model is set. Each
 * executeBindings pass reads six model properties afresh, parses the title as HTML, and pushes
 * text, the image URL and three click commands to the views. No field inside the model is
 * observed, so a later change there shows only after the model is set again or invalidateAll runs.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemChangzhengVideoBindingImpl extends ItemChangzhengVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No slot is filled by view id; mapBindings places all six views by their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemChangzhengVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots are 0 root, 1 head image, 2 title, 3 description, 4 share icon and 5 collect icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChangzhengVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.ivCollectVideo.setTag(null);
        this.ivHeadImg.setTag(null);
        this.ivVideoShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        synchronized(this) {
                // Sets only bit 0x2, which forces one full pass even while no view model is set.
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
        // Only id 41 is accepted; any other id returns false, telling the caller the variable is
        // not part of this layout.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.ChangzhengChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then marks bit 0x1 under the lock; notifyPropertyChanged(41) informs
     * listeners and requestRebind schedules executeBindings. A null model is allowed, and the next
     * pass then pushes null text, null commands and a null image URL.
     */
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.ChangzhengChildViewModel MItemViewModel) {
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
        // Snapshot-and-clear under the lock; bits set during the pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemViewModelTitle = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mItemViewModelShareClickOnClickCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mItemViewModelCollectClickOnClickCommand = null;
        java.lang.String mItemViewModelImageUrl = null;
        android.text.Spanned mTitleInHtml = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mItemViewModelItemClick = null;
        com.garlenia.chncpa.ui.main.viewmodel.ChangzhengChildViewModel mItemViewModel = mMItemViewModel;
        java.lang.String mItemViewModelDesc = null;
        boolean buttonState = false;

        // Mask 0x3 covers both the model bit and the invalidate bit. Example: after construction
        // the flags are 0x2, setting a model ORs in 0x1 to give 0x3, and one pass handles both.
        // With a null model every read is skipped and the locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mItemViewModel != null) {
                    // read mItemViewModel.title
                    mItemViewModelTitle = mItemViewModel.getTitle();
                    // read mItemViewModel.shareClick
                    mItemViewModelShareClickOnClickCommand = mItemViewModel.getShareClick();
                    // read mItemViewModel.collectClick
                    mItemViewModelCollectClickOnClickCommand = mItemViewModel.getCollectClick();
                    // read mItemViewModel.imageUrl
                    mItemViewModelImageUrl = mItemViewModel.getImageUrl();
                    // read mItemViewModel.itemClick
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                    // read mItemViewModel.desc
                    mItemViewModelDesc = mItemViewModel.getDesc();
                }


                // read Html.fromHtml(mItemViewModelTitle)
                mTitleInHtml = android.text.Html.fromHtml(mItemViewModelTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.ivCollectVideo, mItemViewModelCollectClickOnClickCommand, buttonState);
            // Loads imageUrl into the head image, passing the same default mipmap in both resource
            // arguments.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mItemViewModelImageUrl, null, com.garlenia.chncpa.R.mipmap.ic_defult_img169, com.garlenia.chncpa.R.mipmap.ic_defult_img169, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.ivVideoShare, mItemViewModelShareClickOnClickCommand, buttonState);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, buttonState);
            // The title is set as the Spanned result of Html.fromHtml, so its markup is rendered;
            // the description is set as plain text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTitleInHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemViewModelDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
