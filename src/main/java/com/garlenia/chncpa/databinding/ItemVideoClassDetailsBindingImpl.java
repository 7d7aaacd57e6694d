/*
 * Binds a VideoClassDetailChildViewModel to a six-view list item: a head image, a title parsed as
 * HTML, a description run through TimeUtils.handleTimeShow, click commands on the root and on the
 * share and collect icons, and a collect icon whose drawable follows the view model's collected
 * SingleLiveEvent. Setters and observer callbacks OR bits into mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings snapshots and clears the bits, then
 * applies only the groups whose bits are set. The collected event is registered as local field 0,
 * so a change to it sets bit 0x1 and redraws only the collect icon.
 */
package com.garlenia.chncpa.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.ui.main.viewmodel.VideoClassDetailChildViewModel;
import com.km.kmbaselib.base.binding.commend.BindingCommand;

public class ItemVideoClassDetailsBindingImpl extends ItemVideoClassDetailsBinding  {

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
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemVideoClassDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers six views with no included layouts and no id map, indexed as the
        // constructor below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVideoClassDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the collected event. The ImageViews at indices 5, 1 and 4 go
        // to the superclass constructor, and the other three views are kept in this class's
        // fields.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            );
        this.ivCollectVideo.setTag(null);
        this.ivHeadImg.setTag(null);
        this.ivVideoShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is set only here. The assignment replaces pending bits, but because the
                // later checks use 0x7 and 0x4, every view group is still bound.
                mDirtyFlags = 0x4L;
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
        // 41 is the binding variable id of mItemViewModel
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.VideoClassDetailChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.VideoClassDetailChildViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every property and re-register the collected
            // event of the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the collected event registered in executeBindings. No other slot
                // exists.
                return onChangeMItemViewModelCollected((com.km.kmbaselib.rxbus.event.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMItemViewModelCollected(com.km.kmbaselib.rxbus.event.SingleLiveEvent<java.lang.Boolean> MItemViewModelCollected, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // With only 0x1 set, the checks for 0x7 and 0x7 pass, while the checks for 0x6
                    // and 0x4 fail. Only the collect drawable is rebuilt and applied.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set during this pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemViewModelDesc = null;
        BindingCommand<Boolean> mItemViewModelShareClick = null;
        com.km.kmbaselib.rxbus.event.SingleLiveEvent<java.lang.Boolean> mItemViewModelCollected = null;
        android.text.Spanned mItemViewModelTitleJavaLangStringToSpanned = null;
        int collectVideoDrawableResId = 0;
        java.lang.String mItemViewModelDescTimeUtilsHandleTimeShowMItemViewModelDescJavaLangString = null;
        java.lang.String mItemViewModelImgurl = null;
        VideoClassDetailChildViewModel mItemViewModel = mMItemViewModel;
        BindingCommand<Boolean> mItemViewModelItemClick = null;
        Drawable collectVideoDrawable = null;
        java.lang.String mItemViewModelTitle = null;
        BindingCommand<Boolean> mItemViewModelCollectionClick = null;
        boolean mItemViewModelCollectedGetValueJavaLangBooleanUnboxed = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // Reached for a new model (0x2) or a full invalidate (0x4). When only collected
            // changed, these locals stay null but are never applied, because the block that
            // applies them also checks 0x6.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null model, Html.fromHtml and handleTimeShow receive null.
                    if (mItemViewModel != null) {
                        // read mItemViewModel.shareClick
                        mItemViewModelShareClick = mItemViewModel.getShareClick();
                        // read mItemViewModel.imgurl
                        mItemViewModelImgurl = mItemViewModel.getImgurl();
                        // read mItemViewModel.title
                        mItemViewModelTitle = mItemViewModel.getTitle();
                        // read mItemViewModel.itemClick
                        mItemViewModelItemClick = mItemViewModel.getItemClick();
                        // read mItemViewModel.collectionClick
                        mItemViewModelCollectionClick = mItemViewModel.getCollectionClick();
                        // read mItemViewModel.desc
                        mItemViewModelDesc = mItemViewModel.getDesc();
                    }


                // read Html.fromHtml(mItemViewModel.title)
                mItemViewModelTitleJavaLangStringToSpanned = android.text.Html.fromHtml(mItemViewModelTitle);


                // read TimeUtils.handleTimeShow(mItemViewModel.desc)
                mItemViewModelDescTimeUtilsHandleTimeShowMItemViewModelDescJavaLangString = com.garlenia.chncpa.utils.TimeUtils.handleTimeShow(mItemViewModelDesc);
            }
            // Read on every pass, even one triggered only by 0x1, so the registration below always
            // tracks the current model's event.
            if (mItemViewModel != null) {
                // read mItemViewModel.collected
                mItemViewModelCollected = mItemViewModel.getCollected();
            }
            // Points observation slot 0 at the current event. Passing null, when the model or its
            // event is null, drops the previous registration.
            updateLiveDataRegistration(0, mItemViewModelCollected);


            if (mItemViewModelCollected != null) {
                // read mItemViewModel.collected.getValue()
                mItemViewModelCollectedGetValueJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModelCollected.getValue());
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(mItemViewModelCollectedGetValueJavaLangBooleanUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read mIsCollected ? @drawable/ic_collect_video_white : @drawable/ic_collect_video
            collectVideoDrawableResId = (mItemViewModelCollectedGetValueJavaLangBooleanUnboxed) ? com.garlenia.chncpa.R.drawable.ic_collect_video_white : com.garlenia.chncpa.R.drawable.ic_collect_video;


            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCollectVideo.getContext(), mIsCollected ? @drawable/ic_collect_video_white : @drawable/ic_collect_video)
            collectVideoDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCollectVideo.getContext(), collectVideoDrawableResId);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied whenever any of the three bits is set, so the icon is refreshed both on a
            // model change and on a collected change.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCollectVideo, collectVideoDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This group is applied only when the model changed or a full invalidate ran, which
            // keeps the clicks, image and texts from being rebound on every collected toggle.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.ivCollectVideo, mItemViewModelCollectionClick, false);
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mItemViewModelImgurl, (java.lang.String)null, com.garlenia.chncpa.R.mipmap.ic_defult_img169, com.garlenia.chncpa.R.mipmap.ic_defult_img169, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.ivVideoShare, mItemViewModelShareClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemViewModelTitleJavaLangStringToSpanned);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemViewModelDescTimeUtilsHandleTimeShowMItemViewModelDescJavaLangString);
        }
        // Bit 0x4 comes only from invalidateAll, or from the initial all-ones value it replaces.
        // The title colour is therefore set at construction and on explicit invalidation, not when
        // a new model is set.
        if ((dirtyFlags & 0x4L) != 0) {

            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.mboundView2, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(1));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel.collected
        flag 1 (0x2L): mItemViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): mIsCollected ? @drawable/ic_collect_video_white : @drawable/ic_collect_video
        flag 4 (0x10L): mIsCollected ? @drawable/ic_collect_video_white : @drawable/ic_collect_video
    flag mapping end*/
}
