/*
 * Implements the title-layout binding: the view model's finish command goes to an ImageView's
 * click and its title LiveData value to the TextView. Bit 0x2 marks a new model, 0x1 a new title
 * value and 0x4 a full invalidation. Title changes arrive through local field slot 0, which
 * executeBindings keeps registered on the current model's LiveData, so a new title value rewrites
 * only the text while a new model rereads the click command too.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutTitleLayoutNormalBindingImpl extends LayoutTitleLayoutNormalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, mapBindings locates the three views through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    public LayoutTitleLayoutNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views give indices 0 for the root ConstraintLayout, 1 for the ImageView and
        // 2 for the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutTitleLayoutNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, slot 0, for the observed title LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.clHeader.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, so executeBindings treats every binding as
                // dirty.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 91 is the one routed to the setter and passed to notifyPropertyChanged; other ids
        // return false.
        if (91 == variableId) {
            setMTitleLayoutViewModel((com.garlenia.chncpa.ui.common.viewmodel.TitleLayoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMTitleLayoutViewModel(@Nullable com.garlenia.chncpa.ui.common.viewmodel.TitleLayoutViewModel MTitleLayoutViewModel) {
        // The field is written before the dirty bit, so the next bind pass reads the new model.
        this.mMTitleLayoutViewModel = MTitleLayoutViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so only the title LiveData reaches this
        // switch.
        switch (localFieldId) {
            case 0 :
                return onChangeMTitleLayoutViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTitleLayoutViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> MTitleLayoutViewModelTitle, int fieldId) {
        // fieldId 0 means the LiveData's value changed; setting 0x1 and returning true makes the
        // base class schedule a rebind of just the text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change during this pass set a new bit instead
        // of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> mTitleLayoutViewModelTitle = null;
        java.lang.String mTitleLayoutViewModelTitleGetValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mTitleLayoutViewModelFinishClick = null;
        com.garlenia.chncpa.ui.common.viewmodel.TitleLayoutViewModel mTitleLayoutViewModel = mMTitleLayoutViewModel;

        // Mask 0x7 covers all three bits, so any change enters this block.
        if ((dirtyFlags & 0x7L) != 0) {


                // The click command is reread only for a new model or full invalidation, not when
                // just the title value changed.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (mTitleLayoutViewModel != null) {
                            // read mTitleLayoutViewModel.finishClick
                            mTitleLayoutViewModelFinishClick = mTitleLayoutViewModel.getFinishClick();
                        }
                }


                if (mTitleLayoutViewModel != null) {
                    // read mTitleLayoutViewModel.title
                    mTitleLayoutViewModelTitle = mTitleLayoutViewModel.getTitle();
                }
                // Replaces the observer in slot 0 with one on the current LiveData, or clears it
                // when null, so swapping models moves observation to the new title; this runs even
                // on a title-only change.
                updateLiveDataRegistration(0, mTitleLayoutViewModelTitle);


                if (mTitleLayoutViewModelTitle != null) {
                    // read mTitleLayoutViewModel.title.getValue()
                    mTitleLayoutViewModelTitleGetValue = mTitleLayoutViewModelTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView1, mTitleLayoutViewModelFinishClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mTitleLayoutViewModelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mTitleLayoutViewModel.title
        flag 1 (0x2L): mTitleLayoutViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
