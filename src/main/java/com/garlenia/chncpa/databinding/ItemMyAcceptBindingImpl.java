/*
 * Binds one accepted-order list item: goods image and name, person, state, order number, time, an
 * action label, and a click command on the goods block. Values come from a
 * MyAcceptListItemViewModel through plain getters and nothing is observed. The views therefore
 * change only when setMItemViewModel or invalidateAll sets a dirty bit and executeBindings runs.
 * Either bit leads to the same update of all eight bound views.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMyAcceptBindingImpl extends ItemMyAcceptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView8;
    private long mDirtyFlags = -1L;

    public ItemMyAcceptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped; seven are handed to the parent constructor, and indexes 0 and 8
        // are kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemMyAcceptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The array indexes are passed in the parent's parameter order, not in index order. If the
        // layout's view order changes, this list must stay in step with the parent's parameters.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.clAcceptItemGoods.setTag(null);
        this.ivAcceptItemImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAcceptItemGoodsName.setTag(null);
        this.tvAcceptItemPeople.setTag(null);
        this.tvAcceptItemState.setTag(null);
        this.tvAcceptNo.setTag(null);
        this.tvTime.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets 0x2, which falls inside the 0x3 mask used in executeBindings, so
            // it updates every view just as a new view model does.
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
        // Only id 41 is accepted; any other id returns false.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.mine.viewmodel.MyAcceptListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyAcceptListItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized (this) {
            // ORed in, so a full refresh that is still pending is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observable is registered, so there is never a field
        // change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared inside the lock; a setter call made during the
            // update marks the binding dirty again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.mine.viewmodel.MyAcceptListItemViewModel mItemViewModel = mMItemViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemJumpOnClick = null;
        java.lang.String mItemViewModelTitle = null;
        java.lang.String mItemViewModelOrderno = null;
        java.lang.String mItemViewModelName = null;
        java.lang.String mItemViewModelActionstr = null;
        java.lang.String mItemViewModelStatestr = null;
        java.lang.String mItemViewModelDate = null;
        java.lang.String mItemViewModelImgurl = null;

        // With a null view model every string and the command stay null, so all texts and the
        // click handler are cleared rather than left showing earlier values.
        if ((dirtyFlags & 0x3L) != 0) {


            if (mItemViewModel != null) {
                // read mItemViewModel.itemJumpOnClick
                mItemViewModelItemJumpOnClick = mItemViewModel.getItemJumpOnClick();
                // read mItemViewModel.title
                mItemViewModelTitle = mItemViewModel.getTitle();
                // read mItemViewModel.orderno
                mItemViewModelOrderno = mItemViewModel.getOrderno();
                // read mItemViewModel.name
                mItemViewModelName = mItemViewModel.getName();
                // read mItemViewModel.actionstr
                mItemViewModelActionstr = mItemViewModel.getActionstr();
                // read mItemViewModel.statestr
                mItemViewModelStatestr = mItemViewModel.getStatestr();
                // read mItemViewModel.date
                mItemViewModelDate = mItemViewModel.getDate();
                // read mItemViewModel.imgurl
                mItemViewModelImgurl = mItemViewModel.getImgurl();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The click command is bound to the goods block clAcceptItemGoods, not to the root
            // LinearLayout.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.clAcceptItemGoods, mItemViewModelItemJumpOnClick, false);
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivAcceptItemImg, mItemViewModelImgurl, null, com.garlenia.chncpa.R.mipmap.ic_defult_img11, com.garlenia.chncpa.R.mipmap.ic_defult_img11, 0, false, true, 3, false, false, 0, 0, false, false, false, false);
            // The unnamed TextView at index 8 shows the action string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mItemViewModelActionstr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAcceptItemGoodsName, mItemViewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAcceptItemPeople, mItemViewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAcceptItemState, mItemViewModelStatestr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAcceptNo, mItemViewModelOrderno);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, mItemViewModelDate);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
