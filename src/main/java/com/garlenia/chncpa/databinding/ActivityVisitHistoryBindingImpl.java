/*
 * Concrete binding for the visit-history layout. It finds its views once, and its only bound
 * behaviour is wiring the view model's finishClick command to the ImageView in slot 1. Setting the
 * view model or calling invalidateAll marks a dirty bit and requests a rebind. executeBindings
 * then applies the click command when either bit is set. No observable field is watched, so later
 * changes inside the view model reach the views only through another setMVisitHistoryViewModel
 * call.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class ActivityVisitHistoryBindingImpl extends ActivityVisitHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The five id-bearing views take slots 2 to 6. Slots 0 and 1 are the root and the
        // ImageView found by binding tags, giving the 7 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_deleteall, 4);
        sViewsWithIds.put(R.id.magic_indicator, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityVisitHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVisitHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false: nothing is
        // observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.garlenia.chncpa.widget.CnpaMagicIndicator) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // The close button, the only view that gets a bound value.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2, so the first executeBindings binds the click handler even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 99 is the only variable id accepted. Others return false and change nothing.
        if (99 == variableId) {
            setMVisitHistoryViewModel((com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMVisitHistoryViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryViewModel MVisitHistoryViewModel) {
        this.mMVisitHistoryViewModel = MVisitHistoryViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so the next pass re-reads finishClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slots are registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryViewModel mVisitHistoryViewModel = mMVisitHistoryViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mVisitHistoryViewModelFinishClickViewAdapterOnClickCommand = null;

        // 0x3 means a new view model or a full invalidate. With a null view model the command
        // stays null and is still passed on to the ImageView.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mVisitHistoryViewModel != null) {
                    // read mVisitHistoryViewModel.finishClick
                    mVisitHistoryViewModelFinishClickViewAdapterOnClickCommand = mVisitHistoryViewModel.getFinishClick();
                }

            if ((dirtyFlags & 0x3L) != 0) {

                com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView1, mVisitHistoryViewModelFinishClickViewAdapterOnClickCommand, false);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mVisitHistoryViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
