/*
 * Binds the first-enter screen's view model to its layout. The constructor maps the inflated views
 * into a four-slot array, keeps the root and two text views, and schedules a full rebind. Setting
 * the view model raises dirty flag 0x1 and invalidateAll raises 0x2. executeBindings drains the
 * flags under the object lock and, when either flag is set, reads the login and visit commands and
 * attaches them as click handlers.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ActivityFristEnterBindingImpl extends ActivityFristEnterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The logo is found by its id and placed in slot 3 of the four-slot array built below.
        // Slot 0 is the root, and slots 1 and 2 are the login and visitor text views.
        sViewsWithIds.put(R.id.iv_logo, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFristEnterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFristEnterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogin.setTag(null);
        this.tvVisitor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the all-ones start value with only
                // the full-rebind flag.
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
        // 37 is this view model's binding id. Any other id returns false and changes nothing, and
        // a value of the wrong type fails the cast.
        if (37 == variableId) {
            setMFristEnterViewModel((com.garlenia.chncpa.ui.common.viewmodel.FristEnterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMFristEnterViewModel(@Nullable com.garlenia.chncpa.ui.common.viewmodel.FristEnterViewModel MFristEnterViewModel) {
        this.mMFristEnterViewModel = MFristEnterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps any flag raised during this pass for the next
        // rebind instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.garlenia.chncpa.ui.common.viewmodel.FristEnterViewModel mFristEnterViewModel = mMFristEnterViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mFristEnterViewModelLoginClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mFristEnterViewModelVisitClick = null;

        // Mask 0x3 covers both flags. After setMFristEnterViewModel, 0x1 & 0x3 = 1; after
        // invalidateAll, 0x2 & 0x3 = 2; either way the commands are re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, both commands stay null and are handed to the click adapter
                // as null.
                if (mFristEnterViewModel != null) {
                    // read mFristEnterViewModel.loginClick
                    mFristEnterViewModelLoginClick = mFristEnterViewModel.getLoginClick();
                    // read mFristEnterViewModel.visitClick
                    mFristEnterViewModelVisitClick = mFristEnterViewModel.getVisitClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.tvLogin, mFristEnterViewModelLoginClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.tvVisitor, mFristEnterViewModelVisitClick, false);
        }
    }
    /**
     * Every bit starts set, so hasPendingBindings reports true until the constructor's
     * invalidateAll or an executeBindings replaces the value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mFristEnterViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
