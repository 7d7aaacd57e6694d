/*
 * Concrete binding for the activity_forget_pwd holder. The constructor maps two view slots, the
 * root LinearLayout and the header, then schedules a first pass. A dirty-flag word, guarded by the
 * instance lock, carries changes from setMForgetPwdViewModel and invalidateAll into
 * executeBindings, which takes and clears it. hasPendingBindings reads the same word, and because
 * it starts at all ones, the binding counts as pending until the first pass.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the header. Slot 0 is the root, which is not id-mapped.
        sViewsWithIds.put(R.id.cl_header, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 2 covers slots 0 and 1. Mapping another id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are passed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after both fields are set, so the scheduled pass runs against a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, the all-ones initial value included, with the catch-all bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. For example, after a setter call the word is at least
            // 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 matches the id that setMForgetPwdViewModel passes to notifyPropertyChanged. Any other
        // id returns false with no state change. A wrong non-null type fails the cast, and null
        // clears the model.
        if (32 == variableId) {
            setMForgetPwdViewModel((com.garlenia.chncpa.ui.common.viewmodel.ForgetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMForgetPwdViewModel(@Nullable com.garlenia.chncpa.ui.common.viewmodel.ForgetPwdViewModel MForgetPwdViewModel) {
        // Stored before the lock is taken. Only the flag bit is set under it.
        this.mMForgetPwdViewModel = MForgetPwdViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        // Schedules executeBindings instead of running it inline.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps bits set by a concurrent setter for the next pass
            // instead of losing them.
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.common.viewmodel.ForgetPwdViewModel mForgetPwdViewModel = mMForgetPwdViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mForgetPwdViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
